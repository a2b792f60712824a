/*
 * Callable that fetches a typeface synchronously through FontRequestWorker.getFontSync, with type
 * choosing how payload is read: 0 means a single FontRequest, and any other value means an
 * ArrayList passed through as is.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ContextTask implements Callable {
    public final int type;
    public final String name;
    public final Context context;
    public final Object payload;
    public final int index;

    public ContextTask(final String name, final Context context, final Object payload, final int index, final int type) {
        this.type = type;
        this.name = name;
        this.context = context;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (type) {
            // Failures here become a TypefaceResult built with -3 instead of propagating; the case
            // 0 path has no such catch.
            default: {
                try {
                    return FontRequestWorker.getFontSync(name, context, (ArrayList) payload, index);
                } catch (Throwable unused) {
                    return new TypefaceResult(-3);
                }
            }
            case 0: {
                // Wraps the lone request in an unmodifiable one-element list; a null payload makes
                // requireNonNull throw before getFontSync runs.
                final FontRequest[] array = {(FontRequest) payload};
                final ArrayList<FontRequest> list = new ArrayList<FontRequest>(1);
                Objects.requireNonNull(array[0]);
                list.add(array[0]);
                return FontRequestWorker.getFontSync(name, context, Collections.unmodifiableList((ArrayList<? extends FontRequest>) list), index);
            }
        }
    }
}
