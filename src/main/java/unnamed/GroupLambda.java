/*
 * Captures the arguments of a Dialog composable call, so each invocation with a composer repeats
 * that call with the captured state, callback, events and content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupLambda extends LambdaBase implements Function2 {

    public final DialogState state;

    public final Function0 value;

    public final DialogEvent events;

    public final ComposeParams content;

    public final int event;

    public final int fn;

    public GroupLambda(DialogState state, Function0 function0, DialogEvent events, ComposeParams composer, int flags, int fn) {
        super(2);
        this.state = state;
        this.value = function0;
        this.events = events;
        this.content = composer;
        this.event = flags;
        this.fn = fn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeComposer composer = (ComposeComposer) obj;
        ((Number) obj2).intValue();
        // The second argument is unboxed as a number. Dialog's last two arguments are the stored
        // flags with bit 0 set, passed through updateChangedFlags, and fn unchanged.
        int changed = ComposeUtils.updateChangedFlags(this.event | 1);
        int i = this.fn;
        DialogKt.Dialog(this.state, this.value, this.events, this.content, composer, changed, i);
        return Unit.INSTANCE;
    }
}
