/*
 * Updates list-valued state by building a new list from the current one with a new first element,
 * retrying on conflict.
 */
package com.dalvavel.concepts.utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.CollectionSorter;
import unnamed.fe4;
import unnamed.wh6;

public final class FlowXKt {
   // Prepends the produced value, retrying until the state update succeeds.
   public static final <T> void add(fe4 state, Function0<? extends T> block) {
      wh6 flow;
      Object oldValue;
      ArrayList newValue;
      do {
         flow = (wh6)state;
         oldValue = flow.getValue();
         newValue = CollectionSorter.toMutableList((List)oldValue);
         // The block is invoked again on every pass, so it must tolerate repeated calls. The loop
         // repeats while flow.i(oldValue, newValue) returns false.
         newValue.add(0, block.invoke());
      } while(!flow.i(oldValue, newValue));
   }
}
