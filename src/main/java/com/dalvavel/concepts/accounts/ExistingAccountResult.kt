/*
 * Outcomes of checking for an existing account: none, one exists, a cloud error, or an account
 * tied to Apple or Google.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudError

sealed class ExistingAccountResult {
    data object None : ExistingAccountResult()
    data object Exists : ExistingAccountResult()
    data class Error(val cloudError: CloudError) : ExistingAccountResult()
    data object AppleAccount : ExistingAccountResult()
    data object GoogleAccount : ExistingAccountResult()
}
