/*
 * Part of the stand-in for androidx.input:input-motionprediction (not served here): the predictor
 * that works everywhere. For each pointer it keeps the recent samples (historical points
 * included), estimates the velocity over the last VELOCITY_WINDOW_MS, and extrapolates the last
 * sample linearly by a horizon of about one sample interval, clamped to
 * [MIN_HORIZON_MS, MAX_HORIZON_MS]. Pressure, tilt, orientation and the other axes are carried over
 * from the last sample. A stroke's end (UP/CANCEL) clears everything; a pointer's UP drops it.
 */
package androidx.input.motionprediction;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.Iterator;

public class ExtrapolatingPredictor implements MotionEventPredictor {
    static final long VELOCITY_WINDOW_MS = 40L;
    static final long MIN_HORIZON_MS = 4L;
    static final long MAX_HORIZON_MS = 16L;
    private static final int MAX_SAMPLES = 16;

    private static final class Sample {
        final long time;
        final float x;
        final float y;

        Sample(long time, float x, float y) {
            this.time = time;
            this.x = x;
            this.y = y;
        }
    }

    private final SparseArray<ArrayDeque<Sample>> history = new SparseArray<>();
    private MotionEvent last;
    private boolean active;

    @Override
    public void record(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clear();
                active = true;
                addSamples(event, -1);
                keep(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!active) {
                    return;
                }
                addSamples(event, -1);
                keep(event);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                if (!active) {
                    return;
                }
                int upId = event.getPointerId(event.getActionIndex());
                addSamples(event, upId);
                history.remove(upId);
                keep(event);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clear();
                break;
            default:
                // Hover and other actions carry nothing to predict from.
                break;
        }
    }

    @Override
    public MotionEvent predict() {
        MotionEvent base = last;
        if (!active || base == null || history.size() == 0) {
            return null;
        }
        int count = 0;
        int baseCount = base.getPointerCount();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[baseCount];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[baseCount];
        long horizon = -1L;
        for (int i = 0; i < baseCount; i++) {
            ArrayDeque<Sample> samples = history.get(base.getPointerId(i));
            if (samples == null || samples.size() < 2) {
                continue;
            }
            long h = horizonOf(samples);
            horizon = horizon < 0L ? h : Math.min(horizon, h);
        }
        if (horizon < 0L) {
            return null;
        }
        for (int i = 0; i < baseCount; i++) {
            int id = base.getPointerId(i);
            ArrayDeque<Sample> samples = history.get(id);
            if (samples == null || samples.isEmpty()) {
                continue;
            }
            MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
            base.getPointerProperties(i, p);
            MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
            base.getPointerCoords(i, c);
            float[] v = velocityOf(samples);
            Sample newest = samples.peekLast();
            c.x = newest.x + v[0] * horizon;
            c.y = newest.y + v[1] * horizon;
            props[count] = p;
            coords[count] = c;
            count++;
        }
        if (count == 0) {
            return null;
        }
        if (count < baseCount) {
            MotionEvent.PointerProperties[] p2 = new MotionEvent.PointerProperties[count];
            MotionEvent.PointerCoords[] c2 = new MotionEvent.PointerCoords[count];
            System.arraycopy(props, 0, p2, 0, count);
            System.arraycopy(coords, 0, c2, 0, count);
            props = p2;
            coords = c2;
        }
        return MotionEvent.obtain(base.getDownTime(), base.getEventTime() + horizon,
                MotionEvent.ACTION_MOVE, count, props, coords, base.getMetaState(),
                base.getButtonState(), base.getXPrecision(), base.getYPrecision(),
                base.getDeviceId(), base.getEdgeFlags(), base.getSource(), base.getFlags());
    }

    private void clear() {
        history.clear();
        active = false;
        if (last != null) {
            last.recycle();
            last = null;
        }
    }

    private void keep(MotionEvent event) {
        if (last != null) {
            last.recycle();
        }
        last = MotionEvent.obtain(event);
    }

    /** Adds every pointer's historical and current positions, except the pointer skipId. */
    private void addSamples(MotionEvent event, int skipId) {
        int pointers = event.getPointerCount();
        int historySize = event.getHistorySize();
        for (int i = 0; i < pointers; i++) {
            int id = event.getPointerId(i);
            if (id == skipId) {
                continue;
            }
            ArrayDeque<Sample> samples = history.get(id);
            if (samples == null) {
                samples = new ArrayDeque<>();
                history.put(id, samples);
            }
            for (int h = 0; h < historySize; h++) {
                add(samples, new Sample(event.getHistoricalEventTime(h),
                        event.getHistoricalX(i, h), event.getHistoricalY(i, h)));
            }
            add(samples, new Sample(event.getEventTime(), event.getX(i), event.getY(i)));
        }
    }

    private static void add(ArrayDeque<Sample> samples, Sample sample) {
        Sample newest = samples.peekLast();
        if (newest != null && sample.time < newest.time) {
            return;
        }
        if (newest != null && sample.time == newest.time) {
            samples.pollLast();
        }
        samples.addLast(sample);
        while (samples.size() > MAX_SAMPLES) {
            samples.pollFirst();
        }
    }

    /** Velocity in px/ms between the oldest sample inside the window and the newest one. */
    private static float[] velocityOf(ArrayDeque<Sample> samples) {
        Sample newest = samples.peekLast();
        Sample oldest = newest;
        Iterator<Sample> it = samples.descendingIterator();
        while (it.hasNext()) {
            Sample s = it.next();
            if (newest.time - s.time > VELOCITY_WINDOW_MS) {
                break;
            }
            oldest = s;
        }
        long dt = newest.time - oldest.time;
        if (dt <= 0L) {
            return new float[] {0f, 0f};
        }
        return new float[] {(newest.x - oldest.x) / dt, (newest.y - oldest.y) / dt};
    }

    /** About one sample interval (the mean over the window), clamped. */
    private static long horizonOf(ArrayDeque<Sample> samples) {
        Sample newest = samples.peekLast();
        long first = newest.time;
        int intervals = 0;
        Iterator<Sample> it = samples.descendingIterator();
        it.next();
        while (it.hasNext()) {
            Sample s = it.next();
            if (newest.time - s.time > VELOCITY_WINDOW_MS) {
                break;
            }
            first = s.time;
            intervals++;
        }
        long mean = intervals == 0 ? MAX_HORIZON_MS : (newest.time - first) / intervals;
        return Math.max(MIN_HORIZON_MS, Math.min(MAX_HORIZON_MS, mean));
    }
}
