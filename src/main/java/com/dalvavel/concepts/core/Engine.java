/*
 * Top-level engine that provides hardware info, the stylus manager, gallery elements, the cloud
 * account, coupon and receipt controllers, and analytics. It creates canvases bound to a window
 * and a render surface, opens URIs and accepts an ML model.
 */
package com.dalvavel.concepts.core;

import android.content.Context;

import com.dalvavel.concepts.core.Cloud.CloudAccountController;
import com.dalvavel.concepts.core.Cloud.CloudCouponController;
import com.dalvavel.concepts.core.Cloud.CloudReceiptController;
import com.dalvavel.concepts.core.document.FileSource;
import com.dalvavel.concepts.core.ml.Model;
import com.dalvavel.concepts.core.ui.GalleryElements;

import java.net.URI;
import java.nio.ByteBuffer;

public interface Engine {
    void dispose();

    HardwareInfo getHardwareInfo();

    StylusManager getStylusManager();

    GalleryElements getGalleryElements();

    CloudAccountController getCloudAccountController();

    CloudCouponController getCloudCouponController();

    CloudReceiptController getCloudReceiptController();

    Analytics getAnalytics();

    /**
     * Takes the Android context, platform, file source and build identifiers (branch, build type,
     * flavor, server).
     */
    void initialize(Context context,
                    Platform platform,
                    FileSource fileSource,
                    String branchName,
                    String buildType,
                    String flavor,
                    String server);

    Canvas createCanvas(Window window, RenderSurface surface);

    void open(URI uri);

    void setMLModel(Model model);

    /**
     * Classifies raw bytes like CanvasResourcesController.type, but without needing a canvas.
     */
    ResourceType resourceType(ByteBuffer data);
}
