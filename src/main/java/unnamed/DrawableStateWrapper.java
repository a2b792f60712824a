/*
 * Drawable constant state that either forwards to another ConstantState or falls back to defaults,
 * chosen by an int kind. With kind 0 the delegate must be a Drawable.ConstantState, and each
 * drawable it creates is placed inside a new WrappedDrawable whose callback it is given. Any other
 * kind reports no changing configurations and builds a FallbackDrawable around this state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final int kind;
    /**
     * Cast to Drawable.ConstantState only when kind is 0; for other kinds it is stored but not
     * read here.
     */
    public final Object delegate;

    public DrawableStateWrapper(int n, Object delegate) {
        this.kind = n;
        this.delegate = delegate;
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.kind) {
            default: {
                return super.canApplyTheme();
            }
            case 0: 
        }
        return ((Drawable.ConstantState) this.delegate).canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            default: {
                return 0;
            }
            case 0: 
        }
        return ((Drawable.ConstantState) this.delegate).getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            default: {
                return new FallbackDrawable(this);
            }
            case 0: 
        }
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        // The inner drawable is created first and then given the wrapper's callback object, so its
        // callback calls go to that object rather than to whoever hosts the wrapper.
        wrappedDrawable.drawable = ((Drawable.ConstantState) this.delegate).newDrawable();
        wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        switch (this.kind) {
            default: {
                return new FallbackDrawable(this);
            }
            case 0: 
        }
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        wrappedDrawable.drawable = ((Drawable.ConstantState) this.delegate).newDrawable(resources);
        wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.kind) {
            default: {
                // For the themed variant, other kinds use the platform default instead of
                // FallbackDrawable.
                return super.newDrawable(resources, theme);
            }
            case 0: 
        }
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        wrappedDrawable.drawable = ((Drawable.ConstantState) this.delegate).newDrawable(resources, theme);
        wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }
}
