/*
 * Supplies Hilt with a playlist adapter and a sort dialog inside fragment components. Both are
 * unscoped, so each injecting fragment gets its own object.
 */
package com.example.newvolumebooster.di

import com.example.newvolumebooster.adapters.PlaylistAdapter
import com.example.newvolumebooster.dialogs.SortDialog
import com.example.newvolumebooster.media.MediaController
import com.example.newvolumebooster.utils.PreferenceDb

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {

    /**
     * Both arguments come from singleton bindings, so every adapter shares one preference store
     * and one media controller.
     */
    @Provides
    fun providePlaylistAdapter(
        prefs: PreferenceDb,
        mediaController: MediaController
    ): PlaylistAdapter = PlaylistAdapter(prefs, mediaController)

    @Provides
    fun provideSortDialog(): SortDialog = SortDialog()
}
