/*
 * A Function3 that builds a modifier from an incoming modifier and a composer; its int argument is
 * ignored. In the composition slots it remembers an offset state and a size state, both starting
 * at 0, and a coroutine scope. The modifier is mapped through a function of the two states. Three
 * callbacks are then rebuilt only when their inputs change, and everything is wrapped in a
 * PackStateModifierElement. Group starts and ends must stay in this order, because each remembered
 * value is read back by its position in the composition.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PackStateLambda extends LambdaBase implements Function3 {
    public final Function1 $block;
    public final Function0 $onClick;
    public final PackState $state;

    public PackStateLambda(PackState packState, Function1 function1, Function0 function0) {
        super(3);
        this.$state = packState;
        this.$block = function1;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeModifier composed = (ComposeModifier) obj;
        ComposeComposer composer = (ComposeComposer) obj2;
        ((Number) obj3).intValue();
        // getClass serves only as a null check and throws NullPointerException for a null
        // modifier.
        composed.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This outer group stays open until the final end before the return. Each inner
        // startReplaceGroup is closed by its own end(false).
        composerImpl.startReplaceGroup(231415144);
        composerImpl.startReplaceGroup(-1020090083);
        // On the first composition, rememberedValue returns the shared empty marker. The state is
        // then created and stored, so later passes get the same instance back.
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerEmptyHolder.empty;
        if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(new OffsetValue(0L));
            composerImpl.updateRememberedValue(remembered);
        }
        MutableHolder mutableHolder = (MutableHolder) remembered;
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-1020087938);
        Object remembered2 = composerImpl.rememberedValue();
        if (remembered2 == empty) {
            remembered2 = StateFactory.mutableStateOf(new SizeValue(0L));
            composerImpl.updateRememberedValue(remembered2);
        }
        MutableHolder mutableHolder2 = (MutableHolder) remembered2;
        composerImpl.end(false);
        // The scope slot is read directly in the outer group, not inside an inner group, so it
        // sits between the size group and the mapping group.
        Object remembered3 = composerImpl.rememberedValue();
        if (remembered3 == empty) {
            CoroutineScope2 rememberScope = ScopeFactory.rememberScope(composerImpl);
            ScopeHolder scopeHolder = new ScopeHolder(rememberScope);
            composerImpl.updateRememberedValue(scopeHolder);
            remembered3 = scopeHolder;
        }
        CoroutineScope2 coroutineScope2 = ((ScopeHolder) remembered3).scope;
        composerImpl.startReplaceGroup(-1020083824);
        Object remembered4 = composerImpl.rememberedValue();
        if (remembered4 == empty) {
            // The mapping function is created once and captures both state holders.
            remembered4 = new SwitchingFunction1(10, mutableHolder, mutableHolder2);
            composerImpl.updateRememberedValue(remembered4);
        }
        Function1 function1 = (Function1) remembered4;
        composerImpl.end(false);
        ComposeModifier compose = ModifierUtils.mapModifier(composed, function1);
        PackState packState = this.$state;
        PackFlags packFlags = packState.flags;
        Object pack = packState.pack;
        packFlags.getClass();
        pack.getClass();
        // The element counts as disabled when the derived state over pack and flags is true, or
        // when flags.enabled is false.
        boolean booleanValue = ((Boolean) StateFactory.derivedStateOf(new FunctionBlock(13, pack, packFlags)).getValue()).booleanValue() || !((Boolean) packState.flags.enabled.getValue()).booleanValue();
        composerImpl.startReplaceGroup(-1020069521);
        // Bitwise | is used instead of || so that every changed() check runs on each pass. The
        // callback is rebuilt when the scope instance, the state or the block changes.
        boolean changedScope = composerImpl.changedInstance(coroutineScope2) | composerImpl.changed(packState);
        Function1 function12 = this.$block;
        boolean changedBlock = changedScope | composerImpl.changed(function12);
        Object remembered5 = composerImpl.rememberedValue();
        if (changedBlock || remembered5 == empty) {
            remembered5 = new PackStateCallback(coroutineScope2, function12, this.$state, mutableHolder, mutableHolder2, 1);
            composerImpl.updateRememberedValue(remembered5);
        }
        Function1 function13 = (Function1) remembered5;
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-1020052768);
        boolean changedState = composerImpl.changed(packState);
        Function0 function0 = this.$onClick;
        boolean changedClick = changedState | composerImpl.changed(function0);
        Object remembered6 = composerImpl.rememberedValue();
        if (changedClick || remembered6 == empty) {
            // The click wrapper is rebuilt when either the state or the onClick function changes.
            remembered6 = new FunctionBlock(12, packState, function0);
            composerImpl.updateRememberedValue(remembered6);
        }
        Function0 function02 = (Function0) remembered6;
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-1020048579);
        boolean changedState2 = composerImpl.changed(packState);
        Object remembered7 = composerImpl.rememberedValue();
        if (changedState2 || remembered7 == empty) {
            // This action depends only on the state, so it is rebuilt only when the state changes.
            remembered7 = new ActionLambda(10, packState);
            composerImpl.updateRememberedValue(remembered7);
        }
        Function2 function2 = (Function2) remembered7;
        composerImpl.end(false);
        // These getClass calls null-check each piece before it goes into the element.
        compose.getClass();
        function13.getClass();
        function02.getClass();
        function2.getClass();
        ComposeModifier compose2 = ComposedModifier.compose(compose, new PackStateModifierElement(packFlags, function02, booleanValue, function13, function2));
        composerImpl.end(false);
        return compose2;
    }
}
