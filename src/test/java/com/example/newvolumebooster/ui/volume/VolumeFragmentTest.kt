/*
 * Tests the volume tab of HomeActivity, whose preset boxes, circular bar, knob and seekbar set one
 * progress value from 0 to 200. At 100 the music stream is at its maximum; values above 100 keep
 * it there and add a LoudnessEnhancer on the playing track's audio session. The saved boost in
 * booster_preferences is polled, because the app writes it off the main thread. Each test then
 * restarts HomeActivity to check the restored value. The second test also checks that only the box
 * matching the current value wears the theme's shadow drawable.
 */
package com.example.newvolumebooster.ui.volume

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.example.newvolumebooster.BoosterApp
import com.example.newvolumebooster.R
import com.example.newvolumebooster.media.ShadowAudioEffectS
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowAudioEffectS::class])
class VolumeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(AudioManager::class.java)!!
    /**
     * Read on each access because taps change the stream volume.
     */
    private val max get() = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    private val music get() = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    private val prefs get() = app.getSharedPreferences("booster_preferences", 0)

    @Before
    fun grantDoNotDisturbAccess() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    }

    @Test
    fun volumeTabSetsStreamAndLoudnessAndKeepsTheBoost() {
        val first = startHome()
        var home = first.get()
        val session = playTrack(home)

        // A volume key press: the system raises the stream, then broadcasts the change.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
            .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC))
        idle()
        assertEquals(80f, home.currentProgress, 0.01f)

        tap(home, R.id.tv150)
        assertEquals(max, music)
        // Above 100 there is exactly one enhancer, enabled and attached to the player's session;
        // 150 sets a target gain of 2800.
        val enhancer = loudnessEnhancers().single()
        assertTrue(enhancer.enabled)
        assertEquals(2800f, enhancer.targetGain, 0f)
        assertEquals(session, Shadow.extract<ShadowAudioEffect>(enhancer).audioSession)
        assertEquals(R.drawable.ic_box_shadow5, backgroundRes(home, R.id.tv150))

        tap(home, R.id.tv60)
        // Integer division: with a maximum of 15, 60% gives 9, and dropping to 100 or below
        // releases the enhancer.
        assertEquals(max * 60 / 100, music)
        assertEquals(emptyList<LoudnessEnhancer>(), loudnessEnhancers())

        tap(home, R.id.tvMute)
        assertEquals(0, music)

        tap(home, R.id.tvMax)
        assertEquals(max, music)
        // Max is progress 200: the stream stays at maximum, an alert warns, and 200 is saved.
        assertEquals("High Volume Alert!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        awaitSavedBoost(200f)

        // The circular bar dragged from its left (a third) up to its top (half of 200).
        val ring = home.view<View>(R.id.volumeSeekBar)
        val edge = 7 * app.resources.displayMetrics.density
        touch(ring, edge to ring.height / 2f, ring.width / 2f to edge)
        assertEquals(max, music)
        assertEquals(emptyList<LoudnessEnhancer>(), loudnessEnhancers())
        // Progress 100 keeps the stream at maximum with no enhancer, and the seekbar mirrors the
        // ring's value.
        assertEquals(100, home.view<SeekBar>(R.id.sbVolume).progress)

        // The knob turned to its right (quarter past the middle of its 270 degrees): 167.
        val knob = home.view<View>(R.id.volumeSeekBarKnob)
        touch(knob, knob.width.toFloat() to knob.height / 2f)
        assertEquals(167, home.view<SeekBar>(R.id.sbVolume).progress)
        // 167 sets a gain of 3120, above the 2800 for 150, so the gain rises with progress past
        // 100.
        assertEquals(3120f, loudnessEnhancers().single().targetGain, 0f)

        // The seekbar tapped at three quarters of its track: 150.
        tapSeekBar(home, 0.75f)
        assertEquals(2800f, loudnessEnhancers().single().targetGain, 0f)
        assertEquals(R.drawable.ic_box_shadow5, backgroundRes(home, R.id.tv150))
        awaitSavedBoost(150f)

        // The app opened again: the saved boost is applied and shown.
        first.pause().stop().destroy()
        // The stream is lowered before the relaunch, so restoring 150 must raise it back to
        // maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        home = startHome().get()
        assertEquals(max, music)
        assertEquals(150, home.view<SeekBar>(R.id.sbVolume).progress)
        assertEquals(R.drawable.ic_box_shadow5, backgroundRes(home, R.id.tv150))
    }

    @Test
    fun onlyTheBoxOfTheValueWearsTheThemesShadowBox() {
        // Theme 2 picked as the themes screen does: a model from the repository's list, saved.
        val theme2 = runBlocking { ThemesRepository().getThemesList().first() }.first { it.themeId == ThemesRepository.ID_2 }
        (app as BoosterApp).prefs.saveTheme(theme2)
        val first = startHome()
        val boxes = listOf(R.id.tvMute, R.id.tv30, R.id.tv60, R.id.tv100, R.id.tv125, R.id.tv150, R.id.tv175, R.id.tvMax)
        fun withBackground(home: HomeActivity, res: Int) = boxes.filter { backgroundRes(home, it) == res }

        // Each box in turn must be the only one with ic_box_shadow2, while every other box shows
        // ic_box_without_shadow2.
        for (box in boxes) {
            tap(first.get(), box)
            assertEquals(listOf(box), withBackground(first.get(), R.drawable.ic_box_shadow2))
            assertEquals(boxes - box, withBackground(first.get(), R.drawable.ic_box_without_shadow2))
        }
        // A value between the boxes (90) lights none.
        tapSeekBar(first.get(), 0.45f)
        assertEquals(emptyList<Int>(), withBackground(first.get(), R.drawable.ic_box_shadow2))

        // 30 leaves the stream at 4 of 15 (26.7%), which shows as 30 when the app opens again.
        tap(first.get(), R.id.tv30)
        first.pause().stop().destroy()
        val again = startHome().get()
        assertEquals(listOf(R.id.tv30), withBackground(again, R.drawable.ic_box_shadow2))
    }

    /** The seekbar tapped at a fraction of its track. */
    private fun tapSeekBar(home: HomeActivity, fraction: Float) {
        val bar = home.view<SeekBar>(R.id.sbVolume)
        // x is measured along the track between the paddings, so 0.75 lands on 150 and 0.45 on 90
        // of 200.
        touch(bar, bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction to bar.height / 2f)
    }

    private fun <T : View> HomeActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun loudnessEnhancers() = ShadowAudioEffect.getAudioEffects().filterIsInstance<LoudnessEnhancer>()

    /**
     * Idles after setup so work the activity posts while starting finishes before the assertions.
     */
    private fun startHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }

    /** Plays a track in the app's player (the player sheet left closed) and returns its audio session. */
    private fun playTrack(home: HomeActivity): Int {
        // Sixteen zero bytes are enough because ShadowMediaPlayer gets a 60 s duration and no
        // preparation delay for this data source.
        val file = File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.fromFile(file)), ShadowMediaPlayer.MediaInfo(60_000, 0)
        )
        home.mediaController.setSongAndPlay(TrackModel(1, "song", filePath = file.path))
        idle()
        // The session id lets the tests check that enhancers attach to this player.
        return home.mediaController.getCurrentMediaPlayer()!!.audioSessionId
    }

    private fun tap(home: HomeActivity, id: Int) {
        home.view<TextView>(id).performClick()
        idle()
    }

    private fun backgroundRes(home: HomeActivity, id: Int) =
        shadowOf(home.view<TextView>(id).background).createdFromResId

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        // Every event reuses one timestamp, and a single point gives a DOWN and an UP at the same
        // spot.
        val now = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        val (x, y) = points.last()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The boost is written off the main thread; waits a few seconds at most for it. */
    private fun awaitSavedBoost(value: Float) {
        // Up to 50 rounds of 200 ms looper time plus 50 ms real sleep, about 2.5 s of real time,
        // then one final exact comparison.
        repeat(50) {
            if (prefs.getFloat("boostProgress", -1f) == value) return
            idle()
            Thread.sleep(50)
        }
        assertEquals(value, prefs.getFloat("boostProgress", -1f), 0f)
    }

    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
}
