/*
 * Suspends while collecting the business view's event flow, sending each action to a collector
 * bound to this activity and view.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView

internal suspend fun collectConceptsForBusinessEvents(
    activity: MainActivity,
    conceptsForBusinessView: ConceptsForBusinessView
) {
    conceptsForBusinessView.eventsFlow.collect(
        ConceptsForBusinessActionCollector(
            activity,
            conceptsForBusinessView
        )
    )
}
