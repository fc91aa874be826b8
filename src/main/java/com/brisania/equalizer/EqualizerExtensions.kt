/*
 * Applies one of two looks to seek bars. A nonzero theme id gives a flat tint in the given color.
 * Theme id 0 gives a gradient: a drawable for the linear SeekBar, and four resource colors for the
 * CircularSeekBar.
 */
package com.brisania.equalizer

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun SeekBar.setSeekbarTheme(themeId: Int, defaultColor: Int) {
    if (themeId != 0) {
        backgroundTintList = ColorStateList.valueOf(Color.GRAY)
        progressTintList = ColorStateList.valueOf(defaultColor)
    } else {
        progressDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.gradient_progress_drawable, context.theme
        )
        // Clearing the tint lets the gradient drawable show its own colors instead of a tint set
        // by an earlier nonzero theme.
        progressTintList = null
    }
}

fun CircularSeekBar.setCircularTheme(themeId: Int, defaultColor: Int, smallKnob: Boolean = false) {
    if (themeId != 0) {
        circleProgressColor = defaultColor
    } else {
        val array = intArrayOf(
            ContextCompat.getColor(context, R.color.color2),
            ContextCompat.getColor(context, R.color.color1),
            ContextCompat.getColor(context, R.color.color3),
            ContextCompat.getColor(context, R.color.color4)
        )
        // smallKnob only selects which CircularSeekBar setter receives the same four colors.
        if (smallKnob) {
            setGradientColorsForSmallKnob(array)
        } else {
            setGradientColors(array)
        }
    }
}
