/*
 * Holds typed references to the views of the about-dialog content layout: a LinearLayout root with
 * text views, icon buttons and two banner views. A caller either inflates the layout through one
 * of the two inflate overloads or passes an already inflated root to bind. Both paths end in bind.
 * It looks up every required child by resource id in a fixed order and builds the binding only
 * when all twenty-three are present. The private constructor stores the root and each child once
 * in final fields, so a binding never changes after it is built.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.IconButton;
import com.dalvavel.concepts.view.NoNetworkBanner;
import com.dalvavel.concepts.view.UpdateNowBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Instances come only from bind, because the constructor is private. Callers read the public
 * fields directly and get the root through getRoot.
 */
public final class DialogAboutContentBinding {
    /**
     * Each public field holds the child found under the resource id of the same name. bind checks
     * every lookup for null before calling the constructor, so no field of a built binding is
     * null.
     */
    public final TextView aboutAppDescription;
    public final TextView aboutConcepts;
    public final TextView aboutGpu;
    public final TextView aboutGpuWarning;
    public final TextView aboutICP;
    public final TextView aboutLegal;
    public final TextView aboutLicenses;
    public final TextView aboutLicensesContent;
    public final TextView aboutSummary;
    public final TextView aboutTrademarks;
    public final TextView aboutTrademarksContent1;
    public final TextView aboutTrademarksContent2;
    public final TextView aboutVersion;
    /**
     * The IconButton and banner fields use the app's own view classes, so bind casts each lookup
     * result to that class. A view that has the right id but a different class fails with
     * ClassCastException at that cast, not with the missing-view message.
     */
    public final IconButton conceptsForBusinessButton;
    public final IconButton diagnosticsButton;
    public final NoNetworkBanner noNetworkBanner;
    public final IconButton openSourceButton;
    public final IconButton privacyPolicyButton;
    public final IconButton roadmapButton;
    /**
     * This is the same view object that was passed to bind, cast to LinearLayout. It is kept
     * private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final IconButton termsButton;
    public final UpdateNowBanner updateNowBanner;
    public final IconButton websiteButton;
    public final IconButton whatsNewButton;

    /**
     * Returns the LinearLayout that bind received. When the binding came from inflate, this is the
     * newly inflated layout root, and it is attached to a parent only if attachToParent was true.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Calls the three-argument overload with a null parent and no attachment. Because there is no
     * parent, the inflater creates no parent-specific layout params, and the caller must add
     * getRoot() to a container itself.
     */
    public static DialogAboutContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Assigns the root and then every child, in parameter order. The argument list in bind must
     * match this order exactly: most neighbouring parameters share the type TextView or
     * IconButton, so a swap would still compile but would connect the wrong view to a field.
     */
    private DialogAboutContentBinding(LinearLayout rootView, TextView aboutAppDescription, TextView aboutConcepts, TextView aboutGpu, TextView aboutGpuWarning, TextView aboutICP, TextView aboutLegal, TextView aboutLicenses, TextView aboutLicensesContent, TextView aboutSummary, TextView aboutTrademarks, TextView aboutTrademarksContent1, TextView aboutTrademarksContent2, TextView aboutVersion, IconButton conceptsForBusinessButton, IconButton diagnosticsButton, NoNetworkBanner noNetworkBanner, IconButton openSourceButton, IconButton privacyPolicyButton, IconButton roadmapButton, IconButton termsButton, UpdateNowBanner updateNowBanner, IconButton websiteButton, IconButton whatsNewButton) {
        this.rootView = rootView;
        this.aboutAppDescription = aboutAppDescription;
        this.aboutConcepts = aboutConcepts;
        this.aboutGpu = aboutGpu;
        this.aboutGpuWarning = aboutGpuWarning;
        this.aboutICP = aboutICP;
        this.aboutLegal = aboutLegal;
        this.aboutLicenses = aboutLicenses;
        this.aboutLicensesContent = aboutLicensesContent;
        this.aboutSummary = aboutSummary;
        this.aboutTrademarks = aboutTrademarks;
        this.aboutTrademarksContent1 = aboutTrademarksContent1;
        this.aboutTrademarksContent2 = aboutTrademarksContent2;
        this.aboutVersion = aboutVersion;
        this.conceptsForBusinessButton = conceptsForBusinessButton;
        this.diagnosticsButton = diagnosticsButton;
        this.noNetworkBanner = noNetworkBanner;
        this.openSourceButton = openSourceButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.roadmapButton = roadmapButton;
        this.termsButton = termsButton;
        this.updateNowBanner = updateNowBanner;
        this.websiteButton = websiteButton;
        this.whatsNewButton = whatsNewButton;
    }

