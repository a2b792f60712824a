package com.dalvavel.concepts.common.controller;

/**
 * A section of controls that is told when the user starts interacting with another control.
 */
public interface ControlsSection {
    /**
     * The user has started interacting with another control.
     * It is up to the receiver how to react.
     */
    void otherControlInteractionStarted();
}
