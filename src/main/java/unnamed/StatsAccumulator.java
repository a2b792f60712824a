/*
 * Accumulates five groups of samples: A, B and C in doubles, D and E in longs, each with sums,
 * extremes and value lists. No method here adds samples; callers write the public fields directly.
 * writeTo copies each non-empty group into a snapshot with a clamped mean, and reset returns every
 * group to its starting values.
 */
package unnamed;

import java.util.ArrayList;

public final class StatsAccumulator {
    public int countA;
    public double sumA;
    public double minA;
    public double maxA;
    public final ArrayList valuesA;
    public final ArrayList longValuesA;
    public double minB;
    public double maxB;
    public double sumB;
    public int countB;
    public final ArrayList valuesB;
    public double minC;
    public double maxC;
    public double sumC;
    public int countC;
    public final ArrayList valuesC;
    public int countD;
    public long sumD;
    public long minD;
    public long maxD;
    public final ArrayList valuesD;
    public final ArrayList extraValuesD;
    public int countE;
    public long sumE;
    public long minE;
    public long maxE;
    public final ArrayList valuesE;
    public final ArrayList extraValuesE;

    public StatsAccumulator() {
        super();
        // Minimums start at the type's maximum so the first sample replaces them. Double maximums
        // stay at the default 0.0, while long maximums start at Long.MIN_VALUE.
        this.minA = Double.MAX_VALUE;
        this.valuesA = new ArrayList();
        this.longValuesA = new ArrayList();
        this.minB = Double.MAX_VALUE;
        this.valuesB = new ArrayList();
        this.minC = Double.MAX_VALUE;
        this.valuesC = new ArrayList();
        this.minD = Long.MAX_VALUE;
        this.maxD = Long.MIN_VALUE;
        this.valuesD = new ArrayList();
        this.extraValuesD = new ArrayList();
        this.minE = Long.MAX_VALUE;
        this.maxE = Long.MIN_VALUE;
        this.valuesE = new ArrayList();
        this.extraValuesE = new ArrayList();
    }

    // NaN and values below the range yield the lower bound.
    public static double clamp(final double n, final double n2, final double n3) {
        // A value above the range returns the upper bound: clamp(5, 1, 3) is 3, clamp(2, 1, 3) is
        // 2 and clamp(NaN, 1, 3) is 1.
        if (!Double.isNaN(n) && n >= n2) {
            if (n > n3) {
                return n3;
            }
            return n;
        }
        else {
            return n2;
        }
    }

    public final void writeTo(final StatsSnapshot snapshot) {
        final int countA = this.countA;
        // A group with a zero count is skipped entirely, so the snapshot keeps whatever it held
        // before for that group.
        if (countA > 0) {
            snapshot.countA = countA;
            snapshot.minA = this.minA;
            snapshot.maxA = this.maxA;
            // The mean is clamped into [min, max]; for a sum of 9.0 over a count of 3, with min 2
            // and max 4, it stays 3.0.
            snapshot.meanA = clamp(this.sumA / countA, snapshot.minA, snapshot.maxA);
            // Both lists are converted into primitive arrays on the snapshot by CollectionSorter.
            snapshot.valuesA = CollectionSorter.toDoubleArray(this.valuesA);
            snapshot.longValuesA = CollectionSorter.toLongArray(this.longValuesA);
        }
        final int countB = this.countB;
        if (countB > 0) {
            snapshot.minB = this.minB;
            snapshot.maxB = this.maxB;
            snapshot.meanB = clamp(this.sumB / countB, snapshot.minB, snapshot.maxB);
            snapshot.valuesB = CollectionSorter.toDoubleArray(this.valuesB);
        }
        final int countC = this.countC;
        if (countC > 0) {
            snapshot.minC = this.minC;
            snapshot.maxC = this.maxC;
            snapshot.meanC = clamp(this.sumC / countC, snapshot.minC, snapshot.maxC);
            snapshot.valuesC = CollectionSorter.toDoubleArray(this.valuesC);
        }
        final int countD = this.countD;
        if (countD > 0) {
            snapshot.countD = countD;
            snapshot.minD = this.minD;
            snapshot.maxD = this.maxD;
            // sumD / countD is long division, which truncates before clamping: a sum of 7 over a
            // count of 2 gives 3, and group E below works the same way.
            snapshot.meanD = MathUtils.clamp(this.sumD / countD, snapshot.minD, snapshot.maxD);
            snapshot.valuesD = CollectionSorter.toLongArray(this.valuesD);
            snapshot.extraValuesD = CollectionSorter.toLongArray(this.extraValuesD);
        }
        final int countE = this.countE;
        if (countE > 0) {
            snapshot.countE = countE;
            snapshot.minE = this.minE;
            snapshot.maxE = this.maxE;
            snapshot.meanE = MathUtils.clamp(this.sumE / countE, snapshot.minE, snapshot.maxE);
            snapshot.valuesE = CollectionSorter.toLongArray(this.valuesE);
            snapshot.extraValuesE = CollectionSorter.toLongArray(this.extraValuesE);
        }
    }

    /**
     * Restores the constructor's starting values, including 0.0 for the double maximums, and
     * clears the final lists in place so the same list objects are reused.
     */
    public final void reset() {
        this.countA = 0;
        this.sumA = 0.0;
        this.minA = Double.MAX_VALUE;
        this.maxA = 0.0;
        this.valuesA.clear();
        this.longValuesA.clear();
        this.minB = Double.MAX_VALUE;
        this.maxB = 0.0;
        this.sumB = 0.0;
        this.countB = 0;
        this.valuesB.clear();
        this.minC = Double.MAX_VALUE;
        this.maxC = 0.0;
        this.sumC = 0.0;
        this.countC = 0;
        this.valuesC.clear();
        this.countD = 0;
        this.sumD = 0L;
        this.minD = Long.MAX_VALUE;
        this.maxD = Long.MIN_VALUE;
        this.valuesD.clear();
        this.extraValuesD.clear();
        this.countE = 0;
        this.sumE = 0L;
        this.minE = Long.MAX_VALUE;
        this.maxE = Long.MIN_VALUE;
        this.valuesE.clear();
        this.extraValuesE.clear();
    }
}
