/*
 * Holds the outcome of an email request: the email string, or a CloudError.
 */
package com.dalvavel.concepts.accounts.model

import com.dalvavel.concepts.core.Cloud.CloudError

sealed class EmailResponse {
    data class Success(val email: String): EmailResponse()
    data class Error(val error: CloudError): EmailResponse()
}
