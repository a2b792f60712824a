/*
 * Formats cloud license details for the support tool. addSpaces and camelToSnakeCase split
 * enum-style names before each capital that is not at the start. logToSupport passes the license
 * enums through camelToSnakeCase and logs each known one to UserSupport. It then adds a tag and an
 * organisation identifier for organisation tiers.
 */
package com.dalvavel.concepts.accounts;

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseRole;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseStatus;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier;
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties;
import com.dalvavel.concepts.support.UserSupport;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class HelpShiftLoggingKt {
    public static final String addSpaces(String text) {
        // The lookbehind skips position 0, so SyncActive becomes Sync Active, and consecutive
        // capitals split too, so ABC becomes A B C.
        Pattern pattern = Pattern.compile("(?<=.)[A-Z]");
        return pattern.matcher(text).replaceAll(" $0");
    }

    public static final String camelToSnakeCase(String text) {
        // Same split with an underscore, then upper-cased with Locale.ROOT so the result does not
        // depend on the device locale: SyncActive gives SYNC_ACTIVE.
        Pattern pattern = Pattern.compile("(?<=.)[A-Z]");
        return pattern
                .matcher(text)
                .replaceAll("_$0")
                .toUpperCase(Locale.ROOT);
    }

    public static final void logToSupport(CloudAccountProperties properties, UserSupport support) {
        CloudAccountLicenseSource source = properties.getLicenseSource();
        CloudAccountLicenseTier type = properties.getLicenseTier();
        String orgID = properties.getLicenseOrganizationID();
        CloudAccountLicenseRole role = properties.getLicenseRole();

        if (source != CloudAccountLicenseSource.None) {
            support.log("license_source", camelToSnakeCase(source.name()));
        }

        if (type != CloudAccountLicenseTier.Unknown) {
            support.log("license_tier", camelToSnakeCase(type.name()));
        }

        // Organisation licences get a support tag; other tiers get none
        String supportTag;
        // Switches on the ordinal, so the mapping depends on CloudAccountLicenseTier's declaration
        // order; e.g. ordinal 1 adds the tag enterprise_license and, when an orgID is present,
        // logs enterprise_identifier.
        switch (type.ordinal()) {
            case 1:
                supportTag = "enterprise";
                break;
            case 2:
                supportTag = "education";
                break;
            case 3:
                supportTag = "teams";
                break;
            case 0:
            case 4:
                supportTag = null;
                break;
            // An ordinal above 4 goes to Intrinsics.throwIllegalState and returns early, so license status
            // and role are never logged for it.
            default:
                Intrinsics.throwIllegalState();
                return;
        }

        if (supportTag != null) {
            support.tag(supportTag.concat("_license"));
            if (orgID != null) {
                support.log(supportTag.concat("_identifier"), orgID);
            }
        }

        if (properties.getLicenseStatus() != CloudAccountLicenseStatus.Unknown) {
            support.log("license_status", camelToSnakeCase(properties.getLicenseStatus().name()));
        }

        if (role != CloudAccountLicenseRole.Unknown) {
            support.log("license_role", camelToSnakeCase(role.name()));
        }
    }
}
