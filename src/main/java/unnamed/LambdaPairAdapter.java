/*
 * Adapts two Kotlin lambdas to ValueTransform: apply forwards its value to the one-argument
 * mapper, and combine forwards the context and value to the two-argument combiner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaPairAdapter implements ValueTransform {
    public final Function2 combiner;
    public final Function1 mapper;

    /**
     * The constructor takes the mapper first and the combiner second, the reverse of the field
     * order.
     */
    public LambdaPairAdapter(Function1 function1, Function2 function2) {
        this.combiner = function2;
        this.mapper = function1;
    }

    @Override // unnamed.ValueTransform
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }

    @Override // unnamed.ValueTransform
    public final Object combine(TransformContext context, Object obj) {
        return this.combiner.invoke(context, obj);
    }
}
