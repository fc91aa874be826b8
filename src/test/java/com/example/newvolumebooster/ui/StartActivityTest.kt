/*
 * Tests StartActivity's splash screen: how long it waits before showing Get Started under
 * different network and purchase states, and what follows when the runtime permission request is
 * granted or denied. The helpers fake connectivity through the ConnectivityManager shadow and
 * pause the Choreographer so animation frames advance only with the looper clock. They also step
 * that clock in 100 ms slices and answer the permission request as the user would.
 * waitUntilGetStarted measures every delay, so its 100 ms step sets the precision of each asserted
 * timing.
 */
package com.example.newvolumebooster.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.demo.billing.BillingConstants.KEY_IS_PURCHASED
import com.demo.billing.utils.SharedPreferenceData
import com.example.newvolumebooster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Online means an active network with Wi-Fi transport capabilities, and offline clears the
     * active network info so no connection is reported.
     */
    private fun online(connected: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connected) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        else shadowOf(cm).setActiveNetworkInfo(null)
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Answers the activity's runtime permission request as a user would. */
    private fun answerPermissions(activity: Activity, grant: Boolean) {
        // Reads the activity's most recent permission request, so it must run after the click that
        // triggers that request.
        val request = shadowOf(activity).lastRequestedPermission
        // Only a grant is recorded with the application shadow; a denial leaves the permission
        // state unchanged.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same result code, and the idle afterwards lets any
        // work posted by the callback run.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle(100)
    }

    /** Frames follow the clock, so the splash's 5 s progress animation doesn't run the clock ahead. */
    private fun splash(): StartActivity {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(StartActivity::class.java).setup().get()
    }

    /**
     * Drains the started-activity queue until it returns null and keeps only class names, so
     * calling it consumes those intents.
     */
    private fun startedActivities(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    /** Milliseconds until Get Started shows, checked at 100 ms steps. */
    private fun waitUntilGetStarted(activity: Activity): Long {
        // The wait is capped at 10 s, so a button that never shows returns 10000 instead of
        // looping forever, and the timing asserts then fail.
        val button = activity.findViewById<View>(R.id.ivGetStarted)!!
        var waited = 0L
        while (button.visibility != View.VISIBLE && waited < 10_000) { idle(100); waited += 100 }
        return waited
    }

    @Test
    fun splashShowsNameAndProgressThenGetStartedOpensHomeOnceGranted() {
        online(true)
        val activity = splash()
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tvAppName)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressbar)!!.visibility)

        // Online and unpurchased, Get Started appears after 5000 ms, and the progress bar is gone
        // by then.
        assertEquals(5000, waitUntilGetStarted(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar)!!.visibility)

        activity.findViewById<View>(R.id.ivGetStarted)!!.performClick()
        answerPermissions(activity, grant = true)
        assertTrue(HomeActivity::class.java.name in startedActivities(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun waitIsShortForPurchasersAndOffline() {
        online(false)
        // Offline cuts the wait to 1500 ms; the second splash is still offline because
        // connectivity is not reset, and the purchased flag cuts it to 1000 ms.
        assertEquals(1500, waitUntilGetStarted(splash()))
        SharedPreferenceData.putBoolean(app, KEY_IS_PURCHASED, true)
        assertEquals(1000, waitUntilGetStarted(splash()))
    }

    @Test
    fun deniedPermissionsStayOnSplash() {
        val activity = splash()
        // Connectivity is left as the host provides it, so the wait length is not checked here;
        // only the button's appearance matters.
        waitUntilGetStarted(activity)
        activity.findViewById<View>(R.id.ivGetStarted)!!.performClick()
        // The host knows no permission groups; PermissionX's settings dialog names the storage one.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.STORAGE"; labelRes = android.R.string.unknownName; icon = android.R.drawable.ic_menu_save
        })
        answerPermissions(activity, grant = false)
        // PermissionX then offers the settings page; the user cancels it.
        ShadowDialog.getLatestDialog().findViewById<View>(com.permissionx.guolindev.R.id.negativeBtn)!!.performClick()
        idle(100)
        assertEquals("Permission denied!", ShadowToast.getTextOfLatestToast())
        // After the denial the splash stays: HomeActivity is not started and the activity is not
        // finishing.
        assertFalse(HomeActivity::class.java.name in startedActivities(activity))
        assertFalse(activity.isFinishing)
    }
}
