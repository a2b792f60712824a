package com.dalvavel.concepts.diagnostics;

import android.content.Context;

import unnamed.Provider2;

/**
 * Builds a new AndroidProcessExitSource on every get(), using the Context from the provider.
 */
public final class AndroidProcessExitSource_Factory implements Provider2 {
    private final Provider2 contextProvider;
    
    private AndroidProcessExitSource_Factory(Provider2 contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    public static AndroidProcessExitSource_Factory create(final Provider2 contextProvider) {
        return new AndroidProcessExitSource_Factory(contextProvider);
    }
    
    /**
     * Plain constructor call, for callers that already hold a Context.
     */
    public static AndroidProcessExitSource newInstance(final Context context) {
        return new AndroidProcessExitSource(context);
    }

    @Override
    public AndroidProcessExitSource get() {
        return newInstance((Context) contextProvider.get());
    }
}
