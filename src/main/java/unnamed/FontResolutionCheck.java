/*
 * Supplies a check that a FontResolver's resolution state has been set. It returns Unit when the
 * state is set; when it is null it reports an error, aborts the trace and returns null. Both type
 * values run the same check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontResolutionCheck implements Function0 {
    public final int type;
    public final FontResolver resolver;

    public FontResolutionCheck(FontResolver fontResolver, int resolutionType) {
        this.type = resolutionType;
        this.resolver = fontResolver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int r = this.type;
        FontResolver fontResolver = this.resolver;
        Unit o;
        switch (r) {
            case 0:
                // The state is read at invocation time, not at construction, so the check reflects
                // whatever the resolver holds when the lambda runs.
                if (fontResolver.resolutionState == null) {
                    StateErrors.report("Font resolution state is not set.");
                    ComposeTrace.abort();
                    return null;
                } else {
                    o = Unit.INSTANCE;
                    return o;
                }
            default:
                if (fontResolver.resolutionState == null) {
                    StateErrors.report("Font resolution state is not set.");
                    ComposeTrace.abort();
                    return null;
                } else {
                    o = Unit.INSTANCE;
                    return o;
                }
        }
    }
}
