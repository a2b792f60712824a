package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.ImportLauncher;
import com.dalvavel.concepts.importsupport.ImageFreeUsage;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

/**
 * The import launcher of a fragment: it opens the pickers and counts the free image imports.
 */
public final class ImportLauncherModule {

    public final ImportLauncher provideImportLauncher(Context context, FragmentsViewModel fragmentsViewModel,
            AppViewModel appViewModel, ImageFreeUsage imageFreeUsage) {
        return new ImportLauncher(context, fragmentsViewModel, appViewModel, imageFreeUsage);
    }
}
