/*
 * Context menu options for an object pack, each with a label string id, an icon drawable id and a
 * warning flag. The companion converts between these options and PackAction in both directions by
 * matching constants of the same name, so a value converted one way and back comes out unchanged.
 * Adding a constant to either enum needs a case in both companion methods, or that constant
 * reaches the default branch.
 */
package com.dalvavel.concepts.objects.model.list;

import com.dalvavel.concepts.core.ui.library.PackAction;
import com.dalvavel.concepts.objects.R;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;

public enum PackContextMenuOption {
    View(R.string.object_pack_context_view, R.drawable.view_pack),
    Edit(R.string.object_pack_context_edit, R.drawable.edit_pack),
    Share(R.string.object_pack_context_share, R.drawable.share_pack),
    /**
     * Remove, Delete and Unshare pass true as the third argument, so only these three report
     * isWarning true; the rest get false.
     */
    Remove(R.string.object_pack_context_remove, R.drawable.remove_pack, true),
    Report(R.string.object_pack_context_report, R.drawable.ic_report_content),
    Delete(R.string.object_pack_context_delete, R.drawable.delete_pack, true),
    Unshare(R.string.object_pack_context_unshare, R.drawable.ic_unshare_context, true),
    ;

    PackContextMenuOption(int stringResId, int iconResId) {
        this(stringResId, iconResId, false);
    }

    PackContextMenuOption(int stringResId, int iconResId, boolean isWarning) {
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

    public static final class Companion {

        /**
         * Each of the seven PackAction cases maps to the option of the same name; for example,
         * PackAction.Share returns Share. Any other value throws NoWhenBranchMatchedException.
         * Switching on a null action throws NullPointerException before any case is tried.
         */
        public final PackContextMenuOption fromCanvasAction(PackAction action) {
            switch (action) {
                case View:
                    return PackContextMenuOption.View;
                case Edit:
                    return PackContextMenuOption.Edit;
                case Share:
                    return PackContextMenuOption.Share;
                case Unshare:
                    return PackContextMenuOption.Unshare;
                case Delete:
                    return PackContextMenuOption.Delete;
                case Report:
                    return PackContextMenuOption.Report;
                case Remove:
                    return PackContextMenuOption.Remove;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Inverse of fromCanvasAction: every option has a case here, so the default branch is
         * never reached for these seven constants, and toCanvasAction(fromCanvasAction(a)) equals
         * a for each listed action.
         */
        public final PackAction toCanvasAction(PackContextMenuOption option) {
            switch (option) {
                case View:
                    return PackAction.View;
                case Edit:
                    return PackAction.Edit;
                case Share:
                    return PackAction.Share;
                case Unshare:
                    return PackAction.Unshare;
                case Delete:
                    return PackAction.Delete;
                case Report:
                    return PackAction.Report;
                case Remove:
                    return PackAction.Remove;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Single companion instance, built through the marker constructor with null; callers reach
     * both mappings through it.
     */
    public static final Companion Companion = new Companion(null);
}
