/*
 * Stores a receiver, six arguments and a flags int so that a two-argument (composer, Integer)
 * callback can replay a composable call later. A non-zero kind calls DriveFolderBrowser with each
 * field cast to its parameter type and passes the incoming Integer through. Kind 0 calls the
 * stored ComposableBlock with recomputed changed flags and returns Unit.
 */
package unnamed;

import com.dalvavel.concepts.drive.DriveFolderBrowserKt;
import com.dalvavel.concepts.view.extensions.AppColors;
import com.dalvavel.concepts.viewmodel.BrowserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionWrapper implements Function2 {
    public final int kind;
    public final Object receiver;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;


    public final Object arg4;


    public final Object arg5;


    public final Object arg6;

    public final int flags;

    public FunctionWrapper(Object receiver, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.flags = flags;
    }


    /**
     * obj must be a ComposeComposer and obj2 an Integer; a wrong type in either fails its cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {

        if (this.kind != 0) {
            ComposeComposer composer = (ComposeComposer) obj;
            return DriveFolderBrowserKt.DriveFolderBrowser((BrowserState) this.receiver,
                    (AppColors) this.arg1,
                    (String) this.arg2,
                    (Function1) this.arg3,
                    (Function1) this.arg4,
                    (Function0) this.arg5,
                    (Function0) this.arg6, this.flags, composer, (Integer) obj2);
        }
        ComposeComposer composer2 = (ComposeComposer) obj;
        ((Integer) obj2).getClass();
        // The stored flags go through ComposeUtils.updateChangedFlags, and the lowest bit is then
        // forced on; for example, a result of 6 becomes 7.
        int changed = ComposeUtils.updateChangedFlags(this.flags) | 1;
        ((ComposableBlock) this.receiver).invoke(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, composer2, changed);
        return Unit.INSTANCE;
    }
}
