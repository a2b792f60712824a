/*
 * Validates an identifier name and bundles it with a type and two flags. Each instance also gets a
 * 64-bit mask built from its identity hash, so distinct instances usually set different bits, even
 * when their names are equal. visit and visitAll pass the name, not the key itself, to an
 * AttributeVisitor together with each attributes object.
 */
package unnamed;

import java.util.Iterator;

public class IdentifierKey {
    public final long bloomMask;
    public final String name;
    public final Class type;
    public final boolean hasDefault;
    public final boolean isRequired;

    public IdentifierKey(String name, Class type, boolean hasDefault, boolean isRequired) {
        if (name.isEmpty()) {
            Checks.illegalArgument("identifier must not be empty");
            throw null;
        }
        char c = name.charAt(0);
        // The first character must be an ASCII letter and later ones letters, digits or
        // underscore: "a_1" passes, while "1a" and "a-b" are rejected.
        if (('a' > c || c > 'z') && ('A' > c || c > 'Z')) {
            Checks.illegalArgument("identifier must start with an ASCII letter: ".concat(name));
            throw null;
        }
        for (int i = 1; i < name.length(); i++) {
            char c2 = name.charAt(i);
            if (!(('a' <= c2 && c2 <= 'z') || (('A' <= c2 && c2 <= 'Z') || (('0' <= c2 && c2 <= '9') || c2 == '_')))) {
                Checks.illegalArgument("identifier must contain only ASCII letters, digits or underscore: ".concat(name));
                throw null;
            }
        }
        this.name = name;
        this.type = type;
        this.hasDefault = hasDefault;
        this.isRequired = isRequired;
        // Five 6-bit slices of the identity hash each select one of 64 bit positions. For hash 64
        // the slices are 0, 1, 0, 0, 0, giving mask 3, so fewer than five bits end up set when
        // slices repeat.
        int hash = System.identityHashCode(this);
        long mask = 0;
        for (int i = 0; i < 5; i++) {
            mask |= 1L << (hash & 63);
            hash >>>= 6;
        }
        this.bloomMask = mask;
    }

    public void visitAll(Iterator it, AttributeVisitor visitor) {
        while (it.hasNext()) {
            visit(it.next(), visitor);
        }
    }

    public void visit(Object attributes, AttributeVisitor visitor) {
        visitor.visit(attributes, name);
    }

    @Override
    public final String toString() {
        return BuilderUtil.appendAll(MessageBuilder.start(getClass().getName(), "/"), name, "[", type.getName(), "]");
    }
}
