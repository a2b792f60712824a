/*
 * Builds AlertDialogs from a Context and ColorStates through the held ActivityModule. get resolves
 * both providers on each call and passes them, with the module, to provideAlertDialogs. That
 * method delegates to module1.provideAlertDialogs and checks the result with
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAlertDialogsFactory implements Provider {
    private final ActivityModule module;

    private final Provider contextProvider;

    /**
     * Supplies the ColorStates handed to the dialogs; it is cast in get, so a provider of another
     * type fails there.
     */
    private final Provider colorStatesProvider;

    private ActivityModule_ProvideAlertDialogsFactory(ActivityModule module1,
            Provider contextProvider,
            Provider colorStatesProvider) {
        this.module = module1;
        this.contextProvider = contextProvider;
        this.colorStatesProvider = colorStatesProvider;
    }

    

    @Override
    public AlertDialogs get() {
        return provideAlertDialogs(
                this.module,
                (Context)this.contextProvider.get(),
                (ColorStates)this.colorStatesProvider.get()
        );
    }

    public static ActivityModule_ProvideAlertDialogsFactory create(ActivityModule module1,
            Provider contextProvider,
            Provider colorStatesProvider) {
        return new ActivityModule_ProvideAlertDialogsFactory(module1, contextProvider, colorStatesProvider);
    }

    /**
     * The parameter module1 is the same ActivityModule that the factory stores in module; the
     * context comes before the colour states, as get passes them.
     */
    public static AlertDialogs provideAlertDialogs(ActivityModule module1,
            Context context,
            ColorStates colorStates) {
        AlertDialogs alertDialogs = module1.provideAlertDialogs(context, colorStates);
        Preconditions.checkNotNull(alertDialogs);
        return alertDialogs;
    }
}
