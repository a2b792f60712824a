/*
 * Builds footer Credentials by passing the purchase results and the license source straight to its
 * constructor.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.store.IAPResults

internal object FooterCredentials {
    suspend operator fun invoke(results: IAPResults, source: CloudAccountLicenseSource): Credentials {
        return Credentials(results, source)
    }
}
