/*
 * Builds one menu item per option in enum order, so Edit, Replace, then Delete; Edit and Delete
 * are always enabled.
 */
@file:JvmName("DetailContextMenuOptionKt")

package com.dalvavel.concepts.objects.model.details

fun buildObjectContextMenuOptions(canReplace: Boolean): List<DetailContextMenuItem> {
    return DetailContextMenuOption.entries.map { item ->
        when (item) {
            DetailContextMenuOption.Edit, DetailContextMenuOption.Delete -> DetailContextMenuItem(item, true)
            // Replace stays listed but disabled when canReplace is false.
            DetailContextMenuOption.Replace -> DetailContextMenuItem(item, canReplace)
        }
    }
}
