package unnamed;

public final class CurveKeyframes {
    public final float[] xValues;
    public final float[] yValues;
    public final long[] times;

    public CurveKeyframes(float[] xValues, float[] yValues, long[] times) {
        qh8.m(xValues);
        qh8.m(yValues);
        int length = xValues.length;
        qh8.p(length == yValues.length && (times == null || length == times.length));
        this.xValues = xValues;
        this.yValues = yValues;
        this.times = times;
    }
}
