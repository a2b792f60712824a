package com.dalvavel.concepts.core.ui;

/**
 * Empty marker type, used only as the action key passed to CanvasSettingsCanvasElement.perform.
 */
public final class CanvasSettingsCanvasElementOrientationResetActionTag {
}
