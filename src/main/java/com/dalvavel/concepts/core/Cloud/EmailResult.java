/*
 * Like CloudResult, except that success carries a String result.
 */
package com.dalvavel.concepts.core.Cloud;

public interface EmailResult {
    void onSuccess(String result);
    void onError(CloudError error);
}
