package com.example.newvolumebooster

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.newvolumebooster.hoststubs.MediaStoreStub
import com.example.newvolumebooster.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/** Base of the playlist and player tests: real .mp3 files served by MediaStoreStub, HomeActivity on the Playlist tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class PlaylistHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val folder: File get() = File(app.getExternalFilesDir(null), "Music")

    /** Alpha: middle size, longest, oldest; Bravo: largest, shortest; Charlie: smallest, newest. */
    fun writeThree() {
        // The folder must be set before the provider is created under the authority "media".
        MediaStoreStub.setFolder(folder.apply { mkdirs() })
        Robolectric.buildContentProvider(MediaStoreStub::class.java).create("media")
        // Sizes: Alpha 100 × 417 + 128 = 41828 bytes, Bravo 20 × 417 + 100000 + 128 = 108468,
        // Charlie 60 × 417 + 128 = 25148.
        writeMp3("Alpha.mp3", frames = 100, pad = 0, artist = "Ann", daysAgo = 3)
        writeMp3("Bravo.mp3", frames = 20, pad = 100_000, artist = "Bob", daysAgo = 2)
        writeMp3("Charlie.mp3", frames = 60, pad = 0, artist = "Cid", daysAgo = 1)
    }

    /**
     * MPEG-1 layer III frames (128 kbps, 44.1 kHz: 417 bytes, 1152 samples), bytes that are no frame,
     * an ID3v1 tag with the artist. Robolectric's MediaPlayer gets the duration for the path played.
     */
    fun writeMp3(name: String, frames: Int, pad: Int, artist: String, daysAgo: Int) {
        // 144 × 128000 / 44100 gives 417 bytes per frame; only the header bytes are set, the rest
        // stay zero.
        val frame = ByteArray(417).apply { this[0] = -1; this[1] = 0xFB.toByte(); this[2] = 0x90.toByte() }
        // ID3v1 layout: "TAG", a 30-byte title, then the artist at byte 33.
        val tag = ByteArray(128).apply { "TAG".toByteArray().copyInto(this); artist.toByteArray().copyInto(this, 33) }
        val file = File(folder, name)
        file.outputStream().use { out -> repeat(frames) { out.write(frame) }; out.write(ByteArray(pad)); out.write(tag) }
        // Back-dated by whole days, so the three sort by date as the doc above says.
        file.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L)
        val source = DataSource.toDataSource(app, Uri.fromFile(file))
        // Without media info for this path the shadow MediaPlayer cannot prepare it; 10 is the
        // preparation delay in ms.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(durationOf(frames), 10))
    }

    /**
     * Example: 100 frames × 1152 samples × 1000 / 44100 = 2612.2, so 2612 ms.
     */
    fun durationOf(frames: Int) = Math.round(frames * 1152 * 1000.0 / 44100).toInt()

    /** HomeActivity (Do Not Disturb access granted) switched to the Playlist tab by a tap, once rows show. */
    fun openPlaylist(): HomeActivity {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val now = SystemClock.uptimeMillis()
        home.requireViewById<View>(R.id.navigation_playlist)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitFor("rows") { rows(home).isNotEmpty() }
        return home
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a track get prepared (and play on for 50 ms). */
    fun prepare() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** Runs main-thread work and lets IO threads go on until [done] holds (at most about 5 s). */
    fun waitFor(what: String, done: () -> Boolean) {
        // 100 rounds of 50 ms give the 5 s limit.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        // One last check after the final sleep, so a change that lands late still passes.
        assertTrue("timed out waiting for $what", done())
    }

    /** The track rows (ad rows have no name), all laid out. */
    fun rows(home: HomeActivity): List<View> {
        val list = home.requireViewById<RecyclerView>(R.id.rvList)
        // Measured and laid out by hand so the RecyclerView binds its rows; 4000 px high lets
        // every row fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvName) != null }
    }

    fun rowNames(home: HomeActivity) = rows(home).map { it.requireViewById<TextView>(R.id.tvName).text.toString() }

    fun row(home: HomeActivity, name: String) = rows(home).first { it.requireViewById<TextView>(R.id.tvName).text == name }
}
