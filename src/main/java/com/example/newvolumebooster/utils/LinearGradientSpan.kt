/*
 * Paints a horizontal colour gradient over one substring of a longer text. The gradient's start
 * and end sit at that substring's measured pixel offsets, so the colours span exactly the styled
 * part.
 */
package com.example.newvolumebooster.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class LinearGradientSpan(
    private val containingText: String,
    private val textToStyle: String,
    private val colors: IntArray,
    private val positions: FloatArray
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        tp ?: return
        // The gradient starts after the width of the text before the first occurrence. For "Hi
        // World" styling "World", it begins at the width of "Hi ".
        val measuredWidthPrefix = if (containingText.startsWith(textToStyle) || containingText == textToStyle) {
            0f
        } else {
            val startIndex = containingText.indexOf(textToStyle)
            tp.measureText(containingText, 0, startIndex)
        }
        val measuredWidthSubtext = tp.measureText(containingText, containingText.indexOf(textToStyle), containingText.indexOf(textToStyle) + textToStyle.length)
        val shader = LinearGradient(measuredWidthPrefix, 0f, measuredWidthPrefix + measuredWidthSubtext, 0f, colors, positions, Shader.TileMode.CLAMP)
        tp.shader = shader
    }

}
