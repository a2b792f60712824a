/*
 * Binds the ask_us_anything_banner layout, whose views are inflated straight into a caller-given
 * parent, so that parent serves as the binding's root. It exposes an icon, a message text and two
 * plain views, notificationDot and stripe. bind fails with the first missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class AskUsAnythingBannerBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    /**
     * Typed as a plain View because it is whatever parent was passed to inflate, or the view given
     * to bind.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final View notificationDot;
    @NonNull
    public final View stripe;

    private AskUsAnythingBannerBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView message, @NonNull View notificationDot, @NonNull View stripe) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.notificationDot = notificationDot;
        this.stripe = stripe;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the bindings with a separate root, there is no parent-less overload or attach flag.
     * The layout is always added to parent, and a null parent is reported as an error.
     */
    @NonNull
    public static AskUsAnythingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.ask_us_anything_banner, parent);
            // bind receives parent rather than a separate inflated root, since the banner's
            // children now live under parent.
            return bind(parent);
        }
        ProtoKeyDispatcher.throwNullPointer("parent");
        return null;
    }

    @NonNull
    public static AskUsAnythingBannerBinding bind(@NonNull View rootView) {
        // id tracks each search in turn: icon, message, notificationDot, then stripe. A failure
        // therefore names the first of these that was not found.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = R.id.notificationDot;
                View notificationDot = ViewBindings.findChildViewById(rootView, id);
                if (notificationDot != null) {
                    id = R.id.stripe;
                    View stripe = ViewBindings.findChildViewById(rootView, id);
                    if (stripe != null) {
                        return new AskUsAnythingBannerBinding(rootView, icon, message, notificationDot, stripe);
                    }
                }
            }
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
