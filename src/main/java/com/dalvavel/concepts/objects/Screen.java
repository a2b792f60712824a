/*
 * Screens of the objects flow; getEntries returns one entries object built from values() when the
 * class is initialized.
 */
package com.dalvavel.concepts.objects;

import unnamed.g69;
import unnamed.s12;

public enum Screen {
    List,
    Details,
    EditPack,
    BuyPack,
    BuySubscription,
    EditObject,
    SharePack,
    Pexels;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
