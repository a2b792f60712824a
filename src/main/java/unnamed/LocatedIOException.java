/*
 * Abstract I/O exception that records where in the input it occurred, as either a ParseLocation or
 * a SourcePosition, with kind noting which constructor ran. getMessage appends a "\n at " line
 * with the location's text when a location is present and uses "N/A" when the message is null;
 * toString prefixes the class name.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public abstract class LocatedIOException extends IOException {

    public final Serializable location;
    /**
     * 0 for SourcePosition, 1 for ParseLocation; getMessage casts location by this value, so the
     * two must stay in step.
     */
    public final int kind;

    public LocatedIOException(final String message, final ParseLocation location, final NumberFormatException cause) {
        super(message);
        this.kind = 1;

        if (cause != null) {
            // The cause is set only when given, since initCause may run only once and a later
            // caller can still set it.
            super.initCause(cause);
        }
        this.location = location;
    }

    public LocatedIOException(final String message, final SourcePosition location, final NumberFormatException cause) {
        super(message);
        this.kind = 0;

        if (cause != null) {
            super.initCause(cause);
        }
        this.location = location;
    }

    @Override
    public String getMessage() {
        switch (this.kind) {
            case 0: {
                String msg = super.getMessage();
                // E.g. message "bad value" with a location yields "bad value\n at " followed by
                // the location's text.
                if (msg == null) msg = "N/A";
                SourcePosition sourceLocation = (SourcePosition) this.location;
                if (sourceLocation != null) {
                    msg = StringFormat.builderOf(msg, "\n at ").append(sourceLocation.toString()).toString();
                }
                return msg;
            }
            default: {
                String msg = super.getMessage();
                if (msg == null) msg = "N/A";
                ParseLocation location = (ParseLocation) this.location;
                if (location != null) {
                    // 100 is only the builder's starting capacity.
                    StringBuilder sb = new StringBuilder(100);
                    sb.append(msg);

                    if (location != null) {
                        sb.append("\n at ");
                        sb.append(location.toString());
                    }
                    msg = sb.toString();
                }
                return msg;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Both kinds give the same format: class name, ": ", then the full message
                // including any location.
                return this.getClass().getName() + ": " + this.getMessage();
            default:
                return this.getClass().getName() + ": " + this.getMessage();
        }
    }
}
