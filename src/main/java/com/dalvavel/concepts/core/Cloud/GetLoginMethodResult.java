/*
 * Like CloudResult, except that success delivers a UserIdentifierType.
 */
package com.dalvavel.concepts.core.Cloud;

public interface GetLoginMethodResult {
    void onSuccess(UserIdentifierType identifierType);
    void onError(CloudError error);
}
