/*
 * Adds the element when needIt is true and removes it otherwise, changing the set in place and
 * returning that same set.
 */
package com.dalvavel.concepts.utility;

import java.util.Set;

public final class SetXKt {
    public static final <E> Set<E> update(Set<E> set, E element, boolean needIt) {
        if (needIt) {
            set.add(element);
        } else {
            set.remove(element);
        }

        return set;
    }
}
