/*
 * Maintains a tree of sn4 nodes under a go4 root, one path per hit test, and routes y86 events
 * through it. addHitPath merges a list of r94 modifier nodes into the tree, reusing a matching
 * prefix and tagging each reused or new node with the pointer id. dispatchChanges then runs two
 * passes over the root's children. While a dispatch runs, removeNode and cancel only record
 * requests in the pending flags and list, and dispatchChanges applies them once its passes end, so
 * the tree is not altered mid-dispatch.
 */
package unnamed;

import java.util.List;

/**
 * Keeps a tree of hit nodes, recorded per pointer id, and dispatches events through it.
 */
public final class DependencyTracker {
    /**
     * True only while dispatchChanges runs its two passes; removeNode and cancel check it to
     * decide whether to defer.
     */
    public boolean dispatching;
    public boolean clearPending;
    public boolean childClearPending;
    public boolean removePending;
    public final dj3 coordinates;
    public final od4 pendingRemovals;
    public final go4 root;
    public final fd4 nodesByPointer;

    public DependencyTracker(final dj3 coordinates) {
        this.coordinates = coordinates;
        this.pendingRemovals = new od4();
        this.root = new go4();
        this.nodesByPointer = new fd4(10);
    }

    public final void addHitPath(final long pointerId, final List nodes, final boolean trackNodes) {
        final int size = nodes.size();
        final go4 root = this.root;
        go4 parent = root;
        boolean searching = true;
        final fd4 nodesByPointer = this.nodesByPointer;
        for (int i = 0; i < size; ++i) {
            final r94 modifierNode = (r94) nodes.get(i);
            if (!modifierNode.F) {
                continue;
            }
            // Every accepted node gets a fresh df bound to this tracker, replacing any earlier
            // value of E.
            modifierNode.E = new df(this, modifierNode, (byte) 8);
            sn4 child = null;
            // Reuse matching children of the existing path until the first miss
            if (searching) {
                final he4 children = parent.a;
                final Object[] content = children.q;
                final int count = children.u;
                for (int j = 0; j < count; ++j) {
                    if (((sn4) content[j]).c.equals(modifierNode)) {
                        child = (sn4) content[j];
                        break;
                    }
                }
                // A match is flagged through i and gains the pointer id in d. After the first
                // miss, searching stays false, so all later nodes become new children even if a
                // match exists deeper.
                if (child != null) {
                    child.i = true;
                    child.d.a(pointerId);
                    if (trackNodes) {
                        Object hitNodes = nodesByPointer.d(pointerId);
                        if (hitNodes == null) {
                            hitNodes = new od4();
                            nodesByPointer.g(pointerId, hitNodes);
                        }
                        ((od4) hitNodes).a(child);
                    }
                }
                else {
                    searching = false;
                }
            }
            if (child == null) {
                child = new sn4(modifierNode);
                child.d.a(pointerId);
                if (trackNodes) {
                    Object hitNodes = nodesByPointer.d(pointerId);
                    if (hitNodes == null) {
                        hitNodes = new od4();
                        nodesByPointer.g(pointerId, hitNodes);
                    }
                    ((od4) hitNodes).a(child);
                }
                parent.a.c(child);
            }
            parent = child;
        }
        if (trackNodes) {
            final long[] keys = nodesByPointer.b;
            final Object[] values = nodesByPointer.c;
            final long[] metadata = nodesByPointer.a;
            final int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // Walks the map's metadata eight slots per word, skipping words the mask test
                    // shows hold no used slot; a slot counts as used when its low byte is below
                    // 128.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Equals 8 for every group before lastGroup and 7 for lastGroup itself.
                        // For example, group 0 with lastGroup 2 gives 8 - 0, and the loop stops
                        // after the shorter last group.
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((0xffL & word) < 128L) {
                                final int index = (group << 3) + slot;
                                final long id = keys[index];
                                final od4 hitNodes = (od4) values[index];
                                final he4 children = root.a;
                                final Object[] content = children.q;
                                final int count = children.u;
                                // Each root child receives every recorded pointer id together with
                                // its hit list.
                                for (int k = 0; k < count; ++k) {
                                    ((sn4) content[k]).f(id, hitNodes);
                                }
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    ++group;
                }
            }
        }
        // a() runs on the map at the end of every call, whether or not trackNodes was set.
        nodesByPointer.a();
    }

    public final boolean dispatchChanges(final y86 event, final boolean inBounds) {
        final go4 root = this.root;
        final he4 children = root.a;
        // If the root's a check fails, nothing is dispatched and no flags change.
        if (!root.a((ww3) event.u, this.coordinates, event, inBounds)) {
            return false;
        }
        boolean dispatched = true;
        this.dispatching = true;
        final Object[] content = children.q;
        final int count = children.u;
        boolean changed = false;
        for (int i = 0; i < count; ++i) {
            // The call comes before ||, so e runs on every child even after one has reported a
            // change.
            changed = ((sn4) content[i]).e(event, inBounds) || changed;
        }
        final Object[] finalContent = children.q;
        final int finalCount = children.u;
        boolean finalChanged = false;
        for (int i = 0; i < finalCount; ++i) {
            finalChanged = ((sn4) finalContent[i]).d(event) || finalChanged;
        }
        root.b(event);
        if (!finalChanged && !changed) {
            dispatched = false;
        }
        this.dispatching = false;
        // Deferred work is applied only after dispatching is cleared, so removeNode and cancel act
        // at once instead of deferring again. Removals run before the deferred cancel and the
        // child clear.
        if (this.removePending) {
            this.removePending = false;
            final od4 pendingRemovals = this.pendingRemovals;
            final int pendingCount = pendingRemovals.b;
            for (int i = 0; i < pendingCount; ++i) {
                removeNode((r94) pendingRemovals.f(i));
            }
            pendingRemovals.d();
        }
        if (this.clearPending) {
            this.clearPending = false;
            cancel();
        }
        if (this.childClearPending) {
            this.childClearPending = false;
            root.a.i();
        }
        return dispatched;
    }

    public final void cancel() {
        if (this.dispatching) {
            this.clearPending = true;
            return;
        }
        final go4 root = this.root;
        final he4 children = root.a;
        final Object[] content = children.q;
        final int count = children.u;
        for (int i = 0; i < count; ++i) {
            ((sn4) content[i]).c();
        }
        // While a child clear is pending, the root's children are kept and the clear is left to
        // dispatchChanges.
        if (this.childClearPending) {
            this.childClearPending = true;
            return;
        }
        root.a.i();
    }

    /**
     * Removes every hit node wrapping the given modifier node, deferring it while an event is dispatched.
     */
    public final void removeNode(final r94 modifierNode) {
        if (this.dispatching) {
            this.removePending = true;
            this.pendingRemovals.a(modifierNode);
            return;
        }
        final go4 root = this.root;
        final od4 stack = root.b;
        // root.b is reused as an explicit stack, emptied first so that no entries from an earlier
        // walk remain.
        stack.d();
        stack.a(root);
        while (stack.i()) {
            final go4 parent = (go4) stack.k(stack.b - 1);
            int i = 0;
            while (i < parent.a.u) {
                final sn4 child = (sn4) parent.a.q[i];
                // A matching child is unlinked with its whole subtree, so its descendants are
                // never pushed. i stays put, so the entry now at index i is checked next.
                if (child.c.equals(modifierNode)) {
                    parent.a.l(child);
                    child.c();
                    continue;
                }
                stack.a(child);
                i++;
            }
        }
    }
}
