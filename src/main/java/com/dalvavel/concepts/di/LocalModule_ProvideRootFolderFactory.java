/*
 * Hands out the RootFolder from the held LocalModule on each get() through a static helper that
 * rejects a null folder. The module must be passed in at create time, because provideRootFolder is
 * an instance method.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.model.RootFolder;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class LocalModule_ProvideRootFolderFactory implements Provider {
    private final LocalModule module;

    private LocalModule_ProvideRootFolderFactory(LocalModule module) {
        this.module = module;
    }

    @Override
    public RootFolder get() {
        return provideRootFolder(module);
    }

    public static LocalModule_ProvideRootFolderFactory create(LocalModule module) {
        return new LocalModule_ProvideRootFolderFactory(module);
    }

    public static RootFolder provideRootFolder(LocalModule instance) {
        RootFolder folder = instance.provideRootFolder();
        Preconditions.checkNotNull(folder);
        return folder;
    }
}
