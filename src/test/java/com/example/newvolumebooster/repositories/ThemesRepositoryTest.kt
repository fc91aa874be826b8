/*
 * Checks theme lookup by id. A known id gives its own style even on a new repository's first call,
 * and an id with no theme falls back to the default id and style.
 */
package com.example.newvolumebooster.repositories

import com.example.newvolumebooster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemesRepositoryTest {
    @Test
    fun knownIdGivesItsThemeEvenFirstAndUnknownIdTheDefault() {
        assertEquals(R.style.Theme4_NewVolumeBooster, ThemesRepository().getThemeModel(ThemesRepository.ID_4).themeStyleId)
        // 99 stands for any id the repository does not know.
        val unknown = ThemesRepository().getThemeModel(99)
        assertEquals(ThemesRepository.ID_Default, unknown.themeId)
        assertEquals(R.style.ThemeDefault_NewVolumeBooster, unknown.themeStyleId)
    }
}
