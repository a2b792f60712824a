/*
 * Reports a cloud call's outcome: plain success, or a CloudError.
 */
package com.dalvavel.concepts.core.Cloud;

public interface CloudResult {
    void onSuccess();
    void onError(CloudError error);
}
