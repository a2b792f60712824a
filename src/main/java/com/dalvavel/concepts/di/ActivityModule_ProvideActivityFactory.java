/*
 * Turns a Context into a HostActivity through the held ActivityModule. get resolves the context
 * provider, provideActivity calls module.provideActivity with it, and the result is checked with
 * NullChecks.checkNotNull before being returned.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import dagger.internal.Provider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Provider {
    private final ActivityModule module;
    private final Provider contextProvider;

    private ActivityModule_ProvideActivityFactory(ActivityModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(
                this.module,
                (Context)this.contextProvider.get()
        );
    }

    public static ActivityModule_ProvideActivityFactory create(ActivityModule module, Provider contextProvider) {
        return new ActivityModule_ProvideActivityFactory(module, contextProvider);
    }

    /**
     * Can be called directly with a module and a context; the module instance decides how the
     * conversion is made.
     */
    public static AppCompatActivity provideActivity(ActivityModule module, Context context) {
        AppCompatActivity hostActivity = module.provideActivity(context);
        Preconditions.checkNotNull(hostActivity);
        return hostActivity;
    }
}
