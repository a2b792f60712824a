/*
 * An abstract constraint layout that inflates a fixed child layout and uses a white shape drawable
 * with relative corners as its background. It also reads a corner-radius attribute. Adding or
 * removing a child schedules one deferred layout task on the view's handler. Subclasses get
 * onLayoutReady once inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ShapedConstraintLayout extends ConstraintLayout {

    public final ShapeBackgroundDrawable backgroundDrawable;
    public int cornerRadius;
    public final ViewTask layoutRunnable;

    public ShapedConstraintLayout(Context context, AttributeSet attrs) {
        // The third argument is a fixed default style attribute, the same one used below when the
        // styled attributes are read.
        super(context, attrs, 2130969526);

        LayoutInflater.from(context).inflate(2131558584, this);

        ShapeBackgroundDrawable shapeDrawable = new ShapeBackgroundDrawable();
        this.backgroundDrawable = shapeDrawable;

        // The corner size is a relative fraction, 0.5, rather than a pixel value.
        RelativeCornerSize cornerRadius = new RelativeCornerSize(0.5f);

        ShapeModel model = this.backgroundDrawable.drawableState.shapeModel;
        // The new corner size is set on the drawable's current shape model, and the result
        // replaces the drawable's model.
        this.backgroundDrawable.setShapeAppearanceModel(model.withCornerSize(cornerRadius));
        // -1 is opaque white as an ARGB int, so the fill starts white until setBackgroundColor
        // changes it.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(-1));

        this.setBackground(this.backgroundDrawable);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, Styleables.SHAPED_LAYOUT, 2130969526, 0);
        // Index 0 of the styleable is read as a pixel dimension and defaults to 0 when the
        // attribute is absent.
        this.cornerRadius = styledAttrs.getDimensionPixelSize(0, 0);
        this.layoutRunnable = new ViewTask(12, this);
        // The typed array is recycled only after every value has been read from it.
        styledAttrs.recycle();
    }

    public abstract void onLayoutReady();

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);

        // A child without an id (View.NO_ID is -1) gets a generated one, because constraints refer
        // to views by id.
        if (view.getId() == -1) {
            view.setId(View.generateViewId());
        }

        // getHandler returns null while the view is detached, so children added before attachment
        // schedule no task.
        Handler handler = this.getHandler();
        if (handler != null) {
            ViewTask runnable = this.layoutRunnable;
            // Removing the callback before posting it leaves at most one pending run, even when
            // several children change in a row.
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.onLayoutReady();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);

        // Removing a child schedules the same single pending task as addView.
        Handler handler = this.getHandler();
        if (handler != null) {
            ViewTask runnable = this.layoutRunnable;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // The colour only tints the shape fill, so the rounded background drawable stays in place
        // instead of being swapped for a plain colour.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
