/*
 * Applies the echo filter to an upstream flow, pairing each collection with the alternate
 * collector.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.SentSearchTerms
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EchoFilteredFlowAlt<T>(private val upstream: Flow<T>, private val terms: SentSearchTerms) : Flow<T> {

	override suspend fun collect(collector: FlowCollector<T>) {
		// Filtering happens lazily, only while collecting.
		upstream.collect(EchoFilterCollectorAlt(collector, terms))
	}
}
