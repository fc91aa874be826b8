/*
 * Checks how VolumeBoostManager splits a boost percentage between the music stream volume and a
 * LoudnessEnhancer on a player's audio session. ShadowAudioEffectS makes effects created on this
 * SDK appear in ShadowAudioEffect's list; enhancers() filters that list, and sessionOf reads each
 * effect's session. Up to 100 only the stream is raised, reaching its maximum at 100. Above 100
 * the stream stays at its maximum and a single enhancer adds the gain.
 */
package com.example.newvolumebooster.media

import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.utils.PreferenceDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioEffect

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAudioEffectS::class])
class VolumeBoostManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(AudioManager::class.java)!!
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh manager.
     */
    private val manager = VolumeBoostManager(audio, PreferenceDb(app, ThemesRepository()))

    private fun enhancers() = ShadowAudioEffect.getAudioEffects().filterIsInstance<LoudnessEnhancer>()
    private fun sessionOf(e: LoudnessEnhancer) = Shadow.extract<ShadowAudioEffect>(e).audioSession

    @Test
    fun upToHundredSetsTheStreamAboveItTheLoudnessGainOnTheSession() {
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        manager.boostVolume(100f, 7)
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(emptyList<LoudnessEnhancer>(), enhancers())

        manager.boostVolume(101f, 7)
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // single() also proves that no second enhancer was made.
        val first = enhancers().single()
        assertTrue(first.enabled)
        assertEquals(1800f, first.targetGain, 0f)
        assertEquals(7, sessionOf(first))

        // Back to 100: the enhancer goes.
        manager.boostVolume(100f, 7)
        assertEquals(emptyList<LoudnessEnhancer>(), enhancers())

        // A new player session: the enhancer of the old one is dropped, a new one made on it.
        manager.boostVolume(150f, 7)
        // Only the session-9 enhancer may be listed, so the one made at 150 for session 7 must be
        // gone, and the gain must follow the new value of 200.
        manager.boostVolume(200f, 9)
        val second = enhancers().single()
        assertEquals(9, sessionOf(second))
        assertTrue(second.enabled)
        assertEquals(3800f, second.targetGain, 0f)
    }
}
