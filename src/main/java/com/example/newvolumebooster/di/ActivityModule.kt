/*
 * Supplies Hilt with the themes adapter, built on the shared preference store, and the
 * subscription dialog for activity components. Neither binding has a scope, so each injection gets
 * a new instance.
 */
package com.example.newvolumebooster.di

import com.example.newvolumebooster.adapters.ThemesAdapter
import com.example.newvolumebooster.dialogs.SubscriptionDialog
import com.example.newvolumebooster.utils.PreferenceDb

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun provideThemesAdapter(prefs: PreferenceDb): ThemesAdapter = ThemesAdapter(prefs)

    @Provides
    fun provideSubscriptionDialog(): SubscriptionDialog = SubscriptionDialog()
}
