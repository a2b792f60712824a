/*
 * Closeable base type whose single static HashMap is shared by all subclasses and instances.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ResourceRegistry implements Closeable {
    public static final HashMap registry = new HashMap();
}
