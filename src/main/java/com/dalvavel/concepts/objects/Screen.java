/*
 * Screens of the objects flow; getEntries returns one entries object built from values() when the
 * class is initialized.
 */
package com.dalvavel.concepts.objects;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Screen {
    List,
    Details,
    EditPack,
    BuyPack,
    BuySubscription,
    EditObject,
    SharePack,
    Pexels;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
