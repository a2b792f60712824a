/*
 * Single entry point through which a component injects a DriveFolderBrowserDialogFragment's
 * dependencies.
 */
package com.dalvavel.concepts.drive;

public interface DriveFolderBrowserDialogFragment_GeneratedInjector {
    void injectDriveFolderBrowserDialogFragment(DriveFolderBrowserDialogFragment driveFolderBrowserDialogFragment);
}
