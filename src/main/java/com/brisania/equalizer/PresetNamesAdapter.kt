/*
 * Lists preset names in a RecyclerView and lets custom presets be renamed or deleted in place. Row
 * buttons call the lambdas the caller supplies. The adapter changes its own list for a delete or
 * rename only when that lambda returns true, so the caller decides whether storage and display
 * change. submitList swaps in a new backing list and redraws every row. Names are checked by
 * hasSpecialOrDigits, which rejects punctuation, digits and emoji-like characters.
 */
package com.brisania.equalizer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.brisania.equalizer.databinding.ListitemPresetNamesBinding

import java.util.regex.Pattern

private const val singleQuote = "'"
private const val doubleQuote = "\""
/**
 * Any one of these punctuation characters makes a name invalid. The hyphen at the end of the class
 * is taken literally.
 */
private val special =
    Pattern.compile("[!@#$%&*()_+=|<>?{}/;:.,'\"\\[\\]~-]")

/**
 * find() needs just one match anywhere, so a name such as "Jazz2" is rejected.
 */
private val digits = Pattern.compile("[0-9]")

// Surrogate halves and other symbols catch emoji
fun String.hasSpecialOrDigits(): Boolean =
    special.matcher(this).find() || digits.matcher(this).find()
            || this.toCharArray().any { c ->
        Character.getType(c) == Character.SURROGATE.toInt() || Character.getType(c) == Character.OTHER_SYMBOL.toInt()
    }

/**
 * onItemSelected receives the row position and preset name when any row is tapped, whether the
 * preset is built-in or custom.
 */
class PresetNamesAdapter(
    var onItemSelected: ((Int, String) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by submitList. After the callbacks agree, a delete or rename edits this
     * list directly.
     */
    private var list: MutableList<PresetModel> = mutableListOf()

    var onDeleteClicked: ((presetModel: PresetModel) -> Boolean)? = null
    var onEditName: ((preset: PresetModel, newName: String) -> Boolean)? = null
    /**
     * Asked on save only after the empty, unchanged and character checks pass. If it is null, the
     * name counts as free.
     */
    var isNameAlreadyExists: ((name: String) -> Boolean)? = null
    var onShowKeyboard: (() -> Unit)? = null

    inner class VH(
        var binding: ListitemPresetNamesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindViews(position: Int) {
            with(binding) {
                val model = list[position]
                tvPresetName.text = model.name
                tvPresetName.setTextColor(EqualizerFragment.textColor)
                etName.setTextColor(EqualizerFragment.textColor)

                // Only custom presets get edit and delete controls. Built-in rows hide all three
                // icons and can only be selected.
                if (model.isCustom) {
                    ivDelete.isVisible = true
                    ivDelete.setOnClickListener {
                        // A null callback or a false result leaves the row in place, so the preset
                        // has to be deleted from storage before its row is removed.
                        val isDeleted = onDeleteClicked?.invoke(model) ?: false
                        if (isDeleted) {
                            try {
                                // If the captured position is outside the list, removeAt throws
                                // and the whole list is redrawn instead.
                                list.removeAt(position)
                                this@PresetNamesAdapter.notifyItemRemoved(position)
                            } catch (e: IndexOutOfBoundsException) {
                                try {
                                    notifyDataSetChanged()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                    ivEdit.isVisible = true
                    ivEdit.setOnClickListener {
                        etName.setText(model.name)
                        // Puts the cursor after the last character, for example at 4 for "Rock".
                        etName.setSelection(model.name.length)
                        editMode(true)
                    }

                    ivSave.setOnClickListener {
                        // The checks run in order and the first match wins: empty, unchanged,
                        // invalid characters, duplicate name, then save. The unchanged check is
                        // case-sensitive, so renaming "Rock" to "rock" goes on to the later
                        // checks. "Rock 2" fails the character check before any duplicate lookup
                        // is made.
                        val newName = etName.text.toString().trim()

                        when {
                            newName.isEmpty() -> {
                                Toast.makeText(root.context, "Please enter name!", Toast.LENGTH_SHORT)
                                    .show()
                            }

                            newName == model.name -> {
                                editMode(false)
                            }

                            newName.hasSpecialOrDigits() -> {
                                Toast.makeText(
                                    root.context,
                                    "Please enter a valid name!",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            isNameAlreadyExists?.invoke(newName) ?: false -> {
                                Toast.makeText(
                                    root.context,
                                    "Name already exists!",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            else -> {
                                // The model's name changes only if onEditName reports success.
                                // Edit mode ends either way.
                                val isChanges = onEditName?.invoke(model, newName) ?: false
                                if (isChanges) {
                                    model.name = newName
                                    this@PresetNamesAdapter.notifyItemChanged(position)
                                }
                                editMode(false)
                            }
                        }
                    }
                } else {
                    ivEdit.isVisible = false
                    ivDelete.isVisible = false
                    ivSave.isVisible = false
                }
                clItem.setOnClickListener {
                    onItemSelected?.invoke(position, model.name)
                }
            }
        }

        /**
         * true swaps the label and icons for the text field and save button, then focuses the
         * field so the focus listener opens the keyboard. false puts the label and icons back.
         * isInvisible keeps the hidden views' space, so the row does not shift.
         */
        private fun editMode(b: Boolean) {
            with(binding) {
                if (b) {
                    tvPresetName.isInvisible = true
                    ivEdit.isInvisible = true
                    ivDelete.isInvisible = true
                    etName.isVisible = true
                    ivSave.isVisible = true
                    // The keyboard follows focus: it opens when the field gains focus and closes
                    // when it loses it.
                    etName.setOnFocusChangeListener { _, hasFocus ->
                        val context = binding.root.context
                        if (hasFocus) {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                                etName,
                                0
                            )
                        } else {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                                etName.windowToken,
                                0
                            )
                        }
                    }
                    etName.requestFocus()
                } else {
                    tvPresetName.isInvisible = false
                    ivEdit.isInvisible = false
                    ivDelete.isInvisible = false
                    etName.isVisible = false
                    ivSave.isVisible = false
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemPresetNamesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bindViews(position)
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = position

    fun submitList(updatedList: List<PresetModel>) {
        list = updatedList as MutableList<PresetModel>
        // The whole list is redrawn, so rows of an old list of another size go too.
        notifyDataSetChanged()
    }
}
