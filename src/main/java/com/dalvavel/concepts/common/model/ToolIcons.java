/*
 * Decodes a brush's icon on its first request and caches the result, so later requests for the
 * same id return the stored bitmap. The companion builds the id-to-path map from the brushes of
 * every pack in a list.
 */
package com.dalvavel.concepts.common.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Helper class to handle fetching of tools icons with support to prevent duplicate decoding.
 *
 * @param iconPaths Map containing all of the id/relativepath pairs for all icons.
 * @param decode Function to use to actually decode the binaries into a bitmap.
 */
public final class ToolIcons {
    private final Map<BrushId, String> iconPaths;
    private final Function1<String, Bitmap> decode;

    /**
     * Cache keyed by brush id. A null value records that the id had no path, so it is not looked
     * up or decoded again.
     */
    private final HashMap<BrushId, Bitmap> decoded;

    public ToolIcons(Map<BrushId, String> iconPaths, Function1<? super String, Bitmap> decode) {
        this.iconPaths = iconPaths;
        this.decode = (Function1<String, Bitmap>) decode;

        this.decoded = new HashMap<>();
    }

    public final Bitmap get(BrushId id) {
        // Locking the cache makes check, decode and store one step, so two threads asking for the
        // same id cannot both decode it.
        synchronized (decoded) {
            Bitmap bitmap = null;
            if (decoded.containsKey(id)) {
                bitmap = decoded.get(id);
            } else {
                String path = iconPaths.get(id);
                if (path != null) {
                    bitmap = decode.invoke(path);
                }
                // Stored even when null, so an unknown id also hits the cache on later calls.
                decoded.put(id, bitmap);
            }
            return bitmap;

        }
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * Flattens all packs' brushes in order. If two brushes share an id, the later one's icon
         * path replaces the earlier one in the map.
         */
        public final ToolIcons forBrushPacks(List<BrushPack> brushPacks, Function1<? super String, Bitmap> decoder) {
            ArrayList<Brush> brushes = new ArrayList<>();
            for (BrushPack brushPack : brushPacks) {
                CollectionsKt.addAll(brushes, brushPack.getBrushes());
            }

            // Presizes the map from the brush count, but never below 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(brushes, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap<BrushId, String> ids = new LinkedHashMap<>(capacity);
            for (Brush brush : brushes) {
                ids.put(brush.getId(), brush.getIconPath());
            }

            return new ToolIcons(ids, decoder);
        }
    }
}
