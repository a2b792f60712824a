/*
 * One class serves several roles keyed by label and variant. The static block creates named
 * constants, and a second constructor makes a log tagger whose label carries the process UID and
 * PID. The same label feeds SplitIterator when the instance acts as a split strategy, and the
 * exception thrown when it acts as a supplier. Each logging method checks Log.isLoggable for the
 * "PlayCore" tag before formatting, then prefixes the message with the label through
 * formatMessage.
 */
package unnamed;

import android.text.TextUtils;
import android.util.AndroidException;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;

public final class PlayCoreLogger implements SplitStrategy, ObjectSupplier {
    public static final PlayCoreLogger SHA1;
    public static final PlayCoreLogger SHA224;
    public static final PlayCoreLogger SHA256;
    public static final PlayCoreLogger SHA384;
    public static final PlayCoreLogger SHA512;
    public static final PlayCoreLogger TINK;
    public static final PlayCoreLogger CRUNCHY;
    public static final PlayCoreLogger NO_PREFIX;
    public static final PlayCoreLogger TINK_VARIANT;
    public static final PlayCoreLogger NO_PREFIX_VARIANT;
    /**
     * The label is used as the log prefix, the SplitIterator argument, the toString result and the
     * exception message.
     */
    public final String label;
    /**
     * Selects toString behaviour: 0 to 2 return the label, 3 wraps it in angle brackets, and any
     * other value, including the 5 set by the UID constructor, falls back to Object's toString.
     */
    public final int variant;

    static {
        SHA1 = new PlayCoreLogger("SHA1", 0);
        SHA224 = new PlayCoreLogger("SHA224", 0);
        SHA256 = new PlayCoreLogger("SHA256", 0);
        SHA384 = new PlayCoreLogger("SHA384", 0);
        SHA512 = new PlayCoreLogger("SHA512", 0);
        TINK = new PlayCoreLogger("TINK", 1);
        CRUNCHY = new PlayCoreLogger("CRUNCHY", 1);
        NO_PREFIX = new PlayCoreLogger("NO_PREFIX", 1);
        TINK_VARIANT = new PlayCoreLogger("TINK", 2);
        NO_PREFIX_VARIANT = new PlayCoreLogger("NO_PREFIX", 2);
    }

    public PlayCoreLogger(String str, int i2) {
        this.variant = i2;
        this.label = str;
    }

    /**
     * The label is built from the process UID and PID around the literal fragments shown, with the
     * given string appended at the end.
     */
    public PlayCoreLogger(String localeString) {
        this.variant = 5;
        this.label = MessageBuilder.concat("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ").concat(localeString);
    }

    /**
     * Formats only when arguments are given, so a message containing a literal % but no args is
     * left alone. On a bad pattern it logs the failure and appends the args joined by commas. E.g.
     * ("L", "x=%d", 3) gives "L : x=3".
     */
    public static String formatMessage(String label, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return label + " : " + message;
    }

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
        // Each call returns a fresh iterator over charSequence, built with this instance's label
        // and the constant 1.
        return new SplitIterator(splitter, charSequence, this.label, 1);
    }

    public void logError(Object... args) {
        // 6 is Log.ERROR; the guard skips formatting entirely when the tag is not loggable at that
        // level.
        if (Log.isLoggable("PlayCore", 6)) {
            // The pattern is fixed at "onError(%d)", so a non-integer first argument fails to
            // format and falls into the fallback that appends the args.
            Log.e("PlayCore", formatMessage(this.label, "onError(%d)", args));
        }
    }

    public void logErrorWithException(AndroidException androidException, String str, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(this.label, str, args), androidException);
        }
    }

    public void logInfo(String s, Object... args) {
        // 4 is Log.INFO.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.label, s, args));
        }
    }

    public void logWarning(String str, Object... args) {
        // 5 is Log.WARN.
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", formatMessage(this.label, str, args));
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                // Variant 3 renders the label as "<label>".
                return MessageBuilder.appendAndBuild(new StringBuilder("<"), this.label, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public Object throwNotSupported() {
        // Every call throws CodedException with the label and code 18, so the method never
        // returns.
        throw new CodedException(this.label, 18);
    }
}
