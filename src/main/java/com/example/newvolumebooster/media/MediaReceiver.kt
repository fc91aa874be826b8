/*
 * Receives the notification's button broadcasts and turns each "task" extra into a MediaController
 * call, stopping MediaService for any other value.
 */
package com.example.newvolumebooster.media

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MediaReceiver : Hilt_MediaReceiver() {
    @Inject
    lateinit var mediaController: MediaController

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base class injects mediaController here, so this call must come before
        // it is used.
        super.onReceive(context, intent)
        when (intent?.getStringExtra("task")) {
            "toggle" -> mediaController.togglePlayer()
            "previous" -> mediaController.changeTrack(isNext = false)
            "next" -> mediaController.changeTrack(isNext = true)
            else -> context?.stopService(Intent(context, MediaService::class.java))
        }
    }
}
