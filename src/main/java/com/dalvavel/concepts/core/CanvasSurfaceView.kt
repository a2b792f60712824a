/*
 * Connects a SurfaceView's surface and its touch input to a NativeWindow. Surface callbacks may
 * come before or after initialize. hasSurface records whether a surface exists, so initialize can
 * attach one that was created earlier. Before initialize, or after clearWindow, the callbacks only
 * track state and notify surfaceStateListener. Motion events go through the InputProxy built in
 * initialize and are unhandled before it. initialize may run only once.
 */
package com.dalvavel.concepts.core

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

class CanvasSurfaceView(context: Context, attrs: AttributeSet) : SurfaceView(context, attrs), SurfaceHolder.Callback2 {
    private val bufferInput = shouldBufferInput(context)
    private var hasSurface = false
    private var inputProxy: InputProxy? = null
    var isInitialized = false; private set
    private var nativeWindow: NativeWindow? = null
    var surfaceStateListener: SurfaceStateListener? = null

    init {
        // RGBX_8888 is an opaque 32-bit format with no alpha channel.
        holder.setFormat(PixelFormat.RGBX_8888)
        holder.addCallback(this)
    }

    /**
     * Later callbacks no longer reach the window. isInitialized stays true, so initialize cannot
     * be called again.
     */
    fun clearWindow() { nativeWindow = null }

    fun initialize(nativeWindow: NativeWindow) {
        thAssert(!isInitialized)
        isInitialized = true
        this.nativeWindow = nativeWindow
        val density = context.resources.displayMetrics.density
        inputProxy = InputProxy(nativeWindow, density)
        if (hasSurface) {
            val surface = holder.surface
            thAssert(surface != null)
            thAssert(surface.isValid)
            nativeWindow.setSurface(surface)
        }
    }

    override fun onGenericMotionEvent(event: MotionEvent) = inputProxy?.onGenericMotionEvent(event) == true
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val deliver = inputProxy ?: return false
        // Without buffering, unbuffered dispatch is requested at the start of each gesture, so the
        // gesture's later events are not batched to frames.
        if (!bufferInput && event.actionMasked == MotionEvent.ACTION_DOWN)
            requestUnbufferedDispatch(event)
        return deliver.onTouchEvent(event)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        thAssert(this.holder == holder)
        // Changes reported while the surface is still being created are not passed to the window
        // or the listener; only later size changes are.
        if (holder.isCreating) return
        nativeWindow?.resize(width, height)
        surfaceStateListener?.surfaceResized(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        thAssert(this.holder == holder)
        val surface = holder.surface
        thAssert(surface != null)
        thAssert(surface.isValid)
        hasSurface = true
        nativeWindow?.setSurface(surface)
        surfaceStateListener?.surfaceCreated()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        thAssert(this.holder == holder)
        hasSurface = false
        nativeWindow?.setSurface(null)
    }

    override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
        thAssert(this.holder == holder)
        nativeWindow?.redraw()
    }
}
