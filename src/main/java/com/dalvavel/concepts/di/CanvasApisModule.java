package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.objects.api.PexelsApi;

/**
 * Remote APIs the canvas fragment's objects library uses.
 */
public final class CanvasApisModule {

    /**
     * Responses are cached under the app's cache folder.
     */
    public final PexelsApi providePexelsApi(Context context) {
        return PexelsApi.Companion.createApi(context.getCacheDir().getPath());
    }
}
