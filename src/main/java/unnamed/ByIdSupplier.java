/*
 * Defers a lookup by id: each invoke casts the owner to OwnerImpl and returns its b result for the
 * stored id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ByIdSupplier implements Function0 {
    public final Owner owner;
    public final long id;

    public ByIdSupplier(Owner owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        long id = this.id;
        return ((OwnerImpl) this.owner).b(id);
    }
}
