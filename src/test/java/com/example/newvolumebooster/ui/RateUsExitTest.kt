/*
 * Drives HomeActivity under Robolectric through its back-press exit flow and the rate-us dialog,
 * using MoreHost to start the activity, switch tabs and pump the main looper. The first test uses
 * three launches in a fixed order. Without a rating, back shows the rate-us dialog whose cancel
 * view reads Exit. A default-rating submit opens the store listing and stores the rated flag.
 * After that, back shows a plain exit dialog. Shared preferences carry over between those
 * launches, so the steps depend on their order. The second test opens the dialog from the More tab
 * and checks the zero-star and four-star paths.
 */
package com.example.newvolumebooster.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.findNavController
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ui.MoreHost.idle
import com.example.newvolumebooster.ui.MoreHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class RateUsExitTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun backOnVolumeAsksToRateUntilRatedThenOffersExit() {
        val home = MoreHost.startHome().get()
        MoreHost.tapTab(home, R.id.navigation_playlist)
        // The first back press from another tab only navigates back to the volume tab, so no
        // dialog may exist yet.
        home.onBackPressed()
        idle()
        assertEquals(R.id.navigation_volume, home.findNavController(R.id.nav_host_fragment_activity_home).currentDestination?.id)
        assertNull(ShadowDialog.getLatestDialog())

        // A second back press on the volume tab, with no rating stored, shows the rate-us dialog;
        // its tvCancel view serves as the exit action.
        home.onBackPressed()
        val rateUs = waitForDialogWith(R.id.tvCancel)
        val exit = rateUs.requireViewById<TextView>(R.id.tvCancel)
        assertEquals(home.getString(R.string.exit), exit.text)
        exit.performClick()
        assertTrue(home.isFinishing)

        val home2 = MoreHost.startHome().get()
        home2.onBackPressed()
        waitForDialogWith(R.id.tvCancel).requireViewById<View>(R.id.btnSubmit).performClick() // five stars
        // Submitting with the default rating starts the store listing through the market scheme
        // for this package and finishes the activity.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(home2).nextStartedActivity.data)
        assertTrue(home2.isFinishing)
        val prefs = app.getSharedPreferences(app.getString(R.string.preference_db), Context.MODE_PRIVATE)
        // The flag is polled because it may be written after the click returns, and the third
        // launch relies on it.
        waitFor { prefs.getBoolean("rated", false) }

        val home3 = MoreHost.startHome().get()
        home3.onBackPressed()
        // Once rated, the back press shows a dialog identified by btnExit instead of the rate-us
        // dialog.
        waitForDialogWith(R.id.btnExit).requireViewById<View>(R.id.btnExit).performClick()
        assertTrue(home3.isFinishing)
    }

    @Test
    fun noStarAsksForOneAndFourStarsOpenFeedbackMail() {
        val home = MoreHost.startHome().get()
        MoreHost.tapTab(home, R.id.navigation_more)
        home.requireViewById<View>(R.id.clRateUs).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val stars = dialog.requireViewById<RatingBar>(R.id.rateUsRatingBar)
        val submit = dialog.requireViewById<Button>(R.id.btnSubmit)

        // Zero stars are refused with a toast, and nothing is started while the dialog stays open.
        stars.rating = 0f
        submit.performClick()
        assertEquals("Please select at least one star!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)

        // Four stars relabel submit as feedback before any click; submitting starts a chooser
        // whose EXTRA_INTENT is a mailto SENDTO intent, closes the dialog and keeps the activity.
        stars.rating = 4f
        assertEquals(home.getString(R.string.feedback), submit.text)
        submit.performClick()
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
    }

    /**
     * Polls until the newest dialog is showing and contains the given view, so an older dialog
     * still returned by getLatestDialog is not mistaken for it.
     */
    private fun waitForDialogWith(id: Int): Dialog {
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()
    }
}
