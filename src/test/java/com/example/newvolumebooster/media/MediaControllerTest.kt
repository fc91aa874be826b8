/*
 * Drives MediaController directly over the three files from writeThree. It checks what each
 * track's end does under each repeat mode and under shuffle, and how a missing file is reported. A
 * recording listener turns every callback into a word in events, so a test can clear the list and
 * then assert the exact callbacks that follow. Time moves only when the tests idle the main
 * looper: prepare lets a track start, and playToEnd runs just past a track's length, worked out
 * from its frame count.
 */
package com.example.newvolumebooster.media

import android.media.AudioManager
import com.example.newvolumebooster.PlaylistHost
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.utils.PreferenceDb
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

class MediaControllerTest : PlaylistHost() {
    private val events = mutableListOf<String>()
    /**
     * lazy is needed because recorder is declared below: a plain initializer would run first and
     * pass recorder before it is set, while the first use inside a test finds it ready.
     */
    private val controller by lazy {
        MediaController(app, VolumeBoostManager(app.getSystemService(AudioManager::class.java)!!, PreferenceDb(app, ThemesRepository())))
            .apply { setMediaStatusListener(recorder) }
    }
    private val recorder = object : MediaController.MediaStatusListener {
        override fun onStarted(m: TrackModel) { events += "started" }
        override fun onTogglePlayer() { events += "toggle" }
        override fun onStopped() { events += "stopped" }
        override fun onDestroyed() { events += "destroyed" }
        override fun onError(error: Int) { events += "error" }
    }

    private fun track(id: Long, name: String) = TrackModel(id = id, fileName = name, filePath = File(folder, name).path)

    /** Lets the playing track (of [frames] MPEG frames) run to its end. */
    private fun playToEnd(frames: Int) = ShadowLooper.idleMainLooper(durationOf(frames) + 50L, TimeUnit.MILLISECONDS)

    @Test
    fun trackEndFollowsRepeatAndShuffle() {
        writeThree()
        val list = listOf(track(1, "Alpha.mp3"), track(2, "Bravo.mp3"), track(3, "Charlie.mp3"))
        controller.setList(list)
        controller.setSongAndPlay(list[2], true)
        prepare()
        assertTrue(controller.isPlaying)

        controller.toggleRepeatValue() // all: the last track's end plays the first
        // Charlie has 60 frames: 60 × 1152 × 1000 / 44100 ≈ 1567 ms, so the looper runs 1617 ms,
        // just past its end.
        playToEnd(60)
        assertEquals(list[0], controller.currentMedia)
        assertTrue(controller.isPlaying)

        controller.toggleRepeatValue() // single: the same track again
        events.clear()
        playToEnd(100)
        assertEquals(list[0], controller.currentMedia)
        assertTrue(controller.isPlaying)
        // Replaying the same track reports onTogglePlayer only, with no onStarted.
        assertEquals(listOf("toggle"), events)

        controller.toggleRepeatValue() // no: playback stops
        events.clear()
        playToEnd(100)
        assertFalse(controller.isPlaying)
        assertEquals(listOf("stopped"), events)

        controller.setShuffle(true) // shuffle without repeat: a track from the list plays on
        controller.setSongAndPlay(list[1])
        // Bravo's 20 frames last about 522 ms. prepare then lets the following track start;
        // shuffle picks it at random, so the test only checks that it comes from the list.
        playToEnd(20)
        prepare()
        assertTrue(controller.isPlaying)
        assertTrue(controller.currentMedia in list)

        controller.setList(emptyList()) // the list emptied under the playing track: its end plays nothing
        // 100 frames is the longest of the three tracks, so this runs past the end whichever track
        // shuffle chose.
        playToEnd(100)
        assertFalse(controller.isPlaying)
    }

    @Test
    fun missingFileReportedThroughOnError() {
        // writeThree is not called, so this file does not exist. The error comes back during
        // startPlaying itself, with no looper time.
        controller.setList(listOf(track(1, "Gone.mp3")))
        controller.startPlaying()
        assertEquals(listOf("error"), events)
        assertFalse(controller.isPlaying)
    }
}
