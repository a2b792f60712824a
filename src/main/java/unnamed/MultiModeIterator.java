/*
 * Iterator whose mode picks the source: 0 an indexed w0 bounded by d(), 1 an Object array, 2 a
 * wrapped iterator that first skips a count of elements, 3 an ObserverList bounded by f(), and any
 * other mode a ViewGroup's children. index is the cursor, except in mode 2, where it counts
 * elements still to skip. Only the ViewGroup mode supports remove.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public class MultiModeIterator implements Iterator, jd3 {

    public final int mode;
    public final Object source;
    public int index;

    public MultiModeIterator(Object[] array) {
        this.mode = 1;
        // getClass rejects a null array.
        array.getClass();
        this.source = array;
    }

    public MultiModeIterator(int i, Object obj) {
        this.mode = i;
        this.source = obj;
    }

    public MultiModeIterator(CountLimitedSequence countLimitedSequence) {
        this.mode = 2;
        this.source = countLimitedSequence.a.iterator();
        // Skipping is deferred until the first hasNext or next call.
        this.index = countLimitedSequence.b;
    }

    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.index < ((w0) this.source).d();
            case 1:
                return this.index < ((Object[]) this.source).length;
            case 2:
                Iterator it = (Iterator) this.source;
                while (true) {
                    int i = this.index;
                    // Example: a skip of 2 over x, y, z discards x and y, leaves index 0 and
                    // reports true for z; with fewer elements than the skip count it reports
                    // false.
                    if (i <= 0 || !it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.index--;
                }
                return it.hasNext();
            case 3:
                return this.index < ((ObserverList) this.source).f();
            default:
                ViewGroup viewGroup = (ViewGroup) this.source;
                return this.index < viewGroup.getChildCount();
        }
    }

    public final Object next() {
        Object next = null;
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    w0 w0Var = (w0) this.source;
                    int i4 = this.index;
                    this.index = i4 + 1;
                    next = w0Var.get(i4);
                } else {
                    // Past the end, throwNoSuchElement is called instead of reading.
                    ProtoKeyDispatcher.throwNoSuchElement();
                }
                return next;
            case 1:
                try {
                    next = ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Restores the cursor so a failed call leaves it unchanged.
                    this.index--;
                    AssertionFailure.s(e.getMessage());
                }
                return next;
            case 2:
                Iterator it = (Iterator) this.source;
                while (true) {
                    int i2 = this.index;
                    if (i2 <= 0 || !it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.index--;
                }
                return it.next();
            case 3:
                ObserverList observerList = (ObserverList) this.source;
                int i3 = this.index;
                this.index = i3 + 1;
                // No bound check here; the range is left to g.
                return observerList.g(i3);
            default:
                ViewGroup viewGroup = (ViewGroup) this.source;
                int i = this.index;
                this.index = i + 1;
                // getChildAt returns null out of range, and that becomes
                // IndexOutOfBoundsException.
                View childAt = viewGroup.getChildAt(i);
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    public final void remove() {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ViewGroup viewGroup = (ViewGroup) this.source;
                // Removes the child last returned and steps the cursor back, so after next
                // returned child 0 the following call yields the former child 1.
                int i = this.index - 1;
                this.index = i;
                viewGroup.removeViewAt(i);
                break;
        }
    }
}
