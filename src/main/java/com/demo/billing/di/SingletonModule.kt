/*
 * Hilt module that gives the app a single LocalDatabase and a single BillingRepository built on
 * it, both scoped to the singleton component.
 */
package com.demo.billing.di

import android.content.Context
import androidx.room.Room
import com.demo.billing.db.LocalDatabase
import com.demo.billing.repository.BillingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {
    private const val DATABASE_NAME = "billingDb"

    @Provides
    @Singleton
    fun provideBillingDatabase(
        @ApplicationContext context: Context
    ): LocalDatabase {
        // On a version change with no migration, Room drops and rebuilds the tables and loses the
        // cached rows; main-thread queries are allowed, so the DAO's blocking methods can be
        // called from the UI thread.
        return Room.databaseBuilder(
            context,
            LocalDatabase::class.java,
            DATABASE_NAME
        ).fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @Provides
    @Singleton
    fun provideBillingRepository(
        @ApplicationContext context: Context,
        db: LocalDatabase
    ): BillingRepository {
        return BillingRepository(
            context,
            db
        )
    }
}
