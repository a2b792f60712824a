/*
 * Finds the neighbours of one object id in an ordered id list, for previous and next navigation
 * buttons.
 */
package com.dalvavel.concepts.objects.domain.model.edit

import com.dalvavel.concepts.core.ui.library.ObjectId

data class EditObjectNavButtons(
    val previousObjectId: ObjectId?,
    val nextObjectId: ObjectId?
) {
    companion object {
        /**
         * If objectId is absent, indexOf gives -1, so previous is null and next is the first id;
         * for [a,b,c] and c, previous is b and next null.
         */
        fun from(objectIds: List<ObjectId>, objectId: ObjectId): EditObjectNavButtons {
            return EditObjectNavButtons(
                previousObjectId = (objectIds.indexOf(objectId) - 1)
                    .takeIf { it >= 0 }
                    ?.let { objectIds[it] },
                nextObjectId = (objectIds.indexOf(objectId) + 1)
                    .takeIf { it < objectIds.size }
                    ?.let { objectIds[it] }
            )
        }
    }
}
