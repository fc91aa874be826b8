/*
 * Presents a bottom sheet of four radio-style sort rows (date, name, size and duration) and
 * reports the picked key to a callback. showDialog creates a new sheet and binding on every call,
 * so it must run before anything touches the lateinit binding. Picking a row stores the key,
 * redraws the radios, closes the sheet and then calls back.
 */
package com.example.newvolumebooster.dialogs

import android.app.Activity
import android.content.res.ColorStateList
import android.view.ViewGroup

import com.example.newvolumebooster.R
import com.example.newvolumebooster.databinding.SortLayoutBinding
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.utils.getColorAccent
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortDialog {

    private var dialog: BottomSheetDialog? = null
    private lateinit var binding: SortLayoutBinding
    /**
     * Holds one of the keys "date", "name", "size" or "duration". It is overwritten by the option
     * passed to showDialog.
     */
    private var currentSortOption = "date"

    fun showDialog(act: Activity, option: String, themeId: Int, onSortClick: (String) -> Unit) {
        currentSortOption = option
        dialog = BottomSheetDialog(act, R.style.MyBottomSheetDialog)
        binding = SortLayoutBinding.inflate(act.layoutInflater, null, false)
        dialog!!.setContentView(binding.root)
        dialog!!.show()
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The radios are drawn from the incoming option before any click, so the current sort
        // appears selected when the sheet opens.
        invalidateButtons()

        binding.apply {
            // A null tint leaves the radio drawables in their own colors for the default theme.
            // Other themes tint them with the accent color.
            val listColor = if (themeId == ThemesRepository.ID_Default) null
            else ColorStateList.valueOf(root.context.getColorAccent())

            rbDateModified.imageTintList = listColor
            rbDuration.imageTintList = listColor
            rbSize.imageTintList = listColor
            rbName.imageTintList = listColor

            clDateModified.setOnClickListener {
                setSort("date")
                // This runs after setSort, so the callback receives the new key and the sheet is
                // already dismissed.
                onSortClick.invoke(currentSortOption)
            }
            clName.setOnClickListener {
                setSort("name")
                onSortClick.invoke(currentSortOption)
            }
            clSize.setOnClickListener {
                setSort("size")
                onSortClick.invoke(currentSortOption)
            }
            clDuration.setOnClickListener {
                setSort("duration")
                onSortClick.invoke(currentSortOption)
            }
            tvCancel.setOnClickListener { dialog?.dismiss() }
        }
    }

    private fun setSort(v: String) {
        currentSortOption = v
        invalidateButtons()
        dialog?.dismiss()
    }

    /**
     * Clears all four radios and then marks one. Any unrecognised key falls back to date; for
     * example, "title" selects the date row.
     */
    private fun invalidateButtons() {
        binding.apply {
            rbDateModified.setImageResource(R.drawable.ic_radio)
            rbDuration.setImageResource(R.drawable.ic_radio)
            rbName.setImageResource(R.drawable.ic_radio)
            rbSize.setImageResource(R.drawable.ic_radio)

            when (currentSortOption) {
                "date" -> rbDateModified.setImageResource(R.drawable.ic_radio_selected)
                "name" -> rbName.setImageResource(R.drawable.ic_radio_selected)
                "size" -> rbSize.setImageResource(R.drawable.ic_radio_selected)
                "duration" -> rbDuration.setImageResource(R.drawable.ic_radio_selected)
                else -> rbDateModified.setImageResource(R.drawable.ic_radio_selected)
            }
        }
    }
}
