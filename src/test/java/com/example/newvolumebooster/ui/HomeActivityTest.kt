/*
 * Starts HomeActivity directly, without the splash. It checks that bottom tabs change the fragment
 * the navigation host shows, what the mini player shows with nothing loaded, and when the Do Not
 * Disturb dialog appears. shown reads the navigation host's primary fragment, the destination now
 * on screen. tap sends only a touch-down and then runs 500 ms of looper time, which the tests
 * expect to be enough to switch a tab.
 */
package com.example.newvolumebooster.ui

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ui.more.MoreFragment
import com.example.newvolumebooster.ui.playlist.PlaylistFragment
import com.example.newvolumebooster.ui.virutalizer.VirtualizerFragment
import com.example.newvolumebooster.ui.volume.VolumeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun shown(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun tabsSwitchTheFragmentAndTheMiniPlayerInvitesToPlay() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The start destination is the Volume tab.
        assertTrue(shown(home) is VolumeFragment)
        tap(home.findViewById(R.id.navigation_virtualizer)!!)
        assertTrue(shown(home) is VirtualizerFragment)
        tap(home.findViewById(R.id.navigation_more)!!)
        assertTrue(shown(home) is MoreFragment)

        assertEquals(app.getString(R.string.play_your_favourite), home.findViewById<TextView>(R.id.tvMusicTitle)!!.text.toString())
        val playPause = home.findViewById<ImageView>(R.id.ivPlayPauseTrack)!!
        // createdFromResId is the resource a drawable came from, so these icons must be the
        // selected theme's.
        assertEquals(home.prefs.selectedTheme.playIcon, shadowOf(playPause.drawable).createdFromResId)
        assertEquals(home.prefs.selectedTheme.previousIcon, shadowOf(home.findViewById<ImageView>(R.id.ivPreviousTrack)!!.drawable).createdFromResId)

        // With nothing loaded, play/pause sends the user to the Playlist tab instead of playing.
        playPause.performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(shown(home) is PlaylistFragment)
    }

    @Test
    fun asksForDoNotDisturbAccessOnlyWhileNotGranted() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The shadow grants no policy access by default, so the first launch must ask for it.
        assertEquals("Do Not Disturb Permission!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        // Clears the recorded dialog, so the null check below sees only the second launch.
        ShadowAlertDialog.reset()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
