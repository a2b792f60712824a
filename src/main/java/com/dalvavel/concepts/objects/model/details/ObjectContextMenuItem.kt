package com.dalvavel.concepts.objects.model.details

/** State of whether a context menu item is currently enabled, i.e. selectable */
data class ObjectContextMenuItem(val option: ObjectContextMenuOption, val enabled: Boolean)
