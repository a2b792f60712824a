/*
 * Orders AngleRoute pairs, each holding a Margin and a LayoutData.Corner, by the distance of the
 * pair's Margin from a fixed position, nearest first.
 */
package com.dalvavel.concepts.common;

import java.util.Comparator;

import unnamed.AngleRoute;
import unnamed.NullCheckIntrinsics;

final class ClosestCornerComparator implements Comparator<AngleRoute> {
    private final Margin position;

    public ClosestCornerComparator(Margin position) {
        position.getClass();
        this.position = position;
    }

    public int compare(AngleRoute first, AngleRoute second) {
        Margin margin = this.position;
        first.getClass();
        int distanceTo = WorkspacePositionsXKt.distanceTo(margin, (Margin) first.first);
        Margin margin2 = this.position;
        second.getClass();
        int compareInts = NullCheckIntrinsics.compareInts(distanceTo, WorkspacePositionsXKt.distanceTo(margin2, (Margin) second.first));
        if (compareInts != 0) {
            return compareInts;
        }
        // Equal integer distances fall back to the corner's enum order, so ties resolve the same
        // way each time, e.g. two routes both at distance 5 put the lower-ordinal corner first.
        return NullCheckIntrinsics.compareInts(((LayoutData.Corner) first.second).ordinal(), ((LayoutData.Corner) second.second).ordinal());
    }

    public final Margin getPosition() {
        return this.position;
    }
}
