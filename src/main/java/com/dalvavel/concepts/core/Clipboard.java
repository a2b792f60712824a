/*
 * Reports which kinds of content the clipboard holds, loads each kind asynchronously as a
 * coroutine Deferred, and saves items.
 */
package com.dalvavel.concepts.core;

import java.util.EnumSet;

import kotlinx.coroutines.Deferred;

public interface Clipboard {
    EnumSet<ClipboardKind> kinds();

    Deferred<ClipboardColorItem> loadColor();

    Deferred<ClipboardImageItem> loadImage();

    Deferred<ClipboardObjectItem> loadObject();

    Deferred<ClipboardTextItem> loadText();

    void save(ClipboardItems clipboardItems);
}
