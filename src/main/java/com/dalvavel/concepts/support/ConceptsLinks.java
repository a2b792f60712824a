/*
 * Turns a Link and a Medium into a full URL string for help, store, account and legal pages. Paths
 * are joined onto a base website held with a trailing slash. append() then adds
 * utm_source=android_app and, unless the medium is None, a utm_medium value taken from Medium.
 * Deep links skip append() and carry no tracking parameters, and ManualNewLibrary uses a fixed
 * absolute address that ignores the base. Each Medium also carries a separate analytics value
 * derived from its constant name.
 */
package com.dalvavel.concepts.support;

import android.net.Uri;

import com.dalvavel.concepts.extensions.StringXKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;

public final class ConceptsLinks {
    public static final int $stable = 0;

    public enum Link {
        Manual,
        ManualBrushes,
        ManualWorkspace,
        ManualObjects,
        ManualObjectsSharing,
        ManualNewLibrary,
        ManualExport,
        ManualImport,
        ManualPdfImport,
        ManualMeasure,
        ManualShapeGuides,
        ManualSnapOptions,
        ManualLayers,
        Website,
        WhatsNew,
        Roadmap,
        Licenses,
        StoreFullComparison,
        StoreAllFeatures,
        StoreInfoButton,
        EnterpriseTeamsSales,
        CreateATeam,
        ManageTeams,
        Learn,
        ReengagementStarted,
        DeepLinkBasics,
        DeepLinkPro,
        PrivacyPolicy,
        TermsOfService;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Each constant carries the utm_medium value sent in links plus an analytics value; None
     * suppresses utm_medium entirely.
     */
    public enum Medium {
        Help("help_page"),
        About("about_page"),
        Share("share"),
        Account("account_page"),
        AccountCreate("create_account_page"),
        Onboarding("onboarding_page"),
        OnboardingStore("onboarding_store"),
        BrushesMenuEditor("brushes_menu_editor"),
        EmailEntry("email_entry"),
        Store2024("store_2024"),
        Settings("settings"),
        Objects("objects"),
        NagScreen("nag_screen"),
        ShapeGuides("shape_guides"),
        SnapOptions("snap_options"),
        MeasurementPopup("measurement_popup"),
        Export("export"),
        Import("import"),
        PdfImport("pdfimport"),
        LayerOptions("layer_options"),
        ReengagementTrial("reengagement_trial"),
        ReverseTrial("reverse_trial"),
        Questionnaire("questionnaire"),
        Toast("toast"),
        Backup("backup"),
        WhatsNew("whats_new"),
        /**
         * append() filters None out by identity, so its urlMedium is never sent.
         */
        None("");

        private final String analyticsValue;
        private final String urlMedium;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public final String getAnalyticsValue() {
            return this.analyticsValue;
        }

        public final String getUrlMedium() {
            return this.urlMedium;
        }

        private Medium(String urlMedium) {
            this.urlMedium = urlMedium;
            // analyticsValue follows the Java identifier rather than urlMedium; for example,
            // PdfImport derives it from "PdfImport", not from "pdfimport".
            this.analyticsValue = StringXKt.lowercaseFirstLetter(name());
        }
    }

    /**
     * Base URL used as the prefix for every relative path in getLink.
     */
    private final String websiteWithSlash;

    public ConceptsLinks(String website) {
        // A slash is appended whenever StringsKt.n rejects the given base, so joined relative paths
        // always follow a separator.
        this.websiteWithSlash = !StringsKt.endsWith(website, "/", false) ? website.concat("/") : website;
    }

    /**
     * Uri.Builder keeps any existing path, query and fragment of linkString and encodes the added
     * values. It writes the query before the fragment, so an anchored page ends up as
     * ...precisiontools?utm_source=android_app&utm_medium=measurement_popup#measure.
     */
    private final String append(String linkString, Medium medium) {
        Uri.Builder buildUpon = Uri.parse(linkString).buildUpon();
        buildUpon.appendQueryParameter("utm_source", "android_app");
        // Example: Medium.Settings adds utm_medium=settings, while Medium.None leaves only
        // utm_source.
        if (medium != Medium.None) {
            buildUpon.appendQueryParameter("utm_medium", medium.getUrlMedium());
        }
        return buildUpon.build().toString();
    }

    /**
     * Each Link selects one path, and the medium affects only the tracking query. Some Links share
     * a target: WhatsNew and Roadmap both open android/roadmap, and CreateATeam and ManageTeams
     * both open en/account/sign-in.
     */
    public final String getLink(Link link, Medium medium) {
        switch (link) {
            case Manual:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "android/manual"), medium);
            case ManualBrushes:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/brushesandtools"), medium);
            case ManualWorkspace:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/settings"), medium);
            case ManualObjects:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/objects"), medium);
            case ManualObjectsSharing:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/objects#sharingobjectpacks"), medium);
            case ManualNewLibrary:
                // The only absolute address here: websiteWithSlash is ignored, so changing the
                // base does not move this link.
                return append("https://vendor-site.example/en/event/concepts-library-update", medium);
            case ManualExport:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/export"), medium);
            case ManualImport:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/import"), medium);
            case ManualPdfImport:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/pdf"), medium);
            case ManualMeasure:
                // The #measure, #shapeguides and #snap anchors select sections of one
                // precisiontools page, and append() places the query before them.
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/precisiontools#measure"), medium);
            case ManualShapeGuides:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/precisiontools#shapeguides"), medium);
            case ManualSnapOptions:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/precisiontools#snap"), medium);
            case ManualLayers:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/android/manual/layers"), medium);
            // Returns the base itself, trailing slash included, plus the tracking query.
            case Website:
                return append(this.websiteWithSlash, medium);
            case WhatsNew:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "android/roadmap"), medium);
            case Roadmap:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "android/roadmap"), medium);
            case Licenses:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/licenses-android"), medium);
            case StoreFullComparison:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/features-pro"), medium);
            case StoreAllFeatures:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/features"), medium);
            case StoreInfoButton:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/pricing-explained"), medium);
            case CreateATeam:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/account/sign-in"), medium);
            case ManageTeams:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/account/sign-in"), medium);
            case EnterpriseTeamsSales:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/teams"), medium);
            case Learn:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "en/getting-started-with-concepts-pro-features"), medium);
            case ReengagementStarted:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "getting-started-with-concepts-pro-features"), medium);
            // Both deep links return before append(), so the medium argument is ignored and no utm
            // parameters are added.
            case DeepLinkBasics:
                return Intrinsics.stringPlus(this.websiteWithSlash, "dlink/en/learn-the-basics-of-concepts");
            case DeepLinkPro:
                return Intrinsics.stringPlus(this.websiteWithSlash, "dlink/en/getting-started-with-concepts-pro-features");
            case TermsOfService:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "termsofservice"), medium);
            case PrivacyPolicy:
                return append(Intrinsics.stringPlus(this.websiteWithSlash, "privacy"), medium);
            // Every Link constant has a case above, so this runs only for a constant added without
            // one; it throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
