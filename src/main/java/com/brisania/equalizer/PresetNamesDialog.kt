/*
 * Lists the built-in and saved presets in a RecyclerView and passes the adapter's select, delete,
 * rename and duplicate-name callbacks on to one listener that is set from outside. The adapter is
 * created only in onCreate, so a setList call made before the dialog is first shown changes
 * nothing.
 */
package com.brisania.equalizer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisania.equalizer.databinding.PresetNamesDialogBinding

class PresetNamesDialog(private val c: Context) : Dialog(c) {

    private lateinit var binding: PresetNamesDialogBinding
    private var adapter: PresetNamesAdapter? = null
    private var itemSelectedListener: OnItemSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(c)
        binding = PresetNamesDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // When a row is picked, the listener is told first and then the dialog closes.
        adapter = PresetNamesAdapter { position, name ->
            itemSelectedListener?.onItemSelected(position, name)
            dismiss()
        }

        binding.rvPresetNames.layoutManager = LinearLayoutManager(c)
        binding.rvPresetNames.adapter = adapter
        // If no listener is set, the delete, rename and name-exists callbacks all answer false.
        adapter?.onDeleteClicked = {
            itemSelectedListener?.onDeleteItem(it) ?: false
        }
        adapter?.onEditName = { model, name ->
            itemSelectedListener?.onEditItem(model, name) ?: false
        }
        adapter?.isNameAlreadyExists = {
            itemSelectedListener?.isNameAlreadyExists(it) ?: false
        }
        // Editing a name in a row forces the soft keyboard to stay visible for this window.
        adapter?.onShowKeyboard = {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Built-in names come first, each wrapped with a false flag, and the saved presets follow. For
     * example, 2 built-in names and 1 saved preset give 3 rows, with the saved one last.
     */
    fun setList(defaultPresets: ArrayList<String>, savedPresets: ArrayList<PresetModel>) {
        val presets: ArrayList<PresetModel> = arrayListOf()
        defaultPresets.forEach {
            presets.add(PresetModel(it, false))
        }
        presets.addAll(savedPresets)
        adapter?.submitList(presets)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, name: String)
        fun onDeleteItem(m: PresetModel): Boolean
        fun onEditItem(m: PresetModel,newName:String):Boolean
        fun isNameAlreadyExists(name: String): Boolean
    }

    fun setOnItemSelectedListener(l: OnItemSelectedListener) {
        itemSelectedListener = l
    }
}
