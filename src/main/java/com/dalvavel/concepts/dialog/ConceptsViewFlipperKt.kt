package com.dalvavel.concepts.dialog

import com.google.android.material.tabs.TabLayout

/**
 * Generic function for populating a TabLayout using a particular adapter.
 */
fun <T : Any> TabLayout.setTabs(adapter: ConceptsViewFlipper.Adapter<T>) {
    // Tabs are added in adapter order, so tab i matches flipper index i.
    for (i in 0 until adapter.viewCount) {
        addTab(
            newTab()
                .setTag(adapter.getTag(i))
                .setText(adapter.getPageTitle(i))
        )
    }
}
