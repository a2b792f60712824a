/*
 * Describes a labelled on/off setting: load reads the current Boolean and save receives a new one.
 * Both functions are left for the caller to invoke, and nothing here keeps them in step.
 */
package com.dalvavel.concepts.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DModeToggle {

  public static final int $stable = 0;
  private final String label;
  private final Function0<Boolean> load;
  private final Function1<Boolean, Unit> save;

  public DModeToggle(String label, Function0<Boolean> load, Function1<? super Boolean, Unit> save) {
    this.label = label;
    this.load = load;
    // The unchecked cast drops the ? super Boolean wildcard; because of erasure, no runtime check
    // happens here.
    this.save = (Function1<Boolean, Unit>) save;
  }

  public final String getLabel() {
    return this.label;
  }

  public final Function0<Boolean> getLoad() {
    return this.load;
  }

  public final Function1<Boolean, Unit> getSave() {
    return this.save;
  }
}
