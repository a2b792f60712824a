/*
 * Exposes one mutable boolean property, starting false, that callers both observe and set
 * directly.
 */
package com.dalvavel.concepts.core;

public final class AppDeveloper implements Developer {

    private final VarProperty<Boolean> hasUnsatisfiedRequirements = new VarProperty<>(false);

    public VarProperty<Boolean> hasUnsatisfiedRequirements() {
        return hasUnsatisfiedRequirements;
    }
}
