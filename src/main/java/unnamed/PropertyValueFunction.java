/*
 * Adapts a receiver into a no-argument function whose behavior depends on kind. Kinds 0, 1 and 2
 * all cast the receiver to bh6 and return its getValue result, so they behave identically here.
 * Any other kind returns the receiver's simple class name. The remaining constructor arguments go
 * unchanged to if5.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PropertyValueFunction extends if5 implements yf3, Function0 {
    public final byte kind;

    public PropertyValueFunction(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0: {
                value = ((bh6)this.receiver).getValue();
                break;
            }
            case 1: {
                value = ((bh6)this.receiver).getValue();
                break;
            }
            case 2: {
                value = ((bh6)this.receiver).getValue();
                break;
            }
            default: {
                return this.receiver.getClass().getSimpleName();
            }
        }
        return value;
    }
}
