/*
 * A function that runs one of six static operations on the cloud-account controller it receives.
 * It passes along the stored key and result, and kind picks the operation.
 */
package unnamed;

import com.dalvavel.concepts.core.Cloud.CloudResult;
import com.dalvavel.concepts.core.NativeCloudAccountController;

import kotlin.jvm.functions.Function1;

public final class CloudAccountAction implements Function1 {
    public final int kind;
    public final String key;
    public final CloudResult result;

    public CloudAccountAction(String key, CloudResult result, int kind) {
        this.kind = kind;
        this.key = key;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CloudResult result = this.result;
        String key = this.key;
        // A receiver that is not a NativeCloudAccountController makes this cast throw
        // ClassCastException, so no operation runs.
        NativeCloudAccountController receiver = (NativeCloudAccountController) obj;
        // Kinds 0 through 4 each select one call. Every other value, including 5, negatives and
        // anything above 5, reaches z through the default branch.
        switch (kind) {
            case 0: {
                return NativeCloudAccountController.x(key, result, receiver);
            }
            case 1: {
                return NativeCloudAccountController.w(key, result, receiver);
            }
            case 2: {
                return NativeCloudAccountController.r(key, result, receiver);
            }
            case 3: {
                return NativeCloudAccountController.n(key, result, receiver);
            }
            case 4: {
                return NativeCloudAccountController.l(key, result, receiver);
            }
            default: {
                return NativeCloudAccountController.z(key, result, receiver);
            }
        }
    }
}
