/*
 * Holds the tool wheel's shared UI state: the BehaviorSubjects replay their latest brush option,
 * color-wheel open flag and angles to each new subscriber, while corner is a plain field with no
 * notifications.
 */
package com.dalvavel.concepts.toolwheel

import com.dalvavel.concepts.brushoptions.BrushOption
import io.reactivex.subjects.BehaviorSubject

class ToolWheelState {
    val selectedBrushOption = BehaviorSubject.createDefault<BrushOption>(BrushOption.None)
    val colorWheelOpen = BehaviorSubject.createDefault(false)
    val colorWheelAngle = BehaviorSubject.createDefault(0f)
    val toolWheelAngle = BehaviorSubject.createDefault(0f)
    var corner = ToolWheelPositioning.Corner.None
}
