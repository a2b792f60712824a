/*
 * Suspension frame for PerceptionStateExtender.extend: invokeSuspend records the resumed value,
 * sets the sign bit of label and calls extend again with this frame; state is a field for an s21.
 */
package unnamed;

import androidx.xr.arcore.PerceptionStateExtender;

public final class PerceptionStateExtenderContinuation extends a21 {
    public final PerceptionStateExtender extender;
    public int label;
    public Object result;
    public s21 state;

    public PerceptionStateExtenderContinuation(PerceptionStateExtender perceptionStateExtender, y11 continuation) {
        super(continuation);
        this.extender = perceptionStateExtender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return extender.extend(null, this);
    }
}
