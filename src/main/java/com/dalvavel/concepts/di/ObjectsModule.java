/*
 * Builds the ObjectsRepository from the canvas library element, a Pexels image data source and a
 * size of 110 converted by dpToPx. INSTANCE is the only instance.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.util.LocaleXKt;
import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.core.ui.CanvasLibraryElement;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.objects.api.PexelsApi;
import com.dalvavel.concepts.objects.data.ObjectsRepository;
import com.dalvavel.concepts.objects.domain.images.PexelsImageDataSource;

import java.util.Locale;

public final class ObjectsModule {
    public static final int $stable = 0;

    public static final ObjectsModule INSTANCE = new ObjectsModule();

    private ObjectsModule() {
    }

    public final ObjectsRepository provideObjectsRepository(
            Context context,
            CanvasElements canvasElements,
            PexelsApi pexelsApi
    ) {
        CanvasLibraryElement libraryElement = canvasElements.libraryElement();
        Object dataSourceCompanion = PexelsImageDataSource.Companion;

        // The display density factor is passed to the data source, for example 2.0 on a screen
        // with two pixels per dp.
        float screenDensityScale = context.getResources().getDisplayMetrics().density;
        Locale currentLocale = Locale.getDefault();
        // validate runs before toLanguageTag, so the tag given to the data source, such as en-US,
        // comes from the checked default locale.
        String locale = LocaleXKt.validate(currentLocale).toLanguageTag();

        return new ObjectsRepository(
                libraryElement,
                new PexelsImageDataSource(pexelsApi, screenDensityScale, locale),
                ResourcesXKt.dpToPx(110)
        );
    }
}
