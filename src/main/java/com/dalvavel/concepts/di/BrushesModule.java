package com.dalvavel.concepts.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalvavel.concepts.brushes.AssetsBrushPackLoader;
import com.dalvavel.concepts.brushes.BrushPackLoader;
import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

/**
 * The brush packs bundled in assets, the icons of their brushes and the default palette.
 */
public final class BrushesModule {
    public static final BrushesModule INSTANCE = new BrushesModule();

    private BrushesModule() {
    }

    public final BrushPackLoader provideAssetsBrushPackLoader(Context context, Gson gson) {
        return new AssetsBrushPackLoader(context.getAssets(), gson);
    }

    public final List<BrushPack> provideBrushPacks(BrushPackLoader loader) {
        return loader.loadBrushPacks();
    }

    /**
     * Loads the packs once more from assets, for callers that ask for them with a context.
     */
    public final List<BrushPack> provideBrushPack(Context context, Gson gson) {
        return provideBrushPacks(provideAssetsBrushPackLoader(context, gson));
    }

    /**
     * Icons are decoded from the assets on their first request; a missing icon file gives null.
     */
    public final ToolIcons provideToolIcons(Context context, List<BrushPack> brushPacks) {
        return ToolIcons.Companion.forBrushPacks(brushPacks, path -> decodeAsset(context, path));
    }

    public final PaletteColors providePalette(final Context context, final Gson gson) {
        return com.dalvavel.concepts.JsonKt.loadPalette(context.getAssets(), gson);
    }

    private static Bitmap decodeAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Timber.e(e, "Failed to load tool icon %s", path);
            return null;
        }
    }
}
