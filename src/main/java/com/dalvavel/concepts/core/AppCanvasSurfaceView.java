/*
 * Hosts the drawing Canvas on a SurfaceView and ties the canvas's surface to the surface
 * callbacks. initialize and surfaceCreated may run in either order: hasSurface and the canvas
 * field let whichever runs second attach the surface, and surfaceDestroyed or clearSurface detach
 * it. Touch, hover and generic motion events pass through an InputProxy built in initialize and
 * trigger canvas.draw when handled. A display listener and setFrameRate keep the canvas refresh
 * rate at 60 Hz or more. Gesture-exclusion margins are recomputed from the latest gesture insets
 * when insets or size change, and clearWindow unregisters the listener and drops the canvas.
 */
package com.dalvavel.concepts.core;

import static com.dalvavel.concepts.core.AssertKt.thAssertDebug;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.core.extensions.HoverPreviewListener;

import java.util.Objects;


/**
 * A custom `Surface` view that handles the surface callbacks and the forwarding of input events.
 */
public final class AppCanvasSurfaceView extends SurfaceView implements SurfaceHolder.Callback2 {

    /**
     * Fixed at construction. It is true only below Android 10, where onTouchEvent skips
     * requestUnbufferedDispatch.
     */
    private final boolean bufferInput = shouldBufferInput();
    /**
     * Attached to the stylus settings element in initialize and detached in clearWindow. Its
     * enabled state drives hover redraws and the hidden pointer icon.
     */
    private final HoverPreviewListener hoverPreviewListener = new HoverPreviewListener();

    /**
     * Whether the Canvas has been initialized. [initialize] must be called only once.
     */
    private boolean isInitialized = false;
    /**
     * Whether the surface has been created (set to true by
     * [SurfaceHolder.Callback2.surfaceCreated]). [initialize] may be called either before or after
     * that callback is invoked.
     */
    private boolean hasSurface = false;
    /**
     * The current system insets applied to this view, required to accurately set up exclusion zones
     * by [updateExclusionZones].
     * <p>
     * This holds the insets last passed to [updateExclusionZones], so that [onSizeChanged] can
     * reuse them.
     */
    private @Nullable Insets systemInsets;
    private @Nullable SurfaceStateListener surfaceStateListener;
    /**
     * Cap on the bottom gesture inset used by updateExclusionZones; it stays 0 until
     * setMaxGestureExclusionHeight is called.
     */
    private int maxGestureExclusionHeight;

    /**
     * Null until initialize, so every input handler reports events unhandled before then.
     */
    private @Nullable InputProxy inputProxy;
    /**
     * Set by initialize and nulled by clearWindow. Every use checks for null, because callbacks
     * can arrive outside that span.
     */
    @Nullable Canvas canvas;

    /**
     * Only additions or changes of the default display update the refresh rate; removals are
     * ignored.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            if (displayId == Display.DEFAULT_DISPLAY) {
                updateRefreshRate();
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {
            if (displayId == Display.DEFAULT_DISPLAY) {
                updateRefreshRate();
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }

        private void updateRefreshRate() {
            // Looks up display 0, the same id as DEFAULT_DISPLAY that the callbacks filter on.
            final var display = ((DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE)).getDisplay(0);
            float refreshRate = flooredRefreshRate(display.getRefreshRate());
            // Reads the outer field on each call, so a canvas set or cleared after registration is
            // honoured.
            Canvas canvas = AppCanvasSurfaceView.this.canvas;
            if (canvas != null) {
                canvas.setRefreshRate(refreshRate);
            }
        }
    };

    public AppCanvasSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.RGBX_8888);
        getHolder().addCallback(this);
    }

    /**
     * Raises rates below 60 to 60 and keeps higher ones: 48 becomes 60, while 120 stays 120.
     */
    float flooredRefreshRate(float refreshRate) {
        return Math.max(refreshRate, 60.0f);
    }

    private void setFrameRate(Surface surface) {
        // The frame-rate path runs only on Android 11 and later; older versions leave both rates
        // untouched here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Display[] displays = ((DisplayManager)getContext().getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            thAssertDebug(displays.length != 0);

            // Uses the first display returned by getDisplays.
            float refreshRate = flooredRefreshRate(displays[0].getRefreshRate());
            Canvas canvas = this.canvas;
            if (canvas != null) {
                canvas.setRefreshRate(refreshRate);
            }
            // Passes the same floored rate to the surface, so the canvas and surface rates match.
            surface.setFrameRate(refreshRate, android.view.Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
        }
    }

