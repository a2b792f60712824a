/*
 * Answers whether a class is an fm2 and, for fm2 classes, fetches its ne5 info through
 * fm2.d(...).c(3). Only kind 0 does anything: other kinds return false from b and throw from a.
 * The shared MESSAGE_INFO_FACTORY uses kind 0.
 */
package unnamed;

public final class MessageInfoFactory implements x44 {
    public final int kind;
    public static final MessageInfoFactory MESSAGE_INFO_FACTORY = new MessageInfoFactory(0);

    public MessageInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ne5 a(Class clazz) {
        switch (kind) {
            case 0: {
                // Stays null unless the lookup succeeds; failures first pass their message to
                // sh0.l or ab.l.
                ne5 info = null;
                if (fm2.class.isAssignableFrom(clazz)) {
                    try  {
                        info = (ne5) fm2.d(clazz.asSubclass(fm2.class)).c(3);
                    } catch (Exception e) {
                        sh0.l(
                                "Unable to get message info for " + clazz.getName(),
                                e
                        );
                    }
                } else {
                    ab.l("Unsupported message type: " + clazz.getName());
                }
                return info;
            }
            default: throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean b(Class clazz) {
        switch (kind) {
            case 0: return fm2.class.isAssignableFrom(clazz);
            default: return false;
        }
    }
}
