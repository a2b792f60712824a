/*
 * Gives every transition callback an empty body, so subclasses override only the events they need.
 */
package com.dalvavel.concepts.common.view;

import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

/**
 * A default implementation of the TransitionListener interface that does
 * nothing when each event occurs. Subclasses can override individual
 * methods to respond to those that they wish to handle.
 */
public abstract class TransitionListenerAdapter implements TransitionListener {

    public static final int $stable = 0;

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionEnd(Transition transition, boolean isReverse) {
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {}

    @Override
    public void onTransitionPause(Transition transition) {}

    @Override
    public void onTransitionResume(Transition transition) {}

    @Override
    public void onTransitionStart(Transition transition, boolean isReverse) {
        onTransitionStart(transition);
    }

    @Override
    public void onTransitionStart(Transition transition) {}
}
