/*
 * Two shared int tables: FIRST holds two values and SECOND holds seven.
 */
package unnamed;

public abstract class AttrIds {

    public final static int[] FIRST = new int[] { 2130969350, 2130969904 };

    public final static int[] SECOND = new int[] { 16842931, 2130969368, 2130969369, 2130969370, 2130969419, 2130969432, 2130969433 };

}
