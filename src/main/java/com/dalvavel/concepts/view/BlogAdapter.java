/*
 * Shows newsfeed stories as a list and reports taps on them. Rows are inflated with the adapter as
 * their click listener. Each bound row carries its story as its view tag, which onClick reads back
 * to call articleTapped. Tinting stores a foreground colour for later binds and forces a full
 * rebind only when the background switches between light and dark.
 */
package com.dalvavel.concepts.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementStory;
import com.dalvavel.concepts.extensions.ColorXKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import androidx.recyclerview.widget.ListAdapter;

public final class BlogAdapter extends ListAdapter implements View.OnClickListener, Tintable {
    private final Function1<GalleryNewsfeedElementStory, Unit> articleTapped;
    /**
     * Starts false, so a first dark tint causes no rebind.
     */
    private boolean lightMode;
    private int foregroundColor;
    public static final int $stable = 8;
    public static final BlogAdapter.Companion Companion = new BlogAdapter.Companion(null);
    /**
     * Diff rules for list updates: identity by link, content by equals.
     */
    private static final ItemCallback DIFF = new ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((GalleryNewsfeedElementStory) oldItem, (GalleryNewsfeedElementStory) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((GalleryNewsfeedElementStory) oldItem, (GalleryNewsfeedElementStory) newItem);
        }

        // Stories are the same item when they link to the same article
        public boolean areItemsTheSame(
                GalleryNewsfeedElementStory oldItem,
                GalleryNewsfeedElementStory newItem) {
            // String.valueOf turns a null link into "null", so two stories without links count as
            // the same item.
            return String.valueOf(oldItem.getLinkURI()).equals(String.valueOf(newItem.getLinkURI()));
        }

        public boolean areContentsTheSame(
                GalleryNewsfeedElementStory oldItem,
                GalleryNewsfeedElementStory newItem) {
            return oldItem.equals(newItem);
        }
    };

    public BlogAdapter(Function1<? super GalleryNewsfeedElementStory, Unit> articleTapped) {
        super(DIFF);
        this.articleTapped = (Function1) articleTapped;
    }

    @Override
    public BlogFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_feed_item, parent, false);
        // One listener serves every row; the row is identified by its tag, not its position.
        view.setOnClickListener(this);
        return new BlogFeedViewHolder(view);
    }

    @Override
    public void tint(EditText editText, int baseColor, boolean lightMode) {
        Tintable.super.tint(editText, baseColor, lightMode);
    }

    @Override
    public void tintAllContent(ViewGroup group, int windowTint, int foregroundTint) {
        Tintable.super.tintAllContent(group, windowTint, foregroundTint);
    }

    @Override
    public void tintContent(int backgroundTint, int foregroundTint) {
        boolean light = ColorXKt.lightColor(backgroundTint);
        this.foregroundColor = foregroundTint;
        // Rows rebind only on a light/dark flip. A new foreground colour alone reaches a row the
        // next time that row is bound.
        if (this.lightMode != light) {
            this.lightMode = light;
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges the generic holder type to the typed overload; other holder types fail with
        // ClassCastException.
        onBindViewHolder((BlogFeedViewHolder) holder, position);
    }

    public void onBindViewHolder(BlogFeedViewHolder holder, int position) {
        holder.setForegroundColor(this.foregroundColor);
        holder.setStory((GalleryNewsfeedElementStory) this.getItem(position));
    }

    @Override
    public void onClick(View view) {
        // Null views and tags that are not stories are ignored, so no callback fires.
        if ((view != null ? view.getTag() : null) instanceof GalleryNewsfeedElementStory) {
            Function1<GalleryNewsfeedElementStory, Unit> tapped = this.articleTapped;
            GalleryNewsfeedElementStory story = (GalleryNewsfeedElementStory) view.getTag();
            tapped.invoke(story);
        }
    }

    /**
     * Empty companion with no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
