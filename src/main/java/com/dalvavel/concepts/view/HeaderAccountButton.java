/*
 * Account button for the header that shows either an icon or a round profile photo, with an
 * optional colored notification dot. The two image buttons come from the inflated layout and the
 * dot is added in code, so every other method relies on onFinishInflate having run first. setIcon
 * shows the icon at once and switches to the photo if one loads. Enabled state, hover and click
 * listeners and tint are passed to the child buttons rather than kept by the frame.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.drawable.extensions.DrawableXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class HeaderAccountButton extends FrameLayout {

	final public static int $stable = 8;

	public HeaderAccountButton(@NonNull Context context) {
		this(context, null);
	}

	public HeaderAccountButton(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
		super(context, attrs);
		// Read here so the dot's size is known when onFinishInflate builds it.
		notificationSize = context.getResources().getDimensionPixelSize(R.dimen.notification_highlight_size);
	}

	/**
	 * Exactly one of the two buttons is visible after each call.
	 */
	private void showPhoto(boolean show) {
		ViewXKt.visible(photoButton, show); 
		ViewXKt.visible(iconButton, !show); 
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		notificationDot = new View(getContext());
	 	// The dot sits at the bottom-start corner, inset 6dp from the start and 11dp from the
	 	// bottom.
	 	LayoutParams params = new LayoutParams( notificationSize, notificationSize);
		params.gravity = Gravity.BOTTOM | Gravity.START;
		params.setMargins(ResourcesXKt.dpToPx(6), 0, 0, ResourcesXKt.dpToPx(11));
		addView(notificationDot, params);
		iconButton = findViewById(R.id.accountIconButton);
		photoButton = findViewById(R.id.accountPhotoButton);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// super is not called, so the frame's own enabled state stays as it was; only the child
		// buttons change.
		iconButton.setEnabled(enabled);
		photoButton.setEnabled(enabled);
	}

	public void setIcon(@DrawableRes final int icon, @NonNull final String photoUrl, final Integer notification) {
		// A null notification hides the dot. Otherwise the value is used as a color tint on the
		// dot's circle background.
		ViewXKt.visible(notificationDot, notification != null);
		if (notification != null) {
			final var background = getContext().getDrawable(com.dalvavel.concepts.accounts.R.drawable.header_notification_circle);
			// Throws NullPointerException if the circle drawable comes back null.
			Objects.requireNonNull(background);
			background.setTint(notification);
			notificationDot.setBackground(background);
		}
		iconButton.setImageResource(icon);
		// An empty URL shows the icon. Otherwise the photo is requested center-inside, cropped to
		// a circle and sized 18dp square. Until it arrives the buttons keep their previous
		// visibility; success switches to the photo and failure switches back to the icon.
		if (photoUrl.length() > 0) {
			final RequestManager requestManager = com.bumptech.glide.Glide.with(getContext());
			final BaseRequestOptions loadRequest = requestManager.asDrawable()
					.load(photoUrl);
			final BaseRequestOptions circleRequest = (RequestBuilder) loadRequest
					.circleCrop();
			final int photoSize = ResourcesXKt.dpToPx(18);
			final RequestBuilder sizedRequest = (RequestBuilder) circleRequest.override(photoSize, photoSize);
			sizedRequest.into(new CustomTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource,
							@androidx.annotation.Nullable Transition transition) {
						photoButton.setImageDrawable(resource);
						showPhoto(true);
					}
					// Nothing is reset when the load is cleared, so the photo button keeps its
					// last drawable.
					@Override
					public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) { }
					@Override
					public void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {
						showPhoto(false);
					}
				});
		} else {
			showPhoto(false);
		}
		invalidate();
	}

	@Override
	public void setOnHoverListener(View.OnHoverListener listener) {
		iconButton.setOnHoverListener(listener);
		photoButton.setOnHoverListener(listener);
	}

	@Override
	public void setOnClickListener(@androidx.annotation.Nullable OnClickListener l) {
		iconButton.setOnClickListener(l);
		photoButton.setOnClickListener(l);
	}

	public void setTintColor(int tint) {
		ImageViewXKt.setTintColor(iconButton, tint);
		iconButton.setForeground(DrawableXKt.rippleDrawable(tint));
		photoButton.setForeground(DrawableXKt.rippleDrawable(tint));
	}

	private final int notificationSize;
	private ImageButton iconButton;
	private ImageButton photoButton;
	private View notificationDot;
}
