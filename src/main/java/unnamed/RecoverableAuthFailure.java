/*
 * Wraps an authentication failure and exposes its cause through three overridden accessors.
 */
package unnamed;

import com.google.android.gms.auth.UserRecoverableAuthException;

// Narrows the wrapped failure to its recoverable type.
public final class RecoverableAuthFailure extends FailureException {
    @Override
    public final AuthFailure failure() {
        // Each accessor returns the superclass's recoverable cause cast to RecoverableAuthError,
        // so a cause of any other type throws ClassCastException.
        return (RecoverableAuthError) super.recoverableCause();
    }

    public RecoverableAuthFailure(AuthFailure tokenFailure) {
        super(tokenFailure);
    }

    @Override
    public final Throwable getCause() {
        return (RecoverableAuthError) super.recoverableCause();
    }

    @Override
    public final UserRecoverableAuthException recoverableCause() {
        return (RecoverableAuthError) super.recoverableCause();
    }
}