    private boolean shouldBufferInput() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q;
    }

    /**
     * Calculates the gesture exclusion margins, preferring the given `systemGestureInsets` if we
     * have them, and falling back to the last insets passed to this method if not.
     *
     * @param systemGestureInsets The latest system gesture insets, as dispatched via an
     *                            [onApplyWindowInsets] callback on Android 11+.
     * @param height              The height of the surface view.
     */
    private void updateExclusionZones(@Nullable Insets systemGestureInsets, int height) {
        // Non-null insets are cached; null means reuse the cached ones, which is how onSizeChanged
        // calls this.
        if (systemGestureInsets != null) {
            systemInsets = systemGestureInsets;
        } else {
            systemGestureInsets = systemInsets;
        }
        // Since systemInsets always holds the latest insets passed to this method, this should
        // succeed whenever we have any valid insets.
        if (systemGestureInsets == null || height == 0 || inputProxy == null) return;

        // Height 2000, cap 200 and bottom inset 48 give 2000 - 48 = 1952. A bottom inset of 300 is
        // capped to 200, giving 1800. With the default cap of 0 the result is the full height, and
        // max keeps it from going negative.
        int rightInset = Math.max(0, height - Math.min(maxGestureExclusionHeight, systemGestureInsets.bottom));
        inputProxy.setEdgeExclusionMargins(systemGestureInsets.top, rightInset);
    }

    /**
     * Suspends the canvas before detaching its surface. Clearing hasSurface also stops a later
     * initialize from attaching the old surface.
     */
    public final void clearSurface() {
        if (canvas != null) {
            canvas.suspend();
        }
        hasSurface = false;
        if (canvas != null) {
            canvas.setSurface(null);
        }
    }

    /**
     * Clears references held by this view in preparation for the window being destroyed.
     */
    public final void clearWindow() {
        // We no longer need to be notified for display changes.
        Context context = getContext();
        ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);

        hoverPreviewListener.detach();

        // After this, display callbacks, redraws and resizes skip the canvas through their null
        // checks.
        canvas = null;
    }

    public final int getMaxGestureExclusionHeight() {
        return maxGestureExclusionHeight;
    }

    public final SurfaceStateListener getSurfaceStateListener() {
        return surfaceStateListener;
    }

    /**
     * Initializes this view with the given [Canvas]. If the surface already exists it is attached
     * to the canvas right away, otherwise this happens in [surfaceCreated].
     *
     * @param canvas The canvas to draw into. Note that this must be called only once.
     */
    public final void initialize(Canvas canvas) {
        // Flags a second call through thAssertDebug before marking the view initialized.
        thAssertDebug(!isInitialized);
        isInitialized = true;

        this.canvas = canvas;

        float density = getContext().getResources().getDisplayMetrics().density;
        // The predictor built for this view goes into the InputProxy, which onTouchEvent asks for
        // a prediction after each handled event.
        var motionEventPredictor = MotionEventPredictors.INSTANCE.create(this);
        InputProxy inputProxy = new InputProxy(canvas, density, motionEventPredictor);
        this.inputProxy = inputProxy;

        // Covers surfaceCreated having fired before initialize; otherwise surfaceCreated attaches
        // the surface later.
        if (hasSurface) {
            Surface surface = getHolder().getSurface();
            thAssertDebug(surface != null);
            thAssertDebug(surface.isValid());

            canvas.setSurface(surface);
            setFrameRate(surface);
        }

        canvas.setTextRenderer(new TextRenderer());

        // Monitor display changes so we can adapt to different refresh rate screens.
        Context context = getContext();
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // A null handler delivers display callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(displayListener, null);

        // Set up default refresh rate.
        Display[] displays = displayManager.getDisplays();
        thAssertDebug(displays.length != 0);
        // The listener only fires on later changes, so the starting rate is set here directly.
        float refreshRate = flooredRefreshRate(displays[0].getRefreshRate());

        canvas.setRefreshRate(refreshRate);

        var stylusElement = canvas.getElements().settingsElement().stylusElement();
        // Hover previews follow the stylus setting from here on, until clearWindow detaches the
        // listener.
        hoverPreviewListener.attach(stylusElement);
    }

    @Override
    public WindowInsets onApplyWindowInsets(@Nullable WindowInsets insets) {
        // System gesture insets are only available on Android 11+.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && insets != null) {
            // Ignoring visibility keeps the gesture insets reported while the system bars are
            // hidden, so the margins do not collapse.
            Insets safeRegion = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemGestures());
            if (safeRegion != null) {
                // getHeight is 0 before layout; in that case updateExclusionZones only caches the
                // insets for onSizeChanged.
                updateExclusionZones(safeRegion, getHeight());
            }
        }

        return super.onApplyWindowInsets(insets);
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
        // Before initialize there is no proxy, so events report unhandled and pass on.
        return inputProxy != null && inputProxy.onGenericMotionEvent(event);
    }

    @Override
    public boolean onHoverEvent(@NonNull final MotionEvent event) {
        boolean handled = false;
        // Hover input is forwarded only while the canvas exists and reports itself valid.
        if (canvas != null && canvas.isValid()) {
            handled = inputProxy != null && inputProxy.onHoverEvent(event);
        }

        // We still need to trigger redraws for hover events to support the hover previews.
        if (handled && hoverPreviewListener.isEnabled()) {
            if (canvas != null) {
                canvas.draw();
            }
        }

        return handled;
    }

    @Override
    public PointerIcon onResolvePointerIcon(@NonNull final MotionEvent event, final int pointerIndex) {
        // Hide the pointer icon while the stylus hover preview is enabled.
        if (hoverPreviewListener.isEnabled()) {
            return PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_NULL);
        }
        return super.onResolvePointerIcon(event, pointerIndex);
    }

    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // From Android 10 on, the cached insets are reapplied with the new height, so a taller
        // view yields a larger second margin.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            updateExclusionZones(systemInsets, height);
        }
        if (canvas != null) {
            // Keeps the canvas size in step with the view's size.
            canvas.resize(width, height);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        boolean handled = false;
        if (inputProxy != null) {
            // Request unbuffered dispatch at the start of each gesture unless input is buffered.
            if (!bufferInput && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Requested only on ACTION_DOWN, because the request lasts for the rest of that
                // gesture.
                requestUnbufferedDispatch(event);
            }
            handled = inputProxy.onTouchEvent(event);
        }

        // Do not redraw canvas if it was not a touch event we care about.
        if (handled) {
            if (inputProxy != null) {
                // Prediction is requested after the real event is handled and before the redraw.
                inputProxy.predictTouchEvent();
            }
            if (canvas != null) {
                canvas.draw();
            }
        }
        return handled;
    }

    public final void setMaxGestureExclusionHeight(int maxGestureExclusionHeight) {
        this.maxGestureExclusionHeight = maxGestureExclusionHeight;
    }

    public final void setSurfaceStateListener(SurfaceStateListener surfaceStateListener) {
        this.surfaceStateListener = surfaceStateListener;
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        thAssertDebug(Objects.equals(getHolder(), holder));
        // The first change during creation is skipped because surfaceCreated handles it, so the
        // listener hears only later resizes.
        if (holder.isCreating()) {
            // This should coincide exactly with the surfaceCreated callback, which will get handled below.
            return;
        }
        if (surfaceStateListener != null) {
            surfaceStateListener.surfaceResized(width, height);
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        thAssertDebug(Objects.equals(getHolder(), holder));
        Surface surface = holder.getSurface();
        thAssertDebug(surface != null);
        thAssertDebug(surface.isValid());

        // Set before attaching, so an initialize that runs later sees the surface and attaches it
        // itself.
        hasSurface = true;
        if (canvas != null) {
            canvas.setSurface(surface);
        }
        // Runs even while the canvas is null; the surface rate is still set, and initialize later
        // sets the canvas rate.
        setFrameRate(surface);
        if (surfaceStateListener != null) {
            surfaceStateListener.surfaceCreated();
        }
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        thAssertDebug(Objects.equals(getHolder(), holder));
        // Detaches the surface without suspending the canvas, unlike clearSurface.
        hasSurface = false;
        if (canvas != null) {
            canvas.setSurface(null);
        }
    }

    @Override
    public void surfaceRedrawNeeded(@NonNull SurfaceHolder holder) {
        thAssertDebug(Objects.equals(getHolder(), holder));
        if (canvas != null) {
            // A system-requested redraw, skipped before initialize and after clearWindow.
            canvas.draw();
        }
    }
}
