/*
 * Binds the blog_feed_item layout: a ConstraintLayout root holding a banner image, a title and a
 * description. inflate builds it, optionally adds it to a parent, and passes the root to bind.
 * bind finds the image, description and title in that order and returns a binding or reports the
 * first missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class BlogFeedItemBinding {
    @NonNull
    public final ImageView articleBannerImage;
    @NonNull
    public final TextView articleDescription;
    @NonNull
    public final TextView articleTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after confirming all three children, so the public fields are non-null
     * in every binding it returns.
     */
    private BlogFeedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView articleBannerImage, @NonNull TextView articleDescription, @NonNull TextView articleTitle) {
        this.rootView = rootView;
        this.articleBannerImage = articleBannerImage;
        this.articleDescription = articleDescription;
        this.articleTitle = articleTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BlogFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the item's own root; parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.blog_feed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlogFeedItemBinding bind(@NonNull View rootView) {
        // id is reset before each search so the failure message can name it. For example, a
        // missing articleTitle leaves id equal to R.id.articleTitle.
        int id = R.id.articleBannerImage;
        ImageView articleBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (articleBannerImage != null) {
            id = R.id.articleDescription;
            TextView articleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (articleDescription != null) {
                id = R.id.articleTitle;
                TextView articleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (articleTitle != null) {
                    // The root must be a ConstraintLayout; any other root type throws here even
                    // though all three children were found.
                    return new BlogFeedItemBinding((ConstraintLayout) rootView, articleBannerImage, articleDescription, articleTitle);
                }
            }
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
