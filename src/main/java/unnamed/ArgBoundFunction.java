/*
 * A Function1 that carries one captured object and one boolean, and on invoke passes both with its
 * argument to the handler picked by the selector. Cases 0 to 5 cast the captured object and the
 * argument to their branch's types and return the callee's result. The default case configures a
 * label controller and builds an item around it. The captured object and the flag are fixed at
 * construction, so each instance calls the same target with the same extra values every time.
 */
package unnamed;

import com.dalvavel.concepts.accounts.model.CoroutineAdaptersKt;
import com.dalvavel.concepts.core.Cloud.CloudAccountController;
import com.dalvavel.concepts.core.Cloud.CloudResult;
import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.NativeCanvasInputController;
import com.dalvavel.concepts.core.ToolValue;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;
import com.dalvavel.concepts.core.ui.StatusBarDimensionPair;
import com.dalvavel.concepts.core.ui.StatusBarValue;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ArgBoundFunction implements Function1 {
    public final /* synthetic */ byte selector;
    public final /* synthetic */ Object captured;
    public final /* synthetic */ boolean flag;

    public /* synthetic */ ArgBoundFunction(Object captured, boolean flag, byte selector) {
        this.selector = selector;
        this.captured = captured;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte selector = this.selector;
        boolean flag = this.flag;
        Object captured = this.captured;
        switch (selector) {
            case 0:
                // In cases 0 to 5 the captured object comes first, then the flag, then the invoke
                // argument.
                return CoroutineAdaptersKt.onCloudResult((CloudAccountController) captured, flag, (CloudResult) obj);
            case 1:
                return NativeCanvasInputController.applyDefaultShortcut((KeyboardCommand) captured, flag, (NativeCanvasInputController) obj);
            case 2:
                return NativeCanvasStatusBarElement.bindValue((StatusBarValue) captured, flag, (NativeCanvasStatusBarElement) obj);
            case 3:
                return NativeCanvasStatusBarElement.bindDimensionPair((StatusBarDimensionPair) captured, flag, (NativeCanvasStatusBarElement) obj);
            case 4:
                return NativeCanvasToolBarCoreElement.bindToolValue((ToolValue) captured, flag, (NativeCanvasToolBarCoreElement) obj);
            case 5:
                return ObjectPackDetailKt.onContextMenuOption((Function1) captured, flag, (PackContextMenuOption) obj);
            // Selector 6 and every value outside 0 to 5 land here.
            default: {
                LabelController controller = (LabelController) captured;
                LabelSpec label = (LabelSpec) obj;
                // Mutates the one captured controller on every call, so all LabeledItems built by
                // this instance share that controller. Example: two invokes with different labels
                // give two items around the same controller.
                controller.setEnabled(flag);
                return new LabeledItem(label, controller);
            }
        }
    }
}
