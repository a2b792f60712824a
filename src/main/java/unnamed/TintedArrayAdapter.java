/*
 * Array adapter that gives a tinted background to the row whose text matches the owning
 * TintedTextView's current text, using the owner's tint color and tint list. updateColorStates
 * builds two cached ColorStateLists from the owner: ripple colors for the pressed state, and
 * background tints for the selected and hovered states. getView then applies them to each TextView
 * row and sets a null background on every other row. The lists are computed at construction, so
 * updateColorStates has to run again after the owner's colors change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
    public final TintedTextView owner;

    public ColorStateList tintColors;
    public ColorStateList rippleColors;

    public TintedArrayAdapter(TintedTextView owner, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.owner = owner;
        updateColorStates();
    }

    public final void updateColorStates() {
        ColorStateList colorStateList = null;
        TintedTextView owner = this.owner;
        if (owner.tintList != null) {
            // A pressed row takes the tint list's pressed color, and every other state maps to 0;
            // with no tint list, rippleColors stays null.
            colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{owner.tintList.getColorForState(new int[]{android.R.attr.state_pressed}, 0), 0});
        }

        this.rippleColors = colorStateList;
        ColorStateList tintStates = null;
        // Both a nonzero tint color and a tint list are required, e.g. a tint color of 0 leaves
        // tintColors null. Selected is listed before hovered, so a row that is both uses the
        // selected entry. The empty state set supplies the plain tint color, and the first two
        // entries pass the list color and the tint color through hp0.e.
        if (!(owner.tintColor == 0 || owner.tintList == null)) {
            int[] hovered = new int[] {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selected = new int[] {android.R.attr.state_selected, -android.R.attr.state_pressed};

            int clr1 = owner.tintList.getColorForState(selected, 0);
            int clr2 = owner.tintList.getColorForState(hovered, 0);

            tintStates = new ColorStateList(
                    new int[][]{
                            selected,hovered,new int[0]
                    }, new int[]{
                    hp0.e(clr1,owner.tintColor),
                    hp0.e(clr2,owner.tintColor),
                    owner.tintColor
            });
        }
        this.tintColors = tintStates;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            TintedTextView owner = this.owner;
            Drawable tintDrawable = null;
            // Only the row whose text equals the owner's text gets a drawable, and only with a
            // nonzero tint color. Every other row gets null, which also clears a background left
            // on a recycled view.
            if (owner.getText().toString().contentEquals(textView.getText()) && owner.tintColor != 0) {
                ColorDrawable colorDrawable = new ColorDrawable(owner.tintColor);
                tintDrawable = colorDrawable;
                // With ripple colors present, the tinted color drawable goes inside a
                // RippleDrawable. The FocusRingDrawable result only receives the owner's
                // focusState, and the ripple itself is set as the background.
                if (this.rippleColors != null) {
                    colorDrawable.setTintList(this.tintColors);
                    RippleDrawable rippleDrawable = new RippleDrawable(this.rippleColors,colorDrawable,null);
                    FocusRingDrawable focusRingDrawable = FocusRingDrawable.e(getContext(),rippleDrawable,null);
                    if (focusRingDrawable != null) {
                        focusRingDrawable.H.x = owner.focusState;
                    }
                    tintDrawable = rippleDrawable;
                }
            }
            textView.setBackground(tintDrawable);
        }
        return view;
    }
}
