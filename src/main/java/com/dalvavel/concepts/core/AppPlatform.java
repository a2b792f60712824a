/*
 * Gives the app one object for reaching the platform services. Most services are built by the
 * caller and only held here, while the analytics network and the locale are created in the
 * constructor. It also lists bundled assets and packs asset images into a texture atlas. Packing
 * decodes every image and lays the images out on a grid of equal cells sized to the widest and
 * tallest image. It writes the atlas as a PNG, then writes a JSON file of normalized regions in
 * the same cell order.
 */
package com.dalvavel.concepts.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.core.extensions.AssetManagerXKt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import timber.log.Timber;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingPolicy;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppPlatform implements Platform {
    private final AppApplication application;
    @Override
    public AppApplication application() {
        return application;
    }

    private final AppBuild build;
    @Override
    public AppBuild build() {
        return build;
    }

    private final AppClipboard clipboard;
    @Override
    public AppClipboard clipboard() {
        return clipboard;
    }

    private final AppDeveloper developer;
    @Override
    public AppDeveloper developer() {
        return developer;
    }

    private final AppDevice device;
    @Override
    public AppDevice device() {
        return device;
    }

    private final AppDisplay display;
    @Override
    public AppDisplay display() {
        return display;
    }

    private final AppLocale locale;
    @Override
    public AppLocale locale() {
        return locale;
    }

    private final AppNetwork network;
    @Override
    public AppNetwork network() {
        return network;
    }

    private final AppPreferences preferences;
    @Override
    public AppPreferences preferences() {
        return preferences;
    }

    private final AppPurchases purchases;
    @Override
    public AppPurchases purchases() {
        return purchases;
    }

    private final AppDiagnostics diagnostics;
    @Override
    public AppDiagnostics diagnostics() {
        return diagnostics;
    }

    private final AppAnalyticsNetwork analyticsNetwork;
    @Override
    public AppAnalyticsNetwork analyticsNetwork() {
        return analyticsNetwork;
    }

    private final AssetManager assetManager;

    /**
     * Every service except analytics and locale is stored as given. The analytics network gets its
     * own coroutine scope, formed from the job supplied by JobProvider plus the dispatcher from
     * MainDispatcherProvider, so its coroutines run under that job. The Context is used only to
     * build the locale and is not kept.
     */
    public AppPlatform(@NonNull String analyticsURL,
                       @NonNull Context context,
                       @NonNull AppApplication application,
                       @NonNull AppBuild build,
                       @NonNull AppDeveloper developer,
                       @NonNull AppDevice device,
                       @NonNull AppDisplay display,
                       @NonNull AssetManager assetManager,
                       @NonNull AppClipboard clipboard,
                       @NonNull AppDiagnostics diagnostics,
                       @NonNull AppNetwork network,
                       @NonNull AppPreferences preferences,
                       @NonNull AppPurchases purchases) {
        this.application = application;
        this.build = build;
        this.developer = developer;
        this.device = device;
        this.display = display;
        this.assetManager = assetManager;
        this.clipboard = clipboard;
        this.diagnostics = diagnostics;
        this.network = network;
        this.preferences = preferences;
        this.purchases = purchases;
        final Job job = SupervisorKt.SupervisorJob(null);
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.analyticsNetwork = new AppAnalyticsNetwork(
                analyticsURL, CoroutineScopeKt.CoroutineScope(
                    job.plus(MainDispatcherLoader.dispatcher)
                )
        );
        this.locale = new AppLocale(context);
    }

    @Override
    public String[] findAssets(@NonNull String folder) {
        return AssetManagerXKt.filesUnder(assetManager, folder).toArray(new String[0]);
    }

    /**
     * Reached only for throwables that are not Exceptions, such as the AssertionError from a
     * failed thAssertDebug inside the try block of packTextureAtlas. It hands the throwable to
     * diagnostics before the caller rethrows it.
     */
    private void logFatal(Throwable throwable) {
        final StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        diagnostics.report(throwable);
    }

    // Packs the asset images into a grid on one PNG and writes each image's texture region to a JSON file beside it.
    @Override
    public boolean packTextureAtlas(File output, AtlasInputImage[] inrawImages, int maxSize) {
        // An empty input fails here, before the try block, so this AssertionError escapes without
        // being reported to diagnostics. The widest and tallest searches below also rely on there
        // being at least one image.
        AssertKt.thAssertDebug(inrawImages.length != 0);
        try {
            final ArrayList<Bitmap> images = new ArrayList<>(inrawImages.length); 
            for (AtlasInputImage inputImage : inrawImages) {
                Bitmap bitmap;
                // Each image path is opened from the app assets through component2(), and
                // ARGB_8888 is requested so alpha survives decoding. A null decode abandons the
                // whole atlas and returns false before any file is written.
                try (InputStream input = assetManager.open(inputImage.component2())) {
                    final var options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeStream(input, null, options);
                }
                if (bitmap == null)
                    return false;
                images.add(bitmap);
            }

            // The cell size pairs the largest width with the largest height, which may come from
            // different images; every image is later stretched to fill a full cell.
            Bitmap widestImage = null;
            for (Bitmap image : images) {
                if (widestImage == null || widestImage.getWidth() < image.getWidth())
                    widestImage = image;
            }
            final var widest = widestImage.getWidth();

            Bitmap tallestImage = null;
            for (Bitmap image : images) {
                if (tallestImage == null || tallestImage.getHeight() < image.getHeight())
                    tallestImage = image;
            }
            final var tallest = tallestImage.getHeight();

            // squareInt is the number of columns, square the number of rows
            final var squareInt = (int) (float) Math.ceil((float) Math.sqrt((float) images.size()));
            AssertKt.thAssertDebug(squareInt > 0);
            final var num = images.size();

            // Rows drop to one fewer than columns when that still gives enough cells. For 5 images
            // squareInt is 3 and 3×2 = 6 ≥ 5, so the grid is 3 columns by 2 rows. For 9 images 3×2
            // = 6 < 9, so it stays 3 by 3. For 1 image 1×0 = 0 < 1, giving 1 by 1.
            final int square;
            if (squareInt * (squareInt - 1) >= num)
                square = squareInt - 1;
            else
                square = squareInt;

            final var atlasWidth = squareInt * widest;
            final var atlasHeight = square * tallest;

            // These checks throw AssertionError, which is not an Exception, so an oversized atlas
            // goes to logFatal and is rethrown rather than returning false.
            AssertKt.thAssertDebug(atlasWidth <= maxSize);
            AssertKt.thAssertDebug(atlasHeight <= maxSize);

            final var atlasImage = Bitmap.createBitmap(atlasWidth, atlasHeight, Bitmap.Config.ARGB_8888);
            // Cells left empty stay opaque black, such as the sixth cell of a 3 by 2 grid holding
            // 5 images.
            atlasImage.eraseColor(Color.BLACK);
            final var canvas = new android.graphics.Canvas(atlasImage);
            final var paint = new Paint(Paint.FILTER_BITMAP_FLAG);

            // Image i goes to row i / columns and column i % columns, filling each row left to
            // right before moving down. The rectangle named source is the destination cell, and
            // the null source rectangle with the filtering paint scales the whole bitmap to that
            // cell. With 5 images, widest 64 and tallest 32, image 4 covers (64, 32) to (128, 64).
            for (int i = 0; i < images.size(); i++) {
                final var y = i / squareInt;
                final var x = i % squareInt;
                final var source = new Rect(x * widest, y * tallest, x * widest + widest, y * tallest + tallest);
                final var image = images.get(i);
                canvas.drawBitmap(image, null, source, paint);
            }

            try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(output))) {
                // PNG is lossless, so the quality argument 0 is ignored. The PNG is on disk before
                // the JSON is written, so a later failure can leave the PNG without its JSON file.
                atlasImage.compress(Bitmap.CompressFormat.PNG, 0, out);
            }

            // Regions use the same index-to-cell mapping as the drawing loop. Each is stored as
            // fractions of atlas width and height in left, top, right, bottom order, so image 4 of
            // a 3 by 2 grid gets [1/3, 1/2, 2/3, 1].
            final var regions = new ArrayList<Object>();
            for (int i = 0; i < inrawImages.length; i++) {
                final var y = i / squareInt;
                final var x = i % squareInt;
                regions.add(new AtlasRegion(
                        inrawImages[i].getIdentifier(),
                        new float[]{
                                (float) x / (float) squareInt,
                                (float) y / (float) square,
                                ((float) x + 1.0f) / (float) squareInt,
                                ((float) y + 1.0f) / (float) square
                        }
                ));
            }

            AssertKt.thAssertDebug(StringsKt.endsWith(output.getPath(), ".png", false));
            // The JSON path is the output path cut at its last '.',
            // with .json appended. The assertion just above requires the path to end in .png.
            final var path = output.getPath().substring(0, output.getPath().lastIndexOf('.')) + ".json";
            try (PrintWriter printer = new PrintWriter(path)) {
                final var config = new GsonBuilder();
                config.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                // The file holds one object whose regions key lists every AtlasRegion, with field
                // names following the naming policy set on the config.
                printer.println(config.create().toJson(Collections.singletonMap("regions", regions)));
            }

        } catch (Exception e) {
            // Ordinary exceptions, such as I/O failures opening an asset or writing either file,
            // are logged as a warning and turned into a false result.
            Timber.w(Intrinsics.stringPlus("Failed to pack texture atlas: ", e.getMessage()));
            return false;
        } catch (Throwable throwable) {
            logFatal(throwable);
            throw throwable;
        }

        return true;
    }
}
