/*
 * Forwards each string downstream unless the sent search terms call it an echo.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.SentSearchTerms
import kotlinx.coroutines.flow.FlowCollector

class EchoFilterCollector<T>(private val collector : FlowCollector<T>, private val terms : SentSearchTerms) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Non-String values fail this cast.
		val s = value as String
		if(!terms.isEcho(s))
		{
			collector.emit(value)
		}
	}
}
