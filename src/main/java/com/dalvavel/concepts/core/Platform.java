/*
 * Declares what a host platform supplies: an accessor for each subsystem, texture atlas packing
 * that reports success as a boolean, and asset lookup under a base path.
 */
package com.dalvavel.concepts.core;

import java.io.File;

public interface Platform {
    AnalyticsNetwork analyticsNetwork();
    Application application();
    Build build();
    Diagnostics diagnostics();
    Display display();
    Locale locale();
    Network network();
    Preferences preferences();
    Purchases purchases();
    Clipboard clipboard();
    Developer developer();
    Device device();
    boolean packTextureAtlas(File outputFolder, AtlasInputImage[] images, int padding);

    String[] findAssets(String basePath);

    /**
     * Defaults to null, so implementations may leave it out and callers must handle null.
     */
    default Images images() {
        return null;
    }

    public static final class DefaultImpls {}

}
