/*
 * Models a guideline widget whose one anchor is the left edge when orientation is 1 or the top
 * edge otherwise. Every slot of the anchor list and the anchor array points at that single anchor.
 * addToSolver turns whichever setting applies into solver constraints against the parent's
 * matching edges. The order is a value already pinned by setAnchorValue, then guideBegin, then
 * guideEnd, then guidePercent. updateFromSolver reads the solved position back into x or y and
 * stretches the widget across the parent.
 */
package unnamed;

/**
 * Layout widget with a single anchor placed along one axis of its parent, used as a reference line by other widgets.
 */
public final class Guideline2 extends LayoutWidget {
  /**
   * Set by setAnchorValue and cleared by addToSolver once the pinned value has been handed to the
   * solver; it also serves as the resolved answer for both axes.
   */
  public boolean dirty = false;
  /**
   * -1 means unset for this field and the two below, and addToSolver uses only the first one that
   * is set.
   */
  public float guidePercent = -1.0f;
  public int guideBegin = -1;
  public int guideEnd = -1;
  /**
   * Field initializers run after the superclass constructor, so top already exists here;
   * setOrientation may later swap this for left.
   */
  public LayoutAnchor anchor = this.top;
  public int orientation;

  public Guideline2() {
    this.orientation = 0;
    this.anchorList.clear();
    this.anchorList.add(this.anchor);
    // Overwrites every anchor slot with the single guideline anchor, so a lookup by any slot finds
    // the same object.
    final int anchorsCount = this.anchorArray.length;
    for (int i = 0; i < anchorsCount; i++) {
      this.anchorArray[i] = this.anchor;
    }
  }

  @Override
  public final boolean isResolvedHorizontally() {
    return this.dirty;
  }

  @Override
  public final boolean isResolvedVertically() {
    return this.dirty;
  }

  @Override
  public final void updateFromSolver(final ConstraintSolver system, final boolean optimize) {
    if (this.parent == null) {
      return;
    }

    // A vertical guideline (orientation 1) takes the solved value as x, has zero width and the
    // parent's full height. Any other orientation takes it as y, has zero height and the parent's
    // full width.
    final int position = ConstraintSolver.resolvedValueOf(this.anchor);
    if (this.orientation == 1) {
      this.x = position;
      this.y = 0;
      this.setHeight(this.parent.getHeight());
      this.setWidth(0);
    } else {
      this.x = 0;
      this.y = position;
      this.setWidth(this.parent.getWidth());
      this.setHeight(0);
    }
  }

  public final void setAnchorValue(final int value) {
    this.anchor.setResolvedValue(value);
    // Forces the next addToSolver to pin the anchor at this value, ahead of any begin, end or
    // percent setting.
    this.dirty = true;
  }

  public final void setOrientation(final int orientation) {
    // Returning early when nothing changes keeps the anchor list from being rebuilt needlessly.
    if (this.orientation == orientation) {
      return;
    }
    this.orientation = orientation;
    this.anchorList.clear();
    if (this.orientation == 1) {
      this.anchor = this.left;
    } else {
      this.anchor = this.top;
    }
    this.anchorList.add(this.anchor);
    final LayoutAnchor[] anchors = this.anchorArray;
    final int anchorsCount = anchors.length;
    for (int i = 0; i < anchorsCount; i++) {
      anchors[i] = this.anchor;
    }
  }

  @Override
  public final void addToSolver(final ConstraintSolver system, final boolean optimize) {
    final LayoutContainer parent = (LayoutContainer) this.parent;
    if (parent == null) {
      return;
    }

    // Parent anchors 2 and 4 serve the vertical case and 3 and 5 the horizontal one. rightRelative
    // holds when the parent's behaviour on that axis is 2, and only then are bounding inequalities
    // added.
    LayoutAnchor anchorLeft = parent.getAnchor(2);
    LayoutAnchor anchorRight = parent.getAnchor(4);
    LayoutWidget layoutParams = this.parent;
    boolean rightRelative = layoutParams != null && layoutParams.dimensionBehaviour[0] == 2;
    if (this.orientation == 0) {
      anchorLeft = parent.getAnchor(3);
      anchorRight = parent.getAnchor(5);
      layoutParams = this.parent;
      rightRelative = layoutParams != null && layoutParams.dimensionBehaviour[1] == 2;
    }
    // Both conditions are needed: a dirty flag alone, without a resolved anchor, falls through to
    // the begin, end or percent branches.
    if (this.dirty && this.anchor.resolved) {
      SolverVariable guidelineHandle = system.createVariable(this.anchor);
      system.addFixedValue(guidelineHandle, this.anchor.getResolvedValue());
      if (this.guideBegin != -1) {
        if (rightRelative) {
          final SolverVariable rightHandle = system.createVariable(anchorRight);
          system.addGreaterThan(rightHandle, guidelineHandle, 0, 5);
        }
      } else if (this.guideEnd != -1) {
        if (rightRelative) {
          final SolverVariable rightHandle = system.createVariable(anchorRight);
          final SolverVariable leftHandle = system.createVariable(anchorLeft);
          system.addGreaterThan(guidelineHandle, leftHandle, 0, 5);
          system.addGreaterThan(rightHandle, guidelineHandle, 0, 5);
        }
      }
      this.dirty = false;
    } else if (this.guideBegin != -1) {
      SolverVariable guidelineHandle = system.createVariable(this.anchor);
      final SolverVariable leftHandle = system.createVariable(anchorLeft);
      system.addEqualityWithMargin(guidelineHandle, leftHandle, this.guideBegin, 8);
      if (rightRelative) {
        final SolverVariable rightHandle = system.createVariable(anchorRight);
        system.addGreaterThan(rightHandle, guidelineHandle, 0, 5);
      }
    } else if (this.guideEnd != -1) {
      SolverVariable guidelineHandle = system.createVariable(this.anchor);
      final SolverVariable rightHandle = system.createVariable(anchorRight);
      // The margin is negated so the guideline sits before the far edge; for example, guideEnd 16
      // places it 16 short of the parent's right or bottom anchor.
      system.addEqualityWithMargin(guidelineHandle, rightHandle, -this.guideEnd, 8);
      if (rightRelative) {
        final SolverVariable leftHandle = system.createVariable(anchorLeft);
        system.addGreaterThan(guidelineHandle, leftHandle, 0, 5);
        system.addGreaterThan(rightHandle, guidelineHandle, 0, 5);
      }
    } else if (this.guidePercent != -1.0f) {
      SolverVariable guidelineHandle = system.createVariable(this.anchor);
      final SolverVariable rightHandle = system.createVariable(anchorRight);
      final float percent = this.guidePercent;
      // Builds one row with coefficient -1 for the guideline and the percent value for the
      // parent's far anchor; the near anchor is not used here.
      final SolverRow row = system.createRow();
      row.variables.put(guidelineHandle, -1.0f);
      row.variables.put(rightHandle, percent);
      system.addRow(row);
    }
  }

  @Override
  public final boolean isReferenceWidget() {
    return true;
  }

  @Override
  public final LayoutAnchor getAnchor(final int type) {
    // Mapped ordinals 1 and 3 return the anchor only for a vertical guideline, and 2 and 4 only
    // for a horizontal one. Every other ordinal gives null.
    switch (Errors.ordinalOf(type)) {
      case 1:
      case 3:
        if (this.orientation == 1) {
          return this.anchor;
        }
        return null;
      case 2:
      case 4:
        if (this.orientation == 0) {
          return this.anchor;
        }
        return null;
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      default:
        return null;
    }
  }
}
