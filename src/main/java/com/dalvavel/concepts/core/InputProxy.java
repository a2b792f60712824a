/*
 * Turns Android touch, hover, generic and predicted motion events into packed input records and
 * hands them to a Canvas. processTouchEvent switches on the masked action and picks the pointer
 * indices to send. For each pointer it resets the shared InputEventPacker, adds one or more points
 * through packInputPoint or packHistoricalInputPoint, then passes the packer's buffer and size to
 * canvas.processInput. Because the one packer is reused, each reset must come before its adds, and
 * the canvas call must follow before the next reset. Per-tool-type DeviceInfo, the last integrated
 * flag and the last roll reading persist between events.
 */
package com.dalvavel.concepts.core;

import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import unnamed.EntryFormatter;
import kotlin.ranges.ClosedFloatingPointRange; import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.jvm.internal.Intrinsics;
import androidx.input.motionprediction.MotionEventPredictor;
import com.bugsnag.android.Bugsnag;

/**
 * Converts Android MotionEvents into packed input buffers and passes them to the canvas.
 */
public final class InputProxy {
    private final Canvas canvas;
    private final float displayDensity;
    private final MotionEventPredictor motionPredictor;
    private final InputEventPacker packer;
    /**
     * Cache keyed by tool type, not by device id, so one entry per tool type is kept and it is
     * replaced whenever a different device id shows up for that tool type.
     */
    private final HashMap<Integer, DeviceInfo> deviceMap;
    /**
     * Starts true and is rewritten on every check, so an event whose source is 0 inherits the
     * answer given for the previous event.
     */
    private boolean lastIsIntegrated;
    /**
     * Null means no edge exclusion at all; setEdgeExclusionMargins is the only writer.
     */
    private ClosedFloatingPointRange touchIncludeRange;
    /**
     * Shared by the historical and current packers, so a roll read for one point carries over to
     * the next point and to predicted events.
     */
    private float lastRzValue;

    /**
     * Tool types outside these four keys are rejected by isKnownToolType, and their events are not
     * sent. Stylus and eraser both map to IntegratedStylus, which touchDeviceFromToolType may
     * downgrade to ExternalStylus.
     */
    private final Map<Integer, TouchDevice> toolTypeMappings = MapsKt.toMap(new Pair[]{new Pair(MotionEvent.TOOL_TYPE_FINGER, TouchDevice.Finger), new Pair(MotionEvent.TOOL_TYPE_STYLUS, TouchDevice.IntegratedStylus), new Pair(MotionEvent.TOOL_TYPE_MOUSE, TouchDevice.Pointer), new Pair(MotionEvent.TOOL_TYPE_ERASER, TouchDevice.IntegratedStylus)});

    /**
     * Joins the entries of the device's axis map with commas, passing the remaining join arguments
     * through unchanged.
     */
    public static CharSequence formatDeviceAxes(Map.Entry<Integer, DeviceInfo> entry) {
        return CollectionsKt.joinToString(entry.getValue().getDeviceAxes().entrySet(), ",", "", "", -1, "...", null);
    }

    /**
     * A source of 0 carries no information, so the previous answer is reused. Otherwise the event
     * counts as integrated unless every bit of 8194 is set: a source equal to 8194 gives false,
     * and one missing any of those bits gives true. The result is stored so later source-0 events
     * reuse it.
     */
    private final boolean eventIsIntegrated(MotionEvent event) {
        boolean isIntegrated;
        if (event.getSource() == InputDevice.SOURCE_UNKNOWN) {
            isIntegrated = this.lastIsIntegrated;
        } else {
            isIntegrated = (event.getSource() & InputDevice.SOURCE_MOUSE) != InputDevice.SOURCE_MOUSE;
        }
        this.lastIsIntegrated = isIntegrated;
        return this.lastIsIntegrated;
    }

    /**
     * With no InputDevice the cached entry, possibly null, is returned unchanged. A new DeviceInfo
     * replaces the cache only when none exists for this tool type or its device id differs from
     * the current device's id.
     */
    private final DeviceInfo getDeviceInfo(MotionEvent event, int pointerIndex, InputDevice device) {
        int toolType = event.getToolType(pointerIndex);
        DeviceInfo info = this.deviceMap.get(Integer.valueOf(toolType));
        if (device != null && (info == null || info.getDeviceId() != device.getId())) {
            info = new DeviceInfo(device);
            this.deviceMap.put(Integer.valueOf(toolType), info);
        }
        return info;
    }

