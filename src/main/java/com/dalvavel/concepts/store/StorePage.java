/*
 * Lists the store's pages, each holding the string resource id of its title, fixed at
 * construction. getEntries returns one list built once from values(), so it keeps declaration
 * order.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorePage {
    Subscriptions(R.string.store_section_subscriptions),
    OneTimes(R.string.store_section_onetimes),
    Free(R.string.store_section_free);

    private final int stringResId;

    StorePage(int stringResId) {
        this.stringResId = stringResId;
    }
    /**
     * The string resource id of the page title.
     */
    public final int getStringResId() {
        return this.stringResId;
    }
    public static EnumEntries<StorePage> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<StorePage> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
