/*
 * Lays out one child while an enter/exit transition runs, animating its size, offset and slide and
 * aligning it inside the animated box. measure works in two passes. The lookahead pass records the
 * child's packed size in lastSize, and the main pass uses that size as the target for the size,
 * offset and slide animations; while lastSize still holds the sentinel, the main pass uses the
 * child's own measured size instead. The placement alignment is resolved once per transition from
 * the enter or exit change-size specs and cleared when the transition settles. When isEnabled
 * returns false, the child is laid out at its own size with no animation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimatedTransitionNode extends BaseLayoutNode {
    /**
     * Alignment chosen for the current transition; null while the transition is at rest, so the
     * next transition resolves it afresh.
     */
    public AlignmentRule resolvedContent;
    public TransitionController transitionState;
    public DeferredAnimation enterTransition;
    public DeferredAnimation exitTransition;
    public DeferredAnimation changeTransition;
    public EnterSpec enterExitContent;
    public ExitSpec sharedContent;
    public Function0 isEnabled;
    public LayerBlockData cachedContent;
    /**
     * Child size from the last lookahead pass, with width in the high 32 bits and height in the
     * low 32; holds the sentinel until a lookahead pass runs or after resetLastSize.
     */
    public long lastSize;
    public final SpecProvider enterAnimationSpec;
    public final SpecProvider exitAnimationSpec;

    public AnimatedTransitionNode(TransitionController transitionState, DeferredAnimation enterTransition, DeferredAnimation exitTransition, DeferredAnimation changeTransition, EnterSpec enterExitContent, ExitSpec sharedContent, Function0 isEnabled, LayerBlockData cachedContent) {
        super(1);
        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeTransition = changeTransition;
        this.enterExitContent = enterExitContent;
        this.sharedContent = sharedContent;
        this.isEnabled = isEnabled;
        this.cachedContent = cachedContent;
        // Packed sentinel meaning no size has been measured yet.
        this.lastSize = -9223372034707292160L;
        ConstraintMath.create(0, 0, 0, 0, 15);
        // measure passes the first provider as the spec for the size animation and the second as
        // the spec for the slide animation.
        this.enterAnimationSpec = new SpecProvider(this, 0);
        this.exitAnimationSpec = new SpecProvider(this, 1);
    }

    /**
     * Puts the sentinel back, so the next main pass targets the child's freshly measured size
     * instead of a stale lookahead size.
     */
    @Override
    public final void resetLastSize() {
        this.lastSize = -9223372034707292160L;
    }

    /**
     * Takes the alignment from whichever side's change-size spec applies first. While entering
     * (PreEnter to Visible) the enter spec wins and the exit spec is the fallback; otherwise the
     * order is reversed. The fallback side's alignment is returned even if it is null, and null is
     * returned when neither spec has a change-size entry.
     */
    public final AlignmentRule resolveContent() {
        if (this.transitionState.segment().isTransitioningTo(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
            ChangeSize enterChange = ((EnterSpecImpl) this.enterExitContent).data.changeSize;
            if (enterChange != null) {
                AlignmentRule alignment = enterChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            ChangeSize exitChange = ((ExitSpecImpl) this.sharedContent).data.changeSize;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            ChangeSize exitChange = ((ExitSpecImpl) this.sharedContent).data.changeSize;
            if (exitChange != null) {
                AlignmentRule alignment = exitChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            ChangeSize enterChange = ((EnterSpecImpl) this.enterExitContent).data.changeSize;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    /**
     * Phases are compared by identity. When current equals target the transition has settled and
     * the cached alignment is dropped; otherwise it is resolved only once per transition, with the
     * companion default used when neither spec supplies one.
     */
    @Override
    public final MeasuredLayout measure(TransitionFactory transitionFactory, MeasurableChild measurable, long constraints) {
        if (this.transitionState.currentHolder.currentValue() == this.transitionState.targetState.getValue()) {
            this.resolvedContent = null;
        } else if (this.resolvedContent == null) {
            AlignmentRule resolved = resolveContent();
            this.resolvedContent = resolved == null ? AlignmentCompanion.defaultAlignment : resolved;
        }
        boolean lookingAhead = transitionFactory.isLookingAhead();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Lookahead pass: no animation runs, and the node takes the child's size exactly and
        // remembers it for the main pass.
        if (lookingAhead) {
            LayoutBox box = measurable.measure(constraints);
            // The mask keeps a negative height's sign bits from overwriting the width; width 100
            // and height 50 pack to (100 << 32) | 50 and unpack back to 100 and 50.
            long size = (long) box.width << 32 | box.height & 0xffffffffL;
            this.lastSize = size;
            return transitionFactory.layout((int) (size >> 32), (int) (0xffffffffL & size), emptyList, new PlacementLambda(box, 3));
        }
        if ((Boolean) this.isEnabled.invoke()) {
            LayerBlockData layerData = this.cachedContent;
            DeferredAnimation primaryAnimation = layerData.primaryAnimation;
            DeferredAnimation secondaryAnimation = layerData.secondaryAnimation;
            TransitionController transition = layerData.transition;
            EnterSpec enter = layerData.enter;
            ExitSpec exit = layerData.exit;
            DeferredAnimation originAnimation = layerData.originAnimation;
            // Each optional animation runs only if its DeferredAnimation exists. Spec factories 0
            // and 1 feed the primary animation and 2 and 3 the secondary, all built from the same
            // enter and exit specs.
            AnimationState primaryState = primaryAnimation != null ? primaryAnimation.animate(new TransitionSpecFactory(enter, exit, 0), new TransitionSpecFactory(enter, exit, 1)) : null;
            AnimationState secondaryState = secondaryAnimation != null ? secondaryAnimation.animate(new TransitionSpecFactory(enter, exit, 2), new TransitionSpecFactory(enter, exit, 3)) : null;
            OriginValue origin;
            // While the current phase is PreEnter the transform origin comes from the enter scale
            // spec first; otherwise it comes from the exit scale spec first. origin stays null
            // when neither side has a scale spec.
            if (transition.currentHolder.currentValue() == EnterExitPhase.PreEnter) {
                ScaleSpec enterScale = ((EnterSpecImpl) enter).data.scale;
                if (enterScale != null) {
                    long transformOrigin = enterScale.transformOrigin;
                    origin = new OriginValue(transformOrigin);
                } else {
                    ScaleSpec exitScale = ((ExitSpecImpl) exit).data.scale;
                    if (exitScale != null) {
                        long transformOrigin = exitScale.transformOrigin;
                        origin = new OriginValue(transformOrigin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                ScaleSpec exitScale = ((ExitSpecImpl) exit).data.scale;
                if (exitScale != null) {
                    long transformOrigin = exitScale.transformOrigin;
                    origin = new OriginValue(transformOrigin);
                } else {
                    ScaleSpec enterScale = ((EnterSpecImpl) enter).data.scale;
                    if (enterScale != null) {
                        long transformOrigin = enterScale.transformOrigin;
                        origin = new OriginValue(transformOrigin);
                    } else {
                        origin = null;
                    }
                }
            }
            AnimationState originState = originAnimation != null ? originAnimation.animate(ComposerSetter.originSpec, new LayerLambda(origin, enter, exit, 4)) : null;
            // Bundles the three layer animation states, any of which may be null, for the
            // placement block to apply.
            LayerLambda layerLambda = new LayerLambda(primaryState, secondaryState, originState, 3);
            LayoutBox box = measurable.measure(constraints);
            long measuredSize = (long) box.width << 32 | box.height & 0xffffffffL;
            long targetSize;
            // The lookahead size is preferred as the animation target; without one, the target is
            // the size just measured.
            if (!PackedSize.isEqual(this.lastSize, -9223372034707292160L)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            DeferredAnimation sizeAnimation = this.enterTransition;
            AnimationState sizeState;
            if (sizeAnimation != null) {
                TargetLambda sizeTarget = new TargetLambda(this, targetSize, 0);
                sizeState = sizeAnimation.animate(this.enterAnimationSpec, sizeTarget);
            } else {
                sizeState = null;
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the incoming constraints and becomes this node's size.
            long constrainedSize = ConstraintMath.constrain(constraints, sizeState != null ? ((PackedSize) sizeState.getValue()).packed : measuredSize);
            DeferredAnimation offsetAnimation = this.exitTransition;
            // Without an offset animation the offset is zero, and likewise the slide offset below.
            long offset = offsetAnimation != null ? ((LongValue) offsetAnimation.animate(OffsetSpecs.defaultSpec, new TargetLambda(this, targetSize, 1)).getValue()).value : 0L;
            DeferredAnimation slideAnimation = this.changeTransition;
            long slideOffset;
            if (slideAnimation != null) {
                TargetLambda slideTarget = new TargetLambda(this, targetSize, 2);
                slideOffset = ((LongValue) slideAnimation.animate(this.exitAnimationSpec, slideTarget).getValue()).value;
            } else {
                slideOffset = 0L;
            }
            AlignmentRule alignment = this.resolvedContent;
            // The alignment positions a child of targetSize inside the constrainedSize box using
            // left-to-right direction, and the slide offset is added on top; with no alignment
            // only the slide offset applies.
            long placementOffset = LongValue.plus(alignment != null ? alignment.align(targetSize, constrainedSize, LayoutDirectionKind.Ltr) : 0L, slideOffset);
            return transitionFactory.layout((int) (constrainedSize >> 32), (int) (constrainedSize & 0xffffffffL), emptyList, new SlidePlacement(box, placementOffset, offset, layerLambda));
        }
        // Disabled: pass-through layout at the child's measured size.
        LayoutBox box = measurable.measure(constraints);
        return transitionFactory.layout(box.width, box.height, emptyList, new PlacementLambda(box, 4));
    }
}
