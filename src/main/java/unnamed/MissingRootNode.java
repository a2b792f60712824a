/*
 * Represents a tree root that could not be obtained. Its name is the given name prefixed with
 * "<missing root>:", its tags always include Tags.MISSING, and it carries the exception that
 * caused the miss. Nodes derived from it through copyWith or resolveChild are again
 * MissingRootNodes that take their cause from their parent, so the failure travels down every path
 * resolved beneath it.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootNode extends TreeNode implements RootNode {

    public final Exception cause;

    /**
     * Once true, it stays true on every node derived from this one.
     */
    public final boolean ignoreMissing;

    public MissingRootNode(UUID key, String baseUrl, String displayName, TagFlags tagFlags, Exception exception, SessionInfo sessionInfo) {
        super("<missing root>:".concat(displayName), key, baseUrl, TagFlags.merge(tagFlags, Tags.MISSING), sessionInfo);
        this.cause = exception;
        this.ignoreMissing = false;
    }

    /**
     * Child form: the cause comes from the parent root rather than a parameter.
     */
    public MissingRootNode(String rootPath, RootNode root, TagFlags tagFlags, boolean ignoreMissing, SessionInfo sessionInfo) {
        super("<missing root>:".concat(rootPath), (BaseNode) root, TagFlags.merge(tagFlags, Tags.MISSING), sessionInfo);
        this.cause = root.getCause();
        this.ignoreMissing = ignoreMissing;
    }

    @Override
    public final NodeHandle resolveChild(String path, TagFlags tagFlags, SessionInfo sessionInfo) {
        AtomicReference subscriptionToken = Tracing.CURRENT;

        // Children resolved from here always request ignoreMissing, so they carry true.
        return copyWith(path, tagFlags, true, sessionInfo);
    }

    @Override
    public final Exception getCause() {
        return this.cause;
    }


    @Override
    public final MissingRootNode copyWith(String path, TagFlags tagFlags, boolean ignoreMissing, SessionInfo sessionInfo) {
        boolean value = this.ignoreMissing;

        // The result's flag is the OR of the request and this node's flag: false with a request of
        // true gives true, and true with a request of false stays true.
        if (ignoreMissing && !value) {
            AtomicReference prefixToken = Tracing.CURRENT;
        }

        if (ignoreMissing && !value) {
            return new MissingRootNode(path, this, tagFlags, true, sessionInfo);
        } else {
            return new MissingRootNode(path, this, tagFlags, value, sessionInfo);
        }
    }

    @Override
    public final TagFlags getSource() {
        // Returns the constant Tags.SOURCE whatever tags this node was built with.
        return Tags.SOURCE;
    }
}
