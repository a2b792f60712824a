/*
 * Makes a name unique against a fixed set by appending a space and the smallest free number from 2
 * upward; e.g. with Sketch and Sketch 2 taken, Sketch becomes Sketch 3.
 */
package com.dalvavel.concepts;

import java.util.Set;

public final class UniqueNameCreator {

    private final Set<String> existingNames;

    public UniqueNameCreator(Set<String> existingNames) {
        this.existingNames = existingNames;
    }

    public final String create(String name) {
        String currentName = name;
        if (existingNames.contains(currentName)) {
            int index = 2;
            while (true) {
                // The suffix is always built from the original name, so numbers never stack.
                currentName = new StringBuilder(name).append(" ").append(index).toString();
                if (!existingNames.contains(currentName)) {
                    break;
                } else {
                    index++;
                }
            }
        }
        return currentName;
    }
}
