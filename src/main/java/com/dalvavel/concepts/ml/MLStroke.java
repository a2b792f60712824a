/*
 * Adapts a stroke known by its id to both Stroke and RawStroke and reads its points lazily through
 * a Stroke.Loader. Nothing is cached: each getRawPoints and getPointCount call goes back to the
 * loader. Disposal does no cleanup itself and only reports the id to the onRemoved callback given
 * by the creator.
 */
package com.dalvavel.concepts.ml;

import com.dalvavel.concepts.core.ml.Stroke;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.mlkit.vision.digitalink.common.Point;
import com.google.mlkit.vision.digitalink.common.Stroke.RawStroke;
import com.google.mlkit.vision.digitalink.common.Stroke.RawPoints;

public final class MLStroke implements Stroke, RawStroke {

    private final long strokeId;
    private final Stroke.Loader loader;
    private final Function1<Long, Unit> onRemoved;

    @Override
    public void dispose() {
        onRemoved.invoke(strokeId);
    }

    public MLStroke(long strokeId, Stroke.Loader loader, Function1<? super Long, Unit> onRemoved) {
        this.strokeId = strokeId;
        this.loader = loader;
        // Unchecked cast: the callback is only ever invoked with this stroke's id.
        this.onRemoved = (Function1<Long, Unit>) onRemoved;
    }

    @Override
    public long getId() {
        return strokeId;
    }

    @Override
    public RawPoints getRawPoints() {
        Stroke.Points points = this.loader.loadPoints();
        if (points != null) {
            // Loaded strokes carry only x and y, and null is passed where timestamps would go.
            return new RawPoints(points.getX(), points.getY(), null);
        }
        // A loader with no points yields an empty keyframe set rather than null, with all three
        // arrays of length zero.
        return new RawPoints(new float[0], new float[0], new long[0]);
    }

    @Override
    public int getPointCount() {
        return loader.getPointCount();
    }

    @Override
    public List<Point> getPointsInGlobalCoordinates() {
        throw new UnsupportedOperationException();
    }

    @Override
    public com.google.mlkit.vision.digitalink.common.Stroke.Properties getProperties() {
        return null;
    }

    public Stroke.Loader getLoader() {
        return loader;
    }
}
