/*
 * Turns every context menu option into a menu item, in entry order, and marks each one enabled or
 * disabled according to the caller's admin rights.
 */
package com.dalvavel.concepts.objects.model.details;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectContextMenuOptionKt {


    public static final List<ObjectContextMenuItem> buildObjectContextMenuOptions(boolean hasAdminRights) {
        List<ObjectContextMenuOption> entries = ObjectContextMenuOption.getEntries();
        ArrayList<ObjectContextMenuItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (ObjectContextMenuOption source : entries) {
            boolean enabled;
            // The options at ordinals 0 and 2 are always enabled, and ordinal 1 only with admin
            // rights; any other ordinal goes to Intrinsics.throwIllegalState.
            switch (source.ordinal()) {
                case 0:
                case 2:
                    enabled = true;
                    break;
                case 1:
                    enabled = hasAdminRights;
                    break;
                default:
                    Intrinsics.throwIllegalState();
                    return null;
            }
            destination.add(new ObjectContextMenuItem(source, enabled));
        }
        return destination;
    }
}
