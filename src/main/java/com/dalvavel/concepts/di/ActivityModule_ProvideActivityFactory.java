/*
 * Turns a Context into a HostActivity through the held ActivityModule. get resolves the context
 * provider, provideActivity calls module.provideActivity with it, and the result is checked with
 * NullChecks.checkNotNull before being returned.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import unnamed.DependencyProvider;
import unnamed.HostActivity;
import unnamed.NullChecks;

public final class ActivityModule_ProvideActivityFactory implements DependencyProvider {
    private final ActivityModule module;
    private final DependencyProvider contextProvider;

    private ActivityModule_ProvideActivityFactory(ActivityModule module, DependencyProvider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public HostActivity get() {
        return provideActivity(
                this.module,
                (Context)this.contextProvider.get()
        );
    }

    public static ActivityModule_ProvideActivityFactory create(ActivityModule module, DependencyProvider contextProvider) {
        return new ActivityModule_ProvideActivityFactory(module, contextProvider);
    }

    /**
     * Can be called directly with a module and a context; the module instance decides how the
     * conversion is made.
     */
    public static HostActivity provideActivity(ActivityModule module, Context context) {
        HostActivity hostActivity = module.provideActivity(context);
        NullChecks.checkNotNull(hostActivity);
        return hostActivity;
    }
}
