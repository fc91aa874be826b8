/*
 * Builds the app-wide objects once per application: the audio system service, the preference
 * store, the repositories, the boost and media controllers, an interstitial handler and a
 * volume-change helper. Dagger resolves the chain from the parameters. The themes repository feeds
 * the preference store. That store and the audio manager feed the boost manager, which in turn
 * feeds the media controller.
 */
package com.example.newvolumebooster.di

import android.content.Context
import android.media.AudioManager

import com.example.newvolumebooster.ads.InterstitialHandler
import com.example.newvolumebooster.media.MediaController
import com.example.newvolumebooster.media.VolumeBoostManager
import com.example.newvolumebooster.repositories.FilesRepository
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.VolumeChangeHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {

    /**
     * Every provider that needs a Context takes the application context, never an activity, so no
     * singleton holds a screen alive.
     */
    @Provides
    @Singleton
    fun provideAudioManager(@ApplicationContext c: Context): AudioManager =
        c.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    @Singleton
    fun provideThemesRepository(): ThemesRepository = ThemesRepository()

    @Provides
    @Singleton
    fun providePreferenceDb(
        @ApplicationContext c: Context,
        themesRepository: ThemesRepository
    ): PreferenceDb = PreferenceDb(c, themesRepository)

    @Provides
    @Singleton
    fun provideFilesRepository(@ApplicationContext c: Context): FilesRepository =
        FilesRepository(c)

    @Provides
    @Singleton
    fun provideBoostManager(audioManager: AudioManager, prefs: PreferenceDb): VolumeBoostManager =
        VolumeBoostManager(audioManager, prefs)

    /**
     * The media controller receives the single shared boost manager rather than a copy of its own.
     */
    @Provides
    @Singleton
    fun provideMediaController(
        @ApplicationContext c: Context,
        boostManager: VolumeBoostManager
    ): MediaController = MediaController(c, boostManager)

    @Provides
    @Singleton
    fun provideInterstitialHandler(): InterstitialHandler = InterstitialHandler()

    @Provides
    @Singleton
    fun provideVolumeChangeHelper(@ApplicationContext c: Context): VolumeChangeHelper =
        VolumeChangeHelper(c)
}
