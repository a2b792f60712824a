/*
 * Declares one abstract method that takes an AppStylusManager and returns the StylusManager type,
 * with no body of its own.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.StylusManager;
import com.dalvavel.concepts.stylus.AppStylusManager;

public abstract class AppStylusManagerModule {
    public abstract StylusManager bindStylusManager(AppStylusManager manager);
}
