/*
 * A View that holds a shared ColorState and a parent ViewGroup, and reacts only to configuration
 * changes. On each change it reads the group's current background color and compares it with the
 * stored one. When the color differs, it writes the new value into the ColorState and passes it to
 * every listener registered there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final ColorState $colorState;
    public final ViewGroup $this_addBackgroundColorView;

    public BackgroundColorView(ColorState colorState, Context context, ViewGroup viewGroup) {
        super(context);
        this.$colorState = colorState;
        this.$this_addBackgroundColorView = viewGroup;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        ColorState colorState = this.$colorState;
        ArrayList arrayList = colorState.listeners;
        ViewGroup viewGroup = this.$this_addBackgroundColorView;
        Drawable background = viewGroup.getBackground();
        // Only a ColorDrawable yields a real color. Any other background, or a null one
        // (instanceof is false for null), counts as 0.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (colorState.color != color) {
            colorState.color = color;
            // Listeners are walked by index from the last one to the first.
            for (int index = arrayList.size() - 1; index >= 0; index--) {
                ((ColorListener) arrayList.get(index)).onColorChanged(color);
            }
        }
    }
}
