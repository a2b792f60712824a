/*
 * Holds the outcome of a login-method lookup: the UserIdentifierType on success, or a CloudError
 * on failure.
 */
package com.dalvavel.concepts.accounts.model

import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.core.Cloud.UserIdentifierType

sealed class GetLoginMethodResponse {
    data class Success(val method: UserIdentifierType): GetLoginMethodResponse()
    data class Error(val error: CloudError): GetLoginMethodResponse()
}
