/*
 * Wraps the credits layout, with a LinearLayout root and eight required TextViews. These cover
 * author, license and source, their titles, a heading and a logo. inflate creates the root and
 * hands it to bind. bind looks up each TextView in field order and constructs the binding only
 * once all eight are non-null. A missing view makes bind report the id of the first one not found,
 * and no binding is built.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding class for the layout <code>R.layout.pexels_credits</code>.
 */
public final class PexelsCreditsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView author;

    public final TextView authorTitle;

    public final TextView heading;

    public final TextView license;

    public final TextView licenseTitle;

    /**
     * Although named as a logo, this is typed and cast as a TextView, so the layout's view with
     * this id must be a TextView or a subclass.
     */
    public final TextView pexelsLogo;

    public final TextView source;

    public final TextView sourceTitle;

    /**
     * Private, so bind is the only way to obtain an instance, and every view passed here has been
     * checked for null.
     */
    private PexelsCreditsBinding(LinearLayout rootView, TextView author,
            TextView authorTitle, TextView heading, TextView license,
            TextView licenseTitle, TextView pexelsLogo,
            TextView source, TextView sourceTitle) {
        this.rootView = rootView;
        this.author = author;
        this.authorTitle = authorTitle;
        this.heading = heading;
        this.license = license;
        this.licenseTitle = licenseTitle;
        this.pexelsLogo = pexelsLogo;
        this.source = source;
        this.sourceTitle = sourceTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attach.
     */
    public static PexelsCreditsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PexelsCreditsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed when attachToParent is false. With attachToParent true, the
        // parent is dereferenced by addView and must be non-null.
        View root = inflater.inflate(R.layout.pexels_credits,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static PexelsCreditsBinding bind(View rootView) {
        int id;
        // Each found view lets control into the next nested check, and the first null leaves the
        // block with id still naming that view. If heading and source were both absent, author and
        // authorTitle are found and id stops at R.id.heading. source is never looked up, so only
        // heading appears in the message.
        missingId: {
            id = R.id.author;
            TextView author = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (author != null) {
                id = R.id.authorTitle;
                TextView authorTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (authorTitle != null) {
                    id = R.id.heading;
                    TextView heading = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (heading != null) {
                        id = R.id.license;
                        TextView license = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (license != null) {
                            id = R.id.licenseTitle;
                            TextView licenseTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (licenseTitle != null) {
                                id = R.id.pexelsLogo;
                                TextView pexelsLogo = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                if (pexelsLogo != null) {
                                    id = R.id.source;
                                    TextView source = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                    if (source != null) {
                                        id = R.id.sourceTitle;
                                        TextView sourceTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                        if (sourceTitle != null) {
                                            // All eight children were non-null to get here; the
                                            // root's cast to LinearLayout happens last.
                                            return new PexelsCreditsBinding((LinearLayout) rootView, author, authorTitle, heading, license, licenseTitle, pexelsLogo, source, sourceTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The root's resources convert the saved id to its name, which is appended to the fixed
        // prefix of the message.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Ends the failure path, as Java requires of a non-void method.
        return null;
    }
    
}
