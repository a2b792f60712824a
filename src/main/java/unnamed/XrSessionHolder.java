/*
 * Holds state in untyped Object fields whose meaning depends on which constructor filled them, and
 * each method casts those fields to the types it needs. Values from the text constructor feed
 * updateDirection, which caches an Intrinsics object in renderer. The extensions from the XR
 * constructor feed getUnitScale. The asset constructor stores an Executor and an InstallReporter,
 * which postEvent and openAsset use, plus version bytes for the running SDK. Calls must match the
 * constructor used, because a field read as the wrong type fails its cast.
 */
package unnamed;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.android.extensions.xr.XrExtensions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class XrSessionHolder {
    public Object direction;
    public final Object host;
    public final Object sessionCallback;
    public final Object executor;
    public Object extensions;
    public final Object listeners;
    public Object renderer;
    public boolean lastInput;

    public XrSessionHolder(TextSource text, TextStyleSpec style, boolean flag, LayoutDensity density, FontResolver resolver, List items) {
        this.host = text;
        this.sessionCallback = style;
        // The flag given here is kept in lastInput, and renderer stays null until updateDirection
        // runs.
        this.lastInput = flag;
        this.executor = density;
        this.extensions = resolver;
        this.listeners = items;
    }

    public XrSessionHolder(SessionHost baseSessionHost, SessionCallback sessionCallback, Activity activity, XrExtensions extensions, FrameScheduler frameScheduler, ScheduledExecutorService scheduler) {
        this.host = baseSessionHost;
        this.sessionCallback = sessionCallback;
        this.executor = activity;
        this.extensions = extensions;
        this.listeners = frameScheduler;
        this.renderer = scheduler;
    }

    public XrSessionHolder(AssetManager assetManager, Executor executor, InstallReporter jobController, String workspace, File localDir) {
        this.lastInput = false;
        this.host = executor;
        this.sessionCallback = jobController;
        this.renderer = workspace;
        this.listeners = localDir;
        // Picks the version bytes matching the running SDK; none below 26.
        int sdk = Build.VERSION.SDK_INT;
        byte[] versionBytes;
        // For example, SDK 29 selects forApi28To30 and SDK 34 selects forApi31Plus.
        if (sdk >= 31) {
            versionBytes = ProfileVersions.forApi31Plus;
        } else {
            switch (sdk) {
                case 26:
                    versionBytes = ProfileVersions.forApi26;
                    break;
                case 27:
                    versionBytes = ProfileVersions.forApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    versionBytes = ProfileVersions.forApi28To30;
                    break;
                default:
                    versionBytes = null;
                    break;
            }
        }
        this.executor = versionBytes;
    }

    public float getUnitScale() {
        XrExtensions extensions = (XrExtensions) this.extensions;
        // Divides 50 by the pixels per meter. Extension versions above 2 read that value from the
        // underlying object's config; older versions pass the stable density divided by 160, so a
        // 480 dpi screen passes 3.0.
        return 50.0F / (ExtensionsVersion.get() > 2 ? extensions.getUnderlyingObject().getConfig().defaultPixelsPerMeter()
                : extensions.getConfig().defaultPixelsPerMeter(DisplayMetrics.DENSITY_DEVICE_STABLE / 160.0F));
    }

    public void updateDirection(Direction direction) {
        Intrinsics intrinsics = (Intrinsics) this.renderer;
        // Rebuilds when nothing is cached, when the direction is a different object (compared by
        // reference) or when the cached value reports stale; otherwise the cached value is kept
        // and stored back unchanged.
        if (intrinsics == null || direction != this.direction || intrinsics.isStale()) {
            this.direction = direction;
            TextSource text = (TextSource) this.host;
            TextStyleSpec style = StyleResolver.resolve((TextStyleSpec) this.sessionCallback, direction);
            LayoutDensity density = (LayoutDensity) this.executor;
            FontResolver resolver = (FontResolver) this.extensions;
            List items = (List) this.listeners;
            intrinsics = new Intrinsics(text, style, items, density, resolver);
        }
        this.renderer = intrinsics;
    }

    // Returns null when the asset can't be opened; compressed assets are reported.
    public FileInputStream openAsset(AssetManager assetManager, String name) throws IOException {
        try {
            return assetManager.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only a not-found error whose message mentions compressed is reported; other
            // IOExceptions from openFd or createInputStream propagate to the caller.
            if (message != null && message.contains("compressed")) {
                ((InstallReporter) this.sessionCallback).reportCompressed();
            }
            return null;
        }
    }

    /**
     * The event is built with this holder and runs on the executor stored by the asset
     * constructor, so the call returns without waiting for it.
     */
    public final void postEvent(int level, Serializable args) {
        ((Executor) this.host).execute(new EventTask(this, level, args));
    }
}
