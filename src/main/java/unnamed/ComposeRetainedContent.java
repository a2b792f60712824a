/*
 * Captures either a subcompose state holder with a modifier or a progress notifier with a tag,
 * plus a content lambda and flags, and replays the matching composition when invoked. Opcode 0
 * builds its modifier from the notifier and tag, and may skip entirely when the changed flags
 * allow it. Otherwise it emits one layout node inline: it opens groups, remembers a measure policy
 * keyed on the alignment, creates or reuses the node, writes the policy, locals and composite key
 * hash, then runs the content. The closing calls must mirror the opening ones exactly, or the
 * composer's group structure goes out of balance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Opcode 0 lays out the content inside a box; opcode 1 re-invokes the subcomposition on recomposition.
public final class ComposeRetainedContent extends LambdaImpl implements Function2 {
    public final byte opcode;
    public final int flags;
    public final Function2 content;
    public final Object obj0;
    public final Object obj1;

    /**
     * Opcode 1 passes all three captured values straight on to rl6.b.
     */
    public ComposeRetainedContent(SubcomposeStateHolder state, s94 modifier, Function2 content, int flags) {
        super(2);
        this.opcode = 1;
        this.obj0 = state;
        this.obj1 = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * content must really be a zt0, because case 0 casts it back before invoking it.
     */
    public ComposeRetainedContent(ProgressNotifier notifier, String tag, zt0 content, int flags) {
        super(2);
        this.opcode = 0;
        this.obj0 = notifier;
        this.obj1 = tag;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte opcode = this.opcode;
        int flags = this.flags;
        Function2 content = this.content;
        Object obj1 = this.obj1;
        Object obj0 = this.obj0;
        switch (opcode) {
            case 0: {
                sv0 composer = (sv0) composerObject;
                ComposerImpl skippingComposer;
                // Masks changed with 0xb (binary 1011). For example, changed = 2 gives 2, so the
                // composer's A() is consulted and R() skips. changed = 3 gives 3, so the content
                // is composed. The cast to ComposerImpl happens only when the first test passes.
                if ((((Number) changedObject).intValue() & 0xb) == 2 && (skippingComposer = (ComposerImpl) composer).A()) {
                    skippingComposer.R();
                }
                else {
                    // The notifier and tag are wrapped into one modifier element and combined with
                    // p94.b through ip8.g.
                    xi modifierElement = new xi((ProgressNotifier) obj0, (String) obj1, (byte) 8);
                    s94 modifier = ip8.g(p94.b, modifierElement);
                    zt0 boxContent = (zt0) content;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each group opened from here on is closed by the p calls below in reverse
                    // order. Adding or removing a start without its matching end corrupts the slot
                    // table.
                    composerImpl.Y(733328855);
                    j60 alignment = ax1.t;
                    xd4 boxDefaults = j90.a;
                    alignment.equals(alignment);
                    composerImpl.X(244380021);
                    // The measure policy is rebuilt only when the alignment differs from the
                    // remembered one or the slot holds the rv0.a marker. Otherwise the stored m90
                    // is reused.
                    boolean alignmentChanged = composerImpl.f(alignment);
                    Object remembered = composerImpl.L();
                    if (alignmentChanged || remembered == rv0.a) {
                        remembered = new m90(alignment, true);
                        composerImpl.h0(remembered);
                    }
                    m90 measurePolicy = (m90) remembered;
                    composerImpl.p(false);
                    composerImpl.Y(-1323940314);
                    int compositeKeyHash = i83.a(composerImpl);
                    j35 localMap = composerImpl.l();
                    mv0.e.getClass();
                    mw0 nodeFactory = lv0.b;
                    bm skippableUpdate = new bm(modifier, (byte) 2);
                    zt0 skippableContent = new zt0(-511438721, true, skippableUpdate);
                    composerImpl.b0();
                    // When S is set, a new node is created through nodeFactory. Otherwise k0 is
                    // called to continue with the node already in place.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    }
                    else {
                        composerImpl.k0();
                    }
                    // The measure policy and the local map are written onto the node through the
                    // lv0 setters.
                    ComposerSetters.set(composerImpl, measurePolicy, lv0.f);
                    ComposerSetters.set(composerImpl, localMap, lv0.e);
                    il setCompositeKeyHash = lv0.g;
                    // The hash is stored and applied only while S is set or when it differs from
                    // the stored one, so an unchanged node is not updated again.
                    if (composerImpl.S || !ja3.a(composerImpl.L(), compositeKeyHash)) {
                        composerImpl.h0(compositeKeyHash);
                        composerImpl.b(compositeKeyHash, setCompositeKeyHash);
                    }
                    skippableContent.invoke(new w96(composerImpl), composerImpl, Integer.valueOf(0));
                    composerImpl.Y(2058660585);
                    // Shifts flags right by 3, keeps bits 0x70 and sets 6. For example, flags =
                    // 0x80 gives 0x10, then 0x16 = 22. flags = 0x380 gives 0x70, then 0x76 = 118.
                    Integer contentFlags = flags >> 3 & 0x70 | 6;
                    boxContent.invoke(v90.a, composerImpl, contentFlags);
                    // These four ends close, in reverse order, the groups opened with keys
                    // 2058660585, the node start, -1323940314 and 733328855.
                    composerImpl.p(false);
                    composerImpl.p(true);
                    composerImpl.p(false);
                    composerImpl.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                sv0 composer = (sv0) composerObject;
                ((Number) changedObject).intValue();
                // Sets the low bit of flags and passes it through sa9.o, as the other replay
                // lambdas do.
                rl6.b((SubcomposeStateHolder) obj0, (s94) obj1, content, composer, sa9.o(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
