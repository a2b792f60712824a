package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The node updates of androidx.compose.runtime.Updater, whose members Java cannot call (value class, names
 * mangled as set-impl ...). Code that R8 inlined from Layout/ReusableComposeNode calls these with the composer,
 * the value and one of the ComposeUiNode setters; each does what Updater does, through Composer.apply.
 */
public final class ComposerSetters {
    private ComposerSetters() {
    }

    /** Updater.set: applies the setter when inserting or when the remembered value differs. */
    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.update: like set, but only records the value while inserting and applies it afterwards. */
    public static <T, V> void update(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        boolean inserting = composer.getInserting();
        if (inserting || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.apply(value, block);
            }
        }
    }

    /** Updater.init: runs the block on the node once, when it is inserted. */
    public static <T> void init(Composer composer, Function1<? super T, Unit> block) {
        if (composer.getInserting()) {
            reconcile(composer, block);
        }
    }

    /** Updater.reconcile: runs the block on the node on every pass. */
    public static <T> void reconcile(Composer composer, Function1<? super T, Unit> block) {
        composer.apply(Unit.INSTANCE, (Function2<T, Unit, Unit>) (node, unit) -> block.invoke(node));
    }

    /** The node-init form with two arguments (composer, block) that the callers name update/setInit/apply. */
    public static <T> void update(Composer composer, Function1<? super T, Unit> block) {
        init(composer, block);
    }

    public static <T> void setInit(Composer composer, Function1<? super T, Unit> block) {
        init(composer, block);
    }

    public static <T> void apply(Composer composer, Function1<? super T, Unit> block) {
        init(composer, block);
    }

    /** The key hash is set like any value, then the node-init block runs (R8 outlined the two together). */
    public static <T> void setCompositeKeyHash(int hash, Composer composer, Function2<? super T, ? super Integer, Unit> setKeyHash,
            Composer initComposer, Function1<? super T, Unit> initBlock) {
        set(composer, hash, setKeyHash);
        init(initComposer, initBlock);
    }
}
