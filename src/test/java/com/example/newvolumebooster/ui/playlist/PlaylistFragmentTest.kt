/*
 * Tests the playlist screen hosted by HomeActivity. PlaylistHost helpers write test MP3 files into
 * a folder, open the playlist tab, read row names and wait on conditions. The first test covers
 * sorting, search, refresh and the empty placeholder. The second checks the adapter's ad row, its
 * filter and a delete call that must not go ahead. The third shares and deletes a track through
 * the row's options popup, with MediaStoreStub answering the system's delete confirmation. Each
 * sort option is checked against a known sequence of the three fixed file names.
 */
package com.example.newvolumebooster.ui.playlist

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.example.newvolumebooster.PlaylistHost
import com.example.newvolumebooster.R
import com.example.newvolumebooster.hoststubs.MediaStoreStub
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.ui.HomeActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

class PlaylistFragmentTest : PlaylistHost() {
    private val a = "Alpha.mp3"
    private val b = "Bravo.mp3"
    private val c = "Charlie.mp3"

    private fun menu(home: HomeActivity) = home.requireViewById<Toolbar>(R.id.toolbar).menu
    /**
     * Opens the row's overflow popup, then clicks the given choice inside the latest popup window
     * the application shadow recorded.
     */
    private fun options(home: HomeActivity, name: String, choice: Int) {
        row(home, name).requireViewById<View>(R.id.ivMore).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(choice).performClick()
    }

    @Test
    fun playlistListsSortsSearchesRefreshes() {
        writeThree()
        val home = openPlaylist()
        assertEquals(listOf(a, b, c), rowNames(home))

        // Each option is picked from a fresh sort dialog; the expected orders follow from the
        // differing files writeThree writes.
        for ((option, order) in listOf(R.id.clSize to listOf(b, a, c), R.id.clDuration to listOf(a, c, b), R.id.clDateModified to listOf(c, b, a))) {
            menu(home).performIdentifierAction(R.id.action_sort, 0)
            ShadowDialog.getLatestDialog().requireViewById<View>(option).performClick()
            waitFor("order $order") { rowNames(home) == order }
        }

        val search = menu(home).findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("rav", false)
        // The 300 ms idle lets delayed search handling run before the wait starts.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        waitFor("search result") { rowNames(home) == listOf(b) }
        search.collapseActionView()

        // A file from today comes first, showing the date-modified order from the last loop
        // survives a refresh.
        writeMp3("Delta.mp3", frames = 40, pad = 0, artist = "Dee", daysAgo = 0)
        menu(home).performIdentifierAction(R.id.action_refresh, 0)
        waitFor("fourth file") { rowNames(home) == listOf("Delta.mp3", c, b, a) }

        // With every file removed, refresh must swap the list for the placeholder and hide the
        // list view.
        folder.listFiles()!!.forEach { it.delete() }
        menu(home).performIdentifierAction(R.id.action_refresh, 0)
        waitFor("placeholder") { home.requireViewById<View>(R.id.tvPlaceholder).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.requireViewById<View>(R.id.rvList).visibility)
    }

    /** Search filters the full list by name, ignoring case; the ad row sits third, and a single track gets none (the fragment shows its large ad); a track without a URI is not deleted. */
    @Test
    fun playlistRules() {
        writeThree()
        val home = openPlaylist()
        val adapter = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single().adapter
        // Three tracks yield four items, and viewType 1 marks the ad row inserted at index 2.
        assertEquals(listOf(0, 0, 1, 0), adapter.differ.currentList.map { it.viewType })

        // An empty query brings back all three, so filtering works from the complete list rather
        // than the previous result.
        for ((query, names) in listOf("ALP" to listOf(a), "o" to listOf(b), "" to listOf(a, b, c))) {
            adapter.filter.filter(query)
            waitFor("filter '$query'") { rowNames(home) == names }
        }
        adapter.filter.filter("ALP")
        waitFor("no ad row for one track") { adapter.differ.currentList.map { it.viewType } == listOf(0) }

        // The launcher is registered only so deleteFile has one to use; the test expects no
        // request to reach it.
        val launcher = home.activityResultRegistry.register("delete", ActivityResultContracts.StartIntentSenderForResult()) {}
        var deleted: Boolean? = null
        // Without a content URI the call reports false at once, before any assertion waits.
        ViewModelProvider(home)[PlaylistViewModel::class.java].deleteFile(home, launcher, TrackModel(id = 1, fileName = a, filePath = File(folder, a).path)) { deleted = it }
        assertEquals(false, deleted)
        assertNull(shadowOf(home).lastIntentSenderRequest)
        assertTrue(File(folder, a).exists())
    }

    @Test
    fun shareAndDeleteTrack() {
        writeThree()
        val home = openPlaylist()

        options(home, b, R.id.clShare)
        val send = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream is a content URI under the app's provider authority rather than a file
        // URI.
        assertEquals("content://com.volume.booster.equalizer.speaker.sound.amplifier.provider", "${uri.scheme}://${uri.authority}")
        assertTrue(uri.path!!.endsWith("/Music/$b"))

        options(home, b, R.id.clDelete)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Delete file!", shadowOf(confirm).title)
        assertTrue(File(folder, b).exists())
        // The positive button leads to a system confirmation request; the file is still on disk
        // until that is answered.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The system's confirmation screen, answered "allow" as a user would.
        val request = shadowOf(home).lastIntentSenderRequest
        MediaStoreStub.confirmDelete(app, shadowOf(app).nextStartedActivity)
        // The result is delivered under the request's own code so the app can match it to the
        // pending delete.
        shadowOf(home).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        waitFor("row removed") { rowNames(home) == listOf(a, c) }
        assertFalse(File(folder, b).exists())
        assertEquals("file deleted!", ShadowToast.getTextOfLatestToast())
    }
}
