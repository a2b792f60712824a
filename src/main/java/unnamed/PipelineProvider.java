/*
 * Returns its source unchanged, or for kind 0 builds a new DeliveryPipeline from the Context held
 * by a nested provider. Example: kind 0 wrapping new PipelineProvider(1, context) yields a fresh
 * pipeline on that context on each call.
 */
package unnamed;

import android.content.Context;

public final class PipelineProvider implements ObjectProvider {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Context context = (Context) ((PipelineProvider) obj).source;
                DeliveryPipeline deliveryPipeline = new DeliveryPipeline(context, new IntFactory(28), new IntFactory(27), 12);
                return deliveryPipeline;
            default:
                return obj;
        }
    }

    public PipelineProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
