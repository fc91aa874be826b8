package com.example.newvolumebooster.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Follows the system's volume changes of the music stream (volume keys, other apps) and tells its
 * listener: onVolumeUp when the volume rose, onVolumeDownToMin when it fell to the stream's
 * minimum. Each change is compared with the volume read from AudioManager at the previous one.
 */
class VolumeChangeHelper(private val context: Context) {

    interface VolumeChangeListener {
        fun onVolumeUp()
        fun onVolumeDownToMin()
    }

    /**
     * Null when the service is missing; every read then gives 0, so no change is ever seen.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private var listener: VolumeChangeListener? = null
    private var receiver: BroadcastReceiver? = null
    private var previousVolume = 0

    /**
     * Registrations are counted: a new HomeActivity can register before the one it replaces has
     * unregistered, so the receiver stays until every registration is undone, and the latest
     * listener is the one told.
     */
    private var registrations = 0

    fun registerVolumeChangeListener(l: VolumeChangeListener) {
        listener = l
        // Counted on every call, even when the receiver already exists, so each call needs its own
        // unregister.
        registrations++
        previousVolume = musicVolume()
        if (receiver != null) return
        val r = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                // A missing stream extra reads as -1, which never equals STREAM_MUSIC, so such
                // broadcasts are dropped.
                if (intent?.action != VOLUME_CHANGED_ACTION ||
                    intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) != AudioManager.STREAM_MUSIC
                ) return
                val volume = musicVolume()
                val previous = previousVolume
                // Stored before the listener runs, so each change is compared with the one just
                // before it.
                previousVolume = volume
                when {
                    volume > previous -> listener?.onVolumeUp()
                    // Only a fall that reaches the minimum is reported; a fall that stops above
                    // it, or a repeat broadcast at the same volume, calls nothing.
                    volume < previous && volume <= minVolume() -> listener?.onVolumeDownToMin()
                }
            }
        }
        receiver = r
        // A system broadcast: it comes from outside the app, so the receiver is exported.
        ContextCompat.registerReceiver(
            context, r, IntentFilter(VOLUME_CHANGED_ACTION), ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregisterReceiver() {
        // An unregister with no registration left is ignored, so the count never goes below zero.
        if (registrations == 0) return
        registrations--
        if (registrations > 0) return
        receiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
        }
        receiver = null
        // Cleared only with the last registration, so a replaced listener is still held until
        // then.
        listener = null
    }

    private fun musicVolume(): Int = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

    /**
     * getStreamMinVolume exists from API 28 (P); below it the minimum is taken as 0.
     */
    private fun minVolume(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioManager?.getStreamMinVolume(AudioManager.STREAM_MUSIC) ?: 0
        } else {
            0
        }

    private companion object {
        // AudioManager's hidden names for the system's volume broadcast.
        const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }
}
