/*
 * Supplies AirActionShortcuts straight from the held ActivityModule, which needs no other
 * dependency; the result of module.provideAirActions is checked with NullChecks.checkNotNull
 * before get returns it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.controller.AirActionShortcuts;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAirActionsFactory implements Provider {
    /**
     * The only state; it is set by create and used unchanged on every get.
     */
    private final ActivityModule module;

    private ActivityModule_ProvideAirActionsFactory(ActivityModule module) {
        this.module = module;
    }

    

    @Override
    public AirActionShortcuts get() {
        return provideAirActions(this.module);
    }

    public static ActivityModule_ProvideAirActionsFactory create(ActivityModule module) {
        return new ActivityModule_ProvideAirActionsFactory(module);
    }

    public static AirActionShortcuts provideAirActions(ActivityModule module) {
        AirActionShortcuts airActionShortcuts = module.provideAirActions();
        Preconditions.checkNotNull(airActionShortcuts);
        return airActionShortcuts;
    }
}
