/*
 * Holds one cloud account's profile, sign-in identifiers and license attributes as an immutable
 * value that compares by all fields and changes only through copy.
 */
package com.dalvavel.concepts.core.Cloud

/**
 * Nullable identifiers, tokens and locale codes default to null and may be omitted; dates stay
 * unparsed strings.
 */
data class CloudAccountProperties(
    val authenticationMethod: UserIdentifierType,
    val accountConfirmed: Boolean,
    val email: String,
    val accountID: String? = null,
    val googleUserID: String? = null,
    val appleUserID: String? = null,
    val conceptsPassword: String? = null,
    val appleAuthToken: String? = null,
    val name: String? = null,
    val countryCode: String? = null,
    val scriptCode: String? = null,
    val languageCode: String? = null,
    val createdDate: String,
    val lastSignInDate: String,
    val hasPassword: Boolean,
    val emailChangePending: Boolean,
    val receiveEmailMarketing: Boolean,
    val betaInterest: Boolean,
    val profileImageURL: String? = null,
    val licenseTier: CloudAccountLicenseTier,
    val licenseRole: CloudAccountLicenseRole,
    val licenseSource: CloudAccountLicenseSource,
    val licenseStatus: CloudAccountLicenseStatus,
    val licenseOrganizationID: String? = null,
    val campaign: String? = null
)
