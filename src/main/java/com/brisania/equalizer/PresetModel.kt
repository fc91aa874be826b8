package com.brisania.equalizer

/**
 * One row of the preset list. Built-in presets are only a name (isCustom false, the other fields
 * left at their defaults); a saved custom preset also keeps the band levels in millibels, one per
 * band in band order, and the bass and 3D (virtualizer) strengths, 0..1000. PresetDb stores it as
 * JSON with Gson, so the field names are the stored keys.
 */
class PresetModel(
    var name: String,
    val isCustom: Boolean,
    val bandLevels: IntArray = IntArray(0),
    val bassStrength: Int = 0,
    val d3Strength: Int = 0
)
