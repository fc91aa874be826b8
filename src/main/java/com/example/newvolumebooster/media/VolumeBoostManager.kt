/*
 * Sets the music stream volume from a progress value and, above 100, adds gain through a
 * LoudnessEnhancer bound to an audio session. boostVolume drives everything: it drops the enhancer
 * on a session change or when progress is 100 or less, scales capped progress to the stream
 * maximum, boosts the excess, then saves progress. The enhancer and session id persist between
 * calls.
 */
package com.example.newvolumebooster.media

import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.showLog
import javax.inject.Inject

class VolumeBoostManager @Inject constructor(
    private val audioManager: AudioManager,
    var prefs: PreferenceDb
) {
    private var loudness: LoudnessEnhancer? = null
    private var currentSessionId: Int = 0

    // Maps the progress beyond the normal volume range to a target gain in millibels
    private fun boostLoudness(progress: Int) {
        // Integer halving: progress 150 gives 75 - 5 = 70, then 70 / 200 * 8000 = 2800 millibels.
        val boostLevel = progress / 2 - 5
        val maxGain = 8000f
        val boost = boostLevel.toFloat() / 200f * maxGain
        showLog("boost level: $boost")
        // Created lazily for currentSessionId; if construction fails it stays null and the safe
        // calls below do nothing.
        if (loudness == null) loudness = getLoudnessEnhancer()
        try {
            if (boostLevel > 0) {
                loudness?.setTargetGain(boost.toInt())
                loudness?.enabled = true
            } else {
                releaseBooster()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getLoudnessEnhancer(): LoudnessEnhancer? {
        return try {
            LoudnessEnhancer(currentSessionId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun releaseBooster() {
        loudness?.enabled = false
        loudness?.release()
        loudness = null
    }

    fun boostVolume(progress: Float, audioSessionId: Int) {
        if (currentSessionId != audioSessionId || progress <= 100f) {
            releaseBooster()
            currentSessionId = audioSessionId
        }
        var startProgress = progress
        if (progress > 100f) {
            startProgress = 100f
        }
        // Progress 50 with a stream maximum of 15 gives 7.5, truncated to 7.
        val volume =
            startProgress / 100 * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)

        if (progress > 100f) {
            boostLoudness(progress.toInt())
        }
        prefs.setBoostValue(progress)
    }
}
