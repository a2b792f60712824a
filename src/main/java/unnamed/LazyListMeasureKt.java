/*
 * Helpers for measuring and laying out lazy lists. A guard rejects an unbounded main-axis
 * constraint, two reflective reads of Android system properties fall back to false or 0, and two
 * routines turn a table of long boundaries into positioned items passed to a callback.
 * emitItemsInRange finds where a range starts in that table, may emit a partial leading item,
 * emits each later index through emitItem, and on wraparound continues from index 0.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

public abstract class LazyListMeasureKt {
    /**
     * 2147483647 is Integer.MAX_VALUE, the value the messages call an infinite maximum. Vertical
     * checks the height, and any other orientation checks the width.
     */
    public static final void checkMaxConstraints(long constraints, LayoutOrientation orientation) {
        if (orientation == LayoutOrientation.Vertical) {
            if (ConstraintsUtil.maxHeight(constraints) == 2147483647) {
                MeasureErrors.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }

            return;
        }

        if (ConstraintsUtil.maxWidth(constraints) == 2147483647) {
            MeasureErrors.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }
    public static boolean getBooleanSystemProperty(String prop) {
        boolean calculatedValue = false;
        try {
            // SystemProperties is reached by reflection, and any exception, for example
            // ClassNotFoundException off Android, leaves the result false.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method getBoolean = SystemProperties.getMethod("getBoolean", String.class, Boolean.TYPE);
            // The Class is passed as receiver, which reflection ignores for a static method.
            // Boolean.FALSE is the default the property read returns when unset.
            Boolean value = (Boolean) getBoolean.invoke(SystemProperties, prop, Boolean.FALSE);
            if (value != null) {
                calculatedValue = value;
            }
        } catch (Exception e) {
        }
        return calculatedValue;
    }

    public static int getIntSystemProperty(String prop) {
        int calculatedValue = 0;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method getInt = SystemProperties.getMethod("getInt", String.class, Integer.TYPE);
            // Same pattern as the boolean read; any reflection failure leaves 0, and 0 is also the
            // default passed for an unset property.
            Integer value = (Integer) getInt.invoke(SystemProperties, prop, 0);
            if (value != null) {
                calculatedValue = value;
            }
        } catch (Exception e) {
        }
        return calculatedValue;
    }
    /**
     * Emits item i, spanning boundary i to boundary i+1; for example, boundaries 0, 10, 25 with i
     * = 1 give start 10 and size 15. An empty key list emits nothing. The last index has no
     * following boundary and is reported instead. A size of zero or less is dropped.
     */
    public static void emitItem(LongIndexable longIndexable, int i, ItemCallback callback) {
        long itemStart = longIndexable.longAt(i);
        List<Object> keys = longIndexable.itemsAt(itemStart);
        if (keys.isEmpty()) {
            return;
        }

        if (i == longIndexable.count() - 1) {
            ErrorReporter.reportInvalidIndex();
            return;
        }
        long sizeOfItem = longIndexable.longAt(i + 1) - longIndexable.longAt(i);
        if (sizeOfItem > 0) {
            callback.accept(
                    new LazyListPositionedItem(itemStart, sizeOfItem, keys)
            );
        }
    }

    public static void emitItemsInRange(LongIndexable indexable, EmitRange range, ItemCallback callback) {
        int startFromTarget;
        long boxMinIndex = range.start;
        // -9223372036854775807 is Long.MIN_VALUE + 1. A range starting there scans from index 0
        // and never emits a leading partial item.
        if( boxMinIndex == -9223372036854775807L) {
            startFromTarget = 0;
        } else {
            int startIndex = indexable.indexOf(boxMinIndex);
            if( startIndex == -1) {
                startIndex = indexable.count();
            }
            // If the boundary just before startIndex equals the range start, stepping back one
            // includes the item that begins exactly there. For example, if indexOf gives 2 and
            // longAt(1) equals range.start, scanning starts at 1.
            startFromTarget = startIndex > 0 && indexable.longAt( startIndex - 1) == boxMinIndex ? startIndex - 1 : startIndex;
        }
        boolean block  = false;
        if( boxMinIndex != -9223372036854775807L && startFromTarget < indexable.count()) {
                List<Object> key = indexable.itemsAt(boxMinIndex);
                long nextKey = indexable.longAt(startFromTarget);
            // When the start has keys and lies before the next boundary, a partial item covers
            // range.start up to that boundary. block records this so the wraparound pass can close
            // the gap.
            if(!key.isEmpty() && range.start < nextKey) {
                callback.accept(
                        new LazyListPositionedItem(range.start, nextKey - range.start, key)
                        );
                block  = true;
            }

        }

        for (int chosenIndex = startFromTarget; chosenIndex < indexable.count(); ++chosenIndex) {
            emitItem( indexable, chosenIndex, callback);
        }
        if (range.wrapAround) {
            // With a leading partial item, the wraparound loop stops one index earlier and then
            // emits a closing item that runs from that boundary up to range.start.
            int chosenRangeBound = block ? startFromTarget - 1 : startFromTarget;
            for (int finalbound = 0; finalbound < chosenRangeBound; ++finalbound) {
                emitItem( indexable, finalbound, callback);
            }

            if (block) {
                List<Object> key = indexable.itemsAt(range.start);
                long finalNextKey = indexable.longAt(chosenRangeBound);
                long targetSize = range.start - indexable.longAt(chosenRangeBound);

                callback.accept(
                        new LazyListPositionedItem(finalNextKey, targetSize, key)
                );
            }
        }
    }
}
