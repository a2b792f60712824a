/*
 * Base for one axis of a widget's layout resolution: start and end anchor nodes plus a size node,
 * linked into a dependency graph with other widgets' nodes. Static helpers map a widget anchor to
 * the matching node of its target's horizontal or vertical run. connect and linkAnchors record
 * edges in both directions, and resolveSpan turns two resolved target positions into this run's
 * size and position. Subclasses supply measure, applyLayout, resetAnchors and isComplete.
 */
package unnamed;

public abstract class ResolvableWidget implements LayoutDependency {
  public int behavior;
  public final SizeNode dimensionState;
  /**
   * resolveSpan computes a size only when this is 3; behavior then picks the method.
   */
  public int dimensionMode;
  public final ResolutionNode endAnchor;
  public int layer = 0;
  public boolean resolved = false;
  public final ResolutionNode startAnchor;
  public int state = 1;
  public RunGroup wrapper;
  public LayoutWidget widget;

  public ResolvableWidget(LayoutWidget widget) {
    this.dimensionState = new SizeNode(this);
    this.startAnchor = new ResolutionNode(this);
    this.endAnchor = new ResolutionNode(this);
    this.widget = widget;
  }

  /**
   * Records the edge both ways: from lists to as a target, to lists from as a dependent, and the
   * offset is stored on from.
   */
  public static void connect(ResolutionNode from, ResolutionNode to, int offset) {
    from.targets.add(to);
    from.margin = offset;
    to.dependents.add(from);
  }

  /**
   * Target type ordinals 1 to 4 map to horizontal start, vertical start, horizontal end and
   * vertical end, and 5 maps to the vertical baseline. Any other type, or a missing target, gives
   * null.
   */
  public static ResolutionNode getAnchor(WidgetAnchor anchor) {
    WidgetAnchor target = anchor.target;
    if (target == null) {
      return null;
    }
    LayoutWidget owner = target.owner;
    int type = Errors.ordinal(target.type);
    if (type == 1) {
      return owner.horizontalRun.startAnchor;
    }
    if (type == 2) {
      return owner.verticalRun.startAnchor;
    }
    if (type == 3) {
      return owner.horizontalRun.endAnchor;
    }
    if (type == 4) {
      return owner.verticalRun.endAnchor;
    }
    if (type != 5) {
      return null;
    }
    return owner.verticalRun.baseline;
  }

  /**
   * An orientation of 0 picks the horizontal run and any other value the vertical run. Types 1 and
   * 2 give that run's start and types 3 and 4 its end; any other type, or a missing target, gives
   * null.
   */
  public static ResolutionNode getTargetAnchor(WidgetAnchor anchor, int i) {
    WidgetAnchor target = anchor.target;
    if (target == null) {
      return null;
    }
    LayoutWidget owner = target.owner;
    ResolvableWidget run = i == 0 ? owner.horizontalRun : owner.verticalRun;
    int type = Errors.ordinal(target.type);
    if (type == 1 || type == 2) {
      return run.startAnchor;
    }
    if (type != 3 && type != 4) {
      return null;
    }
    return run.endAnchor;
  }

  /**
   * Unlike connect, the anchor also depends on this run's size node, and the margin is stored as
   * marginFactor with targetDimension recorded as its dependency.
   */
  public final void linkAnchors(ResolutionNode thisAnchor, ResolutionNode targetAnchor, int margin, SizeNode targetDimension) {
    thisAnchor.targets.add(targetAnchor);
    thisAnchor.targets.add(this.dimensionState);
    thisAnchor.marginFactor = margin;
    thisAnchor.marginDependency = targetDimension;
    targetAnchor.dependents.add(thisAnchor);
    targetDimension.dependents.add(thisAnchor);
  }

  public abstract void measure();

  public abstract void applyLayout();

  public abstract void resetAnchors();

  /**
   * Orientation 0 uses the width limits; any other value uses the height limits. With min 80, max
   * 0 and value 50 the result is 80. With min 80, max 200 and value 300 it is 200, because a
   * positive max caps the value.
   */
  public final int clampDimension(int value, int orientation) {
    int result;
    LayoutWidget view = this.widget;
    if (orientation == 0) {
      int maxWidth = view.maxWidth;
      int max = Math.max(view.minWidth, value);
      if (maxWidth > 0) {
        max = Math.min(maxWidth, value);
      }
      result = max != value ? max : value;
    } else {
      int maxHeight = view.maxHeight;
      int max2 = Math.max(view.minHeight, value);
      if (maxHeight > 0) {
        max2 = Math.min(maxHeight, value);
      }
      result = max2 != value ? max2 : value;
    }
    return result;
  }

