/*
 * Stateless singleton whose create builds an AppDialogConfig with both flags set to the negation
 * of hasVisitedTutorial, so a first visit (false) gives true, true.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.dialog.AppDialogConfig;

public final class AppDialogConfigFactory {
    public static final int $stable = 0;
    public static final AppDialogConfigFactory INSTANCE = new AppDialogConfigFactory();

    private AppDialogConfigFactory() {
    }

    public final AppDialogConfig create(boolean hasVisitedTutorial) {
        return new AppDialogConfig(!hasVisitedTutorial, !hasVisitedTutorial);
    }
}
