/*
 * A checked exception that carries a native error code together with a detail string, which also
 * serves as the exception message.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.util.regex.Pattern;

public class NativeSegmentationException extends Exception {
  /**
   * Matches messages that end in " (file:line)" and captures the file and the digits; for example,
   * "failed (seg.cc:42)" yields "seg.cc" and "42".
   */
  public static final Pattern LOCATION_PATTERN = Pattern.compile(".* \\(([^:]+):([0-9]+)\\)$");
  public final int errorCode;

  public final String detail;

  public NativeSegmentationException(int errorCode, String detail) {
    super(detail);
    this.errorCode = errorCode;
    this.detail = detail;
  }
}
