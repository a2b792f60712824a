/*
 * Pairs an object context menu option with whether it is enabled.
 */
package com.dalvavel.concepts.objects.model.details

data class DetailContextMenuItem(
    val option: DetailContextMenuOption,
    val enabled: Boolean,
)
