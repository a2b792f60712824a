/*
 * Resolves localized names for new drawings and projects, builds conflicted-sync drawing names,
 * and labels each project source. The two default names and all source labels are read from the
 * Context once, in the constructor. Later calls only read those cached values. The exception is
 * the conflicted name, which is formatted on each call.
 */
package com.dalvavel.concepts.gallery;

import android.content.Context;

import com.dalvavel.concepts.storage.ProjectSource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides default names for drawings and projects, and display names for project sources.
 */
public final class GalleryDefaultNames {

    private final Context context;
    private final String drawingName;
    private final String folderName;

    private final Map<ProjectSource, String> sourceNames;

    public GalleryDefaultNames(Context context) {
        this.context = context;
        this.drawingName = context.getString(R.string.default_name_drawing);
        this.folderName = context.getString(R.string.default_name_project);
        // A LinkedHashMap keeps the labels in the order that ProjectSource.getEntries() returns
        // the sources.
        this.sourceNames = new LinkedHashMap<>();

        for (ProjectSource source : ProjectSource.getEntries()) {
            sourceNames.put(source,
                    switch (source) {
                        case LocalPrivate -> this.context.getString(R.string.source_on_device_private);
                        case LocalPublic -> this.context.getString(R.string.source_on_device_public);
                        case GDrive -> this.context.getString(R.string.source_google_drive);
                        case Trash -> this.context.getString(R.string.recently_deleted);
                        // Any source other than the four handled here stops construction, so a new
                        // ProjectSource entry needs a label in this switch.
                        default -> {
                            Intrinsics.throwIllegalState();
                            throw null;
                        }
                    }
            );
        }
    }

    /**
     * Passes name as the format argument of the conflicted-sync string resource.
     */
    public final String conflictedDrawingName(String name) {
        return context.getString(R.string.conflicted_sync_drawing_name, name);
    }

    public final String getDrawingName() {
        return drawingName;
    }

    public final String getFolderName() {
        return folderName;
    }

    /**
     * The constructor filled in every source, so requireNonNull fails only for a null source,
     * throwing NullPointerException.
     */
    public final String sourceName(ProjectSource source) {
        return Objects.requireNonNull(sourceNames.get(source));
    }
}
