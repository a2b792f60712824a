/*
 * Orders Pair pairs, each holding a LayoutData.Corner and a Margin, by the distance of the
 * pair's Margin from a fixed position, nearest first.
 */
package com.dalvavel.concepts.common;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class ClosestCornerComparator implements Comparator<Pair> {
    private final Margin position;

    public ClosestCornerComparator(Margin position) {
        position.getClass();
        this.position = position;
    }

    public int compare(Pair first, Pair second) {
        Margin margin = this.position;
        first.getClass();
        int distanceTo = WorkspacePositionsXKt.distanceTo(margin, (Margin) first.getSecond());
        second.getClass();
        int compareInts = Intrinsics.compare(distanceTo, WorkspacePositionsXKt.distanceTo(margin, (Margin) second.getSecond()));
        if (compareInts != 0) {
            return compareInts;
        }
        // Equal integer distances fall back to the corner's enum order, so ties resolve the same
        // way each time, e.g. two routes both at distance 5 put the lower-ordinal corner first.
        return Intrinsics.compare(((LayoutData.Corner) first.getFirst()).ordinal(), ((LayoutData.Corner) second.getFirst()).ordinal());
    }

    public final Margin getPosition() {
        return this.position;
    }
}
