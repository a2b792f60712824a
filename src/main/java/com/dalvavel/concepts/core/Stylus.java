/*
 * Declares a stylus whose buttons are addressed by integer id and can be configured, read back or
 * triggered.
 */
package com.dalvavel.concepts.core;

/**
 * A stylus with configurable buttons.
 */
public interface Stylus {
    public int getButtonCount();

    public void configureButton(int buttonid, StylusButtonAction action);

    public StylusButtonAction getButtonAction(int buttonid);

    public void triggerButton(int buttonid);
}
