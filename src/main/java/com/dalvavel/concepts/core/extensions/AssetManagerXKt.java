/*
 * Lists paths from an Android AssetManager. namesIn fetches the immediate child names of a
 * directory, isAssetFile sorts each name as a file or a folder by whether it contains a dot, and
 * pathOf joins the name onto its parent. filesIn keeps only the files of one level and foldersIn
 * keeps only the folders. filesUnder recurses into every dotless name and flattens all file paths
 * found below into one list. An IOException from the listing is rethrown unchecked through
 * sneakyThrow, so none of these methods declares it.
 */
package com.dalvavel.concepts.core.extensions;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

/**
 * Utility extensions for {@link AssetManager}.
 */
public final class AssetManagerXKt {

    // Extensions.

    /**
     * Expands `path` to an iterable sequence of asset file paths.
     */
    public static final List<String> filesIn(AssetManager manager, String path) {
        List<String> names = namesIn(manager, path);
        List<String> filteredList = new ArrayList<String>();
        for (Object element : names) {
            if (isAssetFile((String) element)) {
                filteredList.add((String) element);
            }
        }
        // The kept names map one to one onto full paths, so the result keeps the order in which
        // the listing returned them.
        List<String> result = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(filteredList, 10));
        for (String element : filteredList) {
            result.add(pathOf(path, element));
        }
        return result;
    }

    /**
     * Expands `path` recursively to an iterable sequence of asset file paths.
     */
    public static final List<String> filesUnder(AssetManager manager, String path) {
        List<String> names = namesIn(manager, path);
        List<String> result = new ArrayList<String>();
        for (Object element : names) {
            String itemPath = pathOf(path, (String) element);
            // A name with a dot becomes a one-element list of its full path, and any other name is
            // expanded recursively. For example, "brushes" with children "a.png" and "pack" yields
            // "brushes/a.png" followed by everything under "brushes/pack". A dotless entry that
            // lists no children adds nothing.
            List<String> collection = isAssetFile((String) element) ? CollectionsKt.listOf(itemPath) : filesUnder(manager, itemPath);
            CollectionsKt.addAll(result, collection);
        }
        return result;
    }

    /**
     * Expands `path` to an iterable sequence of sub-paths.
     */
    public static final List<String> foldersIn(AssetManager manager, String path) {
        List<String> names = namesIn(manager, path);
        List<String> filteredList = new ArrayList<String>();
        for (Object element : names) {
            if (!isAssetFile((String) element)) {
                filteredList.add((String) element);
            }
        }
        List<String> result = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(filteredList, 10));
        for (String element : filteredList) {
            result.add(pathOf(path, element));
        }
        return result;
    }

    // Private.
    private static final boolean isAssetFile(String name) {
        // Assets are files and files have extensions.
        return StringsKt.contains(name, '.', false);
    }

    /**
     * Lists all immediate child paths relative to `path`.
     */
    private static final List<String> namesIn(AssetManager manager, String path) {
        String[] names;
        try {
            names = manager.list(path);
            // A null listing is treated as an empty directory, so callers always get a list and
            // never null.
            if (names == null) {
                names = new String[0];
            }
        } catch (IOException e) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler that
            // this branch ends.
            throw sneakyThrow(e);
        }
        return ArraysKt.toList(names);
    }

    private static final String pathOf(String parent, String cmp) {
        // An empty parent stands for the asset root, so the name is returned as is. Otherwise the
        // parent, a slash and the name are joined, so ("fonts", "a.ttf") gives "fonts/a.ttf".
        return parent.length() == 0 ? cmp : parent + "/" + cmp;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception propagates
        // unchanged, without any wrapping.
        throw (T) thrown;
    }
}
