/*
 * Tells Dagger to satisfy every DevMode dependency with the injectable NoOpDevMode.
 */
package com.dalvavel.concepts.di

import com.dalvavel.concepts.devmode.DevMode
import com.dalvavel.concepts.devmode.NoOpDevMode
import dagger.Binds
import dagger.Module

@Module
abstract class DevModeModule {
    @Binds
    abstract fun bindsDevMode(devMode: NoOpDevMode): DevMode
}
