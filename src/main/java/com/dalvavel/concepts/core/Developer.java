/*
 * Exposes a boolean property for whether developer requirements are still unsatisfied.
 */
package com.dalvavel.concepts.core;

public interface Developer {
    Property<Boolean> hasUnsatisfiedRequirements();
}
