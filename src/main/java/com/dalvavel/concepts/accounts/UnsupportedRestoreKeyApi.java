/*
 * Fills the restore-key interface with answers that are already complete, so callers see a failure
 * instead of a crash. Every operation returns the same kind of incorrect-API-usage cloud error at
 * once and never touches the continuation.
 */
package com.dalvavel.concepts.accounts;

import com.dalvavel.concepts.core.Cloud.CloudError;
import com.dalvavel.concepts.core.Cloud.CloudErrorCode;

import kotlin.coroutines.Continuation;

// Restore-key API stand-in that reports every call as unsupported.
public final class UnsupportedRestoreKeyApi implements RestoreKeyApi {
    /**
     * Never assigned here, so it keeps Java's default of false.
     */
    private boolean isAvailable;

    private CloudError unsupported() {
        // Each call builds a new error object, so no instance is shared between results.
        return new CloudError(CloudErrorCode.GRPCIncorrectAPIUsage, "the engine does not expose restore-key calls");
    }

    public UnsupportedRestoreKeyApi() {
    }

    @Override
    public boolean isAvailable() {
        // Always false, which lets callers check this before trying any restore-key call.
        return this.isAvailable;
    }

    @Override
    public Object signIn(String restoreKey, Continuation<? super SignInResult> continuation) {
        return new SignInResult.Error(unsupported());
    }

    @Override
    public Object register(String restoreKey, String pushToken, Continuation<? super CloudError> continuation) {
        // Returns the error object itself rather than wrapping it in a result type, unlike the
        // other three calls.
        return unsupported();
    }

    @Override
    public Object registerOptions(Continuation<? super RegisterOptionsResult> continuation) {
        return new RegisterOptionsResult.Error(unsupported());
    }

    @Override
    public Object signInOptions(Continuation<? super SignInOptionsResult> continuation) {
        return new SignInOptionsResult.Error(unsupported());
    }
}