  /**
   * Returns 0 until the size node is resolved.
   */
  public long getResolvedSize() {
    ResolutionNode size = this.dimensionState;
    if (size.resolved) {
      return size.value;
    }
    return 0;
  }

  public abstract boolean isComplete();

  /**
   * Both refs need targets, since getAnchor returns null otherwise and the resolved check would
   * throw; nothing happens until both target nodes are resolved. Margins pull the span inward:
   * start node 0, end node 200 and margins of 8 give start 8, end 192 and available 184.
   */
  public final void resolveSpan(WidgetAnchor startRef, WidgetAnchor endRef, int orientation) {
    ResolutionNode startNode = getAnchor(startRef);
    ResolutionNode endNode = getAnchor(endRef);
    if (startNode.resolved && endNode.resolved) {
      int start = startNode.value + startRef.getMargin();
      int end = endNode.value - endRef.getMargin();
      int available = end - start;
      SizeNode size = this.dimensionState;
      // The size is computed only while unresolved and only in dimension mode 3. Behavior 0 fills
      // the span, clamped; 1 takes the clamped wrap size but no more than the span; 2 takes a
      // share of the parent; 3 uses the ratio.
      if (!size.resolved && this.dimensionMode == 3) {
        int mode = this.behavior;
        if (mode != 0) {
          if (mode != 1) {
            if (mode != 2) {
              if (mode == 3) {
                // Size follows the other axis through the dimension ratio
                LayoutWidget owner = this.widget;
                ResolvableWidget horizontalRun = owner.horizontalRun;
                ResolvableWidget verticalRun = owner.verticalRun;
                // Ratio sizing is skipped when both axes are ratio-driven in mode 3, since each
                // would wait on the other.
                if (horizontalRun.dimensionMode != 3 || horizontalRun.behavior != 3
                    || verticalRun.dimensionMode != 3 || verticalRun.behavior != 3) {
                  ResolutionNode otherSize = (orientation == 0 ? verticalRun : horizontalRun).dimensionState;
                  if (otherSize.resolved) {
                    float ratio = owner.dimensionRatio;
                    int otherValue = otherSize.value;
                    // Height is the other size divided by the ratio, and width is the other size
                    // times the ratio, each rounded: a ratio of 2 and a width of 300 give a height
                    // of 150.
                    size.resolve(orientation == 1 ? (int) ((otherValue / ratio) + 0.5f) : (int) ((otherValue * ratio) + 0.5f));
                  }
                }
              }
            } else {
              // Size is a percentage of the parent's size
              LayoutWidget owner = this.widget;
              LayoutWidget parent = owner.parent;
              if (parent != null) {
                ResolutionNode parentSize = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).dimensionState;
                if (parentSize.resolved) {
                  float percent = orientation == 0 ? owner.widthPercent : owner.heightPercent;
                  // A parent width of 400 and a percent of 0.25 give 100 before clamping.
                  size.resolve(clampDimension((int) ((parentSize.value * percent) + 0.5f), orientation));
                }
              }
            }
          } else {
            size.resolve(Math.min(clampDimension(size.wrapValue, orientation), available));
          }
        } else {
          size.resolve(clampDimension(available, orientation));
        }
      }
      if (size.resolved) {
        int resolvedSize = size.value;
        ResolutionNode endAnchor = this.endAnchor;
        ResolutionNode startAnchor = this.startAnchor;
        // A size that fills the whole span pins the anchors to start and end.
        if (resolvedSize == available) {
          startAnchor.resolve(start);
          endAnchor.resolve(end);
          return;
        }
        LayoutWidget owner = this.widget;
        float bias = orientation == 0 ? owner.horizontalBias : owner.verticalBias;
        // When both refs point at the same node, the margins are dropped and the widget is centred
        // on that node.
        if (startNode == endNode) {
          start = startNode.value;
          end = endNode.value;
          bias = 0.5f;
        }
        // Leftover space is split by bias. Start 8, end 192, size 100 and bias 0.5 give 8.5 + 42 =
        // 50.5, truncated to 50, with the end at 150. Centred on a node at 100 with size 40, the
        // start is 100.5 - 20 = 80.5, giving 80 and 120.
        startAnchor.resolve((int) ((start + 0.5f) + (((end - start) - resolvedSize) * bias)));
        endAnchor.resolve(startAnchor.value + size.value);
      }
    }
  }
}
