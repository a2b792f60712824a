/*
 * Constant integer arrays of five, one and one entries, shared as static fields.
 */
package unnamed;

public abstract class ThemeAttrs {
   public static final int[] sizeAttrs = new int[]{16842755, 2130968578, 2130969000,
         2130969001, 2130969967};
   public static final int[] colorAttrs = new int[]{2130969636};
   public static final int[] shadowAttrs = new int[]{2130969226};
}
