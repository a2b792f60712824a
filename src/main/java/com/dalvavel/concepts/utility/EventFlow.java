/*
 * Contract for an event queue: add events, mark them consumed, clear, and observe them.
 */
package com.dalvavel.concepts.utility;

import unnamed.AccountStatusFlow;

public interface EventFlow<T> {
   void clear();

   AccountStatusFlow getFlow();

   void consumed(T event);

   void add(T event);
}
