/*
 * Replays a captured carousel call: when invoked with a composer, it forwards the stored state,
 * click callback, colors and content block to CarouselKt.carousel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker extends LambdaImpl implements Function2 {
    public final CarouselState state;
    public final Function0 onClick;
    public final CarouselColors colors;
    public final ComposableBlock scope;
    public final int direction;
    public final byte state2;

    public ContentInvoker(CarouselState state, Function0 onClick, CarouselColors colors, ComposableBlock scope, int direction, int state2) {
        super(2);
        this.state = state;
        this.onClick = onClick;
        this.colors = colors;
        this.scope = scope;
        this.direction = direction;
        // The int argument is narrowed to a byte, so values outside -128..127 wrap; 200 becomes
        // -56.
        this.state2 = (byte) state2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeContext composer = (ComposeContext) p1;
        ((Number) p2).intValue();
        int flags = ChangedFlags.update(this.direction | 1);
        byte stateFlags = this.state2;
        CarouselKt.carousel(this.state, this.onClick, this.colors, this.scope, composer, flags, stateFlags);
        return Unit.INSTANCE;
    }
}
