/*
 * Returns ValueSpec.DEFAULT unless an implementer overrides defaultValue.
 */
package unnamed;

public interface DefaultProvider extends BaseProvider {
    default ValueSpec defaultValue() {
        return ValueSpec.DEFAULT;
    }
}
