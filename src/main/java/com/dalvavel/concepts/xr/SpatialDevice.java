/*
 * Single shared instance that checks one system feature flag.
 */
package com.dalvavel.concepts.xr;

import android.content.Context;

public final class SpatialDevice {
    public static final SpatialDevice INSTANCE = new SpatialDevice();

    private SpatialDevice() {
    }

    /**
     * Returns true only when the package manager reports the spatial XR software feature.
     */
    public final boolean supportsSpatialUi(Context context) {
        return context.getPackageManager().hasSystemFeature("android.software.xr.api.spatial");
    }
}
