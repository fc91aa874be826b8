/*
 * Robolectric tests that open HomeActivity, switch to the virtualizer tab and drive the equalizer
 * screen with synthetic touches and clicks. They then check the effects' levels and enabled state,
 * the toasts, and what a fresh PresetDb reads back. The effect helper reads the fragment's private
 * AudioEffect fields by reflection. tap sends a down and up pair, then idles the main looper, so
 * each step's posted work finishes before the next assertion.
 */
package com.brisania.equalizer

import android.app.Dialog
import android.app.NotificationManager
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.newvolumebooster.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * A fixed screen size gives the views stable widths and heights, so the touch fractions used below
 * map to the same positions on each run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EqualizerFragmentTest {

    /**
     * J4: band 3, bass, 3D and the switch act on the effects of session 0, the session
     * VirtualizerFragment gives while no track is loaded.
     */
    @Test
    fun virtualizerTabDrivesTheEffectsOfThePlayersSession() {
        val home = openVirtualizerTab()
        // Robolectric keeps no session for SDK 35 effects; the framework warns of each one on session 0.
        for ((tag, name) in listOf("Equalizer" to "an Equalizer", "BassBoost" to "a BassBoost", "Virtualizer" to "a Virtualizer")) {
            assertTrue(tag, ShadowLog.getLogsForTag(tag).any { it.msg == "WARNING: attaching $name to global output mix is deprecated!" })
        }
        // The effect field names must match EqualizerFragment's private fields, or the reflective
        // lookup fails.
        val eq = effect<Equalizer>(home, "equalizer")
        val bass = effect<BassBoost>(home, "bassBoost")
        val d3 = effect<Virtualizer>(home, "virtualizer")

        // The third bar drives band index 2. A touch three quarters of the way along its track
        // should give about 750, within a tolerance of 30.
        moveBar(home.find(R.id.seekBar3), 0.75f)
        assertEquals(750.0, eq.getBandLevel(2).toDouble(), 30.0)

        // A tap at the knob's right edge, mid-height, should give a bass strength of 833.
        tap(home.find(R.id.bassSeekBarKnob), 1f, 0.5f)
        assertEquals(833, bass.roundedStrength.toInt())
        // A tap at the top centre of the 3D knob should give a strength of 500.
        tap(home.find(R.id.d3SeekBarKnob), 0.5f, 0f)
        assertEquals(500, d3.roundedStrength.toInt())

        val effects = listOf(eq, bass, d3)
        // All three effects start enabled. Each click of the switch turns all of them off or on
        // together.
        assertTrue(effects.all { it.enabled })
        home.find<View>(R.id.equalizer_switch).performClick()
        assertTrue(effects.none { it.enabled })
        home.find<View>(R.id.equalizer_switch).performClick()
        assertTrue(effects.all { it.enabled })
    }

    /** Built-in presets: choosing one sets its levels and shows its name; no edit or delete. */
    @Test
    @Config(shadows = [PresetEqualizerShadow::class])
    fun builtInPresetSetsItsLevelsAndOffersNoEdit() {
        val home = openVirtualizerTab()
        val rows = openPresets(home)
        assertEquals(PresetEqualizerShadow.NAMES, rows.map { it.text(R.id.tvPresetName) })
        assertTrue(rows.none { it.find<View>(R.id.ivEdit).isShown || it.find<View>(R.id.ivDelete).isShown })
        assertTrue(rows.all { it.find<View>(R.id.tvPresetName).isShown })

        // rows[1] is "Rock" because the rows follow the order of PresetEqualizerShadow.NAMES.
        rows[1].performClick()
        idle()
        val eq = effect<Equalizer>(home, "equalizer")
        // Preset index 1 is Rock, and the shadow writes ROCK's five levels to the bands.
        assertEquals(1, eq.currentPreset.toInt())
        assertEquals(PresetEqualizerShadow.ROCK.toList(), (0 until 5).map { eq.getBandLevel(it.toShort()).toInt() })
        // The bar's progress is the band level plus 1500, so Rock's first band level of 500 shows
        // as 2000.
        assertEquals(1500 + 500, home.find<android.widget.SeekBar>(R.id.seekBar1).progress)
        assertEquals("Rock", home.text(R.id.tvSelectedPresetName))
    }

    /** J5: save under a checked name, then rename and delete; a new PresetDb reads each change. */
    @Test
    fun customPresetIsSavedRenamedAndDeleted() {
        val home = openVirtualizerTab()
        moveBar(home.find(R.id.seekBar3), 0.75f)
        // The band level is recovered from the bar's progress by taking off the 1500 offset.
        val level = home.find<android.widget.SeekBar>(R.id.seekBar3).progress - 1500
        // An empty name and a name with a digit are both refused with a toast, and nothing is
        // saved.
        save(home, "")
        assertEquals("Please enter preset name!", ShadowToast.getTextOfLatestToast())
        save(home, "Rock2")
        assertEquals("Please enter a valid name!", ShadowToast.getTextOfLatestToast())
        assertTrue(PresetDb(home).getPresetList().isEmpty())
        save(home, "Rock Mine")
        assertEquals("Rock Mine", home.text(R.id.tvSelectedPresetName))
        val saved = PresetDb(home).getPresetList().single()
        assertEquals("Rock Mine", saved.name)
        assertTrue(saved.isCustom)
        // Only the third bar was moved, so only index 2 of the saved levels is non-zero.
        assertEquals(listOf(0, 0, level, 0, 0), saved.bandLevels.toList())
        // The duplicate check ignores case, so "rock mine" clashes with "Rock Mine".
        save(home, "rock mine")
        assertEquals("Preset already exists!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, PresetDb(home).getPresetList().size)

        // Without the preset shadow there are no built-in presets, so the list holds just the
        // saved custom row. That row shows edit and delete.
        val row = openPresets(home).single()
        assertTrue(row.find<View>(R.id.ivEdit).isShown && row.find<View>(R.id.ivDelete).isShown)
        row.find<View>(R.id.ivEdit).performClick()
        row.find<EditText>(R.id.etName).setText("Rock Yours")
        // The rename uses the row's own name field and save button, which are found inside the row
        // rather than the activity.
        row.find<View>(R.id.ivSave).performClick()
        assertEquals(listOf("Rock Yours"), PresetDb(home).getPresetList().map { it.name })
        assertEquals("Rock Yours", home.text(R.id.tvSelectedPresetName))
        // The same row view is still used after the rename, and deleting it empties the database.
        row.find<View>(R.id.ivDelete).performClick()
        assertTrue(PresetDb(home).getPresetList().isEmpty())
    }

    /** Digits, punctuation and emoji make a name invalid; letters and spaces do not. */
    @Test
    fun nameCheckRefusesDigitsPunctuationAndEmoji() {
        listOf("Rock2", "Rock-Mine", "Rock.", "Rock \uD83C\uDFB8").forEach { assertTrue(it, it.hasSpecialOrDigits()) }
        listOf("Rock Mine", "Jazz").forEach { assertFalse(it, it.hasSpecialOrDigits()) }
    }

    /** Rename and delete act on the first name that matches ignoring case, and nothing else. */
    @Test
    fun presetDbChangesOnlyTheFirstCaseInsensitiveMatch() {
        val context = RuntimeEnvironment.getApplication()
        val db = PresetDb(context)
        assertTrue(db.getPresetList().isEmpty())
        // Each preset has two band levels, a bass strength of 300 and a 3D strength of 400.
        listOf("Rock", "ROCK", "Jazz").forEach { db.saveNewPreset(PresetModel(it, true, intArrayOf(100, -200), 300, 400)) }

        // "rOcK" matches "Rock" first, so only that entry becomes "Metal" and "ROCK" is left as it
        // was.
        db.editPreset(PresetModel("rOcK", true), "Metal")
        assertEquals(listOf("Metal", "ROCK", "Jazz"), PresetDb(context).getPresetList().map { it.name })
        // After the rename, "rock" matches only "ROCK", so "Metal" survives.
        db.deletePreset(PresetModel("rock", true))
        val left = PresetDb(context).getPresetList()
        assertEquals(listOf("Metal", "Jazz"), left.map { it.name })
        // The renamed preset keeps its band levels, bass strength and 3D strength, read back as
        // 100, -200, 300, 400.
        assertEquals(listOf(100, -200, 300, 400), left[0].run { bandLevels.toList() + bassStrength + d3Strength })
    }

    private fun openVirtualizerTab(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // Notification policy access is granted before the activity is built, so its setup runs
        // with that access already present.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The tab is selected by a touch at the centre of its navigation item. Idling afterwards
        // lets the navigation show the new fragment.
        tap(home.find(com.example.newvolumebooster.R.id.navigation_virtualizer), 0.5f, 0.5f)
        idle()
        return home
    }

    /** The effect the shown EqualizerFragment holds (Robolectric lists no SDK 35 effects). */
    private inline fun <reified T : AudioEffect> effect(home: HomeActivity, field: String): T {
        val host = home.supportFragmentManager.findFragmentById(com.example.newvolumebooster.R.id.nav_host_fragment_activity_home)!!
        // The equalizer fragment is looked up by tag among the children of the nav host's primary
        // fragment. Each !! fails the test at once if a step of that chain is missing.
        val equalizer = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("equalizer")!!
        return EqualizerFragment::class.java.getDeclaredField(field).apply { isAccessible = true }.get(equalizer) as T
    }

    /** Types the name into the save dialog (opened by the save button unless still open) and taps Save. */
    private fun save(home: HomeActivity, name: String) {
        // An open SaveNameDialog is reused, for example when a refused name left it showing.
        // Otherwise the save button is clicked and the newest dialog is taken.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it is SaveNameDialog && it.isShowing }
            ?: home.find<View>(R.id.ivSave).performClick().let { ShadowDialog.getLatestDialog() }
        dialog.find<EditText>(R.id.etName).setText(name)
        dialog.find<View>(R.id.btnSave).performClick()
        idle()
    }

    /** Opens the preset list and returns its rows. */
    private fun openPresets(home: HomeActivity): List<View> {
        home.find<View>(R.id.llSpinner).performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().find<RecyclerView>(R.id.rvPresetNames)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Touches a band bar at the given fraction of its track (its own x axis runs along the bar). */
    private fun moveBar(bar: android.widget.SeekBar, fraction: Float) =
        tap(bar, (bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction) / bar.width, 0.5f)

    private fun tap(view: View, fx: Float, fy: Float) {
        val now = SystemClock.uptimeMillis()
        // The fractions scale by the view's size. For example, (1, 0.5) lands on the right edge at
        // mid-height.
        val x = view.width * fx
        val y = view.height * fy
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 10 ms after the down event at the same point, so the view sees a
        // short tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Runs the main-looper tasks due within the next second, including delayed ones, so UI updates
     * land before the asserts.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * One lookup works on an activity, a dialog or a view. The !! turns a missing id into an
     * immediate failure.
     */
    private fun <T : View> Any.find(id: Int): T = when (this) {
        is android.app.Activity -> findViewById<T>(id)
        is Dialog -> findViewById<T>(id)
        else -> (this as View).findViewById<T>(id)
    }!!

    private fun Any.text(id: Int): String = find<TextView>(id).text.toString()
}
