/*
 * Abstract base whose constructor starts the inherited flag state at zero.
 */
package unnamed;

public abstract class BaseMessageFlags extends FlaggedBase implements FlaggedMessage {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseMessageFlags() {
        super(0);
    }
}
