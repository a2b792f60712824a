/*
 * Bundles loader settings in public mutable fields with no constructor logic, so each starts at
 * its Java default: 0, false or null.
 */
package unnamed;

public final class LoaderOptions {
    public int documentCommentMode;
    public int maxAliasCollections;
    public int maxCodePoints;
    public boolean processComments;
    public boolean useTimestamp;
    public int enabledFlags;
    public RetryPolicy resolver;
    public int maxAliasesForCollections;
    public int codePointLimit;
    public boolean detectDuplicateAnchors;
    public boolean strictMode;
}
