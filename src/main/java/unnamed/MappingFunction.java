/*
 * One-argument function whose behaviour is chosen by variant. Each case casts its input to the
 * type that case expects and returns a mapped value, a constant or Unit. The cases restore saved
 * state from two-number lists, format entries as text, pass DynamicText to the mini-store mappers,
 * and register or dispatch on event listeners. An input of the wrong type for the variant fails
 * with ClassCastException.
 */
package unnamed;

import com.dalvavel.concepts.interstitial.composable.MiniStoreEssentialsContentKt;
import com.dalvavel.concepts.store.compose.MiniStoreKt;
import com.dalvavel.concepts.store.model.DynamicText;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {

    public final int variant;

    public MappingFunction(int model) {
        this.variant = model;
    }

    /**
     * The integer and the owner are both ignored; this constructor always selects variant 6.
     */
    public MappingFunction(int model, LambdaOwner owner) {
        this.variant = 6;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        VisibleEntry noEntry = null;
        Modifier2 modifier = Modifier2.EMPTY;
        switch (variant) {
            // Expects a list whose first two elements are numbers, converted with intValue, so [3,
            // 120] gives RestoredScrollState(3, 120); a shorter list throws
            // IndexOutOfBoundsException.
            case 0: {
                List list = (List) obj;
                return new RestoredScrollState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            // Cases 1 to 3 unbox the integer, which throws on null, and return
            // NullSentinel.INSTANCE, -1 and null respectively.
            case 1: {
                ((Integer) obj).intValue();
                ScrollLayoutInfo layoutInfo = ScrollStateDefaults.EMPTY_LAYOUT;
                return NullSentinel.INSTANCE;
            }
            case 2: {
                ((Integer) obj).intValue();
                ScrollLayoutInfo layoutInfo = ScrollStateDefaults.EMPTY_LAYOUT;
                return -1;
            }
            case 3:
                ((Integer) obj).intValue();
                return null;
            // Cases 4, 6 to 9, 12 and 16 only cast or unbox the argument and return Unit.
            case 4: {
                SignalEvent event = (SignalEvent) obj;
                return Unit.INSTANCE;
            }
            case 5: {
                List list = (List) obj;
                return new RestoredListState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 6: {
                ResultPayload payload = (ResultPayload) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                RequestEvent request = (RequestEvent) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) obj;
                return Unit.INSTANCE;
            }
            case 9: {
                ResultHolder holder = (ResultHolder) obj;
                return Unit.INSTANCE;
            }
            // Returns the parent only when it is itself a VisibleEntry, otherwise null.
            case 10: {
                VisibleEntry var5 = (VisibleEntry) obj;
                NodeBase parent = var5.parent;
                return parent instanceof VisibleEntry ? (VisibleEntry) parent : noEntry;
            }
            // Formats the entry as key=value, so key "a" with value 1 gives "a=1".
            case 11: {
                VisibleEntry var11 = (VisibleEntry) obj;
                return var11.key + "=" + var11.value;
            }
            case 12:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 13: {
                String var12 = (String) obj;
                return "Code block, ".concat(var12);
            }
            case 14: {
                String var13 = (String) obj;
                return "Language: ".concat(var13);
            }
            // Applies a mask from ModifierProvider to the modifier, wrapping a selector built from
            // 1 and a LongValue constant.
            case 15: {
                ComposeModifier var15 = (ComposeModifier) obj;
                Map entries = ModifierRegistry.ENTRIES;
                Selector var14 = Selectors.of(1, new LongValue(4294967297L));
                return ModifierProvider.mask(var15).apply(new WrapperFunction(var14));
            }
            case 16: {
                EventListener listener = (EventListener) obj;
                return Unit.INSTANCE;
            }
            // Dispatches the PRIMARY event type with Unit as the payload and returns that same
            // Unit.
            case 17: {
                EventListener var17 = (EventListener) obj;
                ListenerOption[] options = SqlHelper.OPTIONS;
                EventType type = EventTypes.PRIMARY;
                Unit types = Unit.INSTANCE;
                var17.dispatch(type, types);
                return types;
            }
            // Cases 18 to 21 ignore the scope and return Modifier2.EMPTY.
            case 18: {
                LayoutScope scope = (LayoutScope) obj;
                return modifier;
            }
            case 19: {
                LayoutScope scope = (LayoutScope) obj;
                return modifier;
            }
            case 20: {
                LayoutScope scope = (LayoutScope) obj;
                return modifier;
            }
            case 21: {
                LayoutScope scope = (LayoutScope) obj;
                return modifier;
            }
            // Cases 22 and 23 both pass the listener to SqlHelper.register.
            case 22: {
                EventListener var12s = (EventListener) obj;
                SqlHelper.register(var12s);
                return Unit.INSTANCE;
            }
            case 23: {
                EventListener var12ss = (EventListener) obj;
                SqlHelper.register(var12ss);
                return Unit.INSTANCE;
            }
            // Cases 24 to 27 hand the DynamicText to the matching text or detail mapper of
            // MiniStoreEssentialsContentKt or MiniStoreKt.
            case 24:
                return MiniStoreEssentialsContentKt.mapEssentialsText((DynamicText) obj);
            case 25:
                return MiniStoreEssentialsContentKt.mapEssentialsDetail((DynamicText) obj);
            case 26:
                return MiniStoreKt.mapStoreText((DynamicText) obj);
            case 27:
                return MiniStoreKt.mapStoreDetail((DynamicText) obj);
            // Prints a half-open range with a square opening bracket and a round closing one, so
            // start 2 and end 5 give "[2, 5)".
            case 28: {
                RangeEntry var10 = (RangeEntry) obj;
                return BuilderStrings.appendAndFinish(new StringBuilder("[").append(var10.start).append(", "), var10.end, ')');
            }
            // Any other variant formats a map entry as two spaces, the key's name, " = " and the
            // value. Byte arrays are joined with ", " and other values go through String.valueOf,
            // so name "id" with value 7 gives "  id = 7".
            default: {
                Map.Entry var9 = (Map.Entry) obj;
                Object var3 = var9.getValue();
                String var17s = var3 instanceof byte[] ? ArrayFormatting.joinToString((byte[]) var3, ", ", null, 56)
                        : String.valueOf(var9.getValue());
                return BuilderStrings.appendAll(new StringBuilder("  "), ((FieldKey) var9.getKey()).name, " = ", var17s);
            }
        }
    }
}
