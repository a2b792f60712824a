/*
 * Implements UserSettingsDocument with JNI external methods, listing every getter before the
 * setters. Each Int, Boolean, Double, String and array value crosses into native code on every
 * call, since the class holds no Kotlin copy of any setting. Two getters, interests and
 * paperHistory, are typed Any, so their shape is known only from the matching setters.
 */
package com.dalvavel.concepts.core

class NativeUserSettingsDocument: UserSettingsDocument {
    /**
     * Left at 0 by Kotlin and used by no Kotlin code in this class.
     */
    private var nativePtr: Long = 0L
    /**
     * Returns Any while the setter takes Array<Int?>, so callers must cast.
     */
    override external fun interests(): Any
    /**
     * Elements are Int?, so null entries can be passed through to native code.
     */
    override external fun setInterests(interests: Array<Int?>)
    override external fun owner(): String
    override external fun compactDrawingColumns(): Int
    override external fun disableTwoFingerCanvasRotateGesture(): Boolean
    override external fun disableTwoFingerCanvasZoomGesture(): Boolean
    override external fun hideOnProximityDisabled(): Boolean
    override external fun objectsLibraryBottomLayoutEnabled(): Boolean
    /**
     * Like interests, this is typed Any on read while setPaperHistory takes Array<Int?>, so a
     * caller must cast before using the result as an array.
     */
    override external fun paperHistory(): Any
    override external fun pinnedBrushMenu(): Boolean
    override external fun preferredHandOption(): Int
    override external fun presentationModeDisabled(): Boolean
    override external fun regularDrawingColumns(): Int
    override external fun screenRecordDrawingPlaybackSpeed(): Int
    override external fun stylusConfig(): String
    /**
     * The only floating-point setting here; Kotlin applies no range check, so the native side
     * receives the value exactly as passed.
     */
    override external fun toolWheelSizeScale(): Double
    override external fun setOwner(owner: String)
    override external fun setCompactDrawingColumns(compactDrawingColumns: Int)
    override external fun setDisableTwoFingerCanvasRotateGesture(disableTwoFingerCanvasRotateGesture: Boolean)
    override external fun setDisableTwoFingerCanvasZoomGesture(disableTwoFingerCanvasZoomGesture: Boolean)
    override external fun setHideOnProximityDisabled(hideOnProximityDisabled: Boolean)
    override external fun setObjectsLibraryBottomLayoutEnabled(objectsLibraryBottomLayoutEnabled: Boolean)
    override external fun setPaperHistory(paperHistory: Array<Int?>)
    override external fun setPinnedBrushMenu(pinnedBrushMenu: Boolean)
    override external fun setPreferredHandOption(preferredHandOption: Int)
    override external fun setPresentationModeDisabled(presentationModeDisabled: Boolean)
    override external fun setRegularDrawingColumns(regularDrawingColumns: Int)
    override external fun setScreenRecordDrawingPlaybackSpeed(screenRecordDrawingPlaybackSpeed: Int)
    override external fun setStylusConfig(stylusConfig: String)
    override external fun setToolWheelSizeScale(toolWheelSizeScale: Double)
    override external fun save()
}
