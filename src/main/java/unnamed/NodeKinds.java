/*
 * Computes and acts on node kind bitmasks. calculateNodeKindSet and calculateElementKindSet turn
 * instanceof checks into bit sets, and node results are cached per class. aggregateChildKindSet
 * ORs a uh1 node's H with its delegates' sets. propagateKinds splits a mask between a uh1 node and
 * its delegate chain. dispatchKinds then runs per-bit side effects that vary with reason 0, 1 or
 * 2.
 */
package unnamed;

public abstract class NodeKinds {
    public static final sa4 cache;

    static {
        sa4 initial = an4.a;
        // One entry per node class, added lazily by calculateNodeKindSet.
        cache = new sa4();
    }

    public static final void propagateKinds(e74 node, int upstreamMask, int reason) {
        if (node instanceof uh1) {
            uh1 aggregate = (uh1) node;
            int downstreamMask = aggregate.H;
            int nextUpstream1 = upstreamMask & downstreamMask;
            dispatchKinds(node, nextUpstream1, reason);
            int nextUpstream2 = (~downstreamMask) & upstreamMask;
            e74 current = aggregate.I;
            while (current != null) {
                propagateKinds(current, nextUpstream2, reason);
                current = current.y;
            }
        } else {
            // A leaf acts only on the bits in its own v.
            dispatchKinds(node, upstreamMask & node.v, reason);
        }
    }

