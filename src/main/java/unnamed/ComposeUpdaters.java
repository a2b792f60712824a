/*
 * Publishes the node factory and each node setter function of the ComposeUiNode companion as
 * static fields, most of them under several alias names. It also forwards the set and apply
 * Updater operations to ComposerSetters. The functions are read from the companion once, at class
 * initialization, and every alias holds the same object as the field it copies, so it makes no
 * difference which name a caller reads. Callers combine them: the factory builds the node, set
 * pushes a value through one of the setters, and apply runs an init block.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The node factory and node setters of androidx.compose.ui.node.ComposeUiNode.Companion under the field names
 * the inlined layout code reads. ComposeUiNode is @PublishedApi internal, so Kotlin callers reach it through here.
 */
public final class ComposeUpdaters {
    private ComposeUpdaters() {
    }

    /**
     * Five names below share this one factory; each alias reads a field declared above it, since
     * Java rejects a static initializer that reads a later field by simple name.
     */
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> CONSTRUCTOR = constructor;
    public static final Function0<ComposeUiNode> SetConstructor = constructor;
    public static final Function0<ComposeUiNode> NodeConstructor = constructor;
    public static final Function0<ComposeUiNode> nodeConstructor = constructor;

    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = setMeasurePolicy;

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = setLocalMap;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = setLocalMap;

    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompoundHash = setCompositeKeyHash;

    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = setModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = setModifier;

    public static final Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.getSetDensity();
    public static final Function2<ComposeUiNode, Density, Unit> SetDensity = setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> SetLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();

    /** The block the inlined Layout code runs on a node when it is inserted (Updater.init). */
    public static final Function1<ComposeUiNode, Unit> initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    /**
     * These seven aliases hold the same function as initNode, the companion's
     * applyOnDeactivatedNodeAssertion.
     */
    public static final Function1<ComposeUiNode, Unit> initKeyHash = initNode;
    public static final Function1<ComposeUiNode, Unit> KEY_HASH_CHECK = initNode;
    public static final Function1<ComposeUiNode, Unit> onAttach = initNode;
    public static final Function1<ComposeUiNode, Unit> Reconcile = initNode;
    public static final Function1<ComposeUiNode, Unit> setInitBlock = initNode;
    public static final Function1<ComposeUiNode, Unit> APPLY_NODE = initNode;
    public static final Function1<ComposeUiNode, Unit> nodeUpdate = initNode;

    /** ComposeUpdaters.set/apply as used next to these constants: the Updater operations. */
    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        // Applies block only when the composer is inserting or the remembered value differs. For
        // example, with 7 remembered, set(composer, 7, setCompositeKeyHash) does nothing, while
        // set(composer, 8, ...) remembers 8 and applies it to the current node through
        // Composer.apply.
        ComposerSetters.set(composer, value, block);
    }

    public static <T> void apply(androidx.compose.runtime.Composer composer, Function1<? super T, Unit> block) {
        // Runs block only while the composer is inserting, so it reaches each node once, on the
        // pass that creates it; despite the name, this is Updater.init and not reconcile.
        ComposerSetters.init(composer, block);
    }
}
