/*
 * Chooses an XRFeature for each call, returning an AndroidXRFeature only when the device runs API
 * 34 or later and reports spatial UI support.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.dalvavel.concepts.features.xr.NoXRFeature;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.xr.AndroidXRFeature;
import com.dalvavel.concepts.xr.SpatialDevice;

public final class XRModule {
    
    public XRModule() {
        super();
    }
    
    private final boolean xrFeatureAvailable(Context context) {
        // The SDK check comes first, so on older releases supportsSpatialUi is never called.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && SpatialDevice.INSTANCE.supportsSpatialUi(context);
    }
    
    public final XRFeature provideXrFeature(Context context, UserPreferences userPreferences) {
        if (xrFeatureAvailable(context)) {
            // Casting the context to Activity throws ClassCastException if it is any other kind of
            // Context.
            return new AndroidXRFeature((Activity) context, userPreferences);
        }
        return new NoXRFeature();
    }
}
