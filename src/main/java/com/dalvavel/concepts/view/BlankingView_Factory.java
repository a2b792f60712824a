/*
 * Provider that builds a fresh BlankingView on every get call, taking a context and a blur
 * background from its two providers at that moment. create wraps the providers. newInstance builds
 * a view directly from ready values.
 */
package com.dalvavel.concepts.view;

import android.content.Context;

import com.dalvavel.concepts.gallery.effects.BlurBackground;

import dagger.internal.Provider;

public final class BlankingView_Factory implements Provider {
    private final Provider contextProvider;

    private final Provider blurBackgroundProvider;

    private BlankingView_Factory(Provider contextProvider,
            Provider blurBackgroundProvider) {
        this.contextProvider = contextProvider;
        this.blurBackgroundProvider = blurBackgroundProvider;
    }

    @Override
    public BlankingView get() {
        // Both providers are queried each time, so two calls give two distinct views.
        return newInstance((Context) contextProvider.get(), (BlurBackground) blurBackgroundProvider.get());
    }

    public static BlankingView_Factory create(Provider contextProvider,
            Provider blurBackgroundProvider) {
        return new BlankingView_Factory(contextProvider, blurBackgroundProvider);
    }

    public static BlankingView newInstance(Context context, BlurBackground blurBackground) {
        return new BlankingView(context, blurBackground);
    }
}
