/*
 * Describes a scrollable layout node by eight settings. createNode builds a fresh ScrollableNode
 * from them, and updateNode pushes all of them into an existing node in one update call. equals
 * and hashCode cover the same eight settings.
 */
package unnamed;

final class NodeElementSpec extends StateSpec {
    public final ScalableDrawable layoutParams;
    public final Alignment alignment;
    public final boolean reverseLayout;
    public final Arrangement arrangement;
    public final MeasurePolicy measurePolicy;
    public final OverscrollEffect overscrollEffect;
    public final boolean enabled;
    public final NodeKey nodeKey;

    public NodeElementSpec(NodeKey nodeKey, OverscrollEffect overscrollEffect, Arrangement arrangement, MeasurePolicy measurePolicy, Alignment alignment, ScalableDrawable layoutParams, boolean reverseLayout, boolean enabled) {
        this.layoutParams = layoutParams;
        this.alignment = alignment;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.measurePolicy = measurePolicy;
        this.overscrollEffect = overscrollEffect;
        this.enabled = enabled;
        this.nodeKey = nodeKey;
    }

    @Override
    public final State createNode() {
        ScrollableNode node = new ScrollableNode();
        node.layoutParams = this.layoutParams;
        node.alignment = this.alignment;
        node.reverseLayout = this.reverseLayout;
        node.arrangement = this.arrangement;
        node.measurePolicy = this.measurePolicy;
        node.overscrollEffect = this.overscrollEffect;
        node.enabled = this.enabled;
        node.nodeKey = this.nodeKey;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never equal this spec. Alignment is matched by
        // identity and the two booleans by value; the rest go through ObjectUtils.areEqual.
        if (o != null && NodeElementSpec.class == o.getClass()) {
            NodeElementSpec that = (NodeElementSpec) o;
            if (!ObjectUtils.areEqual(this.layoutParams, that.layoutParams)) {
                return false;
            }
            if (this.alignment != that.alignment) {
                return false;
            }
            if (this.reverseLayout != that.reverseLayout) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.arrangement, that.arrangement)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.measurePolicy, that.measurePolicy)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.overscrollEffect, that.overscrollEffect)) {
                return false;
            }
            if (this.enabled != that.enabled) {
                return false;
            }
            return ObjectUtils.areEqual(this.nodeKey, that.nodeKey);
        }
        return false;
    }

    @Override
    public final void updateNode(State state) {
        ScrollableNode node = (ScrollableNode) state;
        MeasurePolicy measurePolicy = this.measurePolicy;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        // update takes enabled before reverseLayout, the reverse of the field order here, so
        // swapping them would silently exchange the two flags.
        node.update(this.nodeKey, overscrollEffect, this.arrangement, measurePolicy, this.alignment, this.layoutParams, this.enabled, this.reverseLayout);
    }

    @Override
    public final int hashCode() {
        // layoutParams and alignment are hashed directly and must be non-null, while arrangement,
        // measure policy, overscroll effect and node key count as 0 when null. A constant false is
        // mixed in after reverseLayout, so it shifts every hash alike and never separates two
        // specs.
        int result = this.layoutParams.hashCode() * 31;
        int mixed = HashCombinerKt.mixBoolean(HashCombinerKt.mixBoolean((this.alignment.hashCode() + result) * 31, 31, this.reverseLayout), 31, false);
        Arrangement arrangement = this.arrangement;
        int withArrangement = (mixed + (arrangement != null ? arrangement.hashCode() : 0)) * 31;
        MeasurePolicy measurePolicy = this.measurePolicy;
        int withPolicy = (withArrangement + (measurePolicy != null ? measurePolicy.hashCode() : 0)) * 31;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        int withEnabled = HashCombinerKt.mixBoolean((withPolicy + (overscrollEffect != null ? overscrollEffect.hashCode() : 0)) * 31, 31, this.enabled);
        NodeKey nodeKey = this.nodeKey;
        return withEnabled + (nodeKey != null ? nodeKey.hashCode() : 0);
    }
}
