/*
 * Describes a labelled choice among option strings: load returns the current selection as an
 * Integer, and save accepts a new one. The class never calls either function, and it does not
 * check how an Integer relates to the options list.
 */
package com.dalvavel.concepts.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DModePicker {
  public static final int $stable = 8;
  private final String label;
  private final List<String> options;
  private final Function0<Integer> load;
  private final Function1<Integer, Unit> save;

  public DModePicker(String label, List<String> options, Function0<Integer> load, Function1<? super Integer, Unit> save) {
    this.label = label;
    this.options = options;
    this.load = load;
    // The unchecked cast drops the ? super Integer wildcard so the field has one exact type;
    // because of erasure, no runtime check happens here.
    this.save = (Function1<Integer, Unit>) save;
  }

  public final String getLabel() {
    return this.label;
  }

  public final Function0<Integer> getLoad() {
    return this.load;
  }

  public final List<String> getOptions() {
    return this.options;
  }

  public final Function1<Integer, Unit> getSave() {
    return this.save;
  }
}
