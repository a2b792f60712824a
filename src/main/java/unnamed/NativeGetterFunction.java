/*
 * Function of one argument whose label, fixed at construction, picks one static method on one of
 * the imported controller or UI element classes. invoke casts the argument to that class and
 * returns the method's result unchanged, so a given instance always does the same lookup. The
 * argument's runtime type must match the label's class, or the cast throws ClassCastException
 * before any method is called.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvasRendererController;
import com.dalvavel.concepts.core.NativeCanvasSelectionController;
import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.ui.NativeCanvasSelectionMenuElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsArtboardElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsMeasurementsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;

import kotlin.jvm.functions.Function1;

public final class NativeGetterFunction implements Function1 {
    /**
     * Labels 0 to 28 each have their own case; every other value, negatives included, runs the
     * default branch.
     */
    public final int label;

    public NativeGetterFunction(int label) {
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object element) {
        // Cases are grouped by class. 0 to 4 use the renderer controller, 5 the selection
        // controller and 6 the selection menu. 7 to 10 use artboard settings, 11 to 15 general
        // settings and 16 to 18 grid settings. 19 uses measurements, 20 stylus, 21 touch input and
        // 22 to 24 the status bar. 25 to 27 use the test controller, and 28 and the default use
        // the tool bar core element.
        switch (label) {
            case 0:
                // Example: label 3 with a renderer controller argument returns whatever its static
                // e returns, while a settings element passed with label 3 fails at the cast.
                return NativeCanvasRendererController.b((NativeCanvasRendererController) element);
            case 1:
                return NativeCanvasRendererController.c((NativeCanvasRendererController) element);
            case 2:
                return NativeCanvasRendererController.i((NativeCanvasRendererController) element);
            case 3:
                return NativeCanvasRendererController.e((NativeCanvasRendererController) element);
            case 4:
                return NativeCanvasRendererController.h((NativeCanvasRendererController) element);
            case 5:
                return NativeCanvasSelectionController.b((NativeCanvasSelectionController) element);
            case 6:
                return NativeCanvasSelectionMenuElement.c((NativeCanvasSelectionMenuElement) element);
            case 7:
                return NativeCanvasSettingsArtboardElement.e((NativeCanvasSettingsArtboardElement) element);
            case 8:
                return NativeCanvasSettingsArtboardElement.j((NativeCanvasSettingsArtboardElement) element);
            case 9:
                return NativeCanvasSettingsArtboardElement.c((NativeCanvasSettingsArtboardElement) element);
            case 10:
                return NativeCanvasSettingsArtboardElement.h((NativeCanvasSettingsArtboardElement) element);
            case 11:
                return NativeCanvasSettingsElement.e((NativeCanvasSettingsElement) element);
            case 12:
                return NativeCanvasSettingsElement.b((NativeCanvasSettingsElement) element);
            case 13:
                return NativeCanvasSettingsElement.c((NativeCanvasSettingsElement) element);
            case 14:
                return NativeCanvasSettingsElement.f((NativeCanvasSettingsElement) element);
            case 15:
                return NativeCanvasSettingsElement.d((NativeCanvasSettingsElement) element);
            case 16:
                return NativeCanvasSettingsGridElement.l((NativeCanvasSettingsGridElement) element);
            case 17:
                return NativeCanvasSettingsGridElement.i((NativeCanvasSettingsGridElement) element);
            case 18:
                return NativeCanvasSettingsGridElement.b((NativeCanvasSettingsGridElement) element);
            case 19:
                return NativeCanvasSettingsMeasurementsElement.c((NativeCanvasSettingsMeasurementsElement) element);
            case 20:
                return NativeCanvasSettingsStylusElement.g((NativeCanvasSettingsStylusElement) element);
            case 21:
                return NativeCanvasSettingsTouchInputElement.d((NativeCanvasSettingsTouchInputElement) element);
            case 22:
                return NativeCanvasStatusBarElement.m((NativeCanvasStatusBarElement) element);
            case 23:
                return NativeCanvasStatusBarElement.j((NativeCanvasStatusBarElement) element);
            case 24:
                return NativeCanvasStatusBarElement.g((NativeCanvasStatusBarElement) element);
            case 25:
                return NativeCanvasTestController.d((NativeCanvasTestController) element);
            case 26:
                return NativeCanvasTestController.e((NativeCanvasTestController) element);
            case 27:
                return NativeCanvasTestController.b((NativeCanvasTestController) element);
            case 28:
                return NativeCanvasToolBarCoreElement.n((NativeCanvasToolBarCoreElement) element);
            // Any label outside 0 to 28, for instance 29 or -1, ends here and calls h on the tool
            // bar core element instead of throwing. Only the cast rejects an argument of the wrong
            // type.
            default:
                return NativeCanvasToolBarCoreElement.h((NativeCanvasToolBarCoreElement) element);
        }
    }
}
