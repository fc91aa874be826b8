/*
 * Checks what each entry on HomeActivity's More tab starts: ThemesActivity for a result, a chooser
 * around a send intent whose text contains the app name, a view intent for the privacy policy URL,
 * and the rate-us dialog. The shadow's started-activity queue is read in click order, so each
 * click must be followed by its own read before the next click.
 */
package com.example.newvolumebooster.ui.more

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ui.MoreHost
import com.example.newvolumebooster.ui.ThemesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MoreFragmentTest {
    @Test
    fun moreTabOpensThemesSharesPrivacyPolicyAndRateUs() {
        val home = MoreHost.startHome().get()
        MoreHost.tapTab(home, R.id.navigation_more)
        val started = shadowOf(home)

        home.requireViewById<View>(R.id.clAppThemes).performClick()
        assertEquals(ThemesActivity::class.java.name, started.nextStartedActivityForResult.intent.component?.className)

        home.requireViewById<View>(R.id.clShareApp).performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.getString(R.string.app_name)))

        home.requireViewById<View>(R.id.clPrivacyPolicy).performClick()
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(home.getString(R.string.privacyPolicyUrl)), view.data)

        // Opened from More, the dialog's tvCancel reads Cancel rather than Exit, and dismissing it
        // leaves the activity running.
        home.requireViewById<View>(R.id.clRateUs).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val cancel = dialog.requireViewById<TextView>(R.id.tvCancel)
        assertEquals(home.getString(R.string.cancel), cancel.text)
        cancel.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
    }
}
