package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMinFunction extends FunctionReference implements Function2 {

    public static final IntMinFunction MIN_INSTANCE = new IntMinFunction(2, 1, FloatRounding.class, "min", "min(II)I");

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // intValue truncates non-int Numbers first, so arguments 2.9 and 3 give 2.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public IntMinFunction(int i, int i2, Class cls, String str, String str2) {
        super(i, i2, cls, str, str2);
    }
}
