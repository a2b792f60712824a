/*
 * Reports the groups removed and added by a segmentation change, plus the version number that
 * change produces.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import com.google.mlkit.common.MlKitException;

import java.util.List;

public interface SegmentationDiff {
  List<DigitalInkSegmentation.Group> getRemovedGroups() throws MlKitException;

  List<DigitalInkSegmentation.Group> getAddedGroups() throws MlKitException;

  int getTargetVersionNumber();
}
