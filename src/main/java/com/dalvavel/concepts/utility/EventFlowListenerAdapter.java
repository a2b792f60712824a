/*
 * Lets an EventFlowListener callback feed a MutableEventFlow. Every EventFlow call is passed
 * unchanged to the wrapped events, and onEvent simply calls add.
 */
package com.dalvavel.concepts.utility;

import kotlinx.coroutines.flow.Flow;

public final class EventFlowListenerAdapter<T> implements EventFlowListener<T>, EventFlow<T> {
   private final MutableEventFlow<T> events;
   public static final int $stable = 8;

   @Override
   public void clear() {
      this.events.clear();
   }

   @Override
   public Flow getFlow() {
      return this.events.getFlow();
   }

   @Override
   public void consumed(T event) {
      this.events.consumed(event);
   }

   @Override
   public void add(T event) {
      this.events.add(event);
   }

   @Override
   public void onEvent(T event) {
      // Routing through add treats listener events exactly like events added directly, so they are
      // consumed and cleared the same way.
      this.add(event);
   }

   public EventFlowListenerAdapter(MutableEventFlow<T> events) {
      this.events = events;
   }
}
