package com.dalvavel.concepts.core.ui;

/**
 * Empty marker type, used only as the option key passed to CanvasSettingsCanvasElement.toggle.
 */
public final class CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag {
}
