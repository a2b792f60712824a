/*
 * Maps the field names of a class, its superclasses included, to FieldEntry records and keeps the
 * names in sorted order. Each class gets one cached index in each of two weak caches, one for
 * exact names and one for lowercased names. forClass is the entry point and builds an index only
 * on a cache miss. The constructor calls forClass for the superclass, so each class in a chain is
 * indexed once and then reused. Keys are interned strings in an IdentityHashMap, which is why
 * getField interns a name before looking it up.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public final class FieldIndex {
    /**
     * Weak keys let an index be dropped once its class is no longer referenced.
     */
    public static final WeakHashMap classCache = new WeakHashMap();
    public static final WeakHashMap caseInsensitiveClassCache = new WeakHashMap();
    public final IdentityHashMap fieldsByName = new IdentityHashMap();
    public final boolean ignoreCase;
    public final List sortedNames;

    public FieldIndex(Class cls, boolean caseInsensitive) {
        this.ignoreCase = caseInsensitive;
        Checks.require("cannot ignore case on an enum: " + cls, !caseInsensitive || !cls.isEnum());
        TreeSet treeSet = new TreeSet(new DispatchComparator((byte) 9));
        for (Field field : cls.getDeclaredFields()) {
            FieldEntry info = FieldEntry.of(field);
            if (info != null) {
                String name = info.name;
                if (caseInsensitive) {
                    // Lowercasing with Locale.US gives the same key under every device locale, and
                    // interning makes the key usable for identity lookup.
                    name = name.toLowerCase(Locale.US).intern();
                }
                FieldEntry existing = (FieldEntry) this.fieldsByName.get(name);
                Checks.requireFormat(existing == null, "two fields have the same %sname <%s>: %s and %s",
                        caseInsensitive ? "case-insensitive " : "", name, field, existing == null ? null : existing.field);
                this.fieldsByName.put(name, info);
                treeSet.add(name);
            }
        }
        Class superclass = cls.getSuperclass();
        if (superclass != null) {
            // This class's own fields are stored first, so a superclass field with the same key is
            // not copied and the subclass entry wins.
            FieldIndex parent = forClass(superclass, caseInsensitive);
            treeSet.addAll(parent.sortedNames);
            for (Map.Entry entry : (Set<Map.Entry>) parent.fieldsByName.entrySet()) {
                String key = (String) entry.getKey();
                if (!this.fieldsByName.containsKey(key)) {
                    this.fieldsByName.put(key, entry.getValue());
                }
            }
        }
        this.sortedNames = treeSet.isEmpty() ? Collections.EMPTY_LIST : Collections.unmodifiableList(new ArrayList(treeSet));
    }

    public static FieldIndex forClass(Class cls, boolean caseInsensitive) {
        WeakHashMap weakHashMap;
        if (cls == null) {
            return null;
        }
        if (caseInsensitive) {
            weakHashMap = caseInsensitiveClassCache;
        } else {
            weakHashMap = classCache;
        }
        FieldIndex fieldIndex;
        // The lock stays held while the constructor recurses into superclasses; Java lets the same
        // thread lock the same map again.
        synchronized (weakHashMap) {
            fieldIndex = (FieldIndex) weakHashMap.get(cls);
            if (fieldIndex == null) {
                fieldIndex = new FieldIndex(cls, caseInsensitive);
                weakHashMap.put(cls, fieldIndex);
            }
        }
        return fieldIndex;
    }

    public final FieldEntry getField(String name) {
        if (name != null) {
            if (this.ignoreCase) {
                name = name.toLowerCase(Locale.US);
            }
            name = name.intern();
        }
        return (FieldEntry) this.fieldsByName.get(name);
    }
}
