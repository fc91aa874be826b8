/*
 * Holds the resource ids that make up one visual theme: style, thumbnail, background, player
 * icons, knob, placeholders and animation, plus a view type. The defaults all point at the first
 * theme's resources.
 */
package com.example.newvolumebooster.models

import android.graphics.Color
import com.example.newvolumebooster.R

/**
 * selectedBoxTextColor defaults to a color resource id, while unselectedBoxTextColor defaults to
 * an ARGB color value, so they are read in different ways.
 */
data class ThemeModel(
    var themeId: Int = 1,
    var themeStyleId: Int = R.style.Theme1_NewVolumeBooster,
    var themeImage: Int = R.drawable.theme1_thumbnail,
    var musicBgImage: Int = R.drawable.music_bg,
    var mainPlayIcon: Int = R.drawable.ic_main_play,
    var mainPauseIcon: Int = R.drawable.ic_main_pause,
    var mainPreviousIcon: Int = R.drawable.ic_main_previous,
    var mainNextIcon: Int = R.drawable.ic_main_next,
    var playIcon: Int = R.drawable.ic_play,
    var pauseIcon: Int = R.drawable.ic_pause,
    var previousIcon: Int = R.drawable.ic_previous,
    var nextIcon: Int = R.drawable.ic_next,
    var knobLarge: Int = R.drawable.ic_knob_large,
    var playingPlaceholderRes: Int = R.drawable.ic_playing_placeholder,
    var playlistPlaceholderRes: Int = R.drawable.ic_playlist_placeholder,
    var animationResource: Int = R.raw.sound_animation,
    var selectedBoxTextColor: Int = R.color.white,
    var unselectedBoxTextColor: Int = Color.WHITE,
    var viewType: Int = 0
)
