/*
 * Wraps a SwitchCompat, inflated from a layout, in a FrameLayout with the theme's selectable
 * background and a 42dp minimum height, and forwards text, checked state and thumb tint to it. A
 * single onChecked callback, set through setCheckedEvent, runs whenever the inner switch's checked
 * state changes. The exception is setSwitchChecked, which raises disableCheckedChangeListener
 * around the change so that it updates silently. setSwitchEnabled dims a disabled switch and
 * routes taps on the frame to onChecked instead.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvavel.concepts.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateDrivenSwitch extends FrameLayout {
   public static final int $stable = 8;
   private boolean disableCheckedChangeListener;
   private Function0<Unit> onChecked;
   private final SwitchCompat switchView;

   public StateDrivenSwitch(Context context) {
      this(context, null, 0, 6, null);
   }

   public StateDrivenSwitch(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public StateDrivenSwitch(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Default-argument bridge: bit 2 of mask replaces attrs with null and bit 4 replaces
      // defStyleAttr with 0, so the one-argument constructor's mask of 6 defaults both.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public StateDrivenSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      View content = View.inflate(context, R.layout.state_driven_switch_content, null);
      SwitchCompat switchCompat = (SwitchCompat)content;
      switchCompat.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
      this.switchView = switchCompat;
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
      this.setBackgroundResource(value.resourceId);
      // The density-scaled 42dp gives, for example, 84px at density 2.0.
      this.setMinimumHeight((int)(this.getResources().getDisplayMetrics().density * 42.0F));
      this.addView(switchCompat);
      this.loadAttributes(attrs);
      // The listener is attached after loadAttributes, so the checked value read from XML never
      // reaches onChecked.
      switchCompat.setOnCheckedChangeListener((button, checked) -> handleCheckedChanged(this, button, checked));
   }

   /**
    * Skips the callback while setSwitchChecked has the flag raised, and does nothing when no
    * callback is set.
    */
   private static final void handleCheckedChanged(StateDrivenSwitch view, CompoundButton button, boolean checked) {
      if (!view.disableCheckedChangeListener) {
         Function0<Unit> callback = view.onChecked;
         if (callback != null) {
            callback.invoke();
         }
      }

   }

   private static final void handleSwitchClick(StateDrivenSwitch view, View clicked) {
      Function0<Unit> callback = view.onChecked;
      if (callback != null) {
         callback.invoke();
      }

   }

   private static final void ignoreClickHandler(View clicked) {
   }

   private final void loadAttributes(AttributeSet attrs) {
      if (attrs != null) {
         Context context = this.getContext();
         int[] styleable = R.styleable.StateDrivenSwitch;
         // Reads android:text and android:checked, with checked defaulting to false, and recycles
         // the array once both are read.
         TypedArray array = context.obtainStyledAttributes(attrs, styleable, 0, 0);
         String text = array.getString(R.styleable.StateDrivenSwitch_android_text);
         boolean checked = array.getBoolean(R.styleable.StateDrivenSwitch_android_checked, false);
         this.setText(text);
         this.setChecked(checked);
         array.recycle();
      }
   }

   public final SwitchCompat getSwitch() {
      return this.switchView;
   }

   public final CharSequence getText() {
      return this.switchView.getText();
   }

   public final ColorStateList getThumbTintList() {
      return this.switchView.getThumbTintList();
   }

   public final boolean isChecked() {
      return this.switchView.isChecked();
   }

   public final void setChecked(boolean checked) {
      // Unlike setSwitchChecked, this leaves the listener active, so a real change also invokes
      // onChecked.
      if (this.switchView.isChecked() != checked) {
         this.switchView.setChecked(checked);
      }

   }

   public final void setCheckedEvent(Function0<Unit> onChecked) {
      this.onChecked = onChecked;
   }

   public final void setSwitchChecked(boolean checked) {
      // The flag works because the switch calls its listener synchronously inside setChecked. It
      // is cleared straight after, so later user toggles are reported again.
      this.disableCheckedChangeListener = true;
      this.switchView.setChecked(checked);
      this.disableCheckedChangeListener = false;
   }

   public final void setSwitchEnabled(boolean enabled) {
      this.switchView.setEnabled(enabled);
      float alpha;
      if (enabled) {
         alpha = 1.0F;
      } else {
         alpha = 0.5F;
      }

      this.switchView.setAlpha(alpha);
      // When disabled, the inner switch ignores input at half opacity, and a tap on the frame
      // calls onChecked without changing the checked state. When enabled, the frame's click
      // listener does nothing.
      this.setClickable(enabled ^ true);
      if (enabled) {
         this.setOnClickListener(clicked -> ignoreClickHandler(clicked));
      } else {
         this.setOnClickListener(clicked -> handleSwitchClick(this, clicked));
      }
   }

   public final void setText(CharSequence text) {
      this.switchView.setText(text);
   }

   public final void setTextColor(int color) {
      this.switchView.setTextColor(color);
   }

   public final void setThumbTintList(ColorStateList list) {
      this.switchView.setThumbTintList(list);
   }
}
