/*
 * Lists measurement units with codes 0 to 11 in three blocks: digital (0–1), metric (2–6) and
 * imperial (7–11). The metric and imperial blocks each open with an Auto entry, followed by fixed
 * units from smallest to largest.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementDisplayUnits {
  DigitalPixels(0),
  DigitalPoints(1),
  MetricAuto(2),
  MetricMillimeters(3),
  MetricCentimeters(4),
  MetricMeters(5),
  MetricKilometers(6),
  ImperialAuto(7),
  ImperialInches(8),
  ImperialFeet(9),
  ImperialYards(10),
  ImperialMiles(11);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  MeasurementDisplayUnits(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
