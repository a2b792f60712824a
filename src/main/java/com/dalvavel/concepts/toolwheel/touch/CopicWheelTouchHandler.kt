/*
 * Holds the callbacks of touches on the copic colour wheel, which ToolWheelTouchHandler.Events
 * extends: a colour cell chosen, the wheel turned or flung, and a running fling stopped.
 */
package com.dalvavel.concepts.toolwheel.touch

import com.dalvavel.concepts.toolwheel.geometry.HitResult

class CopicWheelTouchHandler private constructor() {

    interface Events {
        fun cancelFling()
        fun colorChosenInColorWheel(result: HitResult?)
        fun colorWheelAngleChanged(angle: Float)
        fun startColorWheelFling(distance: Float, targetTheta: Float, initialAngle: Float, right: Boolean)
    }
}