    /**
     * Resolves each required child of rootView in sequence, with each lookup nested inside the
     * previous non-null check, so the first null stops every later lookup. The variable i always
     * holds the id of the most recent lookup. For example, if aboutAppDescription and
     * aboutConcepts are found but aboutGpu is not, control skips all later lookups and reaches the
     * error line with i equal to R.id.aboutGpu.
     */
    public static DialogAboutContentBinding bind(View rootView) {
        // i is declared outside the nested blocks so that its last value is still in scope at the
        // error line after the closing braces.
        int i = R.id.aboutAppDescription;
        TextView aboutAppDescription = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
        if (aboutAppDescription != null) {
            i = R.id.aboutConcepts;
            TextView aboutConcepts = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
            if (aboutConcepts != null) {
                i = R.id.aboutGpu;
                TextView aboutGpu = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                if (aboutGpu != null) {
                    i = R.id.aboutGpuWarning;
                    TextView aboutGpuWarning = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                    if (aboutGpuWarning != null) {
                        i = R.id.aboutICP;
                        TextView aboutICP = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                        if (aboutICP != null) {
                            i = R.id.aboutLegal;
                            TextView aboutLegal = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                            if (aboutLegal != null) {
                                i = R.id.aboutLicenses;
                                TextView aboutLicenses = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                if (aboutLicenses != null) {
                                    i = R.id.aboutLicensesContent;
                                    TextView aboutLicensesContent = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                    if (aboutLicensesContent != null) {
                                        i = R.id.aboutSummary;
                                        TextView aboutSummary = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                        if (aboutSummary != null) {
                                            i = R.id.aboutTrademarks;
                                            TextView aboutTrademarks = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                            if (aboutTrademarks != null) {
                                                i = R.id.aboutTrademarksContent1;
                                                TextView aboutTrademarksContent1 = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                if (aboutTrademarksContent1 != null) {
                                                    i = R.id.aboutTrademarksContent2;
                                                    TextView aboutTrademarksContent2 = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                    if (aboutTrademarksContent2 != null) {
                                                        i = R.id.aboutVersion;
                                                        TextView aboutVersion = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                        if (aboutVersion != null) {
                                                            i = R.id.conceptsForBusinessButton;
                                                            IconButton conceptsForBusinessButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                            if (conceptsForBusinessButton != null) {
                                                                i = R.id.diagnosticsButton;
                                                                IconButton diagnosticsButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                if (diagnosticsButton != null) {
                                                                    i = R.id.noNetworkBanner;
                                                                    NoNetworkBanner noNetworkBanner = (NoNetworkBanner) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                    if (noNetworkBanner != null) {
                                                                        i = R.id.openSourceButton;
                                                                        IconButton openSourceButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                        if (openSourceButton != null) {
                                                                            i = R.id.privacyPolicyButton;
                                                                            IconButton privacyPolicyButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                            if (privacyPolicyButton != null) {
                                                                                i = R.id.roadmapButton;
                                                                                IconButton roadmapButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                if (roadmapButton != null) {
                                                                                    i = R.id.termsButton;
                                                                                    IconButton termsButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                    if (termsButton != null) {
                                                                                        i = R.id.updateNowBanner;
                                                                                        UpdateNowBanner updateNowBanner = (UpdateNowBanner) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                        if (updateNowBanner != null) {
                                                                                            i = R.id.websiteButton;
                                                                                            IconButton websiteButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                            if (websiteButton != null) {
                                                                                                i = R.id.whatsNewButton;
                                                                                                IconButton whatsNewButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                                if (whatsNewButton != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null. The root is cast to
                                                                                                    // LinearLayout here, after the child checks. A root
                                                                                                    // of another class that contains every child
                                                                                                    // therefore fails at this cast rather than with the
                                                                                                    // missing-view message.
                                                                                                    return new DialogAboutContentBinding((LinearLayout) rootView, aboutAppDescription, aboutConcepts, aboutGpu, aboutGpuWarning, aboutICP, aboutLegal, aboutLicenses, aboutLicensesContent, aboutSummary, aboutTrademarks, aboutTrademarksContent1, aboutTrademarksContent2, aboutVersion, conceptsForBusinessButton, diagnosticsButton, noNetworkBanner, openSourceButton, privacyPolicyButton, roadmapButton, termsButton, updateNowBanner, websiteButton, whatsNewButton);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a missing child reaches this line. It builds the message from a fixed prefix and
        // the full resource name of i, taken from the root's Resources, and passes it to
        // ProtoKeyDispatcher.throwNullPointer.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // null is returned only when throwNullPointer returns normally.
        return null;
    }

    /**
     * Inflates R.layout.dialog_about_content, adds it to parent when asked, and binds it. parent
     * may be null only when attachToParent is false, because addView is called on it otherwise.
     */
    public static DialogAboutContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout params
        // suited to parent's type without attaching. Doing the attachment separately below ensures
        // the value bound is the inflated root itself, since inflating with attachToRoot true
        // returns parent instead.
        View root = inflater.inflate(R.layout.dialog_about_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a layout missing a child may already be inside
        // parent when the missing-view message is reported.
        return bind(root);
    }
}
