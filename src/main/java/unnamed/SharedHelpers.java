/*
 * Shares single PrimaryHelper and SecondaryHelper instances, built once at class load.
 */
package unnamed;

public abstract class SharedHelpers {
    public static final PrimaryHelper primaryHelper = new PrimaryHelper();
    public static final SecondaryHelper secondaryHelper = new SecondaryHelper();
}
