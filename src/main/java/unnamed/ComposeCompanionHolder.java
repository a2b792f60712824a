/*
 * Exposes the ComposeUiNode companion object, and the node factory and setter functions read from
 * it, as static final fields. Callers read them as plain fields instead of going through the
 * companion's getters. Each value is fetched once, when the class is initialized, and then shared
 * by every caller.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** androidx.compose.ui.node.ComposeUiNode.Companion and its factory and setters, under the names the callers read. */
public final class ComposeCompanionHolder {
    private ComposeCompanionHolder() {
    }

    /**
     * companion, COMPANION and Constructor are one and the same object under three names.
     */
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion COMPANION = companion;
    public static final ComposeUiNode.Companion Constructor = companion;
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_COMPOSITION_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    /**
     * Holds the companion's applyOnDeactivatedNodeAssertion function, a one-argument block that
     * runs on the node.
     */
    public static final Function1<ComposeUiNode, Unit> ON_ATTACH = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
}
