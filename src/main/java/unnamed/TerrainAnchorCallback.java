/*
 * Turns the result of a terrain anchor request into a resumption of a stored continuation. The
 * state's ordinal is mapped through a lookup table to a case number: 1 resumes with the anchor, 4
 * and 5 fail with codes 0 and 3, 2 and 3 fail with code 2 and an unknown-error cause, and any
 * other number fails with code 2 saying the future was incomplete.
 */
package unnamed;

import com.google.ar.core.Anchor;

import java.util.function.BiConsumer;

public final class TerrainAnchorCallback implements BiConsumer {
    public final Continuation2 future;

    public TerrainAnchorCallback(AnchorManager life, Continuation2 future) {
        this.future = future;
    }

    @Override
    public final void accept(Object object, Object object2) {
        Anchor anchor = (Anchor) object;
        Anchor.TerrainAnchorState terrainAnchorState = (Anchor.TerrainAnchorState) object2;
        // The getClass calls throw NullPointerException for a null anchor or state before anything
        // is resumed.
        anchor.getClass();
        terrainAnchorState.getClass();
        int i = EarthStateMapping.$SwitchMap$com$google$ar$core$Earth$EarthState[terrainAnchorState.ordinal()];
        Continuation2 future = this.future;
        if (i == 1) {
            future.resumeWith(new ResolvedAnchor(anchor));
            return;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        future.resumeWith(new FailureResult(new AnchorCreationException(3)));
                        return;
                    } else {
                        future.resumeWith(new FailureResult(new AnchorCreationException(2, new Throwable("Callback resumed on incomplete Terrain Anchor Future."))));
                        return;
                    }
                }
                future.resumeWith(new FailureResult(new AnchorCreationException(0)));
                return;
            }
            future.resumeWith(new FailureResult(new AnchorCreationException(2, new Throwable("Anchor creation failed: Unknown Error."))));
            return;
        }
        future.resumeWith(new FailureResult(new AnchorCreationException(2, new Throwable("Anchor creation failed: Unknown Error."))));
    }
}
