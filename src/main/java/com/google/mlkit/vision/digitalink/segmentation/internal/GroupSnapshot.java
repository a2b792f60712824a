/*
 * Decodes one group record from a binary table whose fields are found by slot. The constructor
 * reads the group and parent pointers, the stroke and child pointer vectors, a classification
 * string and an optional list of recognition candidates. Strokes and child groups stay unset until
 * GroupSnapshotTask resolves the pointers and sets initialized. Until then every getter, even
 * those for fields filled here, reports an error and returns null. runner and queue are kept so
 * the caller can schedule that task.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import unnamed.Checks;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation.Group.Classification;
import unnamed.CoroutineErrors;
import unnamed.ObjectList;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation.Group;
import com.google.common.collect.ImmutableList;

/**
 * A snapshot of a group read from a native table. Its strokes and child groups are resolved later
 * by {@link GroupSnapshotTask}.
 */
public final class GroupSnapshot extends Group {

  /**
   * Set once by GroupSnapshotTask; every getter checks it.
   */
  public boolean initialized;
  public final StatusLogger runner;
  public final ModelIdentifierOrSegmenterOptions queue;
  public final long groupPtr;
  public final long parentGroupPtr;
  public final long[] strokePtrs;
  public final long[] childGroupPtrs;
  public final Classification group;
  /**
   * Stays null when the candidate vector is absent or empty.
   */
  public RecognitionCandidates candidates;
  public ImmutableList strokes;
  public ImmutableList childGroups;

  public GroupSnapshot(Table table, StatusLogger runner, ModelIdentifierOrSegmenterOptions queue) {
    Checks.checkNotNull(runner);
    this.runner = runner;
    this.queue = queue;
    // A slot offset of 0 means the field is absent, so the pointer defaults to 0L; for slot 6
    // GroupSnapshotTask reads that as no parent.
    int offset = table.offset(4);
    this.groupPtr = offset != 0 ? table.buffer.getLong(offset + table.position) : 0L;
    int offset2 = table.offset(6);
    this.parentGroupPtr = offset2 != 0 ? table.buffer.getLong(offset2 + table.position) : 0L;
    int offset3 = table.offset(10);
    // Long elements sit 8 bytes apart from the vector start, e.g. index 2 of a vector starting at
    // byte 100 is read at byte 116.
    int length3 = offset3 != 0 ? table.vectorLength(offset3) : 0;
    long[] strokePtrs = new long[length3];
    for (int index = 0; index < length3; index++) {
      int offset4 = table.offset(10);
      strokePtrs[index] =
          offset4 != 0 ? table.buffer.getLong((index * 8) + table.vector(offset4)) : 0L;
    }
    this.strokePtrs = strokePtrs;
    // Child pointers are in slot 8, while stroke pointers are in slot 10.
    int offset5 = table.offset(8);
    int length4 = offset5 != 0 ? table.vectorLength(offset5) : 0;
    long[] childGroupPtrs = new long[length4];
    for (int index = 0; index < length4; index++) {
      int offset6 = table.offset(8);
      childGroupPtrs[index] =
          offset6 != 0 ? table.buffer.getLong((index * 8) + table.vector(offset6)) : 0L;
    }
    this.childGroupPtrs = childGroupPtrs;
    int offset7 = table.offset(12);
    // parseClassification receives null when slot 12 is absent.
    this.group = GroupJni.parseClassification(offset7 != 0 ? table.string(offset7 + table.position) : null);
    int offset8 = table.offset(14);
    int candidateCount = offset8 != 0 ? table.vectorLength(offset8) : 0;
    if (candidateCount > 0) {
      Checks.checkCapacity(4, "initialCapacity");
      Object[] candidateArray = new Object[4];
      int size = 0;
      for (int index = 0; index < candidateCount; index++) {
        Table entry = new Table((byte) 1);
        int offset9 = table.offset(14);
        if (offset9 != 0) {
          // Each candidate entry is a 4-byte relative offset: the sub-table begins at the stored
          // int plus the entry's own position, e.g. the value 40 stored at byte 200 gives a table
          // at byte 240.
          int position = index * 4 + table.vector(offset9);
          entry.init(table.buffer.getInt(position) + position, table.buffer);
        } else {
          entry = null;
        }
        int textOffset = entry.offset(4);
        int scoreOffset = entry.offset(6);
        // Missing text gives null and a missing score gives 0.0.
        RecognitionCandidate candidate =
            new RecognitionCandidate(
                textOffset != 0 ? entry.string(textOffset + entry.position) : null,
                scoreOffset != 0 ? entry.buffer.getFloat(scoreOffset + entry.position) : 0.0F);
        int capacity = candidateArray.length;
        int newSize = size + 1;
        int expanded = ObjectList.growCapacity(capacity, newSize);
        if (expanded > capacity) {
          candidateArray = Arrays.copyOf(candidateArray, expanded);
        }
        candidateArray[size] = candidate;
        size = newSize;
      }
      this.candidates = new RecognitionCandidates(ImmutableList.copyOf(java.util.Arrays.copyOf(candidateArray, size)));
    }
  }

  @Override
  public final List getChildren() {
    if (this.initialized) {
      return this.childGroups;
    }
    CoroutineErrors.reportError("The object is not initialized yet.");
    return null;
  }

  @Override
  public final Classification getClassification() {
    if (this.initialized) {
      return this.group;
    }
    CoroutineErrors.reportError("The object is not initialized yet.");
    return null;
  }

  @Override
  public final RecognitionCandidates getRecognitionResult() {
    if (this.initialized) {
      return this.candidates;
    }
    CoroutineErrors.reportError("The object is not initialized yet.");
    return null;
  }

  /** A snapshot keeps its parent's pointer only. */
  @Override
  public final Group getParent() {
    return null;
  }

  @Override
  public final List getStrokes() {
    if (this.initialized) {
      return this.strokes;
    }
    CoroutineErrors.reportError("The object is not initialized yet.");
    return null;
  }
}
