/*
 * Keeps the app's saved theme id, rated flag and boost value in private shared preferences. It
 * also holds the current theme model in memory, so icon and drawable lookups read it without going
 * to preferences. The model is loaded once at construction, and saveTheme replaces it at once.
 * Every write to preferences runs later on an IO coroutine, so a read straight after a write may
 * still see the old stored value.
 */
package com.example.newvolumebooster.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.example.newvolumebooster.R
import com.example.newvolumebooster.models.ThemeModel
import com.example.newvolumebooster.repositories.ThemesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CommitPrefEdits")
class PreferenceDb @Inject constructor(
    context: Context,
    private val themesRepo: ThemesRepository
) {
    private val db: SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.preference_db),
        Context.MODE_PRIVATE
    )

    /**
     * Read synchronously during construction; falls back to the repository's default id when no
     * theme has been saved.
     */
    var selectedTheme: ThemeModel = themesRepo.getThemeModel(getThemeId())

    fun invalidateTheme() {
        CoroutineScope(Dispatchers.IO).launch {
            val themeId = getThemeId()
            // Reloads only when the stored id differs from the in-memory model's id. saveTheme
            // then swaps the model from this IO coroutine and writes the same id back.
            if (selectedTheme.themeId != themeId) {
                val model = themesRepo.getThemeModel(themeId)
                saveTheme(model)
            }
        }
    }

    fun isAppRated(isRated: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val rated = db.getBoolean("rated", false)
            // Switching to the main dispatcher means callers receive the result on the main
            // thread.
            withContext(Dispatchers.Main) { isRated(rated) }
        }
    }

    fun setAppRated(value: Boolean = true) {
        CoroutineScope(Dispatchers.IO).launch {
            db.edit().putBoolean("rated", value).apply()
        }
    }


    private fun getThemeId(): Int = db.getInt("theme", ThemesRepository.ID_Default)

    fun saveTheme(m: ThemeModel) {
        // Assigned before the launch so the getters below see the new theme immediately, whenever
        // the write completes.
        selectedTheme = m
        CoroutineScope(Dispatchers.IO).launch {
            db.edit().putInt("theme", m.themeId).apply()
        }

    }

    fun getPlayPauseIcon(isPlaying: Boolean): Int {
        return if (isPlaying) selectedTheme.pauseIcon
        else selectedTheme.playIcon
    }

    val previousIcon get() = selectedTheme.previousIcon

    fun getNextIcon() = selectedTheme.nextIcon

    /**
     * Maps the theme's style id to its drawable; for example, Theme3 gives ic_start_button3. Any
     * style not listed gets the unnumbered resource, and the two box getters below follow the same
     * mapping.
     */
    fun getStartedButtonResource(): Int = when (selectedTheme.themeStyleId) {
        R.style.Theme2_NewVolumeBooster -> R.drawable.ic_start_button2
        R.style.Theme3_NewVolumeBooster -> R.drawable.ic_start_button3
        R.style.Theme4_NewVolumeBooster -> R.drawable.ic_start_button4
        R.style.ThemeDefault_NewVolumeBooster -> R.drawable.ic_start_button5
        else -> R.drawable.ic_start_button
    }

    fun getBoxWithShadowResource(): Int = when (selectedTheme.themeStyleId) {
        R.style.Theme2_NewVolumeBooster -> R.drawable.ic_box_shadow2
        R.style.Theme3_NewVolumeBooster -> R.drawable.ic_box_shadow3
        R.style.Theme4_NewVolumeBooster -> R.drawable.ic_box_shadow4
        R.style.ThemeDefault_NewVolumeBooster -> R.drawable.ic_box_shadow5
        else -> R.drawable.ic_box_shadow
    }

    fun getBoxWithoutShadowResource(): Int = when (selectedTheme.themeStyleId) {
        R.style.Theme2_NewVolumeBooster -> R.drawable.ic_box_without_shadow2
        R.style.Theme3_NewVolumeBooster -> R.drawable.ic_box_without_shadow3
        R.style.Theme4_NewVolumeBooster -> R.drawable.ic_box_without_shadow4
        R.style.ThemeDefault_NewVolumeBooster -> R.drawable.ic_box_without_shadow5
        else -> R.drawable.ic_box_without_shadow
    }

    val boostValue: Float get() = db.getFloat("boostProgress", 0f)

    fun setBoostValue(boost: Float) {
        CoroutineScope(Dispatchers.IO).launch {
            db.edit().putFloat("boostProgress", boost).apply()
        }
    }
}
