/*
 * PositionMapper whose map returns each position unchanged; the constructor only passes source,
 * target and flags up.
 */
package unnamed;

public final class IdentityLongMapper extends PositionMapper {
    @Override
    public final long map(long position) {
        return position;
    }

    public IdentityLongMapper(PositionSource source, PositionSource target, int flags) {
        super(source, target, flags);
    }
}
