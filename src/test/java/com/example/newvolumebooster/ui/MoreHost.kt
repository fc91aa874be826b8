package com.example.newvolumebooster.ui

import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives HomeActivity as a user would for the More, themes and exit tests. */
object MoreHost {
    /** Starts HomeActivity on its Volume tab, Do Not Disturb access granted so no dialog asks. */
    fun startHome(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // The idle runs work posted during setup before the caller looks at the screen.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }
    }

    /** Touches a bottom tab; HomeActivity clicks it after its interstitial delay. */
    fun tapTab(home: HomeActivity, tab: Int) {
        val view = home.requireViewById<View>(tab)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; work on Dispatchers.IO runs on real threads. */
    fun waitFor(condition: () -> Boolean) {
        // 150 rounds of 20 ms sleep make the 3 s limit. The looper idles before each check so
        // posted results are seen.
        repeat(150) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // Throws rather than returns, so a timeout fails the calling test.
        throw AssertionError("condition not met within 3 s")
    }
}
