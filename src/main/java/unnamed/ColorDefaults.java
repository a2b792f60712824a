/*
 * Holds one default ColorPair: a fixed color paired with ColorMath.withAlpha at 0.4 of it.
 */
package unnamed;

public abstract class ColorDefaults {
  public static final ColorPair DEFAULT;

  static {
    long l = ColorValues.fromArgb(4282550004L);
    DEFAULT = new ColorPair(l, ColorMath.withAlpha(0.4f, l));
  }
}
