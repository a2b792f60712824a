/*
 * Three segmentation groups, and a companion that sorts a classification into one of them by its
 * ordinal, returning null for classifications that belong to no group.
 */
package com.dalvavel.concepts.ml.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import kotlin.enums.EnumEntries;

public enum SegmentationGroups {
    TextBlock,
    TextLine,
    Drawing;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static SegmentationGroups fromClassification(DigitalInkSegmentation.Group.Classification classification) {
        return Companion.fromClassification(classification);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This matches on position, not on the constant, so reordering or inserting constants in
         * qn1 changes which values fall in each group. For example, ordinal 23 gives TextLine, 28
         * gives TextBlock, and 25 goes to the default and yields null, which callers must handle.
         * A null classification throws NullPointerException when ordinal() is called.
         */
        public final SegmentationGroups fromClassification(DigitalInkSegmentation.Group.Classification classification) {
            // Grouped by the ordinal of the classification
            switch (classification.ordinal()) {
                case 22:
                case 24:
                case 26:
                case 28:
                    return SegmentationGroups.TextBlock;
                case 23:
                    return SegmentationGroups.TextLine;
                case 2:
                case 7:
                case 8:
                case 11:
                case 12:
                case 13:
                case 38:
                case 39:
                case 42:
                case 44:
                    return SegmentationGroups.Drawing;
                default:
                    return null;
            }
        }
    }
}
