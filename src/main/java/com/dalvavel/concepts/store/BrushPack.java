/*
 * Lists the store's brush packs as a closed set of singleton subclasses, each fixing a product id
 * and an asset id at construction. The base passes the product id up to Product and keeps the
 * asset id for getAssetId. Every subclass repeats the same value behaviour: equality by class, a
 * constant hash, and toString returning the product id. This lets a pack be matched, hashed or
 * logged without reading its fields.
 */
package com.dalvavel.concepts.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BrushPack extends Product {
    public static final int $stable = 0;
    private final String assetId;

    /**
     * Private, so only the nested packs below can extend BrushPack. Product always receives null
     * as its second argument from here.
     */
    private BrushPack(String productId, String assetId) {
        super(productId, null);
        this.assetId = assetId;
    }

    /**
     * Every pack calls this with a null marker, which is ignored before delegating.
     */
    public BrushPack(String productId, String assetId, DefaultConstructorMarker marker) {
        this(productId, assetId);
    }

    /**
     * Returns the asset id given by the subclass constructor; no code here changes it afterwards.
     */
    public final String getAssetId() {
        return this.assetId;
    }

    /**
     * The private constructor means INSTANCE is the only object of this class. Its product id and
     * toString are both BrushPackAirbrushes.
     */
    public static final class BrushPackAirbrushes extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackAirbrushes INSTANCE = new BrushPackAirbrushes();

        private BrushPackAirbrushes() {
            super("BrushPackAirbrushes", "brush_package_953A7CAF-1E80-46AE-A91A-C1E65A8597ED", (DefaultConstructorMarker)null);
        }

        /**
         * Equal to any BrushPackAirbrushes; the instanceof test also makes a null argument return
         * false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackAirbrushes) ? false : true;
            }
        }

        /**
         * A constant for every instance, so it always agrees with the class-based equals above.
         */
        public int hashCode() {
            return 1788769820;
        }

        /**
         * Returns the product id string, so logs name the pack without showing its asset id.
         */
        public String toString() {
            return "BrushPackAirbrushes";
        }
    }

    /**
     * Same singleton pattern: the product id and toString are both BrushPackCrossHatching, and the
     * asset id is fixed in the constructor.
     */
    public static final class BrushPackCrossHatching extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackCrossHatching INSTANCE = new BrushPackCrossHatching();

        private BrushPackCrossHatching() {
            super("BrushPackCrossHatching", "brush_package_ae503f17-eafa-42e6-822b-679bca92660e", (DefaultConstructorMarker)null);
        }

        /**
         * Compares by class rather than by fields; since both fields are constants, the answer is
         * the same.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackCrossHatching) ? false : true;
            }
        }

        /**
         * A fixed value that ignores state, matching the class-based equals.
         */
        public int hashCode() {
            return -1465663996;
        }

        public String toString() {
            return "BrushPackCrossHatching";
        }
    }

    /**
     * One instance only, through INSTANCE; the product id is BrushPackExteriorWalls.
     */
    public static final class BrushPackExteriorWalls extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackExteriorWalls INSTANCE = new BrushPackExteriorWalls();

        private BrushPackExteriorWalls() {
            super("BrushPackExteriorWalls", "brush_package_1B2A5CFA-DE5D-405D-A0B3-74950623FFBC", (DefaultConstructorMarker)null);
        }

        /**
         * The identity check short-circuits the common case in which both sides are INSTANCE.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackExteriorWalls) ? false : true;
            }
        }

        public int hashCode() {
            return -259350067;
        }

        public String toString() {
            return "BrushPackExteriorWalls";
        }
    }

    /**
     * Singleton whose product id and toString are both BrushPackHalftones.
     */
    public static final class BrushPackHalftones extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackHalftones INSTANCE = new BrushPackHalftones();

        private BrushPackHalftones() {
            super("BrushPackHalftones", "brush_package_3BEEBC86-FE5C-4D5F-AC2D-FE1100B1042D", (DefaultConstructorMarker)null);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackHalftones) ? false : true;
            }
        }

        /**
         * Constant hash; any two BrushPackHalftones are equal, so they must share it.
         */
        public int hashCode() {
            return 951366640;
        }

        public String toString() {
            return "BrushPackHalftones";
        }
    }

    /**
     * Singleton with product id BrushPackInkBlot and a fixed asset id.
     */
    public static final class BrushPackInkBlot extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackInkBlot INSTANCE = new BrushPackInkBlot();

        private BrushPackInkBlot() {
            super("BrushPackInkBlot", "brush_package_e528b271-f9d4-4e8b-bb20-9e156c56549d", (DefaultConstructorMarker)null);
        }

        /**
         * True for the same object or any BrushPackInkBlot; false for other packs, even ones with
         * the same base class.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackInkBlot) ? false : true;
            }
        }

        public int hashCode() {
            return 1406154807;
        }

        public String toString() {
            return "BrushPackInkBlot";
        }
    }

    /**
     * Singleton with product id BrushPackMemphisPatterns; toString returns the same text.
     */
    public static final class BrushPackMemphisPatterns extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackMemphisPatterns INSTANCE = new BrushPackMemphisPatterns();

        private BrushPackMemphisPatterns() {
            super("BrushPackMemphisPatterns", "brush_package_33964332-2EE0-4C63-8ABF-00375BF804F0", (DefaultConstructorMarker)null);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackMemphisPatterns) ? false : true;
            }
        }

        /**
         * Does not depend on assetId or productId, so it is fixed for the life of the process.
         */
        public int hashCode() {
            return -1192332804;
        }

        public String toString() {
            return "BrushPackMemphisPatterns";
        }
    }

    /**
     * Singleton with product id BrushPackPastels and its own asset id.
     */
    public static final class BrushPackPastels extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackPastels INSTANCE = new BrushPackPastels();

        private BrushPackPastels() {
            super("BrushPackPastels", "brush_package_C1080EA7-E5DF-4111-AF02-EEE7F80F98F1", (DefaultConstructorMarker)null);
        }

        /**
         * Equality is decided by the runtime class alone.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackPastels) ? false : true;
            }
        }

        public int hashCode() {
            return -1334562084;
        }

        public String toString() {
            return "BrushPackPastels";
        }
    }

    /**
     * Singleton with product id BrushPackPencils; construction is possible only through INSTANCE.
     */
    public static final class BrushPackPencils extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackPencils INSTANCE = new BrushPackPencils();

        private BrushPackPencils() {
            super("BrushPackPencils", "brush_package_6C365793-AB4D-43B1-91A4-9FCF17527824", (DefaultConstructorMarker)null);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackPencils) ? false : true;
            }
        }

        /**
         * A fixed constant, consistent with the class-only equality above.
         */
        public int hashCode() {
            return -1225165688;
        }

        public String toString() {
            return "BrushPackPencils";
        }
    }

    /**
     * Singleton with product id BrushPackPens; toString gives the same string.
     */
    public static final class BrushPackPens extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackPens INSTANCE = new BrushPackPens();

        private BrushPackPens() {
            super("BrushPackPens", "brush_package_8351C969-6734-407E-AB78-991A319958C1", (DefaultConstructorMarker)null);
        }

        /**
         * Any BrushPackPens matches, and anything else, including null, does not.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackPens) ? false : true;
            }
        }

        public int hashCode() {
            return -1532423624;
        }

        public String toString() {
            return "BrushPackPens";
        }
    }

    /**
     * Singleton with product id BrushPackSprayPaints and a fixed asset id.
     */
    public static final class BrushPackSprayPaints extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackSprayPaints INSTANCE = new BrushPackSprayPaints();

        private BrushPackSprayPaints() {
            super("BrushPackSprayPaints", "brush_package_05292AFF-9FF4-4BC1-835B-3545D2529469", (DefaultConstructorMarker)null);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackSprayPaints) ? false : true;
            }
        }

        /**
         * Same constant every call, as the class-based equals requires.
         */
        public int hashCode() {
            return -644806300;
        }

        public String toString() {
            return "BrushPackSprayPaints";
        }
    }

    /**
     * Singleton with product id BrushPackTilingPatterns; toString returns it unchanged.
     */
    public static final class BrushPackTilingPatterns extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackTilingPatterns INSTANCE = new BrushPackTilingPatterns();

        private BrushPackTilingPatterns() {
            super("BrushPackTilingPatterns", "brush_package_4ff17ef5-e6f5-41dd-a75f-b29f63cf3f68", (DefaultConstructorMarker)null);
        }

        /**
         * Matches only this class, never another BrushPack subclass.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackTilingPatterns) ? false : true;
            }
        }

        public int hashCode() {
            return -1704405460;
        }

        public String toString() {
            return "BrushPackTilingPatterns";
        }
    }

    /**
     * Singleton with product id BrushPackWaterful, the last of the packs declared here.
     */
    public static final class BrushPackWaterful extends BrushPack {
        public static final int $stable = 0;
        public static final BrushPackWaterful INSTANCE = new BrushPackWaterful();

        private BrushPackWaterful() {
            super("BrushPackWaterful", "brush_package_36018a09-ad0e-408e-963b-bb90515725cb", (DefaultConstructorMarker)null);
        }

        /**
         * Same class-based equality as every other pack.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BrushPackWaterful) ? false : true;
            }
        }

        /**
         * A fixed value, so every BrushPackWaterful lands in the same hash bucket.
         */
        public int hashCode() {
            return 908176836;
        }

        /**
         * Returns the product id, matching the string passed to the constructor.
         */
        public String toString() {
            return "BrushPackWaterful";
        }
    }
}
