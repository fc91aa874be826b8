/*
 * Answers Equalizer's preset queries in host tests. It reports the number of presets and each name
 * as a NUL-terminated ISO-8859-1 string. When the current preset is set, it writes that preset's
 * five band levels through the parent's setParameter, so later band-level reads return them.
 * Parameters are matched by comparing native-order byte buffers built by bytes.
 */
package com.brisania.equalizer

import android.media.audiofx.Equalizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

/**
 * Host stand-in for a device's equalizer presets: Robolectric's ShadowEqualizer gives five bands
 * and no presets. This one also reports the presets NAMES, and using one sets the five band levels
 * of its table, as a device's equalizer engine does.
 */
@Implements(Equalizer::class)
class PresetEqualizerShadow : ShadowEqualizer() {

    override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> {
        // ByteBuffer equality compares the remaining bytes, so only a parameter that is exactly
        // this 4-byte id matches.
        if (param == bytes(4) { putInt(PARAM_GET_NUM_OF_PRESETS) }) {
            return Optional.of(bytes(2) { putShort(NAMES.size.toShort()) })
        }
        NAMES.forEachIndexed { i, name ->
            if (param == bytes(8) { putInt(PARAM_GET_PRESET_NAME).putInt(i) }) {
                // The name ends with a NUL byte so that the reader knows where the string ends.
                return Optional.of(ByteBuffer.wrap((name + "\u0000").toByteArray(Charsets.ISO_8859_1)))
            }
        }
        return super.getDefaultParameter(param)
    }

    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        // The parent stores the preset parameter first. The returned status is the parent's, not
        // that of the band writes.
        val status = super.native_setParameter(psize, param, vsize, value)
        if (ByteBuffer.wrap(param, 0, psize) == bytes(4) { putInt(PARAM_CURRENT_PRESET) }) {
            // The value's first short is the preset index. For example, 1 picks ROCK and 0 picks
            // the flat levels for Normal.
            val levels = LEVELS[ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).short.toInt()]
            levels.forEachIndexed { band, level ->
                super.native_setParameter(8, bytes(8) { putInt(PARAM_BAND_LEVEL).putInt(band) }.array(), 2,
                    bytes(2) { putShort(level.toShort()) }.array())
            }
        }
        return status
    }

    private fun bytes(size: Int, fill: ByteBuffer.() -> Unit): ByteBuffer =
        ByteBuffer.allocate(size).order(ByteOrder.nativeOrder()).apply(fill).apply { rewind() }

    companion object {
        private const val PARAM_BAND_LEVEL = 2
        private const val PARAM_CURRENT_PRESET = 6
        private const val PARAM_GET_NUM_OF_PRESETS = 7
        private const val PARAM_GET_PRESET_NAME = 8

        /**
         * A name's index is its preset number, and LEVELS must follow the same order.
         */
        val NAMES = listOf("Normal", "Rock")
        val ROCK = intArrayOf(500, 300, -100, 300, 500)
        private val LEVELS = listOf(IntArray(5), ROCK)
    }
}
