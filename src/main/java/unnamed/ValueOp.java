/*
 * Four shared operations applied to a node during a change pass, each selected by kind. Kind 0
 * builds a value, records it and descends into it. Kind 1 steps up, then inserts a stored node
 * bottom-up. Kinds 2 and 3 replace a slot value, record a new IndexedRef as remembered and let go
 * of the value they displace. resolveRef says which node object holds the reference for kinds 0
 * and 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Operations that insert nodes and update stored slot values; the kind selects which one. */
public final class ValueOp extends ChangeOperation {
  public static final ValueOp INVOKE_AND_STORE = new ValueOp(1, 2, 0);
  public static final ValueOp LOAD_VALUE = new ValueOp(1, 1, 1);
  public static final ValueOp STORE_VALUE = new ValueOp(1, 2, 2);
  public static final ValueOp GET_VALUE = new ValueOp(1, 1, 3);

  public final int kind;

  /**
   * Each constant passes one int and as many objects as its kind reads; for example, kind 0 reads
   * objects 0 and 1 and so passes 2.
   */
  public ValueOp(final int ex, final int objects, final int kind) {
    super(ex, objects);
    this.kind = kind;
  }

  @Override
  public ref resolveRef(final ComposeNode node) {
    // Kind 0 keeps its reference in object 1 behind the block, while kind 1 keeps it in object 0.
    switch (this.kind) {
      case 0:
        return (ref) node.objectAt(1);
      case 1:
        return (ref) node.objectAt(0);
      default:
        return super.resolveRef(node);
    }
  }

  @Override
  public final void execute(
    final ComposeNode node,
    final ComposeApplier applier,
    final ComposeLocal local,
    final ComposeSlots slots,
    final ItemSource item) {

    switch (this.kind) {
      case 0: {
        final Function0 block = (Function0) node.objectAt(0);
        // The block runs before anything is inserted, so its result is stored at the reference's
        // anchor, inserted top-down at the group index, then made the applier's current node.
        final Object value = block.invoke();
        final ref destRef = (ref) node.objectAt(1);
        final int groupIndex = node.intAt(0);
        local.setNode(local.anchorIndex(destRef), value);
        applier.insertTopDown(groupIndex, value);
        applier.down(value);
        break;
      }
      case 1: {
        final ref sourceRef = (ref) node.objectAt(0);
        final int groupIndex = node.intAt(0);
        // Stepping up first is needed so the stored node is inserted into the parent rather than
        // into itself.
        applier.up();
        applier.insertBottomUp(groupIndex, local.nodeAt(local.anchorIndex(sourceRef)));
        break;
      }
      case 2: {
        final Object observerObj = node.objectAt(0);
        final ref destRef = (ref) node.objectAt(1);
        final int groupIndex = node.intAt(0);
        // A new IndexedRef is queued in pendingRemembers and also kept in rememberedObservers
        // before the slot changes.
        if (observerObj instanceof IndexedRef) {
          ((ObserverList) slots.pendingRemembers).add((IndexedRef) observerObj);
          ((ObserverSet) slots.rememberedObservers).add((IndexedRef) observerObj);
        }
        // The displaced value is forgotten if it is an IndexedRef or released if it is an
        // ObserverHandle, so replacing a slot never leaves the old one tracked.
        final Object previousValue = local.setSlot(local.anchorIndex(destRef), groupIndex, observerObj);
        if (previousValue instanceof IndexedRef) {
          slots.forget((IndexedRef) previousValue);
        } else if (previousValue instanceof ObserverHandle) {
          ((ObserverHandle) previousValue).release();
        }
        break;
      }
      default: {
        final Object observerObj = node.objectAt(0);
        final int groupIndex = node.intAt(0);
        if (observerObj instanceof IndexedRef) {
          ((ObserverList) slots.pendingRemembers).add((IndexedRef) observerObj);
          ((ObserverSet) slots.rememberedObservers).add((IndexedRef) observerObj);
        }
        // Same as kind 2, except that it writes into the current group instead of a referenced
        // anchor.
        final Object previousValue = local.setSlot(local.currentGroup, groupIndex, observerObj);
        if (previousValue instanceof IndexedRef) {
          slots.forget((IndexedRef) previousValue);
        } else if (previousValue instanceof ObserverHandle) {
          ((ObserverHandle) previousValue).release();
        }
        break;
      }
    }
  }
}