    /**
     * Only tool types 1 and 3 can be excluded, and only while a range is set; a y outside the
     * range rejects the event.
     */
    private final boolean inExclusionMargin(int toolType, float y) {
        ClosedFloatingPointRange range = this.touchIncludeRange;
        return (toolType == MotionEvent.TOOL_TYPE_FINGER || toolType == MotionEvent.TOOL_TYPE_MOUSE) && range != null && !range.contains(y);
    }

    private final boolean isKnownToolType(int toolType) {
        return this.toolTypeMappings.containsKey(Integer.valueOf(toolType));
    }

    /**
     * Packs one buffered history sample. Tool type 2 takes the sample's own time, converted from
     * milliseconds to seconds (12345 ms becomes 12.345), while other tools use the caller's
     * eventTime. The azimuth is read from the pointer's current orientation, so every history
     * sample of one event shares it.
     */
    private final void packHistoricalInputPoint(MotionEvent event, int pointerIndex, int historyIndex, int stateFlags, double eventTime, InputSourceInfo sourceInfo) {
        double time;
        InputDevice device = sourceInfo != null ? sourceInfo.getDevice() : null;
        int toolType = event.getToolType(pointerIndex);
        boolean hasPressure = sourceInfo != null ? sourceInfo.getHasPressureSupport() : false;
        boolean hasTilt = sourceInfo != null ? sourceInfo.getHasTiltSupport() : false;
        boolean hasRoll = sourceInfo != null ? sourceInfo.getHasRollSupport() : false;
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
            time = event.getHistoricalEventTime(historyIndex) / 1000.0d;
        } else {
            time = eventTime;
        }
        float posX = event.getHistoricalX(pointerIndex, historyIndex) / this.displayDensity;
        float posY = event.getHistoricalY(pointerIndex, historyIndex) / this.displayDensity;
        // Infinity and NaN both fail this test, so a point whose coordinates are not finite after
        // the density division is dropped and nothing is added for it.
        if (Math.abs(posX) <= Float.MAX_VALUE && Math.abs(posY) <= Float.MAX_VALUE) {
            // A capability that is missing, or absent because sourceInfo is null, is packed as
            // positive infinity rather than read.
            float pressure = hasPressure ? event.getHistoricalPressure(pointerIndex, historyIndex) : Float.POSITIVE_INFINITY;
            float altitudeAngle = hasTilt ? InputProxyKt.altitudeAngleFromTilt(event.getHistoricalAxisValue(MotionEvent.AXIS_TILT, pointerIndex, historyIndex)) : Float.POSITIVE_INFINITY;
            float azimuthAngle = hasTilt ? InputProxyKt.azimuthAngleFromOrientation(event.getOrientation(pointerIndex)) : Float.POSITIVE_INFINITY;
            if (hasTilt) {
                if (hasRoll) {
                    // A zero roll reading falls back to the last known value
                    float rz = event.getHistoricalAxisValue(MotionEvent.AXIS_RZ, pointerIndex, historyIndex);
                    if (rz == 0.0f) {
                        rz = this.lastRzValue;
                    }
                    this.lastRzValue = rz;
                    // The roll is subtracted from the azimuth and the difference is wrapped back
                    // into the range from -π to π.
                    azimuthAngle = InputProxyKt.normalizedAngle(azimuthAngle - rz);
                }
            }
            // Distance is read only for tool type 2, normalized against the device's motion range
            // for axis 24 on this event's source. Without a device the range is null and the value
            // becomes infinity.
            float distance = toolType == MotionEvent.TOOL_TYPE_STYLUS ? InputProxyKt.normalizedZDistance(event.getHistoricalAxisValue(MotionEvent.AXIS_DISTANCE, pointerIndex, historyIndex), device != null ? device.getMotionRange(MotionEvent.AXIS_DISTANCE, event.getSource()) : null) : Float.POSITIVE_INFINITY;
            this.packer.add(stateFlags, time, posX, posY, pressure, altitudeAngle, azimuthAngle, distance, 0);
        }
    }

    /**
     * Packs the pointer's current sample with the same rules as the historical packer. When
     * reusePreviousRoll is set, as it is for predicted events, the stored roll is used instead of
     * reading the axis. Unlike the historical path, a zero reading here is stored as it is.
     */
    private final void packInputPoint(MotionEvent event, int pointerIndex, int stateFlags, double eventTime, InputSourceInfo sourceInfo, boolean reusePreviousRoll) {
        double time;
        InputDevice device = sourceInfo != null ? sourceInfo.getDevice() : null;
        int toolType = event.getToolType(pointerIndex);
        boolean hasPressure = sourceInfo != null ? sourceInfo.getHasPressureSupport() : false;
        boolean hasTilt = sourceInfo != null ? sourceInfo.getHasTiltSupport() : false;
        boolean hasRoll = sourceInfo != null ? sourceInfo.getHasRollSupport() : false;
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
            time = event.getEventTime() / 1000.0d;
        } else {
            time = eventTime;
        }
        float posX = event.getX(pointerIndex) / this.displayDensity;
        float posY = event.getY(pointerIndex) / this.displayDensity;
        if (Math.abs(posX) <= Float.MAX_VALUE && Math.abs(posY) <= Float.MAX_VALUE) {
            float pressure = hasPressure ? event.getPressure(pointerIndex) : Float.POSITIVE_INFINITY;
            float altitudeAngle = hasTilt ? InputProxyKt.altitudeAngleFromTilt(event.getAxisValue(MotionEvent.AXIS_TILT, pointerIndex)) : Float.POSITIVE_INFINITY;
            float azimuthAngle = hasTilt ? InputProxyKt.azimuthAngleFromOrientation(event.getOrientation(pointerIndex)) : Float.POSITIVE_INFINITY;
            if (hasTilt) {
                if (hasRoll) {
                    float rz = reusePreviousRoll ? this.lastRzValue : event.getAxisValue(MotionEvent.AXIS_RZ, pointerIndex);
                    this.lastRzValue = rz;
                    azimuthAngle = InputProxyKt.normalizedAngle(azimuthAngle - rz);
                }
            }
            float distance = toolType == MotionEvent.TOOL_TYPE_STYLUS ? InputProxyKt.normalizedZDistance(event.getAxisValue(MotionEvent.AXIS_DISTANCE, pointerIndex), device != null ? device.getMotionRange(MotionEvent.AXIS_DISTANCE, event.getSource()) : null) : Float.POSITIVE_INFINITY;
            this.packer.add(stateFlags, time, posX, posY, pressure, altitudeAngle, azimuthAngle, distance, 0);
        }
    }

    /**
     * Sends only the dominant axis. With values (-1, 0.5) the first axis wins and the sign is -1.
     * With (0.2, -3) the second axis wins, HORIZONTAL_MOUSE_WHEEL is set and the sign is -1. A
     * total of exactly 0 also gives -1, because only a positive total gives 1.
     */
    private final void packScrollEvent(MotionEvent event, double eventTime) {
        float totalScroll;
        int sign;
        float[] values = {event.getAxisValue(MotionEvent.AXIS_VSCROLL), event.getAxisValue(MotionEvent.AXIS_HSCROLL)};
        boolean isHorizontal = Math.abs(values[1]) > Math.abs(values[0]);
        if (isHorizontal) {
            totalScroll = values[1];
        } else {
            totalScroll = values[0];
        }
        int stateFlags = InputProxyKt.loadStateFlags(event, 0);
        if (isHorizontal) {
            stateFlags |= StateFlags.HORIZONTAL_MOUSE_WHEEL.getValue();
        }
        float posX = event.getX() / this.displayDensity;
        float posY = event.getY() / this.displayDensity;
        if (totalScroll > 0.0f) {
            sign = 1;
        } else {
            sign = -1;
        }
        this.packer.add(stateFlags, eventTime, posX, posY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, sign);
    }

    /**
     * Sends a single-point record for one pointer. An unknown tool type returns false before the
     * packer is touched. reusePreviousRoll carries the predicted flag, both to the roll lookup and
     * to the canvas.
     */
    private final boolean processInput(MotionEvent event, boolean reusePreviousRoll, int pointerIndex, InputEventKind eventKind, double eventTime, InputDevice device) {
        int toolType = event.getToolType(pointerIndex);
        if (!isKnownToolType(toolType)) {
            return false;
        }
        TouchDevice touchDevice = touchDeviceFromToolType(toolType, event);
        int pointerId = event.getPointerId(pointerIndex);
        this.packer.reset(eventKind, pointerId);
        int stateFlags = InputProxyKt.loadStateFlags(event, pointerIndex);
        DeviceInfo deviceInfo = getDeviceInfo(event, pointerIndex, device);
        packInputPoint(event, pointerIndex, stateFlags, eventTime, deviceInfo != null ? deviceInfo.getInputSourceInfo(event, pointerIndex) : null, reusePreviousRoll);
        this.canvas.processInput(touchDevice, this.packer.getBuffer(), this.packer.getSize(), reusePreviousRoll);
        return true;
    }

    /**
     * Callers check isKnownToolType first, so the null branch is reached only if that check and
     * this map disagree.
     */
    private final TouchDevice touchDeviceFromToolType(int toolType, MotionEvent event) {
        TouchDevice device = this.toolTypeMappings.get(Integer.valueOf(toolType));
        if (device != null) {
            if (device != TouchDevice.IntegratedStylus) {
                return device;
            }
            return eventIsIntegrated(event) ? TouchDevice.IntegratedStylus : TouchDevice.ExternalStylus;
        }
        Intrinsics.throwIllegalState();
        return null;
    }

    /**
     * lastIsIntegrated starts true, so a source-0 event arriving before any other is treated as
     * integrated.
     */
    public InputProxy(Canvas canvas, float displayDensity, MotionEventPredictor motionPredictor) {
        this.canvas = canvas;
        this.displayDensity = displayDensity;
        this.motionPredictor = motionPredictor;
        this.packer = new InputEventPacker();
        this.deviceMap = new HashMap<>();
        this.lastIsIntegrated = true;
    }

    /**
     * Only masked action 8 is handled; it is packed as one MouseScrolled record for pointer 0 and
     * sent as a Pointer device. The timestamp is uptime at handling time in seconds, not the
     * event's own time.
     */
    public final boolean onGenericMotionEvent(MotionEvent event) {
        double eventTime = SystemClock.uptimeMillis() / 1000.0d;
        if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            this.packer.reset(InputEventKind.MouseScrolled, 0);
            packScrollEvent(event, eventTime);
            this.canvas.processInput(TouchDevice.Pointer, this.packer.getBuffer(), this.packer.getSize(), false);
            return true;
        }
        return false;
    }

    /**
     * Hover events are forwarded only while the canvas is valid, and never as predicted input.
     */
    public final boolean onHoverEvent(MotionEvent event) {
        if (this.canvas.isValid()) {
            return processTouchEvent(event, false);
        }
        return false;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        // The event goes to the predictor before processing, so the next predictTouchEvent can
        // build on it.
        this.motionPredictor.record(event);
        return processTouchEvent(event, false);
    }

    /**
     * Any predicted event runs through the normal path with isPredicted true, and its handled
     * result is discarded.
     */
    public final void predictTouchEvent() {
        MotionEvent predictedEvent = this.motionPredictor.predict();
        if (predictedEvent != null) {
            processTouchEvent(predictedEvent, true);
        }
    }

    public final boolean processTouchEvent(MotionEvent motionEvent, boolean isPredicted) {
        boolean handled = false;
        InputDevice device = motionEvent.getDevice();
        // Looked up for pointer 0 before the switch, so a device change is cached even for actions
        // that are later ignored; the release branch reads it.
        DeviceInfo mainDeviceInfo = getDeviceInfo(motionEvent, 0, device);
        // One uptime timestamp in seconds is shared by every point of this event that is not from
        // tool type 2.
        double timestamp = SystemClock.uptimeMillis() / 1000.0d;
        int pointerCount = motionEvent.getPointerCount();
        switch (InputProxyKt.convertSPenEventAction(motionEvent.getActionMasked())) {
            case MotionEvent.ACTION_DOWN:
                // The edge check runs only on the first press and uses pointer 0's tool type and
                // y, so later presses and moves are not filtered.
                if (inExclusionMargin(motionEvent.getToolType(0), motionEvent.getY())) {
                    return false;
                }
                return processInput(motionEvent, isPredicted, 0, InputEventKind.PointerPressed, timestamp, device);
            case MotionEvent.ACTION_UP:
                if (!processInput(motionEvent, isPredicted, 0, InputEventKind.PointerReleased, timestamp, device)) {
                    return false;
                }
                // After a release, if the main device reports new information, every cached device
                // entry is joined into one string. The string is stored as State/inputDevices in
                // the reporter's metadata, persisted, and logged.
                if (mainDeviceInfo != null && mainDeviceInfo.getHasNewDeviceInfo()) {
                    HashMap<Integer, DeviceInfo> hashMap = this.deviceMap;
                    String deviceAxes = CollectionsKt.joinToString(hashMap.entrySet(), ",", "", "", -1, "...", new EntryFormatter((byte) 28));
                    Bugsnag.addMetadata("State", "inputDevices", deviceAxes);
                    Timber.d(deviceAxes);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int historySize = motionEvent.getHistorySize();
                // Each known pointer gets its own record: all history samples oldest first, then
                // the current sample. handled becomes true if any pointer was known.
                for (int idx = 0; idx < pointerCount; idx++) {
                    int toolType = motionEvent.getToolType(idx);
                    if (isKnownToolType(toolType)) {
                        TouchDevice touchDevice = touchDeviceFromToolType(toolType, motionEvent);
                        int pointerId = motionEvent.getPointerId(idx);
                        this.packer.reset(InputEventKind.PointerMoved, pointerId);
                        int stateFlags = InputProxyKt.loadStateFlags(motionEvent, idx);
                        DeviceInfo deviceInfo = getDeviceInfo(motionEvent, idx, device);
                        InputSourceInfo sourceInfo = deviceInfo != null ? deviceInfo.getInputSourceInfo(motionEvent, idx) : null;
                        if (historySize > 0) {
                            for (int historyIdx = 0; historyIdx < historySize; historyIdx++) {
                                packHistoricalInputPoint(motionEvent, idx, historyIdx, stateFlags, timestamp, sourceInfo);
                            }
                            packInputPoint(motionEvent, idx, stateFlags, timestamp, sourceInfo, isPredicted);
                        } else {
                            packInputPoint(motionEvent, idx, stateFlags, timestamp, sourceInfo, isPredicted);
                        }
                        this.canvas.processInput(touchDevice, this.packer.getBuffer(), this.packer.getSize(), isPredicted);
                        handled = true;
                    }
                }
                return handled;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is sent for every pointer, and the call is reported handled if at least
                // one had a known tool type.
                for (int idx = 0; idx < pointerCount; idx++) {
                    if (processInput(motionEvent, isPredicted, idx, InputEventKind.PointerCanceled, timestamp, device)) {
                        handled = true;
                    }
                }
                return handled;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A secondary press uses the action's pointer index and skips the edge check.
                return processInput(motionEvent, isPredicted, motionEvent.getActionIndex(), InputEventKind.PointerPressed, timestamp, device);
            case MotionEvent.ACTION_POINTER_UP:
                // When flag bit 32 is set, a pointer going up is sent as canceled rather than
                // released.
                InputEventKind kind = (motionEvent.getFlags() & MotionEvent.FLAG_CANCELED) == MotionEvent.FLAG_CANCELED ? InputEventKind.PointerCanceled : InputEventKind.PointerReleased;
                return processInput(motionEvent, isPredicted, motionEvent.getActionIndex(), kind, timestamp, device);
            case MotionEvent.ACTION_HOVER_MOVE:
                return processInput(motionEvent, isPredicted, 0, InputEventKind.PointerMoved, timestamp, device);
            case MotionEvent.ACTION_HOVER_ENTER:
                return processInput(motionEvent, isPredicted, 0, InputEventKind.PointerEntered, timestamp, device);
            case MotionEvent.ACTION_HOVER_EXIT:
                return processInput(motionEvent, isPredicted, 0, InputEventKind.PointerExited, timestamp, device);
            // Any other action is left unhandled and returns false.
            default:
                return false;
        }
    }

    public final void setEdgeExclusionMargins(int top, int bottom) {
        // Both margins 0, or top greater than bottom, clear the range: (0, 0) and (100, 50) both
        // give null. (20, 900) keeps the range, so a first press at y 10 with tool type 1 or 3 is
        // then rejected.
        this.touchIncludeRange = (top == 0 && bottom == 0) || top > bottom ? null : RangesKt.rangeTo(top, bottom);
    }
}
