/*
 * Models a completion's state as one of two subclasses: Pending carries a progress value and Ready
 * carries an output. Both subclasses pass null to the public marker constructor, which ignores it
 * and delegates to the private no-argument constructor.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Snapshot of the completion fn.
 */
public abstract class Poll<Output, Progress> {

private Poll() {}

public Poll(DefaultConstructorMarker marker) {
  this();
}

public static final class Pending<Output, Progress>
extends Poll<Output, Progress> {

  private final Progress progress;

  public Pending(Progress progress) {
      super(null);
      this.progress = progress;
    }

  public final Progress getProgress() {
    return progress;
  }

}

public static final class Ready<Output, Progress>
extends Poll<Output, Progress> {

  private final Output output;

  public Ready(Output output) {
    super(null);
    this.output = output;
  }

  public final Output getOutput() {
    return output;
  }

}

}
