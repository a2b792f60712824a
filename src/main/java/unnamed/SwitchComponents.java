/*
 * Draws a draggable on/off switch in a composition. SwitchContent works out which parameters
 * changed and fills in defaults. It then remembers an interaction tracker, a pressed flag and an
 * AnchoredState whose anchors sit at 0 and at 14 density units converted to pixels, and launches
 * effects that keep that state and the checked argument in step. Finally it emits a box node and
 * calls TrackContent, which draws the track on a canvas and the thumb as a bordered circle with
 * ripple indication and an animated color. Both register restart lambdas so they can be re-run on
 * their own.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SwitchComponents {

    public static final float horizontalPadding = 14.0f;
    /**
     * Spring handed to every AnchoredState built in SwitchContent.
     */
    public static final AnimationSpring defaultConfig = new AnimationSpring(100, null, 6);
    public static final float minScale = 1.0f;
    /**
     * TrackContent uses this as thumb border width and elevation boost while any interaction is
     * recorded; minScale is the idle value.
     */
    public static final float gapSize = 6.0f;
    /**
     * Converted to pixels and used as the velocity threshold of the anchored drag state.
     */
    public static final float maxWidth = 125.0f;

    /**
     * i carries the caller's change bits, three per parameter from bit 1: checked 1-3, callback
     * 4-6, modifier 7-9, enabled 10-12, colors 16-18; i2 flags defaulted parameters (4 modifier, 8
     * enabled, 0x20 colors). In each group 4, 32, 256, 2048 or 131072 means changed and 2, 16,
     * 128, 1024 or 65536 means unchanged.
     */
    public static final void SwitchContent(boolean checked, Function1 onCheckedChange,
                                           UiModifier modifier, boolean enabled, SwitchColors colors, UiComposer uiComposer, int i, int i2) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        composer.startRestartGroup(25866825);
        int changed;
        // A group already non-zero in i is kept as given; only a zero group makes the composer
        // compare the value itself.
        if ((i & 6) == 0) {
            changed = (composer.changedBoolean(checked) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = i2 & 4;
        UiModifier modifier2;
        if (modifierDefault != 0) {
            // A defaulted parameter gets a fixed pattern that includes its unchanged bit, so it
            // never forces the body to run.
            changed |= 0x180;
            modifier2 = modifier;
        } else if ((i & 0x180) == 0) {
            modifier2 = modifier;
            changed |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = i2 & 8;
        if (enabledDefault != 0) {
            changed |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            changed |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        // The group at bits 13-15 belongs to no parameter here and is filled with a pattern
        // holding its unchanged bit.
        int dirty = changed | 0x6000;
        SwitchColors colors2;
        if ((0x30000 & i) == 0) {
            int colorsBits;
            if ((i2 & 0x20) == 0) {
                colors2 = colors;
                if (composer.changed(colors)) {
                    colorsBits = 131072;
                } else {
                    colorsBits = 65536;
                }
            } else {
                colors2 = colors;
                colorsBits = 65536;
            }
            dirty |= colorsBits;
        } else {
            colors2 = colors;
        }
        // The body is skipped only when bit 0 is clear and all six groups carry their unchanged
        // bit, which is exactly when the masked value equals 74898; any changed or uncompared
        // group makes it run.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            UiModifier baseModifier = EmptyModifier.INSTANCE;
            // With bit 0 set and defaults still valid, the earlier run's defaults stand; in both
            // branches a defaulted colors value has its group cleared.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = (i2 & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = baseModifier;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((i2 & 0x20) != 0) {
                    colors2 = SwitchColorDefaults.colors(0L, 0L, 0L, 0L, composer, 1023);
                    dirty &= ~0x70000;
                }
            }
            composer.endDefaults();
            // Remembered values come back in the order they were stored, so every rememberedValue
            // call below must run on each pass in the same order; skipping or reordering one makes
            // later blocks read the wrong slot.
            composer.startReplaceGroup(1799771122);
            Object nextSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (nextSlot == empty) {
                nextSlot = new InteractionTracker();
                composer.updateRememberedValue(nextSlot);
            }
            InteractionTracker interactionSource = (InteractionTracker) nextSlot;
            composer.end(false);
            LocalKey densityKey = CompositionLocals.LOCAL_DENSITY;
            // Thumb travel in pixels, used as the checked anchor; at a density of 2 the anchors
            // are 0 and 28.
            float width2 = ((ScreenDensity) composer.consume(densityKey)).toPx(14.0F);
            Object pressedSlot = composer.rememberedValue();
            if (pressedSlot == empty) {
                pressedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pressedSlot);
            }
            ValueState isPressed = (MutableValueState) pressedSlot;
            float maxWidthPx = ((ScreenDensity) composer.consume(densityKey)).toPx(SwitchComponents.maxWidth);
            // Uses | so both changedFloat calls always run and keep their slots; the drag state is
            // rebuilt whenever either pixel distance changes, starting again from the current
            // checked value.
            boolean useTrackPadding = composer.changedFloat(width2) | composer.changedFloat(maxWidthPx);
            Object stateSlot = composer.rememberedValue();
            if (useTrackPadding || stateSlot == empty) {
                // Anchors: unchecked at 0, checked at the thumb travel distance
                Map anchors = new LinkedHashMap<>();
                anchors.put(Boolean.FALSE, 0.0F);
                anchors.put(Boolean.TRUE, width2);
                Unit unit = Unit.INSTANCE;
                AnchorMap anchorMap = new AnchorMap(anchors);
                Boolean initialValue = checked;
                PositionalThreshold positionalThreshold = new PositionalThreshold(13);
                VelocityThreshold velocityThreshold = new VelocityThreshold(maxWidthPx);
                AnimationSpring spring = SwitchComponents.defaultConfig;
                stateSlot = new AnchoredState(initialValue, anchorMap, positionalThreshold, velocityThreshold, spring);
                composer.updateRememberedValue(stateSlot);
            }
            AnchoredState segmentedState = (AnchoredState) stateSlot;
            // Moves bits 10-12 (enabled) down to 7-9, where TrackContent expects its enabled
            // group.
            int shifted = dirty >> 3;
            MutableValueState updatedCallback = StateFactory.rememberUpdatedState(onCheckedChange, composer);
            Boolean checkedBoxed = checked;
            int checkedBits = dirty & 0xe;
            MutableValueState updatedChecked = StateFactory.rememberUpdatedState(checkedBoxed, composer);
            boolean syncChanged = composer.changed(segmentedState) | composer.changed(updatedChecked) | composer.changed(updatedCallback);
            Object syncSlot = composer.rememberedValue();
            if (syncChanged || syncSlot == empty) {
                syncSlot = new EffectLambda(segmentedState, updatedChecked, updatedCallback, isPressed, null, 15);
                composer.updateRememberedValue(syncSlot);
            }
            // Keyed on the drag state, so this effect restarts only when a new AnchoredState is
            // built; checked and the callback reach it through updated-state holders without a
            // restart.
            Effects.launchedEffectFor(composer, segmentedState, (Function2) syncSlot);
            Boolean checkedKey = checked;
            Boolean pressedValue = (Boolean) isPressed.getValue();
            // == binds tighter than |, so a new sync lambda is made when checked was reported
            // changed or the drag state changed.
            boolean effectChanged = checkedBits == 4 | composer.changed(segmentedState);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new CheckedSyncLambda(checked, segmentedState, null);
                composer.updateRememberedValue(effectSlot);
            }
            // Relaunched whenever the checked argument or the pressed flag changes.
            Effects.launchedEffectForPair(checkedKey, pressedValue, (Function2) effectSlot, composer);
            boolean isRtl = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) == LayoutDir.Rtl;
            UiModifier toggleableModifier;
            // Without a callback the switch is display-only: no toggle semantics, no minimum touch
            // target and no dragging.
            if (onCheckedChange != null) {
                SemanticRole role = new SemanticRole(2);
                toggleableModifier = new ToggleModifier(checked, interactionSource, enabled, role, onCheckedChange);
            } else {
                toggleableModifier = baseModifier;
            }
            if (onCheckedChange != null) {
                LocalKey touchTargetKey = TouchTargetLocals.ENFORCEMENT;
                baseModifier = TouchTargetModifiers.MINIMUM_SIZE;
            }
            // The caller's modifier comes first, then the touch-target size, then the toggle
            // behavior.
            UiModifier combined = modifier2.then(baseModifier).then(toggleableModifier);
            boolean draggable = enabled && onCheckedChange != null;
            // Drag direction follows the layout direction; the box wraps its content with 2 units
            // of padding inside a 34 by 20 size.
            UiModifier boxModifier = PaddingModifiers.padding(SizeModifiers.wrapContent(DragModifiers.draggable(combined, segmentedState.draggableState, draggable, interactionSource, null, new DragStoppedLambda(segmentedState, null), isRtl, 32), 2), 2.0F)
                    .then(new SizeModifier(34.0F, 20.0F, 34.0F, 20.0F, false));
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
            int keyHash = ComposeIntrinsics.currentCompositeKeyHash(composer);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // A node is created on first insertion and reused on later passes; setters then push
            // the measure policy, locals, the key hash only when new or different, and the
            // modifier.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
            KeyHashSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !ComposeIntrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            // The track is drawn from the drag state's current value rather than the checked
            // argument, so it follows the thumb while a drag or settle is pending.
            boolean currentChecked = (Boolean) segmentedState.currentValue.getValue();
            boolean stateChanged = composer.changed(segmentedState);
            Object toggleSlot = composer.rememberedValue();
            if (stateChanged || toggleSlot == empty) {
                toggleSlot = new ToggleLambda(segmentedState, 5);
                composer.updateRememberedValue(toggleSlot);
            }
            // Bits passed down: 6 fills the box-scope group, shifted & 0x380 forwards enabled, and
            // dirty >> 6 & 0x1c00 moves colors from 16-18 to 10-12; checked, the click lambda and
            // the interaction source are left for TrackContent to compare.
            TrackContent(currentChecked, enabled, colors2, (Function0) toggleSlot, interactionSource, composer, shifted & 0x380 | 6 | dirty >> 6 & 0x1c00);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes SwitchContent with the resolved modifier and colors
            // but the original i and i2 bits.
            endRestartGroup.updateBlock = new RestartLambda(checked, onCheckedChange, modifier2, enabled, colors2, i, i2, 2);
        }
    }

    /**
     * Groups in i: box scope 1-3, checked 4-6, enabled 7-9, colors 10-12, click lambda 13-15,
     * interaction source 16-18, with the same changed and unchanged encoding as SwitchContent.
     */
    public static final void TrackContent(boolean checked, boolean enabled, SwitchColors colors,
                                          Function0 function0, InteractionTracker interactionSource, UiComposer uiComposer, int i) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        composer.startRestartGroup(70908914);
        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changed(boxScope) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composer.changedBoolean(checked) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            changed |= composer.changedInstance(function0) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            changed |= composer.changed(interactionSource) ? 131072 : 65536;
        }

        if (composer.shouldExecute(changed & 1, (0x12493 & changed) != 74898)) {
            Object nextSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (nextSlot == empty) {
                nextSlot = new InteractionList();
                composer.updateRememberedValue(nextSlot);
            }
            InteractionList stateInteractions = (InteractionList) nextSlot;
            // The collector is rebuilt only when the interaction source is reported changed (group
            // value 131072), so it keeps filling the same remembered list.
            int sourceChanged = (changed & 0x70000) == 131072 ? 1 : 0;
            Object collectSlot = composer.rememberedValue();
            if (sourceChanged != 0 || collectSlot == empty) {
                collectSlot = new InteractionCollector(interactionSource, stateInteractions, null, 1);
                composer.updateRememberedValue(collectSlot);
            }
            Effects.launchedEffectFor(composer, interactionSource, (Function2) collectSlot);
            float width2;
            // While any interaction is recorded the border width and elevation boost are 6,
            // otherwise 1.
            if (!stateInteractions.isEmpty()) {
                width2 = SwitchComponents.gapSize;
            } else {
                width2 = SwitchComponents.minScale;
            }
            composer.startReplaceGroup(-1176343362);
            // Enabled picks the color pair and checked picks within it; disabled and checked gives
            // disabledCheckedTrackColor.
            long trackColor = enabled ? checked ? colors.checkedTrackColor : colors.uncheckedTrackColor : checked ? colors.disabledCheckedTrackColor : colors.disabledUncheckedTrackColor;
            MutableValueState trackColorState = StateFactory.rememberUpdatedState(new PackedColor(trackColor), composer);
            composer.end(false);
            BoxAlignment trackAlignment = Alignments.TRACK_ALIGNMENT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier trackModifier = boxScope.align(emptyModifier, trackAlignment).then(SizeModifiers.FILL_MAX_SIZE);
            // The draw lambda is rebuilt only if the holder changes; the holder is updated every
            // pass, so the canvas sees new colors without a new lambda.
            boolean trackChanged = composer.changed(trackColorState);
            Object drawSlot = composer.rememberedValue();
            if (trackChanged || drawSlot == empty) {
                drawSlot = new DrawLambda(trackColorState, 11);
                composer.updateRememberedValue(drawSlot);
            }
            CanvasComposable.canvas(trackModifier, (Function1) drawSlot, composer, 0);
            composer.startReplaceGroup(-66424183);
            long thumbColor = enabled ? checked ? colors.checkedThumbColor : colors.uncheckedThumbColor : checked ? colors.disabledCheckedThumbColor : colors.disabledUncheckedThumbColor;
            ValueState thumbColorState = StateFactory.rememberUpdatedState(new PackedColor(thumbColor), composer);
            composer.end(false);
            ElevationOverlay overlay = (ElevationOverlay) composer.consume(ElevationLocals.OVERLAY);
            // Example: absolute elevation 2 while pressed gives 8.
            float elevation = ((DpValue) composer.consume(ElevationLocals.ABSOLUTE_ELEVATION)).value + width2;
            long color;
            // The overlay is applied only when the thumb color equals the palette's surface color
            // and an overlay is provided; each branch opens a group with its own key so the
            // composer tells them apart.
            if (PackedColor.equalsValue(((PackedColor) thumbColorState.getValue()).value, ((ColorPalette) composer.consume(PaletteLocals.COLORS)).surface()) && overlay != null) {
                composer.startReplaceGroup(-674840005);
                color = ElevationOverlay.apply(((PackedColor) thumbColorState.getValue()).value, elevation, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-674751066);
                composer.end(false);
                color = ((PackedColor) thumbColorState.getValue()).value;
            }
            // The final color is animated, so checked or enabled changes fade rather than jump.
            ValueState animatedColor = ColorAnimations.animateColor(color, null, composer, 14);
            UiModifier thumbModifier = boxScope.align(emptyModifier, Alignments.THUMB_ALIGNMENT);
            // The click wrapper is rebuilt only when the click lambda group reports changed
            // (16384).
            int clickChanged = (changed & 0xe000) == 16384 ? 1 : 0;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == empty) {
                clickSlot = new ClickLambda(12, function0);
                composer.updateRememberedValue(clickSlot);
            }
            Function1 onClick = (Function1) clickSlot;
            // The pointer handler's ripple uses the same interaction source as SwitchContent's
            // drag and toggle modifiers.
            UiModifier thumb = SizeModifiers.fillSize(IndicationModifiers.indication(thumbModifier.then(new PointerModifier(onClick, new PointerLambda(onClick, 27))), interactionSource, Ripples.ripple(4, false)));
            RoundedShape circle = Shapes.CIRCLE;
            SpacerComposable.spacer(composer, BackgroundModifiers.background(BorderModifiers.border(thumb, width2, circle, 24), ((PackedColor) animatedColor.getValue()).value, circle));
        } else {
            composer.skipToGroupEnd();
        }

        // The restart lambda replays the same arguments and the caller's bits.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TrackRestartLambda(checked, enabled, colors, function0, interactionSource, i);
        }
    }
}
