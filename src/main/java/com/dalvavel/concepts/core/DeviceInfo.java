/*
 * Reads capabilities once from an Android InputDevice and hands out one InputSourceInfo per event
 * source and tool type. The constructor probes the pressure, tilt and rotation axes, and roll
 * counts only when the lowercased device name contains "wacom". getInputSourceInfo reuses a
 * matching entry or creates one. Creating an entry also logs a comma-joined description of the
 * device's motion ranges and raises a flag. getDeviceAxes returns that log and clears the flag, so
 * callers check getHasNewDeviceInfo first and then read the axes.
 */
package com.dalvavel.concepts.core;

import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

final class DeviceInfo {

  private final InputDevice inputDevice;

  private final int deviceId;

  private final InputDevice.MotionRange pressureRange;

  private final boolean hasPressureSupport;

  private final InputDevice.MotionRange tiltRange;

  private final boolean hasTiltSupport;
  private final boolean isWacomHardware;

  private final InputDevice.MotionRange rollRange;

  private final boolean hasRollSupport;

  /**
   * Entries are matched by a linear search on source and tool type and are never removed.
   */
  private final List<InputSourceInfo> entries;

  /**
   * Insertion-ordered, so the logged keys keep the order in which their entries were created.
   */
  private final Map<String, String> deviceAxesLog;

  // Axes left out of the logged device description
  private final List<Integer> ignoredAxes;

  /**
   * Set when a new entry is created and cleared only by getDeviceAxes.
   */
  private boolean hasNewDeviceInfo;

  public DeviceInfo(InputDevice inputDevice) {
    this.inputDevice = inputDevice;
    this.deviceId = this.inputDevice.getId();
    this.pressureRange = this.inputDevice.getMotionRange(2); // MotionEvent.AXIS_PRESSURE
    // A missing axis gives null and is treated as range 0, so support needs a strictly positive
    // range; for example, a pressure range of 0 to 1 has range 1 and counts as supported.
    this.hasPressureSupport = (this.pressureRange != null ? this.pressureRange.getRange() : 0.0F) > 0;
    this.tiltRange = this.inputDevice.getMotionRange(25); // MotionEvent.AXIS_TILT
    this.hasTiltSupport = (this.tiltRange != null ? this.tiltRange.getRange() : 0.0F) > 0;
    String name = this.inputDevice.getName();
    // The root locale keeps lowercasing independent of the user's language settings, so the
    // "wacom" match is stable.
    Locale locale = Locale.ROOT;
    String lowerCase = name.toLowerCase(locale);
    isWacomHardware = StringsKt.contains(lowerCase, "wacom", false);
    this.rollRange = this.inputDevice.getMotionRange(14); // MotionEvent.AXIS_RZ
    // Rotation from the RZ axis counts only on Wacom hardware, so other devices that report RZ get
    // no roll support.
    this.hasRollSupport = isWacomHardware && (this.rollRange != null ? this.rollRange.getRange() : 0.0F) > 0;
    this.entries = new ArrayList<>();
    this.deviceAxesLog = new LinkedHashMap<>();
    this.ignoredAxes = CollectionsKt.listOf(new Integer[]{0, 1, 3, 4, 5, 6, 7});
  }

  public static CharSequence describeMotionRange(InputDevice.MotionRange motionRange) {
    return formatMotionRange(motionRange);
  }

  /**
   * Joins the axis name, a colon, and the min and max at one decimal separated by an underscore;
   * for example, pressure from 0 to 1 gives "Pressure:0.0_1.0".
   */
  private static final CharSequence formatMotionRange(InputDevice.MotionRange range) {
    return ExtensionsKt.axisName(range.getAxis()) + ":" + ExtensionsKt.oneDecPlace(range.getMin()) + "_" + ExtensionsKt.oneDecPlace(range.getMax());
  }

  public final int getDeviceId() {
    return deviceId;
  }

  public final boolean getHasNewDeviceInfo() {
    return hasNewDeviceInfo;
  }

  public final Map<String, String> getDeviceAxes() {
    // Clears the flag, so each batch of new entries is signalled only once; the live map is
    // returned as it is.
    hasNewDeviceInfo = false;
    return deviceAxesLog;
  }

  public final InputDevice getInputDevice() {
    return inputDevice;
  }

  /**
   * The index i selects the pointer whose tool type is used, so it must be a valid pointer index
   * for the event.
   */
  public final InputSourceInfo getInputSourceInfo(MotionEvent event, int i) {
    int deviceSourceId = event.getSource();
    int toolType = event.getToolType(i);
    // Look for an entry already created for this source and tool type
    Iterator<InputSourceInfo> iterator = entries.iterator();
    Object item;
    InputSourceInfo candidate;
    // Ends with item null when the list runs out, or with the first entry whose source and tool
    // type both match.
    do {
      if (!iterator.hasNext()) {
        item = null;
        break;
      }
      item = iterator.next();
      candidate = (InputSourceInfo) item;
    } while (candidate.getSource() != deviceSourceId || candidate.getToolType() != toolType);
    InputSourceInfo info = (InputSourceInfo) item;
    if (info == null) {
      // Pressure is turned off for finger touches even on pressure-capable devices, while tilt and
      // roll come straight from device support.
      info = new InputSourceInfo(inputDevice, event.getSource(), toolType,
              hasPressureSupport && toolType != MotionEvent.TOOL_TYPE_FINGER,
              hasTiltSupport, hasRollSupport);
      entries.add(info);
      hasNewDeviceInfo = true;
      // The key combines the "sec_" prefix, the device name, a dash and the tool type.
      String key = "sec_" + inputDevice.getName();
      key = new StringBuilder(key).append("-").append(toolType).toString();
      Iterable<InputDevice.MotionRange> motionRanges = inputDevice.getMotionRanges();
      List<InputDevice.MotionRange> reportedRanges = new ArrayList<>();
      // The full axis list is logged again for each new source and tool-type entry, so one device
      // can produce several keys with the same description.
      for (InputDevice.MotionRange range : motionRanges) {
        if (!ignoredAxes.contains(range.getAxis())) {
          reportedRanges.add(range);
        }
      }

      // Ranges are joined with commas, and a repeated key replaces its earlier value.
      deviceAxesLog.put(key, CollectionsKt.joinToString(reportedRanges, ",", "", "", -1, "...", new MotionRangeMapper()));
    }

    return info;
  }
}
