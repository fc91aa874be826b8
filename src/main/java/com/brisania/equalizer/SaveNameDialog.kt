/*
 * Asks for a preset name, styles itself with the colors and backgrounds held by EqualizerFragment,
 * and passes a valid name to a DialogListener. Callers should use showDialog rather than show
 * alone. showDialog first calls show(), which runs onCreate and creates binding. It then clears
 * the field, attaches the focus handler and requests focus.
 */
package com.brisania.equalizer

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.brisania.equalizer.databinding.EnterNameDialogBinding

class SaveNameDialog(private val c: Context, private val dialogBg: Drawable?) : Dialog(c) {
    lateinit var binding: EnterNameDialogBinding
    private var listener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnterNameDialogBinding.inflate(LayoutInflater.from(c), null, false)
        setContentView(binding.root)
        // The width is 90% of the screen width, so a 1080 px screen gives 972 px, and the height
        // wraps the content.
        window?.setLayout(
            (c.resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A null drawable keeps the window's default background.
        dialogBg?.let {
            window?.setBackgroundDrawable(it)
        }
        with(binding) {
            tvTitle.setTextColor(EqualizerFragment.textColor)
            etName.setTextColor(EqualizerFragment.textColor)
            etName.background = EqualizerFragment.editTextBg
            etName.setHintTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.gray,
                    context.theme
                )
            )
            btnCancel.setTextColor(EqualizerFragment.textColor)
            btnSave.setOnClickListener {
                // The text is trimmed, so a name made only of spaces counts as empty.
                val enteredName = etName.text.toString().trim()
                // The checks run in this order: empty, then hasSpecialOrDigits, then the
                // listener's duplicate check. Only the first failing check shows a toast, and the
                // dialog stays open.
                when {
                    enteredName.isEmpty() -> {
                        Toast.makeText(c, "Please enter preset name!", Toast.LENGTH_SHORT).show()
                    }
                    enteredName.hasSpecialOrDigits() -> {
                        Toast.makeText(root.context, "Please enter a valid name!", Toast.LENGTH_SHORT).show()
                    }
                    // With no listener set, this comparison is false, so the name is accepted.
                    listener?.isNameAlreadyExists(enteredName) == true -> {
                        Toast.makeText(c, "Preset already exists!", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // The dialog closes before onSaveName is called.
                        dismiss()
                        listener?.onSaveName(enteredName)
                    }
                }
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    fun showDialog() {
        show()
        with(binding) {
            // The field is cleared on every show, so a reused dialog starts empty.
            etName.setText("")
            // When the field gains focus, the window asks for the soft keyboard to stay visible.
            etName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            etName.requestFocus()
        }
    }

    interface DialogListener {
        fun onSaveName(name: String)
        fun isNameAlreadyExists(name: String): Boolean
    }

    fun setDialogListener(l: DialogListener) {
        listener = l
    }
}
