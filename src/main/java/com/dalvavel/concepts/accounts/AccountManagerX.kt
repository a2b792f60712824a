/*
 * Reads license lists from AccountManager and treats a null list as empty. The integer lists go
 * through each enum's fromInt, and the placeholder value is then dropped. For example, role codes
 * that map to UNKNOWN disappear, so the result can be shorter than the stored list.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.AccountManager
import com.dalvavel.concepts.core.DBLicenseRole
import com.dalvavel.concepts.core.DBLicenseSource
import com.dalvavel.concepts.core.DBLicenseStatus
import com.dalvavel.concepts.core.DBLicenseTier

fun AccountManager.getLicenseOrgIds(): List<String> =
    licenseValuesString { it.licenseOrganisationIDs() }
fun AccountManager.getLicenseRoles(): List<DBLicenseRole> =
    licenseValuesInt { it.licenseRoles() }
        .map { DBLicenseRole.fromInt(it) }
        .filter { it != DBLicenseRole.UNKNOWN }
/**
 * For sources the placeholder is NONE, not UNKNOWN, so only NONE is dropped.
 */
fun AccountManager.getLicenseSources(): List<DBLicenseSource> =
    licenseValuesInt { it.licenseSources() }
        .map { DBLicenseSource.fromInt(it) }
        .filter { it != DBLicenseSource.NONE }
fun AccountManager.getLicenseStatuses(): List<DBLicenseStatus> =
    licenseValuesInt { it.licenseStatus() }
        .map { DBLicenseStatus.fromInt(it) }
        .filter { it != DBLicenseStatus.UNKNOWN }
fun AccountManager.getLicenseTiers(): List<DBLicenseTier> =
    licenseValuesInt { it.licenseTiers() }
        .map { DBLicenseTier.fromInt(it) }
        .filter { it != DBLicenseTier.UNKNOWN }

/**
 * Gives callers a list in every case. When the getter returns a list, that same ArrayList is
 * returned, not a copy.
 */
private fun AccountManager.licenseValuesInt(getter: (AccountManager) -> ArrayList<Int>?): List<Int> =
    getter(this) ?: emptyList()

private fun AccountManager.licenseValuesString(getter: (AccountManager) -> ArrayList<String>?): List<String> =
    getter(this) ?: emptyList()
