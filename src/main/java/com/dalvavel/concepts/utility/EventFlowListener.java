/*
 * Callback that receives one event at a time; EventFlowListenerAdapter adapts it onto an
 * EventFlow.
 */
package com.dalvavel.concepts.utility;

public interface EventFlowListener<T> {
   void onEvent(T event);
}
