/*
 * Drops strings the sent search terms mark as echoes and forwards all others downstream unchanged.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.SentSearchTerms
import kotlinx.coroutines.flow.FlowCollector

class EchoFilterCollectorAlt<T>(private val collector: FlowCollector<T>, private val terms: SentSearchTerms) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Non-String values fail this cast.
		val s = value as String
		if (!terms.isEcho(s)) {
			collector.emit(value)
		}
	}
}
