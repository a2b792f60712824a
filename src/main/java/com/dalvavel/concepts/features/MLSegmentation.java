/*
 * Declares a feature contract whose single suspending call initialises the feature.
 */
package com.dalvavel.concepts.features;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface MLSegmentation {
  /**
   * Initialises the feature.
   */
  Object initialise(Continuation<? super Unit> continuation);
}
