/*
 * Dagger module that builds a new GoogleAccountWrapper around a GoogleAccount each time one is
 * injected.
 */
package com.dalvavel.concepts.di

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.dalvavel.concepts.google.GoogleAccount
import com.dalvavel.concepts.google.GoogleAccountWrapper

import dagger.Module
import dagger.Provides

@Module
object GoogleModule {

    @Provides
    fun provideGoogle(activity: Context): GoogleAccountWrapper {
        // The injected Context must be an AppCompatActivity, or this cast throws.
        return GoogleAccountWrapper(GoogleAccount(activity as AppCompatActivity))
    }
}
