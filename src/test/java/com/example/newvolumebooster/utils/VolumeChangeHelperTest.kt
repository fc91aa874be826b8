/*
 * Drives VolumeChangeHelper the way a volume key does: it sets the stream volume on the
 * AudioManager, sends the volume-changed broadcast and idles the main looper so the receiver runs.
 * The test expects only the last registered listener to be told. A music rise is told as "up" and
 * a music fall to zero as "min", and nothing is told after the second unregister.
 */
package com.example.newvolumebooster.utils

import android.content.Intent
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VolumeChangeHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(AudioManager::class.java)!!
    private val helper = VolumeChangeHelper(app)

    private class Calls : VolumeChangeHelper.VolumeChangeListener {
        val told = mutableListOf<String>()
        override fun onVolumeUp() { told += "up" }
        override fun onVolumeDownToMin() { told += "min" }
    }

    /** What the system does on a volume key press: the stream changes, then the broadcast. */
    private fun volumeKey(volume: Int, stream: Int = AudioManager.STREAM_MUSIC) {
        audio.setStreamVolume(stream, volume, 0)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
            .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", stream))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tellsAMusicVolumeRiseAndAFallToTheMinimum() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val old = Calls()
        val current = Calls()
        helper.registerVolumeChangeListener(old)
        // A new HomeActivity registers before the one it replaces unregisters.
        helper.registerVolumeChangeListener(current)
        helper.unregisterReceiver()

        // Traced from 5: 6 is a rise ("up"), 3 is a fall that stops above zero (nothing), the ring
        // stream is left out, and 0 is the minimum ("min").
        volumeKey(6)
        volumeKey(3)
        volumeKey(9, AudioManager.STREAM_RING)
        volumeKey(0)
        assertEquals(listOf("up", "min"), current.told)
        assertEquals(emptyList<String>(), old.told)

        helper.unregisterReceiver()
        // Volume 4 is a rise from 0, so an extra "up" here would mean the receiver was still
        // registered.
        volumeKey(4)
        assertEquals(listOf("up", "min"), current.told)
    }
}
