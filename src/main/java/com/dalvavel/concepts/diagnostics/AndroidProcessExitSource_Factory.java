/*
 * Provider that builds an AndroidProcessExitSource from a Context provider; create wraps the
 * provider, and each get() call fetches a Context and constructs a new source through newInstance.
 */
package com.dalvavel.concepts.diagnostics;

import android.content.Context;

import javax.inject.Provider;

public final class AndroidProcessExitSource_Factory implements Provider {
    private final Provider contextProvider;
    
    private AndroidProcessExitSource_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    public static AndroidProcessExitSource_Factory create(final Provider contextProvider) {
        return new AndroidProcessExitSource_Factory(contextProvider);
    }
    
    public static AndroidProcessExitSource newInstance(final Context context) {
        return new AndroidProcessExitSource(context);
    }

    @Override
    public AndroidProcessExitSource get() {
        // The cast is unchecked, so the provider must supply a Context.
        return newInstance((Context) contextProvider.get());
    }
}
