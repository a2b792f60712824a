/*
 * Maps a lazy-list index to a content type by fetching items[index] and passing it to contentType.
 * FolderList pairs it with the null-returning function from ...$5, so every shared-drive index
 * resolves to null as well.
 */
package com.dalvavel.concepts.drive;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$7
        implements Function1 {
    final /* synthetic */ Function1 contentType;
    final /* synthetic */ List items;

    @Override
    public final /* synthetic */ Object invoke(Object obj) {
        return this.invoke(((Number) obj).intValue());
    }

    public DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$7(Function1 function1, List list) {
        this.contentType = function1;
        this.items = list;
    }

    /**
     * Same lookup as the key mapper in ...$6, but calls contentType on the element instead of key.
     */
    public final Object invoke(int index) {
        return this.contentType.invoke(this.items.get(index));
    }
}
