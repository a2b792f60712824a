/*
 * Builds a suspend block that collects the given view's event flow with a collector bound to this
 * activity and that view.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView

fun MainActivity.collectConceptsForBusinessEvents(view: ConceptsForBusinessView): suspend () -> Unit = {
    view.eventsFlow.collect(ConceptsForBusinessCollector(this@collectConceptsForBusinessEvents, view))
}
