/*
 * Declares one method that injects dependencies into a given AppConstraintLayout.
 */
package com.dalvavel.concepts.view;

public interface AppConstraintLayout_GeneratedInjector  {
    void injectAppConstraintLayout(AppConstraintLayout appConstraintLayout);
}
