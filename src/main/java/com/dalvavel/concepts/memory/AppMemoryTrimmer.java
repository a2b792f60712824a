/*
 * Reacts to system memory callbacks by trimming the shared gallery thumbnail cache. A low-memory
 * callback always trims. A trim-memory callback first asks MemoryTrimPolicy which actions its
 * level calls for and trims only when TrimGalleryThumbnails is among them. Configuration changes
 * are ignored.
 */
package com.dalvavel.concepts.memory;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.dalvavel.concepts.common.memory.MemoryTrimPolicy;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.model.GalleryId;

import java.util.Set;

import timber.log.Timber;
import java.lang.Deprecated;

public final class AppMemoryTrimmer implements ComponentCallbacks2 {
    private final InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> galleryThumbnails;

    public AppMemoryTrimmer(InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> galleryThumbnails) {
        this.galleryThumbnails = galleryThumbnails;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    @Deprecated
    public void onLowMemory() {
        galleryThumbnails.trim();
    }

    @Override
    public void onTrimMemory(int level) {

        Set actions = MemoryTrimPolicy.INSTANCE.actionsFor(level);

        // Logs the level, the chosen actions and the cache's current size before any trim, so the
        // logged size is the amount before release.
        Timber
            .i("onTrimMemory level=" + level + " actions=" + actions + " galleryThumbnailBytes=" + galleryThumbnails.getCurrentSize());

        // For levels whose action set lacks this action, the cache is left untouched.
        if (actions.contains(MemoryTrimPolicy.Action.TrimGalleryThumbnails)) {
            galleryThumbnails.trim();
        }
    }
}
