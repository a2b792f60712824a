package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts the details for sharing a pack into the share state that should be displayed. */
public class ObjectsViewModelSpecialMap7(
    private val upstream:
        Flow<Credentials?>
) : Flow<ShareObjectPackState?> {
    /**
     * Null credentials become a null share state, and every upstream value yields one emission.
     */
    override suspend fun collect(collector: FlowCollector<ShareObjectPackState?>) {
        upstream.collect(ObjectsViewModelSpecialMap7Collector(collector))
    }
}
