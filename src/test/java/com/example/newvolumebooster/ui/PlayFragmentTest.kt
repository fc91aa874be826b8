/*
 * Opens the player sheet by tapping a track row. It checks that the sheet and HomeActivity's mini
 * player agree on the title and the play/pause icon through pause, seek, previous and next, repeat
 * and shuffle. Icons are compared by the resource id each drawable was created from, against the
 * selected theme's ids. Each tap is followed by prepare, so a changed track gets prepared and
 * starts before the checks.
 */
package com.example.newvolumebooster.ui

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.example.newvolumebooster.PlaylistHost
import com.example.newvolumebooster.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PlayFragmentTest : PlaylistHost() {
    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId

    @Test
    fun tappedTrackPlaysAndPlayerControlsWork() {
        writeThree()
        val home = openPlaylist()
        row(home, "Alpha.mp3").requireViewById<View>(R.id.clItem).performClick()
        prepare()

        val player = home.supportFragmentManager.fragments.filterIsInstance<PlayFragment>().single().requireView()
        fun text(id: Int) = player.requireViewById<TextView>(id).text.toString()
        fun tap(id: Int) { player.requireViewById<View>(id).performClick(); prepare() }
        val mc = home.mediaController
        val theme = home.prefs.selectedTheme
        // Alpha has 100 frames: 100 × 1152 × 1000 / 44100 ≈ 2612 ms, which shows as 00:02. Ann
        // comes from the file's ID3v1 tag.
        assertEquals(listOf("Alpha.mp3", "Ann", "00:02"), listOf(text(R.id.tvMusicTitle), text(R.id.tvMusicArtist), text(R.id.tvTotalDuration)))
        assertTrue(mc.isPlaying)
        assertEquals("Alpha.mp3", home.requireViewById<TextView>(R.id.tvMusicTitle).text.toString())
        assertEquals(theme.pauseIcon, icon(home.requireViewById(R.id.ivPlayPauseTrack)))

        tap(R.id.ivPlayPauseTrack)
        assertFalse(mc.isPlaying)
        assertEquals(theme.playIcon, icon(home.requireViewById(R.id.ivPlayPauseTrack)))
        // While paused, the mini player shows playIcon and the sheet shows mainPlayIcon.
        assertEquals(theme.mainPlayIcon, icon(player.requireViewById(R.id.ivPlayPauseTrack)))
        // seeking while paused, so the player's position stays where the seekbar put it
        val seek = player.requireViewById<SeekBar>(R.id.sbSeek)
        // A DPAD_RIGHT key moves the seekbar one step, which reaches the player as a seek once the
        // looper idles.
        seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        assertEquals(seek.progress, mc.getCurrentMediaPlayer()!!.currentPosition)
        tap(R.id.ivPlayPauseTrack)
        assertTrue(mc.isPlaying)
        assertEquals(theme.pauseIcon, icon(home.requireViewById(R.id.ivPlayPauseTrack)))

        // previous from the first track wraps to the last, next from the last to the first
        for ((button, title) in listOf(R.id.ivPreviousTrack to "Charlie.mp3", R.id.ivNextTrack to "Alpha.mp3", R.id.ivNextTrack to "Bravo.mp3")) {
            tap(button)
            assertEquals(title, text(R.id.tvMusicTitle))
            assertEquals(title, home.requireViewById<TextView>(R.id.tvMusicTitle).text.toString())
            assertTrue(mc.isPlaying)
        }

        val repeat = player.requireViewById<View>(R.id.ivRepeat)
        val shuffle = player.requireViewById<View>(R.id.ivShuffle)
        // Starting from no repeat, each click moves to all, single, no and back to all, and the
        // icon follows each step.
        for ((value, drawable) in listOf("all" to R.drawable.ic_repeat_enabled, "single" to R.drawable.ic_repeat_1, "no" to R.drawable.ic_repeat_disabled, "all" to R.drawable.ic_repeat_enabled)) {
            repeat.performClick()
            assertEquals(value, mc.repeatValue)
            assertEquals(drawable, icon(repeat))
        }
        shuffle.performClick()
        assertTrue(mc.isShuffleEnabled)
        // Turning shuffle on resets repeat to no, though it was all just before.
        assertEquals("no", mc.repeatValue)
        assertEquals(listOf(R.drawable.ic_shuffle, R.drawable.ic_repeat_disabled), listOf(icon(shuffle), icon(repeat)))

        // closed, the sheet lets go of its views: a later refresh leaves them alone
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<PlayFragment>().single()
        tap(R.id.ivBack)
        // Next is pressed on the mini player after the sheet has closed.
        home.requireViewById<View>(R.id.ivNextTrack).performClick()
        prepare()
        sheet.invalidateViews()
        // player still refers to the closed sheet's views, and after next and a refresh their
        // title must still read Bravo.mp3.
        assertEquals("Bravo.mp3", text(R.id.tvMusicTitle))
    }
}
