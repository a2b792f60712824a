/*
 * IOException that carries an integer code, set at construction and read through getCode, and has
 * no message.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeException extends IOException {

    public final int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
