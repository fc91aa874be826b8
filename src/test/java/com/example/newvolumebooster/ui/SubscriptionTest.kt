/*
 * Checks the VIP purchase path in HomeActivity against FakeBillingStore, which is cleared before
 * and after each test so owned purchases do not carry over. The test opens the offer dialog and
 * waits for the store price. It starts a purchase online, then tries one offline, then adds an
 * owned monthly purchase to the fake store. KEY_IS_PURCHASED becoming true marks that the app
 * noticed the purchase. The activity then finishes and starts a new HomeActivity, and that
 * instance hides the VIP icon and the VIP tab. Notification policy access is granted in setUp
 * before any activity is built.
 */
package com.example.newvolumebooster.ui

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.FakeBillingStore
import com.demo.billing.BillingConstants
import com.demo.billing.utils.SharedPreferenceData
import com.example.newvolumebooster.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J13: the VIP offer with the store's price, a launched purchase, and an owned subscription making the app paid. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeBillingStore.clearForTest()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    }

    @After
    fun tearDown() = FakeBillingStore.clearForTest()

    @Test
    fun vipOfferShowsPriceLaunchesPurchaseAndAnOwnedSubscriptionMakesTheAppPaid() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ivVip)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val price = dialog.findViewById<TextView>(R.id.tvOfferPrice1)!!
        // The price comes from the billing side asynchronously, so it is polled rather than read
        // once.
        waitFor { price.text.toString() == "$1.99" }

        // No purchase is made: nothing changes, and no "Something went wrong" (the flow started).
        dialog.findViewById<View>(R.id.clMonthlyOffer)!!.performClick()
        idle()
        // A null latest toast shows that no error toast was raised when the flow started.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(purchased())
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ivVip)!!.visibility)

        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(connectivityManager)
        val network = connectivityManager.activeNetwork
        // The current capabilities are kept so they can be restored after the offline check.
        val online = connectivityManager.getNetworkCapabilities(network)
        // An empty capability set makes the active network look unusable without removing it.
        connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        dialog.findViewById<View>(R.id.clMonthlyOffer)!!.performClick()
        // Offline, the click is refused with this toast before any purchase flow starts.
        assertEquals("Please check internet connection & try again!", ShadowToast.getTextOfLatestToast())
        connectivity.setNetworkCapabilities(network, online)

        FakeBillingStore.addOwnedPurchaseForTest(BillingConstants.MonthlyPackage)
        // Adding the owned purchase alone, with no click, is enough for the app to store the
        // purchased flag.
        waitFor { purchased() }
        assertEquals("Subscription Successful!", ShadowToast.getTextOfLatestToast())
        assertTrue(home.isFinishing)
        val relaunch = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, relaunch.component?.className)

        // Building from the relaunch intent reproduces the restart; this instance reads the stored
        // flag and hides both VIP entry points.
        val paid = Robolectric.buildActivity(HomeActivity::class.java, relaunch).setup().get()
        assertEquals(View.GONE, paid.findViewById<View>(R.id.ivVip)!!.visibility)
        assertFalse(paid.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu.findItem(R.id.navigation_vip).isVisible)
    }

    private fun purchased() = SharedPreferenceData.getBoolean(app, BillingConstants.KEY_IS_PURCHASED, false)

    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /** Runs the main looper while Room and the billing thread work, until the condition holds (at most 5 s). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            idle()
            Thread.sleep(50)
        }
        assertTrue("condition not met in 5 s", condition())
    }
}
