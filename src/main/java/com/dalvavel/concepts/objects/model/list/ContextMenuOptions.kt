/*
 * Holds the pack context menu options to show, in list order.
 */
package com.dalvavel.concepts.objects.model.list

data class ContextMenuOptions(val visibleOptions: List<PackContextMenuOption>)
