/*
 * Runs the app from its splash screen with Do Not Disturb access granted and a stubbed media store
 * over files in the Music folder. A native ad is found as a NativeAdView that is the first child
 * of a shown ad container in each place. Interstitials are counted from "Ads" log lines, so each
 * test takes a count before its actions and compares the differences. Time moves by idling the
 * main looper, and waitFor also sleeps so that work on other threads can finish.
 */
package com.example.newvolumebooster.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.demo.billing.BillingConstants
import com.demo.billing.utils.SharedPreferenceData
import com.example.newvolumebooster.R
import com.example.newvolumebooster.hoststubs.MediaStoreStub
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** J14: native ads in their places and interstitials as the counters say for a non-purchaser; none for a purchaser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val music = File(app.getExternalFilesDir(null), "Music")

    @Before
    fun setUp() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // commit writes at once, so the flag is stored before any activity reads the preferences.
        app.getSharedPreferences(app.getString(R.string.preference_db), Context.MODE_PRIVATE)
            .edit().putBoolean("rated", true).commit()
        MediaStoreStub.setFolder(music.apply { mkdirs() })
        // The stub is created under the authority "media", so the app's media queries in these
        // tests reach it.
        Robolectric.buildContentProvider(MediaStoreStub::class.java).create("media")
    }

    @Test
    fun nonPurchaserSeesAnAdInEveryPlace() {
        addTracks(1)
        val places = visitAdPlaces()
        places.forEach { (place, ad) -> assertNotNull(place, ad) }
        // The exit dialog must hold the large form of the ad, the one with an ad_media view.
        assertNotNull("large exit ad", places["exit"]!!.findViewById(R.id.ad_media))
    }

    @Test
    fun purchaserSeesNoAdAndNoInterstitial() {
        // The flag is set before the app starts, so every screen reads the purchased state from
        // its first launch.
        SharedPreferenceData.putBoolean(app, BillingConstants.KEY_IS_PURCHASED, true)
        addTracks(1)
        visitAdPlaces().forEach { (place, ad) -> assertNull(place, ad) }
        assertEquals(0, interstitials())
    }

    @Test
    fun bottomTabTapsShowAnInterstitialOnTheSecondThenEveryThird() {
        val home = startApp()
        val nav = home.findNavController(R.id.nav_host_fragment_activity_home)
        // The count is taken after startApp, so interstitials from the splash and start screens
        // are left out.
        val before = interstitials()
        val tabs = listOf(
            R.id.navigation_virtualizer, R.id.navigation_playlist, R.id.navigation_more,
            R.id.navigation_volume, R.id.navigation_virtualizer, R.id.navigation_playlist
        )
        val shown = tabs.map { tab ->
            tap(home.findViewById(tab)!!)
            // Each tap must still reach its tab, even when it shows an interstitial.
            assertEquals(tab, nav.currentDestination?.id)
            interstitials() - before
        }
        // The second tap shows the first interstitial and the fifth shows the next, giving 0, 1,
        // 1, 1, 2, 2.
        assertEquals(listOf(0, 1, 1, 1, 2, 2), shown)
    }

    @Test
    fun tracksOpenedFromThePlaylistShowAnInterstitialFirstThenEverySecond() {
        addTracks(3)
        val home = startApp()
        tap(home.findViewById(R.id.navigation_playlist)!!)
        val list = home.findViewById<RecyclerView>(R.id.rvList)!!
        // Three tracks plus one ad row make four items. The ad row sits at position 2, so track c
        // is at position 3.
        waitFor { list.adapter?.itemCount == 4 }
        assertNotNull("ad row", adIn(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.adContainerSmall)))
        // On the playlist the large container shows no ad; the ad is in the list row instead.
        assertNull("large ad", adIn(home.findViewById(R.id.adContainerLarge)))

        val before = interstitials()
        val shown = listOf(0 to "a.mp3", 1 to "b.mp3", 3 to "c.mp3").map { (position, track) ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle(100)
            assertEquals(track, home.mediaController.currentMedia?.fileName)
            interstitials() - before
        }
        // The first opened track shows an interstitial, the second none, and the third the next
        // one.
        assertEquals(listOf(1, 1, 2), shown)
    }

    /** Goes through splash, Volume, the exit dialog, the other tabs and the themes list; returns the ad each place holds. */
    private fun visitAdPlaces(): Map<String, NativeAdView?> {
        // A linked map keeps the visit order, and each key serves as the assertion message in the
        // tests.
        val places = linkedMapOf<String, NativeAdView?>()
        // The splash ad is read through the callback, before Get Started is clicked and the app
        // moves on.
        val home = startApp { places["splash"] = adIn(it.findViewById(R.id.adContainerLarge)) }
        places["volume"] = adIn(home.findViewById(R.id.adContainerLarge))

        // Back on the home screen opens the exit dialog, and the extra 100 ms lets its ad be
        // placed.
        home.onBackPressed()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        idle(100)
        places["exit"] = adIn(ShadowDialog.getLatestDialog().findViewById(R.id.adContainerLarge))
        ShadowDialog.getLatestDialog().dismiss()

        for ((tab, name) in listOf(R.id.navigation_virtualizer to "virtualizer", R.id.navigation_playlist to "playlist", R.id.navigation_more to "more")) {
            tap(home.findViewById(tab)!!)
            // The playlist is read only once its list has rows.
            if (name == "playlist") waitFor { (home.findViewById<RecyclerView>(R.id.rvList)!!.adapter?.itemCount ?: 0) > 0 }
            places[name] = adIn(home.findViewById(R.id.adContainerLarge))
        }

        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvThemes)!!
        // Row 2 holds a small ad; waiting for five items makes sure the list has been filled past
        // it.
        waitFor { (themes.adapter?.itemCount ?: 0) >= 5 }
        places["themes row 2"] = adIn(themes.findViewHolderForAdapterPosition(2)?.itemView?.findViewById(R.id.adContainerSmall))
        return places
    }

    /** Splash (onSplash sees it once its wait is over), Get Started, permissions granted, then the home screen. */
    private fun startApp(onSplash: (StartActivity) -> Unit = {}): HomeActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Six seconds of looper time let the splash wait run out before onSplash looks at the
        // screen.
        idle(6000)
        onSplash(start)
        start.findViewById<View>(R.id.ivGetStarted)!!.performClick()
        idle(100)
        grantAskedPermissions(start)
        // The home screen is built from the intent the start screen fired, as the app would open
        // it.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
            .also { idle(1000) }
    }

    private fun grantAskedPermissions(activity: Activity) {
        // If no permission was requested, there is nothing to grant.
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // The permissions are granted to the application and reported as granted to the activity,
        // as if the user had accepted the system dialog.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        idle(100)
    }

    /**
     * Writes files named a.mp3, b.mp3 and so on, each 1024 zero bytes; these tests never play
     * them.
     */
    private fun addTracks(count: Int) = repeat(count) { File(music, "${'a' + it}.mp3").writeBytes(ByteArray(1024)) }

    /** The native ad a shown container holds, if any. */
    private fun adIn(container: ViewGroup?): NativeAdView? =
        container?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0) as? NativeAdView

    private fun interstitials() = ShadowLog.getLogsForTag("Ads").count { it.msg == "Interstitial ad shown" }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // Both DOWN and UP are sent, then a full second of looper time runs so that work the tap
        // posts with a delay has run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle(1000)
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Runs the main looper while work on other threads goes on, until the condition holds (at most 5 s). */
    private fun waitFor(condition: () -> Boolean) {
        // At most 100 rounds, each of 100 ms of looper time and a 50 ms sleep.
        repeat(100) {
            if (condition()) return
            idle(100)
            Thread.sleep(50)
        }
        assertTrue("condition not met in 5 s", condition())
    }
}
