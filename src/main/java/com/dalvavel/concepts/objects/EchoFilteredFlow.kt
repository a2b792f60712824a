/*
 * Wraps an upstream flow so echoed search strings never reach its collectors.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.SentSearchTerms
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EchoFilteredFlow<T>(private val upstream : Flow<T>, private val terms : SentSearchTerms) : Flow<T> {

	override suspend fun collect(collector: FlowCollector<T>) {
		// Each collection gets its own filter around its collector.
		upstream.collect(EchoFilterCollector(collector, terms))
	}
}
