/*
 * Copyable constant state behind focus ring drawables. It holds colors, resource references,
 * fractions, a shape, padding and a state set, and passes itself to each FocusRingDrawable it
 * creates. The copy constructor duplicates a source state, and getChangingConfigurations merges
 * this state's configuration mask with that of an optional delegate state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    /**
     * Optional. When set, its configuration mask is merged in getChangingConfigurations. The copy
     * constructor shares it by reference.
     */
    public Drawable.ConstantState delegate;
    public int changingConfigs = 0;
    public boolean inverted = false;
    /**
     * Int fields start at Integer.MIN_VALUE and float fields at NaN until assigned. The copy
     * constructor carries these values over unchanged.
     */
    public int fillColor = Integer.MIN_VALUE;
    public boolean shadowEnabled = false;
    public int strokeColor = Integer.MIN_VALUE;
    public int strokeTint = Integer.MIN_VALUE;
    public int cornerRadiusRes = Integer.MIN_VALUE;
    public int insetRes = Integer.MIN_VALUE;
    public float insetFraction = Float.NaN;
    public int widthRes = Integer.MIN_VALUE;
    public float widthFraction = Float.NaN;
    public int heightRes = Integer.MIN_VALUE;
    public float heightFraction = Float.NaN;
    public int elevationRes = Integer.MIN_VALUE;
    public float elevationFraction = Float.NaN;
    public int paddingRes = Integer.MIN_VALUE;
    public float paddingFraction = Float.NaN;
    public int styleRes = Integer.MIN_VALUE;
    public RingShape shapeModel = null;
    public int tintRes = Integer.MIN_VALUE;
    public int alphaRes = Integer.MIN_VALUE;
    public Rect padding = null;
    public int[] stateSet = FocusRingDrawable.J;

    public FocusRingState(FocusRingState focusRingState) {
        // A null source leaves every field at its default.
        if (focusRingState != null) {
            this.delegate = focusRingState.delegate;
            this.changingConfigs = focusRingState.changingConfigs;
            this.inverted = focusRingState.inverted;
            this.fillColor = focusRingState.fillColor;
            this.shadowEnabled = focusRingState.shadowEnabled;
            this.strokeColor = focusRingState.strokeColor;
            this.strokeTint = focusRingState.strokeTint;
            this.cornerRadiusRes = focusRingState.cornerRadiusRes;
            this.insetRes = focusRingState.insetRes;
            this.insetFraction = focusRingState.insetFraction;
            this.widthRes = focusRingState.widthRes;
            this.widthFraction = focusRingState.widthFraction;
            this.heightRes = focusRingState.heightRes;
            this.heightFraction = focusRingState.heightFraction;
            this.elevationRes = focusRingState.elevationRes;
            this.elevationFraction = focusRingState.elevationFraction;
            this.paddingRes = focusRingState.paddingRes;
            this.paddingFraction = focusRingState.paddingFraction;
            this.styleRes = focusRingState.styleRes;
            this.tintRes = focusRingState.tintRes;
            this.alphaRes = focusRingState.alphaRes;
            RingShape shape = focusRingState.shapeModel;
            // Shapes of the two buildable types are rebuilt through their builders. Any other
            // shape, including null, is shared by reference.
            if (shape instanceof BuildableShape) {
                this.shapeModel = ((BuildableShape) shape).toBuilder().build();
            } else if (shape instanceof BuildableShape2) {
                this.shapeModel = ((BuildableShape2) shape).toBuilder().build();
            } else {
                this.shapeModel = shape;
            }
            if (focusRingState.padding != null) {
                // Padding gets a fresh Rect, so later edits to one state's padding do not reach
                // the other. A null padding stays null.
                this.padding = new Rect(focusRingState.padding);
            }
            // Arrays.copyOf gives this state its own state-set array of the same length. The
            // source's stateSet must be non-null.
            this.stateSet = Arrays.copyOf(focusRingState.stateSet, focusRingState.stateSet.length);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.delegate;
        // Bitwise OR of both masks. For example, changingConfigs 0x1 with a delegate reporting 0x4
        // gives 0x5, and with no delegate the result is 0x1.
        return this.changingConfigs | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // Creates a drawable backed by this state with no Resources. The overload below passes the
        // supplied Resources instead.
        return new FocusRingDrawable(this, null, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources, null);
    }
}
