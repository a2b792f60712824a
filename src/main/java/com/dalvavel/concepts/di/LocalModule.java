/*
 * Provides the local-storage RootFolder, always named projects and created anew on each call.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.model.RootFolder;

public final class LocalModule {
    public static final int $stable = 0;

    public final RootFolder provideRootFolder() {
        return new RootFolder("projects");
    }
}
