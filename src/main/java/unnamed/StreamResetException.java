/*
 * IOException that keeps the r02 error code. Its message appends String.valueOf(errorCode), so a
 * null code reads "null".
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final r02 errorCode;

    public StreamResetException(r02 errorCode) {
        super("stream was reset: ".concat(String.valueOf(errorCode)));
        this.errorCode = errorCode;
    }
}
