/*
 * Serializable empty class with a shared INSTANCE; the public constructor permits others.
 */
package unnamed;

import java.io.Serializable;

public final class Sentinel implements Serializable {

    public final static Sentinel INSTANCE = new Sentinel();

    public Sentinel() {
        super();
    }
}
