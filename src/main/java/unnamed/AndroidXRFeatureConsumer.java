/*
 * Routes values from one Consumer callback to one of three static handlers on an AndroidXRFeature,
 * picked by the kind byte given at construction, so one class can act as the size, spatial-update
 * and entries listener.
 */
package unnamed;

import androidx.xr.runtime.math.FloatSize3d;

import com.dalvavel.concepts.xr.AndroidXRFeature;

import java.util.Set;
import java.util.function.Consumer;

public final class AndroidXRFeatureConsumer implements Consumer {
    public final byte switching_field;
    public final AndroidXRFeature feature;

    public AndroidXRFeatureConsumer(AndroidXRFeature androidXRFeature, byte kind) {
        this.switching_field = kind;
        this.feature = androidXRFeature;
    }

    @Override
    public final void accept(Object obj) {
        AndroidXRFeature androidXRFeature = this.feature;
        // Kind 0 expects a FloatSize3d and kind 1 a SpatialUpdate; any other kind treats the input
        // as a Set, and an input of the wrong type fails the cast.
        switch (this.switching_field) {
            case 0:
                AndroidXRFeature.onSizeChanged(androidXRFeature, (FloatSize3d) obj);
                return;
            case 1:
                AndroidXRFeature.onSpatialUpdate(androidXRFeature, (SpatialUpdate) obj);
                return;
            default:
                AndroidXRFeature.onEntriesChanged(androidXRFeature, (Set) obj);
                return;
        }
    }
}
