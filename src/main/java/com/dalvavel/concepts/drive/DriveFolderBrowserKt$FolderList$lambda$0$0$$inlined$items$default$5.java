/*
 * Holds a single shared Function1 that ignores its argument and returns null. FolderList uses it
 * as the content-type function for the shared-drive items, so each of those rows reports a null
 * content type.
 */
package com.dalvavel.concepts.drive;

import kotlin.jvm.functions.Function1;

public final class DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$5
        implements Function1 {
    @Override
    public final /* synthetic */ Void invoke(Object obj) {
        return null;
    }

    public static final DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$5 INSTANCE =
            new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$5();
}
