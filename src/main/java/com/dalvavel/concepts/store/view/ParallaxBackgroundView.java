/*
 * Draws the store or account background as SVG layers that shift with device tilt, or with touch
 * while no tilt baseline exists. The constructor reads the screen attribute and builds a
 * ParallaxDrawable, or a plain cropped image on x86. Sensor events and touches both end in
 * offsetParallax, which divides the point by the view centre and hands the ratio to the drawable.
 * The owner must call registerSensor and unregisterSensor to start and stop tilt tracking.
 */
package com.dalvavel.concepts.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.extensions.FloatXKt;
import com.dalvavel.concepts.sensors.Accelerometer;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@AndroidEntryPoint
public final class ParallaxBackgroundView extends Hilt_ParallaxBackgroundView {
  public static final int $stable = 8;
  /**
   * The integer screen attribute is compared with ordinal(), so Account must stay first and Store
   * second.
   */
  public enum Screen {
    Account,
    Store;

    public static EnumEntries<Screen> getEntries() {
      return $ENTRIES;
    }

    private static final EnumEntries<Screen> $ENTRIES = EnumEntriesKt.enumEntries(values());
  }

  @Inject
  public Accelerometer accelerometer;

  private final PointF tempCenterPoint = new PointF();
  private final PointF tempTouchPoint = new PointF();

  /**
   * Stays null on the x86 path, which turns off sensor registration and offset updates.
   */
  @Nullable
  private ParallaxDrawable parallaxDrawable;
  /**
   * Sensor reading used as the rest position; null until the first event and again after each size
   * change.
   */
  @Nullable
  private PointF tiltStartValues;

  public ParallaxBackgroundView(Context context) {
    this(context, null,0);
  }

