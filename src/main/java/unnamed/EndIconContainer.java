/*
 * Horizontal strip placed inside a TextInputLayout that shows an icon button followed by prefix
 * text, configured from styled attributes at construction. The setters keep the icon's drawable,
 * tint, description, visibility and listeners consistent, and every visibility change runs through
 * updateVisibility, which hides the whole strip only when both icon and prefix are hidden and then
 * notifies the layout. updatePrefixPadding aligns the prefix with the layout's edit text and
 * reruns on visibility changes and every measure pass.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class EndIconContainer extends LinearLayout {
  public final CheckableImageButton endIconView;
  public PorterDuff.Mode endIconTintMode; 
  public ColorStateList endIconTintList;
  public final AppCompatTextView prefixTextView;
  public final TextInputLayout textInputLayout;
  public CharSequence prefixText;
  public int endIconMinSize;
  public ImageView.ScaleType endIconScaleType;
  public boolean hintDisabled;
  public View.OnLongClickListener endIconLongClickListener;

  public EndIconContainer(TextInputLayout layout, TypedAttributes attributes) {
        super(layout.getContext());
        this.textInputLayout = layout;
        // Starts GONE, horizontal, wrapping its width and filling its height with START gravity;
        // updateVisibility later decides whether it shows.
        this.setVisibility(8);
        this.setOrientation(0);
        this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated without attaching so it can be added explicitly in order, icon first and prefix
        // second.
        this.endIconView = (CheckableImageButton)LayoutInflater.from(this.getContext()).inflate(2131558473, this, false);
        this.prefixTextView = new AppCompatTextView(this.getContext(), null);
        boolean dropMargin = ThemeResourceHelper.shouldDropIconMargin(this.getContext());
        if(dropMargin) {
            ((ViewGroup.MarginLayoutParams)(((ViewGroup.MarginLayoutParams)this.endIconView.getLayoutParams()))).setMarginEnd(0);
        }

        // Clears the click and long-click listeners and refreshes clickability after each; the
        // same sequence runs when the drawable is removed.
        View.OnLongClickListener listener = this.endIconLongClickListener;
        this.endIconView.setOnClickListener(null);
        IconViewHelpers.updateClickable(this.endIconView, listener);
        this.endIconLongClickListener = null;
        this.endIconView.setOnLongClickListener(null);
        IconViewHelpers.updateClickable(this.endIconView, null);

        TypedArray values = (TypedArray)attributes.array;

        // Tint list and mode are read before the drawable is set, because setEndIconDrawable
        // applies them at once.
        if(values.hasValue(70)) {
            this.endIconTintList = ThemeResourceHelper.getColorStateList(this.getContext(), attributes, 70);
        }

        if(values.hasValue(71)) {
            this.endIconTintMode = TintModes.parse(values.getInt(71, -1), null);
        }

        // Content description and checkability are read only when a drawable is given; checkable
        // defaults to true.
        if(values.hasValue(67)) {
          this.setEndIconDrawable(attributes.getDrawable(67));
          if(values.hasValue(66)) {
            this.setEndIconContentDescription(values.getText(66));
          }
          this.endIconView.setCheckable(values.getBoolean(65, true));
        }

        
        // Minimum size falls back to a dimension resource; a negative size is rejected and the
        // rest of the setup does not run.
        int val = values.getDimensionPixelSize(68, this.getResources().getDimensionPixelSize(2131166454));
        if(val >= 0) {
          // Width and height both get the new minimum; an unchanged value is skipped.
          if(val != this.endIconMinSize) {
            this.endIconMinSize = val;
            this.endIconView.setMinimumWidth(val);
            this.endIconView.setMinimumHeight(val);
          }

          if(values.hasValue(69)) {
            this.endIconScaleType = IconViewHelpers.toScaleType(values.getInt(69, -1));
            this.endIconView.setScaleType(this.endIconScaleType);
          }

          this.prefixTextView.setVisibility(8);
          this.prefixTextView.setId(2131363191);
          this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
          //called after prefixTexTiew.setId
          this.prefixTextView.setAccessibilityLiveRegion(1);
          this.prefixTextView.setTextAppearance(values.getResourceId(61, 0));
          if(values.hasValue(62)) {
            this.prefixTextView.setTextColor(attributes.getColorStateList(62));
          }

          CharSequence text = values.getText(60);
          // Empty text is stored as null so updateVisibility treats it as no prefix, while the
          // view still receives the raw text.
          this.prefixText = !TextUtils.isEmpty(text) ? text : null;
          this.prefixTextView.setText(text);
          this.updateVisibility();
          this.addView(this.endIconView);
          this.addView(this.prefixTextView);
          this.endIconView.setOnFocusableChangedListener(new ViewCallback(this, ((byte)11)));
        }
        else {
          ArgumentErrors.illegal("startIconSize cannot be less than 0");
          throw null;
        }
    }

    /**
     * Relies on the measured width, so it is meaningful only after a measure pass. Example:
     * padding 8, visible icon 48 wide with no end margin, prefix padding 0 gives 56; with the icon
     * hidden and the edit text's start padding 12 copied to the prefix it gives 8 + 12 = 20.
     */
    public final int getOffsetWidth() {
        int iconWidth = 0;
        if(this.endIconView.getVisibility() == 0) {
            iconWidth = this.endIconView.getMeasuredWidth();
            iconWidth += ((ViewGroup.MarginLayoutParams)this.endIconView.getLayoutParams()).getMarginEnd();
        }

        return this.getPaddingStart() + iconWidth + this.prefixTextView.getPaddingStart();
    }

    public final void setEndIconContentDescription(CharSequence description) {
        // Compared by reference, so only the same CharSequence instance skips the update; every
        // change also refreshes accessibility.
        if(this.endIconView.getContentDescription() != description) {
            this.endIconView.setContentDescription(description);
            IconViewHelpers.refreshAccessibility(this.endIconView, description);
        }
    }
    
    public final void setEndIconDrawable(Drawable drawable) {
        this.endIconView.setImageDrawable(drawable);
        // Tint is applied before showing and refreshed after, using the current tint list and mode
        // fields.
        if(drawable != null) {
            IconViewHelpers.applyTint(this.textInputLayout, this.endIconView, this.endIconTintList, this.endIconTintMode);
            this.setEndIconVisible(true);
            IconViewHelpers.refreshTint(this.textInputLayout, this.endIconView, this.endIconTintList);
        }
        else {
            // Removing the drawable hides the icon, drops its listeners and clears its
            // description.
            this.setEndIconVisible(false);
            View.OnLongClickListener listener = this.endIconLongClickListener;
            this.endIconView.setOnClickListener(null);
            IconViewHelpers.updateClickable(this.endIconView,listener);
            this.endIconLongClickListener = null;
            this.endIconView.setOnLongClickListener(null);
            IconViewHelpers.updateClickable(this.endIconView, null);
            this.setEndIconContentDescription(null);
        }
    }

    public final void setEndIconVisible(boolean visible) {
        CheckableImageButton icon = this.endIconView;
        boolean isVisible = icon.getVisibility() == 0;
        if(isVisible != visible) {
           int visibility = 8;
           if(!visible) {
            // Focus moves to the edit text before the icon becomes GONE, so a hidden icon does not
            // keep focus; with no edit text focus is left alone.
            if(icon.hasFocus()) {
              View edit = textInputLayout.getEditText();
              if(edit != null) {
                edit.requestFocus();
              }
            }
           }
           if(visible){
            visibility = 0;
           }
           icon.setVisibility(visibility);
           this.updatePrefixPadding();
           this.updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
            int paddingStart;
            EditText editText = this.textInputLayout.editText;
            // Without an edit text there is nothing to align to, so padding stays unchanged.
            if(editText == null) {
                return;
            }

            // With the icon showing, the icon supplies the leading space and the prefix gets none;
            // otherwise the prefix copies the edit text's start padding so its text lines up with
            // the input. Top and bottom follow the edit text's compound padding.
            if(this.endIconView.getVisibility() == 0) {
                paddingStart = 0;
            }
            else {
                paddingStart = editText.getPaddingStart();
            }

            this.prefixTextView.setPaddingRelative(paddingStart, editText.getCompoundPaddingTop(), this.getContext().getResources().getDimensionPixelSize(2131166314), editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The prefix shows only with non-null text and hintDisabled false; the strip goes GONE
        // only when the icon is not VISIBLE and the prefix is hidden too.
        int prefixVisibility = this.prefixText == null || this.hintDisabled ? 8 : 0;
        int containerVisibility = this.endIconView.getVisibility() != 0 && prefixVisibility != 0 ? 8 : 0;
        this.setVisibility(containerVisibility);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.textInputLayout.s();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Runs after the superclass measure on each pass so the prefix padding follows the edit
        // text's current paddings.
        this.updatePrefixPadding();
    }
}
