/*
 * Updates list-valued state by building a new list from the current one with a new first element,
 * retrying on conflict.
 */
package com.dalvavel.concepts.utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowXKt {
   // Prepends the produced value, retrying until the state update succeeds.
   public static final <T> void add(MutableStateFlow state, Function0<? extends T> block) {
      MutableStateFlow flow;
      Object oldValue;
      List newValue;
      do {
         flow = state;
         oldValue = flow.getValue();
         newValue = CollectionsKt.toMutableList((List)oldValue);
         // The block is invoked again on every pass, so it must tolerate repeated calls. The loop
         // repeats while flow.compareAndSet(oldValue, newValue) returns false.
         newValue.add(0, block.invoke());
      } while(!flow.compareAndSet(oldValue, newValue));
   }
}
