/*
 * Checks email shape against one shared pattern; null input returns false.
 */
package com.dalvavel.concepts.utility;

import kotlin.text.Regex;

public final class StringValidation {
    public static final StringValidation INSTANCE = new StringValidation();
    private static final Regex emailRegex = new Regex("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$");
    public static final int $stable = 8;

    private StringValidation() {
    }

    public final boolean validEmail(String email) {
        return validEmail((CharSequence) email);
    }

    public final boolean validEmail(CharSequence email) {
        return email != null ? emailRegex.matches(email) : false;
    }
}
