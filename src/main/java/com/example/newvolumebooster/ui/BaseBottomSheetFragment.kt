package com.example.newvolumebooster.ui

import com.example.newvolumebooster.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheet fragments. Injected fields stay in the subclasses; this only gives
 * the sheet the same dialog style as the app's other bottom sheets.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Subclasses that do not override this all get MyBottomSheetDialog for the sheet's dialog.
     */
    override fun getTheme(): Int = R.style.MyBottomSheetDialog
}
