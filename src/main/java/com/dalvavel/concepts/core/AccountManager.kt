/*
 * Declares license queries, credential refresh and login type for an account backend; several
 * license getters return an untyped Any.
 */
package com.dalvavel.concepts.core

interface AccountManager {
    fun expiredLicensePurchaseSource(): Int
    fun hasValidLicense(): Boolean
    fun licenseOrganisationIDs(): Any
    fun licenseRoles(): Any
    fun licenseSources(): Any
    fun licenseStatus(): Any
    fun licenseTiers(): Any
    fun refreshCredentials(credentials: Array<String>)

    fun getLoginType(): Int
}
