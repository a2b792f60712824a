/*
 * Row holder for one story. It looks up the banner image, title and description views once.
 * setStory fills them and tags the row with the story, and setForegroundColor recolours the
 * description.
 */
package com.dalvavel.concepts.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementStory;
import com.dalvavel.concepts.extensions.ColorXKt;

import java.net.URI;

import com.bumptech.glide.RequestManager;

public final class BlogFeedViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    private final ImageView image;
    private final TextView title;
    private final TextView description;

    public BlogFeedViewHolder(View view) {
        // The three ids must exist in the row layout; a missing one leaves a null field.
        super(view);
        View imageView = view.findViewById(R.id.articleBannerImage);
        this.image = (ImageView) imageView;
        View titleView = view.findViewById(R.id.articleTitle);
        this.title = (TextView) titleView;
        View descriptionView = view.findViewById(R.id.articleDescription);
        this.description = (TextView) descriptionView;
    }

    public final void setForegroundColor(int foregroundColor) {
        // Only the description is recoloured, using the foreground colour with alpha 127; the
        // title keeps its layout colour.
        this.description.setTextColor(ColorXKt.alpha(foregroundColor, 127));
    }

    public final void setStory(GalleryNewsfeedElementStory story) {
        // BlogAdapter.onClick reads this tag to learn which story was tapped.
        itemView.setTag(story);
        this.title.setText(story.getSubject());
        this.description.setText(story.getTagline());
        URI imageUri = story.getImageURI();
        // Without an image URI no request is made and the ImageView is left as it was.
        if (imageUri != null) {
            // A Glide request built from the row's context loads the URL string into the banner.
            RequestManager requestManager = com.bumptech.glide.Glide.with(itemView.getContext());
            String url = imageUri.toString();
            requestManager.asDrawable().load(url).into(this.image);
        }
    }
}
