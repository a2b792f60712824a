/*
 * Declares observable orientation and rotation properties of a window.
 */
package com.dalvavel.concepts.core;

public interface Window {
    public Property<Orientation> orientation();

    public Property<RotationTurn> rotation();
}
