/*
 * Emits a Compose layout node for scrollable content, plus independent pointer, measuring and
 * supplier helpers. drawScrollContentWithDefaults fills in default arrangements, marks the slots
 * it fixes as needing no comparison in its dirty bits, and calls drawScrollContent.
 * drawScrollContent remembers, in a fixed order, an overflow state, a measure policy built from
 * the arrangements' spacing, a one-item child list and a policy adapter. It then creates or reuses
 * the node and runs the content inside it. Both composables finish by storing a restart callback
 * with their arguments on the scope that endRestartGroup returns.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ComposeDrawUtils {

	public static final void drawScrollContentWithDefaults(
			Modifier modifier,
			HorizontalArrangement nestedScroll,
			VerticalArrangement scrollBehavior,
			VerticalAlignment alignment,
			int maxWidthPx,
			int maxHeightPx,
			ComposableLambda content,
			Composer composer,
			int changed,
			int defaultsFlag
	) {
		ComposerImpl composerImpl = (ComposerImpl)composer;
		// Opens the restart group that endRestartGroup closes below on both the execute and the
		// skip path; the key must be unique to this call site.
		composerImpl.startRestartGroup(-1303174015);

		// Each parameter owns three bits of dirty, starting at bit 1: value 2 in a slot means
		// unchanged and 4 means changed. A nonzero slot already set in changed is trusted without
		// asking the composer.
		int dirty = changed;

		// Determine modifier defaulting
		if ((changed & 6) == 0) {
			dirty |= composerImpl.changed(modifier) ? 4 : 2;
		}

		// Determine nestedScroll defaulting
		if ((defaultsFlag & 2) != 0) {
			// A defaulted nestedScroll gets both slot bits (0x30), which the skip test below reads
			// as unchanged.
			dirty |= 0x30;
		} else if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changed(nestedScroll) ? 32 : 16;
		}

		// Determine scrollBehavior defaulting
		boolean scrollDefault = (defaultsFlag & 4) != 0;
		if (scrollDefault) {
			dirty |= 0x180;
		} else {
			// Unlike the first two slots, this one is always compared through the composer, even
			// when the caller's changed already carries bits for it.
			dirty |= composerImpl.changed(scrollBehavior) ? 256 : 128;
		}

		// Fixed state bits for the remaining parameters
		dirty |= 0x0003_6C00;

		// The mask keeps bit 0 and the low bit of each slot, and 0x92492 is that pattern with
		// every slot reading unchanged. Example: changed 0, defaultsFlag 6 and an unchanged
		// modifier give dirty 0x36DB2, masked 0x12492; content's slot bit 19 comes only from
		// changed, so the body runs.
		int maskedDirty = dirty & 0x0009_2493;
		VerticalAlignment alignmentToUse;
		if (composerImpl.shouldExecute(dirty & 0x1, maskedDirty != 0x0009_2492)) {

			// Apply default values
			if ((defaultsFlag & 2) != 0) {
				nestedScroll = Arrangements.start;
			}
			if (scrollDefault) {
				scrollBehavior = Arrangements.top;
			}
			// The caller's alignment is replaced here and is not passed on, because
			// drawScrollContent fixes its own top alignment.
			alignmentToUse = Alignments.top;

			// Compute dirty flags for inner composable call
			int innerDirty = dirty & 0x380;
			// Modifier, nestedScroll and scrollBehavior slots pass through unchanged. 0x180000 and
			// 0xC36C00 fill the overflow, content, fixed-alignment and both size-limit slots of
			// drawScrollContent, so it skips its own composer checks for them.
			innerDirty |= (dirty & 0xE) | 0x0018_0000 | (dirty & 0x70);
			innerDirty |= 0x00C3_6C00;

			// Delegate to the full composable with defaulted parameters
			drawScrollContent(
					modifier,
					nestedScroll,
					scrollBehavior,
					FlowOverflow.visible,
					content,
					composerImpl,
					innerDirty
			);
			// Set so the restart callback captures the same unbounded limits that
			// drawScrollContent uses internally.
			maxWidthPx = Integer.MAX_VALUE;
			maxHeightPx = Integer.MAX_VALUE;
		} else {
			// The composer keeps the previous output, and the arguments are captured exactly as
			// given.
			composerImpl.skipToGroupEnd();
			alignmentToUse = alignment;
		}

		// Finish scope update and record lambda
		RecomposeScope scope = composerImpl.endRestartGroup();
		// A null scope leaves nothing to schedule. Otherwise the callback keeps the original
		// changed and defaultsFlag, not dirty, so defaults are worked out again on restart.
		if (scope != null) {
			scope.callback = new DefaultsContentRestart(
					modifier,
					nestedScroll,
					scrollBehavior,
					alignmentToUse,
					maxWidthPx,
					maxHeightPx,
					content,
					changed,
					defaultsFlag
			);
		}
	}


	public static final void drawScrollContent(
			Modifier modifier,
			HorizontalArrangement nestedScroll,
			VerticalArrangement pullRefreshState,
			FlowOverflow alignment,
			ComposableLambda content,
			Composer composer,
			int changed
	) {
		// Alignment is fixed here, yet it still gets its own dirty slot (bits 10 to 12) like a
		// parameter.
		VerticalAlignment defaultAlignment = Alignments.top;

		ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(-1956591841);

		// Slot layout: modifier 1-3, nestedScroll 4-6, pullRefreshState 7-9, fixed alignment
		// 10-12, the two MAX_VALUE limits 13-15 and 16-18, alignment 19-21, content 22-24.
		int dirty = changed;

		// Determine modifier parameter
		if ((changed & 6) == 0) {
			dirty |= composerImpl.changed(modifier) ? 4 : 2;
		}

		// Determine nestedScroll parameter
		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changed(nestedScroll) ? 32 : 16;
		}

		// Determine pullRefreshState parameter
		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.changed(pullRefreshState) ? 256 : 128;
		}

		// Determine default alignment
		if ((changed & 0xC00) == 0) {
			dirty |= composerImpl.changed(defaultAlignment) ? 2048 : 1024;
		}

		// Determine maxWidthPx parameter
		if ((changed & 0x6000) == 0) {
			dirty |= composerImpl.changedInt(Integer.MAX_VALUE) ? 16384 : 8192;
		}

		// Determine maxHeightPx parameter
		if ((changed & 0x0003_0000) == 0) {
			dirty |= composerImpl.changedInt(Integer.MAX_VALUE) ? 131072 : 65536;
		}

		// Determine alignment parameter
		if ((changed & 0x0018_0000) == 0) {
			dirty |= composerImpl.changed(alignment) ? 1048576 : 524288;
		}

		// Determine content lambda
		if ((changed & 0x00C0_0000) == 0) {
			dirty |= composerImpl.changedInstance(content) ? 8388608 : 4194304;
		}

		// Verify all required inputs are skippable
		if (composerImpl.shouldExecute(dirty & 0x1, (dirty & 0x0049_2493) != 4793490)) {

			// Compute scrollOffset state
			int overflowBits = dirty & 0x0038_0000;
			// Remembered values are matched by position, so the order overflow state, measure
			// policy, child list, adapter must stay the same on every pass. Adding or reordering
			// one shifts every later slot.
			Object scrollOffsetRef = composerImpl.rememberedValue();
			EmptyValue empty = ComposerCompanion.empty;
			// 1048576 is the changed bit of alignment's slot, so a new alignment replaces the
			// state; otherwise it is created only while the slot is still empty.
			if ((overflowBits == 1048576) || (scrollOffsetRef == empty)) {
				// Initialize once when key changes or when unset
				alignment.getClass();
				scrollOffsetRef = new FlowOverflowState();
				composerImpl.updateRememberedValue(scrollOffsetRef);
			}
			FlowOverflowState overflowState = (FlowOverflowState)scrollOffsetRef;

			// Determine if the measure policy must be rebuilt
			int shifted = dirty >> 3;
			// Shifting by 3 lines each slot up with the one below it, so the first group tests
			// nestedScroll. A slot that is not settled asks the composer, and one reading 4 counts
			// as changed. The non-short-circuit | runs every changed() call, which keeps the slot
			// positions they consume stable.
			boolean rebuild = ((shifted & 0xE ^ 6) > 4 && composerImpl.changed(nestedScroll) || (shifted & 6) == 4)
					| ((shifted & 0x70 ^ 0x30) > 32 && composerImpl.changed(pullRefreshState) || (shifted & 0x30) == 32)
					| ((shifted & 0x380 ^ 0x180) > 256 && composerImpl.changed(defaultAlignment) || (shifted & 0x180) == 256)
					| ((shifted & 0x1C00 ^ 0xC00) > 2048 && composerImpl.changedInt(Integer.MAX_VALUE) || (shifted & 0xC00) == 2048);
			rebuild = ((0xE000 & shifted ^ 0x6000) > 16384 && composerImpl.changedInt(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | rebuild
					| composerImpl.changed(overflowState);

			// Create or recall the measure policy
			Object animRef = composerImpl.rememberedValue();
			if (rebuild || (animRef == empty)) {

				// Horizontal spacing
				float ratio = nestedScroll.getSpacing();

				CrossAxisAlignment dim = new CrossAxisAlignment(defaultAlignment);

				// Vertical spacing
				float threshPx = pullRefreshState.getSpacing();

				// The policy holds both arrangements, their spacings and the overflow state, so a
				// change in any of them forces the rebuild computed above.
				FlowMeasurePolicy animNew = new FlowMeasurePolicy(
						nestedScroll,
						pullRefreshState,
						ratio,
						dim,
						threshPx,
						overflowState
				);

				composerImpl.updateRememberedValue(animNew);
				animRef = animNew;
			}

			final FlowMeasurePolicy measurePolicy = (FlowMeasurePolicy)animRef;

			// Create or recall the content list
			boolean rebuildHighlight =
					(overflowBits == 1048576)
							| ((dirty & 0x01C0_0000) == 8388608)
							| ((dirty & 0x0007_0000) == 131072);

			// The child list is rebuilt when alignment (bit 20), content (bit 23) or the
			// max-height limit (bit 17) reports changed, or when the slot is still empty.
			Object highlightRef = composerImpl.rememberedValue();

			if (rebuildHighlight || (highlightRef == empty)) {

				// The list always holds exactly one composable, which wraps content;
				// ItemsContentLambda below receives the whole list.
				ArrayList items = new ArrayList<>();
				highlightRef = items;

				ContentItemLambda highlightItem = new ContentItemLambda(content, 0, (byte) 0);

				items.add(new ComposableLambda(-1192950673, true, highlightItem));

				alignment.getClass();

				composerImpl.updateRememberedValue(highlightRef);
			}

			final List children = (List)highlightRef;

			ItemsContentLambda mergeGesture = new ItemsContentLambda(7, children);

			ComposableLambda layoutContent = new ComposableLambda(1271844412, true, mergeGesture);

			// The adapter is recreated whenever the remembered policy instance differs from the
			// one seen last time.
			boolean rebuildStack = composerImpl.changed(measurePolicy);
			Object stackRef = composerImpl.rememberedValue();

			if (rebuildStack || (stackRef == empty)) {
				stackRef = new MeasurePolicyAdapter(measurePolicy);
				composerImpl.updateRememberedValue(stackRef);
			}

			MeasurePolicy stackMeasure = (MeasurePolicy)stackRef;

			int fillFlags = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionLocalMap layoutDir = composerImpl.currentCompositionLocalMap();
			Modifier scrollMod = ModifierMaterializer.materialize(composerImpl, modifier);

			ComposeUiNode.companion.getClass();
			NodeFactory node = NodeCallbacks.factory;

			// startReusableNode pairs with end(true) below. On first insertion a node is built
			// from the factory; otherwise the existing node is reused and only the setters apply.
			composerImpl.startReusableNode();
			boolean isInserting = composerImpl.inserting;

			if (isInserting) {
				composerImpl.createNode(node);
			} else {
				composerImpl.useNode();
			}

			// The node receives its measure policy, locals and key hash, is initialised, and only
			// then gets its modifier, all before any child content runs.
			NodeUpdater.set(composerImpl, stackMeasure, NodeCallbacks.setMeasurePolicy);
			NodeUpdater.set(composerImpl, layoutDir, NodeCallbacks.setCompositionLocals);
			NodeUpdater.set(composerImpl, fillFlags, NodeCallbacks.setCompositeKeyHash);
			NodeUpdater.update(composerImpl, NodeCallbacks.initNode);
			NodeUpdater.set(composerImpl, scrollMod, NodeCallbacks.setModifier);

			// Runs inside the node group, so the children it emits attach to this node.
			layoutContent.invoke(composerImpl, Integer.valueOf(0));

			composerImpl.end(true);
		} else {
			composerImpl.skipToGroupEnd();
		}

		RecomposeScope endScope = composerImpl.endRestartGroup();
		if (endScope != null) {
			// The callback keeps the caller's changed so a restart re-derives the dirty bits from
			// scratch.
			endScope.callback = new ContentRestart(
					modifier,
					nestedScroll,
					pullRefreshState,
					alignment,
					content,
					changed
			);
		}
	}

	/**
	 * True only for an unconsumed change where the pointer was down at the last event and is up
	 * now.
	 */
	public static final boolean isSettling(PointerChange change) {
		return !change.isConsumed() && !change.pressed && change.previousPressed;
	}

	/**
	 * The same up-transition test as isSettling, but it ignores consumption.
	 */
	public static final boolean isReleased(PointerChange change) {
		return !change.pressed && change.previousPressed;
	}

	/**
	 * True only for an unconsumed change from up to down.
	 */
	public static final boolean isBouncing(PointerChange change) {
		if (!change.isConsumed() && change.pressed && !change.previousPressed) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The down-transition test, ignoring consumption.
	 */
	public static final boolean isOverscrolled(PointerChange change) {
		return change.pressed && !change.previousPressed;
	}

	public static final boolean isOutsideBounds(PointerChange change, final long boundsSize, final long viewSize) {
		// The padding only applies to pointers of type 1
		int touchFactor = change.type == 1 ? 1 : 0;
		long deltaOffset = change.position;
		// position packs x into the high 32 bits and y into the low 32 bits as raw float bits;
		// boundsSize packs the same halves as ints.
		float offsetX = Float.intBitsToFloat((int)(deltaOffset >> 32));
		float offsetY = Float.intBitsToFloat((int)(deltaOffset & 0xFFFFFFFFL));
		// The margin from viewSize applies only to type-1 pointers; for every other type it is
		// multiplied by zero.
		float multiplier = touchFactor;
		float fx = Float.intBitsToFloat((int)(viewSize >> 32)) * multiplier;
		float fy = Float.intBitsToFloat((int)(viewSize & 0xFFFFFFFFL)) * multiplier;
		int maxOffsetX = (int)(boundsSize >> 32);
		int maxOffsetY = (int)(boundsSize & 0xFFFFFFFFL);
		int scaledX = maxOffsetX;
		// Example: bounds width 100 with a type-1 margin of 10 accepts x from -10 to 110. With any
		// other type, x 101 is already outside.
		boolean outsideX = offsetX > (scaledX + fx) || offsetX < -fx;
		int scaledY = maxOffsetY;
		boolean outsideY = offsetY < -fy || offsetY > (scaledY + fy);
		return outsideX || outsideY;
	}

	public static final void drawWithScale(LayoutMeasurable measurable, FlowMeasurePolicy scaleState, final long scaledContentSize, final Function1 pre) {
		// Children with zero weight are measured now and their placeable goes to pre. Weighted
		// children only have their intrinsics queried.
		if (RowColumnParentData.weightOf(RowColumnParentData.of(measurable)) == 0.0F) {
			RowColumnParentData.of(measurable);
			Placeable placeable = measurable.measure(scaledContentSize);
			pre.invoke(placeable);
			scaleState.getClass();
			placeable.measuredWidth();
			placeable.measuredHeight();
			return;
		}
		scaleState.getClass();
		// Queries intrinsic width given Integer.MAX_VALUE, then intrinsic height at that width,
		// without measuring.
		measurable.intrinsicHeight(measurable.intrinsicWidth(Integer.MAX_VALUE));
	}

	public static final long computeVisibleOffset(PointerChange change, boolean ignorePinning) {
		long previousPosition = change.previousPosition;
		long position = change.position;
		// Example: previous (3,4) and current (5,9) give (2,5). A consumed change yields 0 unless
		// ignorePinning is true.
		long visibleOffset = OffsetMath.minus(position, previousPosition);
		if (!ignorePinning && change.isConsumed()) {
			return 0L;
		} else {
			return visibleOffset;
		}
	}

	/**
	 * Suppliers that are already memoizing are returned as is, so repeated calls never wrap twice.
	 * Serializable suppliers get a MemoizingSupplier and the rest get the non-serializable one.
	 */
	public static Supplier toSafeSnapshot(final Supplier supplier) {
		if (!(supplier instanceof NonSerializableMemoizingSupplier)) {
			if (supplier instanceof MemoizingSupplier) {
				return supplier;
			}
			if (supplier instanceof Serializable) {
				return new MemoizingSupplier(supplier);
			}
			return new NonSerializableMemoizingSupplier(supplier);
		}
		return supplier;
	}
}
