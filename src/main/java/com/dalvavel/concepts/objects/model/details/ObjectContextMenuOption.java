/*
 * Context menu options for a single object, each holding a label string id, an icon drawable id
 * and a warning flag that callers read through the getters.
 */
package com.dalvavel.concepts.objects.model.details;

import com.dalvavel.concepts.objects.R;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ObjectContextMenuOption {
    Edit(R.string.object_pack_context_edit_object, R.drawable.edit_object),
    Replace(R.string.object_pack_context_replace_object, R.drawable.replace_object),
    /**
     * Delete is the only option built with the three-argument constructor, so it alone reports
     * isWarning true; it uses the pack delete icon.
     */
    Delete(R.string.object_pack_context_delete_object, R.drawable.delete_pack, true),
    ;

    /**
     * Two-argument form for options that are not warnings; it passes false for isWarning.
     */
    ObjectContextMenuOption(int stringResId, int iconResId) {
        this(stringResId, iconResId, false);
    }

    ObjectContextMenuOption(int stringResId, int iconResId, boolean isWarning) {
        this.stringResId = stringResId;
        this.iconResId = iconResId;
        this.isWarning = isWarning;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int stringResId;
    private final int iconResId;
    private final boolean isWarning;

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getStringResId() {
        return this.stringResId;
    }

    public final boolean isWarning() {
        return this.isWarning;
    }
}
