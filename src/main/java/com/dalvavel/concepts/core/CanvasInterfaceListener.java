/*
 * Callback receiving canvas navigation requests and dismissible-view close requests.
 */
package com.dalvavel.concepts.core;

public interface CanvasInterfaceListener {
    void onNavigationTriggered(Navigation navigation);

    boolean closeDismissibleViewIfAny();
}
