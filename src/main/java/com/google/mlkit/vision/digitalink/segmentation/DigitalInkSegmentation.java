package com.google.mlkit.vision.digitalink.segmentation;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;
import com.google.mlkit.vision.digitalink.common.Stroke;

import java.util.List;
import java.util.Set;

/**
 * AutoCloseable, so callers should close it when done, for example with try-with-resources.
 * DefaultSegmentationManager.deserialize needs the strokes as well as the bytes from serialize(),
 * so both must be kept together to restore a segmentation.
 */
public abstract class DigitalInkSegmentation implements AutoCloseable {
  /** A group of strokes in the segmentation. */
  public abstract static class Group {
    /** Defines the type of group. */
    public enum Classification {
      UNKNOWN,
      NONE,
      BULLET,
      BULLET_OTHER,
      BULLET_SYMBOL,
      BULLET_TEXT,
      WORD,
      ARROW,
      BOX,
      CONNECTOR,
      GARBAGE,
      NONTEXT_DRAWING,
      OTHER_SHAPE,
      OVAL,
      TABLE_SEPARATOR,
      CARET,
      CHECKMARK,
      DELETE,
      OTHER_MARKING,
      SEPARATOR,
      UNDERLINE,
      VERTICALBAR,
      ENCLOSURE,
      TEXTLINE,
      DIAGRAM,
      DRAWING,
      LIST,
      TABLE,
      TEXTBLOCK,
      DIAGRAM_BAR_CHART,
      DIAGRAM_CHEMICAL,
      DIAGRAM_MIND_MAP,
      DIAGRAM_PIE_CHART,
      DIARGAM_XY_PLOT,
      ENCLOSURE_BOX,
      ENCLOSURE_CIRCLING,
      ENCLOSURE_COMPLEX,
      UNDERLINE_DASHED,
      UNDERLINE_DOUBLE,
      UNDERLINE_SINGLE,
      UNDERLINE_SQUIGGLY,
      HIGHLIGHTER,
      DELETE_CROSS,
      DELETE_SCRIBBLE,
      DELETE_STRIKE,
      CARET_ABOVE,
      CARET_BELOW,
      VERTICALBAR_DOWN,
      VERTICALBAR_UP,
      SYMBOL_STAR,
      SYMBOL_CHECKMARK,
      ROOT
    }

    /** The logical parent {@link Group}. */
    public abstract Group getParent() throws MlKitException;

    /** The logical child {@link Group}s. */
    public abstract List<? extends Group> getChildren() throws MlKitException;

    /** The {@link Classification} of this group. */
    public abstract Classification getClassification() throws MlKitException;

    /** Returns the {@link RecognitionResult} of this group. */
    public abstract RecognitionResult getRecognitionResult() throws MlKitException;

    /** Returns the strokes of this group. */
    public abstract List<? extends Stroke> getStrokes() throws MlKitException;

    /**
     * Stores the object as given; nothing in this class reads it. getPayload() returns null until
     * this is called, and passing null clears it.
     */
    public void setPayload(Object o) {
      payload = o;
    }

    public Object getPayload() {
      return payload;
    }

    /** An optional object that callers can attach to this group. */
    private Object payload;
  }

  /** A relationship from one {@link Group} to one or more other {@link Group}s. */
  public interface Relationship {
    /** Gets the {@link Group} that this {@link Relationship} goes from. */
    Group getSource() throws MlKitException;

    /** Gets the {@link Group}s that this {@link Relationship} points to. */
    Set<? extends Group> getTargets() throws MlKitException;

    /** Gets the type of this {@link Relationship}. */
    String getType();
  }

  /** Returns all logical {@link Group}s that the given stroke falls within. */
  public abstract List<? extends Group> getGroupsForStroke(Stroke stroke) throws MlKitException;

  /** Returns the current version of the segmentation. */
  public abstract int getVersionNumber();

  /** Returns all strokes in the segmentation. */
  public abstract List<? extends Stroke> getAllStrokes() throws MlKitException;

  /** Returns all {@link Relationship}s in the current segmentation. */
  public abstract Set<? extends Relationship> getAllRelationships() throws MlKitException;

  /** Returns all {@link Relationship}s from `group`. */
  public abstract Set<? extends Relationship> getRelationships(Group group) throws MlKitException;

  /** Returns the root {@link Group}. */
  public abstract Group getRoot() throws MlKitException;

  /**
   * Serializes the current state of the {@link DigitalInkSegmentation}. The result can be passed
   * to {@link DefaultSegmentationManager#deserialize}.
   */
  public abstract byte[] serialize() throws MlKitException;
}
