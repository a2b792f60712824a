package unnamed;

import kotlin.jvm.functions.Function1;

final class ConfigurableNodeElement extends w94 {
    public final Function1 callback;

    public ConfigurableNodeElement(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final r94 e() {
        return new ce0(new de0(), this.callback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigurableNodeElement)) {
            return false;
        }
        // Compared by reference, so a separate lambda that behaves the same still counts as a
        // change.
        return this.callback == ((ConfigurableNodeElement) obj).callback;
    }

    @Override
    public final void h(r94 modifierNode) {
        ce0 node = (ce0) modifierNode;
        node.I = this.callback;
        node.O0();
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
