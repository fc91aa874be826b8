/*
 * Builds an in-memory catalogue of five visual themes the first time anything asks for it, then
 * serves it in two ways: as a single emission through a Flow run on the IO dispatcher, or by a
 * direct lookup by theme id. Both paths share the nullable themesList and build it lazily, so
 * whichever is called first fills it and later calls reuse the same list. A lookup for an unknown
 * id returns the first entry, the default theme.
 */
package com.example.newvolumebooster.repositories

import android.graphics.Color
import com.example.newvolumebooster.R
import com.example.newvolumebooster.models.ThemeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ThemesRepository {
    /**
     * Null means the catalogue has not been built yet; after loadThemesList it holds the themes in
     * insertion order, so index 0 is always the default theme.
     */
    private var themesList: MutableList<ThemeModel>? = null

    /**
     * Cold flow: each collection checks the cache, builds it if needed, emits the same list once
     * and completes; flowOn runs that work on the IO dispatcher while the collector stays in its
     * own context.
     */
    fun getThemesList(): Flow<List<ThemeModel>> = flow {
        if (themesList == null) {
            loadThemesList()
        }
        // The non-null assertion holds because loadThemesList assigns a fresh list before it
        // returns.
        emit(themesList!!)
    }.flowOn(Dispatchers.IO)

    /**
     * Assigns a new list instead of appending to the old one, so running it again replaces the
     * entries rather than duplicating them; the order of the adds below is the order callers see.
     */
    private fun loadThemesList() {
        themesList = mutableListOf<ThemeModel>()
        // The default entry must stay first, because getThemeModel falls back to index 0;
        // arguments are positional, so their order must match the ThemeModel constructor, ending
        // with a color resource id and a plain ARGB color int.
        themesList?.add(
            ThemeModel(
                ID_Default,
                R.style.ThemeDefault_NewVolumeBooster,
                R.drawable.theme5_thumbnail,
                R.drawable.music_bg5,
                R.drawable.ic_main_play5,
                R.drawable.ic_main_pause5,
                R.drawable.ic_main_previous5,
                R.drawable.ic_main_next5,
                R.drawable.ic_play5,
                R.drawable.ic_pause5,
                R.drawable.ic_previous5,
                R.drawable.ic_next5,
                R.drawable.ic_knob_large5,
                R.drawable.ic_playing_placeholder5,
                R.drawable.ic_playlist_placeholder5,
                R.raw.sound_animation5,
                R.color.black,
                Color.WHITE
            )
        )
        // Theme 1 uses the unsuffixed drawables and shares the music_bg background with theme 2.
        themesList?.add(
            ThemeModel(
                ID_1,
                R.style.Theme1_NewVolumeBooster,
                R.drawable.theme1_thumbnail,
                R.drawable.music_bg,
                R.drawable.ic_main_play,
                R.drawable.ic_main_pause,
                R.drawable.ic_main_previous,
                R.drawable.ic_main_next,
                R.drawable.ic_play,
                R.drawable.ic_pause,
                R.drawable.ic_previous,
                R.drawable.ic_next,
                R.drawable.ic_knob_large,
                R.drawable.ic_playing_placeholder,
                R.drawable.ic_playlist_placeholder,
                R.raw.sound_animation,
                R.color.theme1FgColor,
                Color.WHITE
            )
        )
        themesList?.add( ThemeModel(
            ID_2,
            R.style.Theme2_NewVolumeBooster,
            R.drawable.theme2_thumbnail,
            R.drawable.music_bg,
            R.drawable.ic_main_play2,
            R.drawable.ic_main_pause2,
            R.drawable.ic_main_previous2,
            R.drawable.ic_main_next2,
            R.drawable.ic_play2,
            R.drawable.ic_pause2,
            R.drawable.ic_previous2,
            R.drawable.ic_next2,
            R.drawable.ic_knob_large2,
            R.drawable.ic_playing_placeholder2,
            R.drawable.ic_playlist_placeholder2,
            R.raw.sound_animation2,
            R.color.theme2FgColor,
            Color.WHITE
        ))
        themesList?.add( ThemeModel(
            ID_3,
            R.style.Theme3_NewVolumeBooster,
            R.drawable.theme3_thumbnail,
            R.drawable.music_bg3,
            R.drawable.ic_main_play3,
            R.drawable.ic_main_pause3,
            R.drawable.ic_main_previous3,
            R.drawable.ic_main_next3,
            R.drawable.ic_play3,
            R.drawable.ic_pause3,
            R.drawable.ic_previous3,
            R.drawable.ic_next3,
            R.drawable.ic_knob_large3,
            R.drawable.ic_playing_placeholder3,
            R.drawable.ic_playlist_placeholder3,
            R.raw.sound_animation3,
            R.color.white,
            Color.WHITE
        ))
        // Theme 4 is the only entry whose last argument is Color.BLACK rather than Color.WHITE.
        themesList?.add(ThemeModel(
            ID_4,
            R.style.Theme4_NewVolumeBooster,
            R.drawable.theme4_thumbnail,
            R.drawable.music_bg4,
            R.drawable.ic_main_play4,
            R.drawable.ic_main_pause4,
            R.drawable.ic_main_previous4,
            R.drawable.ic_main_next4,
            R.drawable.ic_play4,
            R.drawable.ic_pause4,
            R.drawable.ic_previous4,
            R.drawable.ic_next4,
            R.drawable.ic_knob_large4,
            R.drawable.ic_playing_placeholder4,
            R.drawable.ic_playlist_placeholder3,
            R.raw.sound_animation4,
            R.color.white,
            Color.BLACK
        ))
    }

    /**
     * Synchronous counterpart to the flow that builds the cache on the caller's thread if needed,
     * for example when BaseActivity needs the theme to apply at creation; id 3 returns the Theme3
     * entry, and an id such as 7 matches nothing and returns the default entry.
     */
    fun getThemeModel(
        themeId: Int,
    ): ThemeModel {
        if (themesList == null) loadThemesList()
        val themeModel = themesList?.firstOrNull { it.themeId == themeId }
        // Falls back to the first theme when no theme has the given id.
        return themeModel ?: themesList!![0]
    }
    /**
     * Each id is copied into a ThemeModel when the list is built, so reassigning one of these vars
     * afterwards does not change stored entries; lookup matches themeId, not list position.
     */
    companion object {
        var ID_Default = 0
        var ID_1 = 1
        var ID_2 = 2
        var ID_3 = 3
        var ID_4 = 4
    }
}
