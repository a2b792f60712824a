/*
 * Keeps a Toolbar's title, subtitle, logo, navigation icon, navigation description and custom view
 * matched to a displayOptions bit mask. The bits are 1 and 2 for the logo choice, 4 for the
 * navigation icon and description, 8 for title and subtitle, and 16 for the custom view. The
 * constructor records the toolbar's current state, then either applies styled attributes or picks
 * a default mask, and finally sets a default navigation description and a click listener.
 * setDisplayOptions updates only the parts whose bits changed, using updateNavigationDescription
 * and updateLogo.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarDecorator implements ToolbarDecor {
    public final Toolbar toolbar;

    /**
     * Preferred logo, shown when bits 1 and 2 are both set.
     */
    public Drawable logo;

    /**
     * Fallback logo, used when bit 2 is set and either bit 1 is clear or logo is null.
     */
    public Drawable defaultLogo;

    public CharSequence title;
    public CharSequence subtitle;
    /**
     * Preferred navigation icon, with defaultNavigationIcon as its fallback while bit 4 is set.
     */
    public Drawable navigationIcon;
    public Drawable defaultNavigationIcon;
    /**
     * Starts at 0, so every mask check in the constructor before setDisplayOptions sees no bits
     * set.
     */
    public int displayOptions;
    public View customView;
    public CharSequence navigationDescription;
    /**
     * Resource id of the fallback navigation description, where 0 means none.
     */
    public int defaultContentDescriptionRes = 0;
    public boolean titleSet;
    /**
     * True once a non-null title is known; it controls the accessibility title update.
     */
    public boolean titleSetFlag;
    public Window.Callback callback;
    public MenuHelper menuPresenter;

    /**
     * z chooses between reading the theme attributes and deriving a mask from the toolbar's
     * current navigation icon.
     */
    public ToolbarDecorator(Toolbar toolbar, boolean z) {

        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSetFlag = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();

        // The index numbers passed below select entries of StyleableAttributes.baseAttributes.
        ToStringHelper styledAttributes = ToStringHelper.obtain(2130968584,
                0, toolbar.getContext(), null, StyleableAttributes.baseAttributes);
        TypedArray typedArray = (TypedArray) styledAttributes.typedArray;

        this.defaultNavigationIcon = styledAttributes.getDrawable(15);

        if (z) {
            CharSequence text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.titleSetFlag = true;
                this.title = text;
                // The mask is still 0 here, so the title is only stored; the setDisplayOptions
                // call below pushes it to the toolbar if bit 8 is set.
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(text);
                    if (this.titleSetFlag) {
                        ViewAccessibility.updateTitle(toolbar.getRootView(), text);
                    }
                }
            }
            CharSequence text2 = typedArray.getText(25);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(text2);
                }
            }
            Drawable g = styledAttributes.getDrawable(20);
            if (g != null) {
                this.logo = g;
                // With the mask still 0, this sets the logo to null, and the later
                // setDisplayOptions call shows the right logo.
                updateLogo();
            }
            Drawable g2 = styledAttributes.getDrawable(17);
            if (g2 != null) {
                this.defaultLogo = g2;
                updateLogo();
            }
            // The theme default fills in only when the toolbar had no icon. Since bit 4 is not set
            // yet, the icon is cleared here and restored by setDisplayOptions.
            if (this.navigationIcon == null) {
                Drawable defaultIcon = this.defaultNavigationIcon;
                if (defaultIcon != null) {
                    this.navigationIcon = defaultIcon;
                    if ((this.displayOptions & 4) != 0) {
                        toolbar.setNavigationIcon(defaultIcon);
                    } else {
                        toolbar.setNavigationIcon(null);
                    }
                }
            }
            // The old mask is 0, so every bit set in the attribute counts as changed and its part
            // is applied now.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                // The view is inflated without being attached. Forcing bit 16 afterwards adds it
                // through setDisplayOptions unless the mask already had 16 and it was added just
                // above.
                View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, (ViewGroup) toolbar, false);
                View view = this.customView;
                if (view != null && (this.displayOptions & 16) != 0) {
                    toolbar.removeView(view);
                }
                this.customView = inflate;
                if (inflate != null && (this.displayOptions & 16) != 0) {
                    toolbar.addView(inflate);
                }
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            // Only a positive height replaces the layout height.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            // A value of -1 means unset. If either value is set, both are passed on with unset
            // ones clamped to 0, so (12, -1) becomes (12, 0).
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                toolbar.d();
                toolbar.M.a(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            if (resourceId2 != 0) {
                Context context = toolbar.getContext();
                // The id is stored in toolbar.E and, when toolbar.u exists, applied to it with
                // setTextAppearance; the block below does the same with F and v.
                toolbar.E = resourceId2;
                AppCompatTextView titleView = toolbar.u;
                if (titleView != null) {
                    titleView.setTextAppearance(context, resourceId2);
                }
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Context context = toolbar.getContext();
                toolbar.F = resourceId3;
                AppCompatTextView subtitleView = toolbar.v;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(context, resourceId3);
                }
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Mask 15 (1|2|4|8) is used when the toolbar already has a navigation icon, which
            // becomes the default; otherwise mask 11 leaves out bit 4. The mask is assigned
            // directly, so the toolbar is not refreshed.
            if (this.toolbar.getNavigationIcon() != null) {
                this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
                this.displayOptions = 15;
            } else {
                this.displayOptions = 11;
            }
        }
        // All attribute reads happen before this, and styledAttributes is not used after it.
        styledAttributes.recycle();
        // The field starts at 0, so this block runs during construction. The description is loaded
        // and applied only when the toolbar has none of its own.
        if (2132017158 != this.defaultContentDescriptionRes) {
            this.defaultContentDescriptionRes = 2132017158;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                int i = this.defaultContentDescriptionRes;
                this.navigationDescription = i != 0 ? this.toolbar.getContext().getString(i) : null;
                updateNavigationDescription();
            }
        }
        // The value stored above is replaced with whatever the toolbar now reports.
        this.navigationDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    public final void setDisplayOptions(int i) {
        // i2 holds the changed bits. For example, going from 11 to 15 gives 4, so only the
        // navigation icon and description are updated.
        int i2 = i ^ this.displayOptions;
        this.displayOptions = i;
        if (i2 != 0) {
            if ((i2 & 4) != 0) {
                if ((i & 4) != 0) {
                    // The description is applied only when bit 4 turns on.
                    updateNavigationDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navigationIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavigationIcon;
                    }
                    this.toolbar.setNavigationIcon(drawable);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }
            // Mask 3 covers both logo bits.
            if ((i2 & 3) != 0) {
                updateLogo();
            }
            if ((i2 & 8) != 0) {
                if ((i & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle((CharSequence) null);
                    this.toolbar.setSubtitle((CharSequence) null);
                }
            }
            if ((i2 & 16) == 0) {
                return;
            }
            View view = this.customView;
            // Bit 16 adds or removes the custom view only when one exists; otherwise the bit is
            // just recorded.
            if (view != null) {
                if ((i & 16) != 0) {
                    this.toolbar.addView(view);
                    return;
                } else {
                    this.toolbar.removeView(view);
                    return;
                }
            }
            return;
        }
    }


    public final void updateNavigationDescription() {
        // Works only while bit 4 is set, and an empty description falls back to
        // defaultContentDescriptionRes.
        if ((this.displayOptions & 4) != 0) {
            CharSequence charSequence = this.navigationDescription;
            if (TextUtils.isEmpty(charSequence)) {
                this.toolbar.setNavigationContentDescription(this.defaultContentDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(charSequence);
            }
        }
    }


    public final void updateLogo() {
        // Without bit 2 the result is null. Bit 2 alone gives defaultLogo, for example mask 2,
        // while bits 2 and 1 together, for example mask 3, give logo, or defaultLogo when logo is
        // null.
        int i = this.displayOptions;
        Drawable drawable = null;
        if ((i & 2) != 0) {
            if ((i & 1) != 0) {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.defaultLogo;
                }
            } else {
                drawable = this.defaultLogo;
            }
        }
        this.toolbar.setLogo(drawable);
    }
}
