/*
 * Forwards a value downstream only when its enabled flag is true once cast to a Bytebot state; a
 * value of another type makes the cast throw.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.store.Bytebot
import kotlinx.coroutines.flow.FlowCollector

class EnabledBytebotStateCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as Bytebot.BytebotState).enabled) {
            downstream.emit(value)
        }
    }

}
