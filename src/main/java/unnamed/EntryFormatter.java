package unnamed;

import com.dalvavel.concepts.core.InputProxy;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/*
 * joinToString transform used by InputProxy: tag 28 formats one device map entry through
 * InputProxy.formatDeviceAxes.
 */
public final class EntryFormatter implements Function1 {
    private final byte tag;

    public EntryFormatter(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object entry) {
        if (this.tag == 28) {
            return InputProxy.formatDeviceAxes((Map.Entry) entry);
        }
        throw new IllegalStateException("EntryFormatter: unknown tag " + this.tag);
    }
}