    public static final void dispatchKinds(e74 node, int mask, int reason) {
        bh3 renderer;
        // Reason 0 is dropped for nodes whose H0 is false. Reasons 1 and 2 always proceed.
        if (reason == 0 && !node.H0()) return;
        if ((mask & 2) != 0 && (node instanceof bh3)) {
            renderer = (bh3) node;
            l99.f(renderer);
            if (reason == 2) {
                wl8.m(node, 2).l1();
            }
        }
        // Reason 2 skips bits 128 and 4194304.
        if ((mask & 128) != 0 && reason != 2) {
            wl8.o(node).E();
        }
        if ((mask & 4194304) != 0 && reason != 2) {
            wl8.o(node).U(false);
        }
        // Bit 256 keeps a counter in i0 through a0. Reason 1 adds one, reason 2 subtracts one and
        // reason 0 leaves it alone. For example, two reason-1 calls and then one reason-2 call
        // leave i0 one above where it started.
        if ((mask & 256) != 0 && (node instanceof qo2)) {
            if (reason == 1) {
                jh3 layoutNode = wl8.o(node);
                layoutNode.a0(layoutNode.i0 + 1);
            } else if (reason == 2) {
                jh3 layoutNode = wl8.o(node);
                layoutNode.a0(layoutNode.i0 - 1);
            }
            if (reason != 2) {
                jh3 layoutNode = wl8.o(node);
                if (layoutNode.i0 != 0 && !layoutNode.p() && !layoutNode.r() && !layoutNode.h0) {
                    nf owner = (nf) mh3.a(layoutNode);
                    zaa pending = owner.s0.e;
                    pending.getClass();
                    // A node is added to pending.q only while the counter is positive. Setting h0
                    // skips this branch on later calls.
                    if (layoutNode.i0 > 0) {
                        ((pb4) pending.q).c(layoutNode);
                        layoutNode.h0 = true;
                    }
                    // Called whenever the branch runs, even when the counter is negative and
                    // nothing was queued.
                    owner.E(null);
                }
            }
        }
        if ((mask & 4) != 0 && (node instanceof as1)) {
            v09.c((as1) node);
        }
        if ((mask & 8) != 0 && (node instanceof ty5)) {
            wl8.o(node).K = true;
        }
        if ((mask & 64) != 0 && (node instanceof ex4)) {
            nh3 delegates = wl8.o((ex4) node).Z;
            delegates.p.J = true;
            vu3 secondary = delegates.q;
            if (secondary != null) {
                secondary.P = true;
            }
        }
        if ((mask & 2048) != 0 && (node instanceof xd2)) {
            xd2 propertiesNode = (xd2) node;
            // Reset before G, so a stale value from an earlier call cannot start the search.
            qf0.b = null;
            propertiesNode.G(qf0.a);
            if (qf0.b != null) {
                e74 asNode = (e74) propertiesNode;
                if (!asNode.q.G) {
                    v43.b("visitChildren called on an unattached node");
                }
                // Depth-first search below the node for bit-1024 nodes, seeded with head.y or,
                // when that is null, by applying wl8.a to head. Each me2 found gets
                // focusModifier.a() when focusModifier.c.a accepts it.
                pb4 stack = new pb4(new e74[16]);
                e74 head = asNode.q;
                e74 current = head.y;
                if (current == null) {
                    wl8.a(stack, head);
                } else {
                    stack.c(current);
                }

                while (true) {
                    int i = stack.v;
                    if (i == 0) break;
                    current = (e74) stack.m(i - 1);
                    // When w lacks bit 1024, this chain is not searched and wl8.a is applied to it
                    // instead.
                    if ((current.w & 1024) == 0) {
                        wl8.a(stack, current);
                    } else {
                        // Walks the y chain to the first node whose own v has bit 1024. After that
                        // node is handled, the break ends the walk, so its later siblings are not
                        // examined.
                        for (; current != null; current = current.y) {
                            if ((current.v & 1024) != 0) {
                                pb4 stack2 = null;
                                while (current != null) {
                                    if (current instanceof me2) {
                                        me2 focusNode = (me2) current;
                                        nf owner = (nf) wl8.p(focusNode);
                                        od2 focusModifier = ((ud2) owner.getFocusOwner()).d;
                                        if (focusModifier.c.a(focusNode)) {
                                            focusModifier.a();
                                        }
                                    } else if ((current.v & 1024) != 0 && (current instanceof uh1)) {
                                        uh1 delegating = (uh1) current;
                                        // Delegates with bit 1024 are counted. A single match is
                                        // followed directly through continue. With two or more,
                                        // all of them go onto stack2. For example, with matches A
                                        // and B, A first becomes current, then B pushes A and B
                                        // and clears current.
                                        int count = 0;
                                        e74 child = delegating.I;
                                        while (child != null) {
                                            if ((child.v & 1024) != 0) {
                                                count++;
                                                if (count == 1) {
                                                    current = child;
                                                } else {
                                                    if (stack2 == null) {
                                                        stack2 = new pb4(new e74[16]);
                                                    }
                                                    if (current != null) {
                                                        stack2.c(current);
                                                        current = null;
                                                    }
                                                    stack2.c(child);
                                                }
                                            }
                                            child = child.y;
                                        }
                                        if (count == 1) continue;
                                    }
                                    current = wl8.b(stack2);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The same focus check as above, made through focusModifier.d instead of c.
        if ((mask & 4096) != 0 && (node instanceof hd2)) {
            hd2 eventNode = (hd2) node;
            od2 focusModifier = ((ud2) ((nf) wl8.p(eventNode)).getFocusOwner()).d;
            if (focusModifier.d.a(eventNode)) {
                focusModifier.a();
            }
        }
        if ((mask & 2097152) != 0 && (node instanceof g43) && reason == 2) {
            ((g43) node).j0();
        }
    }

    /**
     * Calls v43.b when G is false. It then dispatches every kind, mask -1, with reason 0, so nodes
     * whose H0 is false are left alone.
     */
    public static final void autoInvalidateUpdatedNode(e74 node) {
        if (!node.G) {
            v43.b("autoInvalidateUpdatedNode called on unattached node");
        }
        propagateKinds(node, -1, 0);
    }

    /**
     * zg3 elements start at 3 and all others at 1. r33, ry5, w55, dx4 and aa0 add 4, 8, 16, 64 and
     * 524288. For example, a zg3 that is also dx4 yields 67, and a plain r33 yields 5.
     */
    public static final int calculateElementKindSet(d74 element) {
        if ((element instanceof zg3)) {
            int current = 3;
            if (element instanceof r33) {
                current |= 4;
            }
            if (element instanceof ry5) {
                current |= 8;
            }
            if (element instanceof w55) {
                current |= 16;
            }
            if (element instanceof dx4) {
                current |= 64;
            }
            return (element instanceof aa0) ? (current | 524288) : current;
        }
        int current = 1;
        if (element instanceof r33) {
            current |= 4;
        }
        if (element instanceof ry5) {
            current |= 8;
        }
        if (element instanceof w55) {
            current |= 16;
        }
        if (element instanceof dx4) {
            current |= 64;
        }
        return (element instanceof aa0) ? (current | 524288) : current;
    }

    /**
     * Returns node.v when it is nonzero. Otherwise it returns the cached value for the node's
     * class, or builds a mask and caches it. node.v is not written here.
     */
    public static final int calculateNodeKindSet(e74 node) {
        int cachedMask = node.v;
        if (cachedMask != 0) return cachedMask;

        Class clazz = node.getClass();
        sa4 cacheRef = NodeKinds.cache;
        int index = cacheRef.d(clazz);
        if (index >= 0) {
            return cacheRef.c[index];
        }

        int computedMask = 1;
        if (node instanceof bh3) {
            computedMask |= 2;
        }
        if (((e74) node) instanceof as1) {
            computedMask |= 4;
        }
        if (((e74) node) instanceof ty5) {
            computedMask |= 8;
        }
        if (((e74) node) instanceof s55) {
            computedMask |= 16;
        }
        if (((e74) node) instanceof h74) {
            computedMask |= 32;
        }
        if (((e74) node) instanceof ex4) {
            computedMask |= 64;
        }
        // Only the first match among nq4, sg3 and j04 counts. sg3 adds 4194432, which is 4194304
        // plus 128. For example, a bh3 that is also sg3 gives 1 | 2 | 4194432 = 4194435.
        if (((e74) node) instanceof nq4) {
            computedMask |= 4194304;
        } else if (((e74) node) instanceof sg3) {
            computedMask |= 4194432;
        } else if (((e74) node) instanceof j04) {
            computedMask |= 128;
        }
        if (((e74) node) instanceof qo2) {
            computedMask |= 256;
        }
        if (((e74) node) instanceof me2) {
            computedMask |= 1024;
        }
        if (((e74) node) instanceof xd2) {
            computedMask |= 2048;
        }
        if (((e74) node) instanceof hd2) {
            computedMask |= 4096;
        }
        if (((e74) node) instanceof fe3) {
            computedMask |= 8192;
        }
        if (((e74) node) instanceof ye) {
            computedMask |= 16384;
        }
        if (((e74) node) instanceof hw0) {
            computedMask |= 32768;
        }
        if (((e74) node) instanceof wy6) {
            computedMask |= 262144;
        }
        if (((e74) node) instanceof aa0) {
            computedMask |= 524288;
        }
        if (((e74) node) instanceof g43) {
            computedMask |= 2097152;
        }
        if (((e74) node) instanceof zj3) {
            computedMask |= 8388608;
        }

        cacheRef.g(computedMask, clazz);
        return computedMask;
    }

    /**
     * A uh1 gives H ORed with each delegate's aggregate, recursing through nested delegates. For
     * example, H 1 with delegates of kinds 2 and 256 yields 259.
     */
    public static final int aggregateChildKindSet(e74 node) {
        if (!(node instanceof uh1)) {
            return calculateNodeKindSet(node);
        }
        uh1 delegating = (uh1) node;
        int current = delegating.H;
        e74 child = delegating.I;
        while (child != null) {
            current |= aggregateChildKindSet(child);
            child = child.y;
        }
        return current;
    }

    /**
     * True when bit 128 or bit 4194304 is set, the two bits dispatchKinds skips on reason 2. For
     * example, both 129 and 4194432 give true.
     */
    public static final boolean isInvalidatingKindSet(int mask) {
        return ((mask & 128) != 0) | ((mask & 4194304) != 0);
    }
}
