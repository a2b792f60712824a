/*
 * Wraps request bounds and builds a shape path for them only when RequestChecks.isSimple rejects
 * the bounds; otherwise the path stays null. Equality and hash code depend on the bounds alone, so
 * two requests with equal bounds match whether or not a path was built.
 */
package unnamed;

public final class KeyedRequest extends RequestBase {
    public final RequestBounds request;
    public final ShapePath path;

    public KeyedRequest(final RequestBounds bounds) {
        this.request = bounds;
        ShapePath shapePath;
        if(!RequestChecks.isSimple(bounds)) {
            shapePath = ShapePaths.create();
            ShapePathBuilder.addShape(shapePath, bounds);

        }
        else {
            shapePath = null;
        }
        this.path = shapePath;
    }

    @Override
    public final BoundsSpec toSpec() {
        RequestBounds bounds = this.request;
        return new BoundsSpec(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(final Object other) {
        if(this != other) {
            if((other instanceof KeyedRequest) && this.request.equals(((KeyedRequest)other).request)) {
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }
}
