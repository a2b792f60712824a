package unnamed;

import java.io.Serializable;

/**
 * Wraps a BackingSource returned by source(); the field is transient, so default Java
 * serialization does not write it.
 */
public class SourceHolder extends SourceBase implements Serializable {
    public final transient BackingSource source;

    @Override
    public BackingSource source() {
        return this.source;
    }

    public SourceHolder(BackingSource source) {
        super(0);
        this.source = source;
        Object[] objArr = ObjectArrays.EMPTY;
    }
}
