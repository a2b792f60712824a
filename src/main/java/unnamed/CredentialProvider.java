/*
 * Declares a credential backend contract: an on-device availability check plus asynchronous get
 * and clear operations that each take a cancellation signal, an executor and a callback, with get
 * also taking a Context.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onClearCredential(
            ClearStateRequest request,
            CancellationSignal cancellationSignal,
            Executor executor,
            CredentialCallback callback);

    void onGetCredential(
            Context context,
            CredentialRequest request,
            CancellationSignal cancellationSignal,
            Executor executor,
            CredentialCallback callback);
}
