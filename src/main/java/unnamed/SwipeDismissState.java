/*
 * Holds the visual interaction state for one element. This covers observable focus, press, release
 * and hover flags; the last press, focus and hover events; a render layer from the optional
 * LayerFactory; and animation runners for offset and alpha. animatePress starts the enter
 * animation on a fresh press, or resumes one during a release. reset clears every flag, launches
 * the matching animation for each flag that was set, and hands the layer back to the factory.
 * Animations run as coroutines launched in the supplied scope.
 */
package unnamed;

public final class SwipeDismissState {
    public InteractionEvent pressEvent;
    public InteractionEvent hoverEvent;
    public InteractionEvent focusEvent;
    public boolean active;
    public final CoroutineScope2 scope;
    public final LayerFactory layerFactory;
    public final DensityProvider density;
    public final ObservableState focusedState;
    public final ObservableState pressedState;
    public final ObservableState releasingState;
    public final ObservableState hoveredState;
    public long pressPosition;
    public long pressStartTime;
    public RenderLayer layer;
    public final AnimationRunner offsetAnimation;
    public final AnimationRunner alphaAnimation;
    public final ObservableState offsetState;
    public long targetPosition;

    public SwipeDismissState(CoroutineScope2 scope, LayerFactory layerFactory, DensityProvider density) {
        this.scope = scope;
        this.layerFactory = layerFactory;
        this.density = density;
        Boolean initial = Boolean.FALSE;
        this.focusedState = StateFactory.stateOf(initial);
        this.pressedState = StateFactory.stateOf(initial);
        this.releasingState = StateFactory.stateOf(initial);
        this.hoveredState = StateFactory.stateOf(initial);
        // Uses the same sentinel long that reset restores and that targetPosition starts with.
        this.pressPosition = 9223372034707292159L;
        this.pressStartTime = 0L;
        // Without a factory there is never a layer, so animatePress never takes its first branch.
        this.layer = layerFactory != null ? layerFactory.createLayer() : null;
        this.offsetAnimation = new AnimationRunner(new LongValue(0L), Preconditions2.LONG_VALUE_CONVERTER, null, 12);
        this.alphaAnimation = new AnimationRunner(Float.valueOf(1.0f), Preconditions2.FLOAT_CONVERTER, null, 12);
        this.offsetState = StateFactory.stateOf(new LongValue(0L));
        this.targetPosition = 9223372034707292159L;
    }

    public final void animatePress() {
        RenderLayer currentLayer = this.layer;
        InteractionEvent press = this.pressEvent;
        boolean pressed = (Boolean) this.pressedState.getValue();
        CoroutineScope2 coroutineScope = this.scope;
        if (!pressed && press != null && currentLayer != null) {
            // Pressed is set before launching, so a second call cannot start another enter
            // animation through this branch.
            setPressed(true);
            boolean releasing = isReleasing();
            boolean fadeIn = !releasing;
            // Alpha is zeroed to fade in only on a fresh press. During a release the layer keeps
            // its alpha and the coroutine is told not to fade.
            if (!releasing) {
                currentLayer.setAlpha(0.0f);
            }
            Launchers.launch(coroutineScope, null, null, new EnterAnimationCoroutine(fadeIn, this, press, currentLayer, null), 3);
            return;
        }
        // Reached when already pressed, or when the event or layer is missing. During a release
        // the layer is made fully opaque and animation sequence 0 is launched.
        if (isReleasing()) {
            if (currentLayer != null) {
                currentLayer.setAlpha(1.0f);
            }
            Launchers.launch(coroutineScope, null, null, new AnimationSequenceCoroutine(this, null, 0), 3);
        }
    }

    public final boolean isReleasing() {
        return (Boolean) this.releasingState.getValue();
    }

    public final void reset() {
        boolean focused = (Boolean) this.focusedState.getValue();
        CoroutineScope2 coroutineScope = this.scope;
        // Each set flag is cleared before its animation sequence is launched: 2 for focus, 3 for
        // press, 4 for release. Flags that are already false launch nothing.
        if (focused) {
            setFocused(false);
            Launchers.launch(coroutineScope, null, null, new AnimationSequenceCoroutine(this, null, 2), 3);
        }
        if ((Boolean) this.pressedState.getValue()) {
            setPressed(false);
            Launchers.launch(coroutineScope, null, null, new AnimationSequenceCoroutine(this, null, 3), 3);
        }
        if (isReleasing()) {
            setReleasing(false);
            Launchers.launch(coroutineScope, null, null, new AnimationSequenceCoroutine(this, null, 4), 3);
        }
        this.active = false;
        setOffset(0L);
        this.pressPosition = 9223372034707292159L;
        RenderLayer currentLayer = this.layer;
        if (currentLayer != null) {
            LayerFactory factory = this.layerFactory;
            if (factory != null) {
                // The layer goes back to the factory that made it and is then dropped. Later
                // animatePress calls cannot start a press until a layer is assigned again.
                factory.releaseLayer(currentLayer);
            }
        }
        this.layer = null;
        this.pressEvent = null;
        this.focusEvent = null;
        this.hoverEvent = null;
    }

    public final void setPressed(boolean pressed) {
        this.pressedState.setValue(Boolean.valueOf(pressed));
    }

    public final void setReleasing(boolean releasing) {
        this.releasingState.setValue(Boolean.valueOf(releasing));
    }

    public final void setFocused(boolean focused) {
        this.focusedState.setValue(Boolean.valueOf(focused));
    }

    public final void setOffset(long offset) {
        LongValue longValue = new LongValue(offset);
        this.offsetState.setValue(longValue);
    }
}
