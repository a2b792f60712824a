/*
 * A three-argument suspend lambda whose branch is chosen by the kind byte. Each call creates a
 * fresh instance of the same kind, bound to the supplied continuation, and runs it at once to
 * completion with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContinuationFunction extends SuspendLambdaBase implements Function3 {
    public final byte kind;

    public ContinuationFunction(int i, ContinuationHandle continuation, byte kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        switch (kind) {
            case 0:
                // The third argument is the continuation. The first two are not passed on, and the
                // new instance's arity is 3.
                return new ContinuationFunction(3, (ContinuationHandle) obj3, ((byte) 0)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // For kind 1 the second argument must be a Number, or the cast throws before the
                // body runs.
                ContinuationHandle continuation = (ContinuationHandle) obj3;
                ((Number) obj2).floatValue();
                return new ContinuationFunction(3, continuation, ((byte) 1)).invokeSuspend(Unit.INSTANCE);
            default:
                return new ContinuationFunction(3, (ContinuationHandle) obj3, ((byte) 2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // All three kinds behave alike: a failure result passed in is rethrown, and otherwise the
        // body finishes with Unit without suspending.
        switch (kind) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
