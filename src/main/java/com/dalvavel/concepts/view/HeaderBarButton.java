/*
 * Image button that paints a small filled circle over its image while a notification color is set.
 * setNotification stores the flag and the color and asks for a redraw.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.dalvavel.concepts.R;

public final class HeaderBarButton extends AppCompatImageButton {

	public HeaderBarButton(@NonNull Context context) {
		this(context, null, 0);
	}

	public HeaderBarButton(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	} 

	public HeaderBarButton(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		notificationRadius = context.getResources().getDimension(R.dimen.notification_highlight_radius);
		notificationOffset = context.getResources().getDimension(R.dimen.notification_highlight_offset);
		notificationPaint.setColor(context.getColor(com.dalvavel.concepts.common.R.color.notification_highlight));
	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
		// Drawn after the image so the dot stays on top. Its center is notificationOffset from the
		// left edge and 60% of the way down, so a 40px tall button puts it at y 24.
		super.onDraw(canvas);
		if (notification) {
			canvas.drawCircle(notificationOffset, getHeight() * 0.6f, notificationRadius, notificationPaint);
		}
	}

	public void setNotification(Integer notification) {
		// Null hides the dot. A non-null value is a color that replaces the default set in the
		// constructor.
		this.notification = (notification != null);
		if (notification != null) {
			notificationPaint.setColor(notification);
		}
		invalidate();
	}

	final public static int $stable = 8;
	private boolean notification;
	final private float notificationRadius;
	final private Paint notificationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final private float notificationOffset;
}
