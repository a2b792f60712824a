/*
 * Presents a set view in one of two modes, chosen by the constructor. Mode 1 is a live
 * intersection of two sets. It counts, tests and iterates the elements of tagSet that source also
 * holds, and rejects every mutator. Mode 0 wraps an lm2 field set, pairing an iu built from it
 * with its unknownFields collection. In mode 0, size adds the two and clear empties both, while
 * the other operations fall back to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class FieldSetView extends AbstractSet {
    public final Object source;
    public final Set tagSet;
    /**
     * Checked by every override: 0 for the lm2-backed view, 1 for the intersection view. The
     * constructors set no other value.
     */
    public int mode;

    /**
     * Both sets are kept by reference, not copied, so later changes to either show through the
     * view.
     */
    public FieldSetView(Set tags, Set matchingTags) {
        this.mode = 1;
        this.tagSet = tags;
        this.source = matchingTags;
    }

    @Override
    public final int size() {
        int unknownCount;
        switch (mode) {
            case 0:
                unknownCount = ((lm2) this.source).unknownFields.size();
                return ((iu) this.tagSet).size() + unknownCount;
            default:
                // A linear pass over tagSet, so cost grows with its size. For example, tags
                // {a,b,c} with source {b,c,d} give 2.
                int matchCount = 0;
                for (Object tag : (Set) this.tagSet) {
                    if (((Set) this.source).contains(tag)) {
                        matchCount += 1;
                    }
                }
                return matchCount;
        }
    }

    public FieldSetView(lm2 fieldSet, boolean includeKnown) {
        this.mode = 0;
        this.source = fieldSet;
        // The iu is built from 2 and an s81 over the field set and its classInfo.a. size and clear
        // treat it as the known part beside unknownFields.
        this.tagSet = new iu(2, new s81(fieldSet, fieldSet.classInfo.a));
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                // Mode 0 iterates with an im2 over both the field set and its iu. Mode 1 uses an
                // f93 over this view.
                return new im2((lm2) this.source, (iu) this.tagSet);
            default:
                return new f93(this);
        }
    }

    public FieldSetView(lm2 fieldSet) {
        this(fieldSet, false);
        this.mode = 0;
    }

    @Override
    public boolean add(Object obj) {
        // The intersection view is read-only. Mode 0 defers to AbstractSet.
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.add(obj);
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            // Both parts must be emptied for size to reach zero.
            case 0:
                ((lm2) this.source).unknownFields.clear();
                ((iu) this.tagSet).clear();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                // The element must be in both sets. The && skips the source lookup when tagSet
                // lacks it.
                return this.tagSet.contains(obj) && ((Set) this.source).contains(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 1:
                // Every element must be in both sets, which is the same as being in their
                // intersection.
                return this.tagSet.containsAll(collection) && ((Set) this.source).containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 1:
                // Empty exactly when the two sets share no element. For example, {a} and {b} give
                // true.
                return Collections.disjoint((Set) this.source, this.tagSet);
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.retainAll(collection);
        }
    }
}
