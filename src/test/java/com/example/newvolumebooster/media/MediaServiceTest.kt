/*
 * Opens a track from the playlist, then builds the MediaService from the intent the app started
 * and acts through its notification. The notification is found by id 123, and its RemoteViews are
 * inflated into a FrameLayout so that its title and buttons can be read and clicked as the system
 * would show them. Each click fires a pending intent, so press runs its delivery and then lets the
 * new track prepare.
 */
package com.example.newvolumebooster.media

import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.example.newvolumebooster.PlaylistHost
import com.example.newvolumebooster.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MediaServiceTest : PlaylistHost() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The notification's own view, as the system shows it. */
    private fun shown(): View = notifications.getNotification(123).contentView.apply(app, FrameLayout(app))

    private fun title() = shown().findViewById<TextView>(R.id.content_title)!!.text.toString()

    private fun press(button: Int) {
        shown().findViewById<View>(button)!!.performClick()
        idle()
        prepare()
    }

    @Test
    fun notificationShowsTrackAndItsButtonsActOnPlayer() {
        writeThree()
        val home = openPlaylist()
        row(home, "Alpha.mp3").requireViewById<View>(R.id.clItem).performClick()
        prepare()
        val started = shadowOf(app).nextStartedService
        assertEquals(MediaService::class.java.name, started.component!!.className)
        // Robolectric does not create a started service on its own, so the service is built here
        // from the recorded intent and given its start command.
        val service = Robolectric.buildService(MediaService::class.java, started).create().startCommand(0, 1).get()
        val mc = service.mediaController
        assertEquals(123, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Alpha.mp3", title())

        press(R.id.ivPlayPauseTrack)
        assertFalse(mc.isPlaying)
        press(R.id.ivPlayPauseTrack)
        assertTrue(mc.isPlaying)
        press(R.id.ivNextTrack)
        assertEquals("Bravo.mp3", title())
        press(R.id.ivPreviousTrack)
        // From Bravo, previous goes to Alpha, and a second previous wraps to the last track,
        // Charlie.
        press(R.id.ivPreviousTrack)
        assertEquals("Charlie.mp3", title())
        assertTrue(mc.isPlaying)

        assertNull(shadowOf(app).nextStoppedService)
        // Swiping the notification away sends its delete intent, which must end with the service
        // stopped.
        notifications.getNotification(123).deleteIntent.send()
        idle()
        assertEquals(MediaService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
