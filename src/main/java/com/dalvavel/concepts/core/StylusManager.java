/*
 * Finds the connected stylus, triggers actions directly and names a stylus's buttons.
 */
package com.dalvavel.concepts.core;

/**
 * Stylus management
 */
public interface StylusManager {

    public Stylus getConnectedStylus();

    public void triggerAction(StylusButtonAction action);

    public String getButtonName(Stylus stylus, int buttonid);
}
