/*
 * Abstract holder of a placeholder's visibility, shape, theme, color drawable, width and height.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public abstract class PlaceholderStyle {

    public boolean visible;
    public PlaceholderShape shape;
    public PlaceholderTheme theme;
    public ColorDrawable placeholder;
    public int width;
    public int height;

}
