/*
 * Delegates message-type lookups to an ordered array of l74 factories, where b reports whether a
 * type is supported and a produces the ci5 for it.
 */
package unnamed;

/**
 * Composite {@link l74} that can include other message factories.
 */
public final class CompositeMessageFactory implements l74 {
    /**
     * Starts null and must be assigned before a or b is called.
     */
    public l74[] factories;

    @Override
    public final ci5 a(final Class type) {
        // The first factory whose b accepts the type wins, so array order settles overlaps.
        for (final l74 l74 : this.factories) {
            if (l74.b(type)) {
                return l74.a(type);
            }
        }
        final String value = String.valueOf(type.getName());
        final String concat = value.length() != 0? "No factory is available for message type: ".concat(value): new String("No factory is available for message type: ");
        // With no match, the message goes to w55.j, and null is returned after it.
        w55.j(concat);
        return null;
    }

    @Override
    public final boolean b(final Class type) {
        final l74[] factories = this.factories;
        for (int length = factories.length, i = 0; i < length; ++i) {
            if (factories[i].b(type)) {
                return true;
            }
        }
        return false;
    }

}
