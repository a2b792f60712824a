/*
 * Groups a label, a loader that returns a current Integer, and a list of DModeStep entries, each
 * carrying its own adjust function. The class only stores these and applies nothing itself.
 */
package com.dalvavel.concepts.dialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DModeStepper {
  public static final int $stable = 8;
  private final String label;
  private final Function0<Integer> load;
  private final List<DModeStep> steps;

  public DModeStepper(String label, Function0<Integer> load, List<DModeStep> steps) {
    this.label = label;
    this.load = load;
    this.steps = steps;
  }

  public final String getLabel() {
    return this.label;
  }

  public final Function0<Integer> getLoad() {
    return this.load;
  }

  public final List<DModeStep> getSteps() {
    return this.steps;
  }
}
