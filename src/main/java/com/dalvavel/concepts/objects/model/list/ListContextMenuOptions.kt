/*
 * Holds which list menu options are shown and which are enabled; entries mirrors visibleOptions.
 */
package com.dalvavel.concepts.objects.model.list

data class ListContextMenuOptions(
    val visibleOptions: List<ListContextMenuOption>,
    val enabledOptions: Set<ListContextMenuOption>,
) {

    val entries: List<ListContextMenuOption> = visibleOptions

    fun enabled(option: ListContextMenuOption): Boolean = enabledOptions.contains(option)
}
