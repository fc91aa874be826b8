/*
 * Follows a theme change from the More tab through ThemesActivity and back into HomeActivity. The
 * intent HomeActivity starts for a result is used to build ThemesActivity. Its RecyclerView is
 * checked for item count, the ad row and the grid rows. Picking a theme finishes it with RESULT_OK
 * and stores the theme id in preferences. That result is fed back to the original HomeActivity,
 * which comes back as a new instance with the theme's accent colour and drawables. A fresh
 * PreferenceDb must then read the same id.
 */
package com.example.newvolumebooster.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.example.newvolumebooster.R
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.ui.MoreHost.idle
import com.example.newvolumebooster.ui.MoreHost.waitFor
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.getColorAccent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ThemesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickedThemeRestylesHomeAndIsKeptForANewStart() {
        val home = MoreHost.startHome()
        MoreHost.tapTab(home.get(), R.id.navigation_more)
        home.get().requireViewById<View>(R.id.clAppThemes).performClick()
        // Captured before ThemesActivity is built, since its intent both builds that activity and
        // routes the result back.
        val started = shadowOf(home.get()).nextStartedActivityForResult

        val themes = Robolectric.buildActivity(ThemesActivity::class.java, started.intent).setup().get()
        val rv = themes.requireViewById<RecyclerView>(R.id.rvThemes)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Five themes and, for a non-purchaser, an ad row at index 2 alone on its row.
        assertEquals(6, rv.adapter!!.itemCount)
        assertEquals(1, rv.adapter!!.getItemViewType(2))
        val tops = (0..4).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.top }
        // Equal tops mean a shared row: items 0 and 1 share one, the ad at 2 has its own, and 3
        // and 4 share the next.
        assertEquals(listOf(tops[0], tops[0], tops[2], tops[3], tops[3]), tops)
        assertTrue(tops[0] < tops[2] && tops[2] < tops[3])

        // Position 0 is the theme already in use, so clicking it only toasts and leaves the screen
        // open.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Theme already selected!", ShadowToast.getTextOfLatestToast())
        assertFalse(themes.isFinishing)

        // The ad row at index 2 shifts every later theme one position down the adapter.
        rv.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // theme 3
        assertTrue(themes.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(themes).resultCode)
        val prefs = app.getSharedPreferences(app.getString(R.string.preference_db), Context.MODE_PRIVATE)
        waitFor { prefs.getInt("theme", -1) == ThemesRepository.ID_3 }

        val before = home.get()
        shadowOf(before).receiveResult(started.intent, shadowOf(themes).resultCode, null)
        idle()
        val after = home.get()
        // get() returns a different instance after the result, showing HomeActivity was recreated
        // to apply the theme.
        assertNotSame(before, after)
        assertEquals("Theme applied successfully!", ShadowToast.getTextOfLatestToast())
        // The accent is compared with one resolved from the theme style directly, so the check
        // does not depend on a hard-coded colour.
        assertEquals(ContextThemeWrapper(app, R.style.Theme3_NewVolumeBooster).getColorAccent(), after.getColorAccent())
        assertEquals(R.drawable.ic_previous3, shadowOf(after.requireViewById<ImageView>(R.id.ivPreviousTrack).drawable).createdFromResId)

        // A new start builds its preferences afresh from the stored id.
        assertEquals(ThemesRepository.ID_3, PreferenceDb(app, ThemesRepository()).selectedTheme.themeId)
    }
}
