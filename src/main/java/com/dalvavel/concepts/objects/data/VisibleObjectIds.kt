/*
 * Wraps a list of object ids; data-class equality compares the lists element by element.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.library.ObjectId

data class VisibleObjectIds(val objectIds: List<ObjectId>)
