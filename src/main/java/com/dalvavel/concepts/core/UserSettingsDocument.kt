/*
 * Contract for a user's settings record as typed fields, covering layout column counts, gesture
 * and display toggles, interests, paper history, and stylus and tool-wheel options. Each field has
 * a getter and a matching setter, and save persists the record.
 */
package com.dalvavel.concepts.core

interface UserSettingsDocument {
    fun owner(): String
    fun compactDrawingColumns(): Int
    fun disableTwoFingerCanvasRotateGesture(): Boolean
    fun disableTwoFingerCanvasZoomGesture(): Boolean
    fun hideOnProximityDisabled(): Boolean
    /**
     * Returned as Any while setInterests takes Array<Int?>, so a reader must check or cast the
     * type before using it.
     */
    fun interests(): Any
    fun objectsLibraryBottomLayoutEnabled(): Boolean
    /**
     * Also typed Any, while its setter takes Array<Int?>, so it needs the same type check when
     * read.
     */
    fun paperHistory(): Any
    fun pinnedBrushMenu(): Boolean
    fun preferredHandOption(): Int
    fun presentationModeDisabled(): Boolean
    fun regularDrawingColumns(): Int
    fun screenRecordDrawingPlaybackSpeed(): Int
    fun stylusConfig(): String
    /**
     * The only Double setting; every other numeric field here is an Int.
     */
    fun toolWheelSizeScale(): Double

    fun setOwner(owner: String)
    fun setCompactDrawingColumns(compactDrawingColumns: Int)
    fun setDisableTwoFingerCanvasRotateGesture(disableTwoFingerCanvasRotateGesture: Boolean)
    fun setDisableTwoFingerCanvasZoomGesture(disableTwoFingerCanvasZoomGesture: Boolean)
    fun setHideOnProximityDisabled(hideOnProximityDisabled: Boolean)
    /**
     * The array type allows null entries, so code that reads this value must handle them.
     */
    fun setInterests(interests: Array<Int?>)
    fun setObjectsLibraryBottomLayoutEnabled(objectsLibraryBottomLayoutEnabled: Boolean)
    fun setPaperHistory(paperHistory: Array<Int?>)
    fun setPinnedBrushMenu(pinnedBrushMenu: Boolean)
    fun setPreferredHandOption(preferredHandOption: Int)
    fun setPresentationModeDisabled(presentationModeDisabled: Boolean)
    fun setRegularDrawingColumns(regularDrawingColumns: Int)
    fun setScreenRecordDrawingPlaybackSpeed(screenRecordDrawingPlaybackSpeed: Int)
    fun setStylusConfig(stylusConfig: String)
    fun setToolWheelSizeScale(toolWheelSizeScale: Double)

    fun save()
}
