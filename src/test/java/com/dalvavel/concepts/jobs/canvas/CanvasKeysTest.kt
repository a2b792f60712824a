/*
 * Sends key events through MainActivity on a new drawing and checks, through CoreShadow call logs
 * on the engine objects, whether the canvas or the stylus manager received them. key builds events
 * with zero times, no repeat and an optional meta state.
 */
package com.dalvavel.concepts.jobs.canvas

import android.view.KeyEvent
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.standin.CoreShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Hardware keys and air-action key combos on the canvas. */
@RunWith(RobolectricTestRunner::class)
class CanvasKeysTest {

    /**
     * Down time and event time are 0 and the repeat count is 0; only the action, code and meta
     * state matter to these tests.
     */
    private fun key(action: Int, code: Int, meta: Int = 0) = KeyEvent(0, 0, action, code, 0, meta)

    @Test
    fun keyPressGoesToTheCanvas() {
        val opened = OpenCanvas.newDrawing()
        opened.main.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B))
        opened.main.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B))
        AppStart.idle()
        val canvas: CoreShadow = Shadow.extract(opened.canvas.canvas)
        // Only calls starting with key are compared, so other logged calls are ignored; the down
        // must come before the up.
        assertEquals(listOf("keyDownImpl", "keyUpImpl"), canvas.calls.filter { it.startsWith("key") })
    }

    @Test
    fun airActionComboTriggersTheStylusActionNotACanvasKey() {
        val opened = OpenCanvas.newDrawing()
        // left Ctrl + left Shift + D-pad centre: the air action "toggle colour wheel"
        val meta = KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON
        opened.main.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, meta))
        opened.main.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, meta))
        // Five rounds of 20 ms let the action that the combo posted run.
        repeat(5) { Thread.sleep(20); AppStart.idle() }
        val stylus: CoreShadow = Shadow.extract(opened.canvas.engine.stylusManager)
        // The call list is the failure message, so a miss shows what was called instead.
        assertTrue(stylus.calls.toString(), stylus.calls.contains("triggerAction"))
        val canvas: CoreShadow = Shadow.extract(opened.canvas.canvas)
        // No key call reached the canvas: the combo was taken before the canvas saw it.
        assertTrue(canvas.calls.none { it.startsWith("key") })
    }
}