  public ParallaxBackgroundView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public ParallaxBackgroundView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    final TypedArray styledAttributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.ParallaxBackgroundView);
    // Defaults to 0, Account's ordinal, so a view without the attribute shows the account
    // background.
    final int screen = styledAttributes.getInt(R.styleable.ParallaxBackgroundView_screen, 0);
    // Only account layers are rotated, by -90; store layers keep 0.
    final int rotate = screen == Screen.Account.ordinal() ? -90 : 0;
    styledAttributes.recycle();

    createBackground(screen, context, rotate);
  }

  private void createBackground(int screen, Context context, int rotate) {
    final String x86 = "x86";

    // x86 devices get a static image instead of the layered parallax drawable
    final String s = Build.SUPPORTED_ABIS[0];
    // Only the first, preferred ABI is checked, ignoring case, so a device listing x86 second
    // still gets the parallax drawable.
    if (StringsKt.startsWith(s, x86, true)) {
      AppCompatImageView imageView = new AppCompatImageView(context, null);
      @DrawableRes int imageRes = screen == Screen.Account.ordinal() ? R.drawable.account_bg : R.drawable.store_bg;
      imageView.setImageResource(imageRes);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView(
          imageView,
          new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
          )
      );
      // Returning here leaves parallaxDrawable null, so registerSensor and unregisterSensor do
      // nothing for this view.
      return;
    }
    final List<Integer> drawableRes;
    if (screen == Screen.Account.ordinal()) {
      // Account layers run from 10 down to 01 while store layers run upward; list order is the
      // order handed to ParallaxDrawable.
      drawableRes = CollectionsKt.listOf(
          R.drawable.account_bg_10,
          R.drawable.account_bg_09,
          R.drawable.account_bg_08,
          R.drawable.account_bg_07,
          R.drawable.account_bg_06,
          R.drawable.account_bg_05,
          R.drawable.account_bg_04,
          R.drawable.account_bg_03,
          R.drawable.account_bg_02,
          R.drawable.account_bg_01
      );
    } else {
      drawableRes = CollectionsKt.listOf(
          R.drawable.store_bg_1,
          R.drawable.store_bg_2,
          R.drawable.store_bg_3,
          R.drawable.store_bg_4,
          R.drawable.store_bg_5,
          R.drawable.store_bg_6,
          R.drawable.store_bg_7,
          R.drawable.store_bg_8,
          R.drawable.store_bg_9
      );
    }

    List<SvgImageDef> images = new ArrayList<>(drawableRes.size());
    for (int res : drawableRes) {
      images.add(new SvgImageDef(res, rotate));
    }
    parallaxDrawable = new ParallaxDrawable(context, images);
    setBackground(parallaxDrawable);
  }

  public final Accelerometer getAccelerometer() {
    if (accelerometer == null) {
      throw new UninitializedPropertyAccessException("lateinit property accelerometer has not been initialized");
    }
    return accelerometer;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Dropping the baseline makes the next sensor event capture a fresh rest position and lets
    // setTouchAt work until then; the axis choice in sensorValueX and sensorValueY may also have
    // flipped.
    tiltStartValues = null;
  }


  /**
   * Call only after injection, since getAccelerometer throws otherwise.
   */
  public final void registerSensor() {
    if (parallaxDrawable != null) {
      getAccelerometer().register(sensorAccelerometer);
    }
  }

  public final void setAccelerometer(Accelerometer accelerometer) {
    this.accelerometer = accelerometer;
  }

  /**
   * Touches are ignored once the first sensor event has set a baseline, until the next size
   * change.
   */
  public final void setTouchAt(float x, float y) {
    if (tiltStartValues == null) {
      offsetParallax(x, y);
    }
  }

  public final void unregisterSensor() {
    if (parallaxDrawable != null) {
      getAccelerometer().unregister(sensorAccelerometer);
    }
  }

  private void offsetParallax(float x, float y) {
    final PointF centerPoint = ViewXKt.center(this, tempCenterPoint);

    tempTouchPoint.set(x, y);

    new PointF(tempTouchPoint.x, tempTouchPoint.y).offset(-centerPoint.x, -centerPoint.y);

    // A zero centre coordinate would make the division below give infinity or NaN, so the update
    // is skipped.
    if ((centerPoint.x == 0f) || (centerPoint.y == 0f)) {
      return;
    }

    if (parallaxDrawable != null) {
      // With a centre of (100, 50) and a point of (200, 50), setOffset gets (2, 1).
      parallaxDrawable.setOffset(tempTouchPoint.x / centerPoint.x, tempTouchPoint.y / centerPoint.y);
    }
  }

  private final SensorEventListener sensorAccelerometer = new SensorEventListener() {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event) {
      if (event != null) {
        // The first event only records the rest position and moves nothing.
        if (tiltStartValues == null) {
          tiltStartValues = new PointF(
              ParallaxBackgroundView.this.sensorValueX(event.values),
              ParallaxBackgroundView.this.sensorValueY(event.values)
          );
        } else {
          // The reading is placed in a window of 3 units either side of the rest value through
          // FloatXKt.asProgress and scaled by the width; a rest value of 2 gives the window -1 to
          // 5.
          final float cornerX = ParallaxBackgroundView.this.getWidth() *
              FloatXKt.asProgress(
                  ParallaxBackgroundView.this.sensorValueX(event.values),
                  tiltStartValues.x - 3,
                  tiltStartValues.x + 3
              );

          final float cornerY = ParallaxBackgroundView.this.getHeight() *
              FloatXKt.asProgress(
                  ParallaxBackgroundView.this.sensorValueY(event.values),
                  tiltStartValues.y - 3,
                  tiltStartValues.y + 3
              );

          ParallaxBackgroundView.this.offsetParallax(cornerX, cornerY);
        }
      }
    }
  };

  /**
   * On a view wider than tall the sensor's second value drives horizontal movement, otherwise the
   * first; sensorValueY takes the other, so the two axes always swap together.
   */
  private float sensorValueX(float[] values) {
    return getWidth() > getHeight() ? values[1] : values[0];
  }

  private float sensorValueY(float[] values) {
    return getWidth() > getHeight() ? values[0] : values[1];
  }
}
