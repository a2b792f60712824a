/*
 * Pairs a label with an adjust function that yields an Integer each time it is invoked;
 * DModeStepper keeps a list of these.
 */
package com.dalvavel.concepts.dialog;

import kotlin.jvm.functions.Function0;

public final class DModeStep {

  public static final int $stable = 0;
  private final String label;
  private final Function0<Integer> adjust;

  public DModeStep(String label, Function0<Integer> adjust) {
    this.label = label;
    this.adjust = adjust;
  }

  public final Function0<Integer> getAdjust() {
    return this.adjust;
  }

  public final String getLabel() {
    return this.label;
  }
}
