/*
 * Holds a single shared Function1 that ignores its argument and returns null. FolderList uses it
 * as the content-type function for the folder items, so every folder row reports a null content
 * type.
 */
package com.dalvavel.concepts.drive;

import kotlin.jvm.functions.Function1;

public final class DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$1
        implements Function1 {
    @Override
    public final /* synthetic */ Void invoke(Object obj) {
        return null;
    }

    public static final DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$1 INSTANCE =
            new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$1();
}
