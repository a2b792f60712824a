package com.dalvavel.concepts.features.noop;

import com.dalvavel.concepts.features.MLSegmentation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/** An implementation of the MLSegmentation feature that does nothing. */
public final class NoMLSegmentation implements MLSegmentation {
  @Override
  public Object initialise(Continuation<? super Unit> continuation) {
    // Returns at once without suspending, because there is nothing to initialise.
    return Unit.INSTANCE;
  }
}
