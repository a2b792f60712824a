/*
 * Function1 adapter whose kind byte selects one accessor on a canvas controller or settings UI
 * element. invoke casts its argument to the class that accessor expects and returns the accessor's
 * result.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvasRendererController;
import com.dalvavel.concepts.core.NativeCanvasSelectionController;
import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.ui.NativeCanvasSelectionMenuElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsArtboardElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsCanvasElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsMeasurementsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;

import kotlin.jvm.functions.Function1;

public final class NativeCanvasAccessorFunction implements Function1 {
    public final byte kind;

    public NativeCanvasAccessorFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0-5 call renderer-controller getters: GPU driver, model, settings, vendor, state,
        // and driver-outdated check. Kind 6 asks the selection controller whether it has items.
        // Kind 7 reads the selection menu state. Kinds 8-11 cover the artboard settings actions
        // and state. Kind 12 reads canvas settings state. Kinds 13-18 fetch the settings element's
        // sub-elements. Kinds 19-21 cover grid settings actions and state. Kinds 22-23 read
        // measurements and stylus state, and kind 24 binds touch-input state. Kinds 25-27 bind
        // status-bar end-edit, state and cancel-edit. Kind 28 ends the test.
        return switch (this.kind) {
            // An argument of the wrong class throws ClassCastException at the cast.
            case 0 -> NativeCanvasRendererController.access$callGetGPUDriver((NativeCanvasRendererController) obj);
            case 1 -> NativeCanvasRendererController.access$callGetGPUModel((NativeCanvasRendererController) obj);
            case 2 -> NativeCanvasRendererController.access$callGetSettings((NativeCanvasRendererController) obj);
            case 3 -> NativeCanvasRendererController.access$callGetGPUVendor((NativeCanvasRendererController) obj);
            case 4 -> NativeCanvasRendererController.access$callGetState((NativeCanvasRendererController) obj);
            case 5 -> NativeCanvasRendererController.access$callIsGPUDriverOutdated((NativeCanvasRendererController) obj);
            case 6 -> NativeCanvasSelectionController.access$callHasItems((NativeCanvasSelectionController) obj);
            case 7 -> NativeCanvasSelectionMenuElement.access$dispatchState((NativeCanvasSelectionMenuElement) obj);
            case 8 -> NativeCanvasSettingsArtboardElement.access$dispatchFlipOrientation((NativeCanvasSettingsArtboardElement) obj);
            case 9 -> NativeCanvasSettingsArtboardElement.access$dispatchSetToScreen((NativeCanvasSettingsArtboardElement) obj);
            case 10 -> NativeCanvasSettingsArtboardElement.access$dispatchScreenName((NativeCanvasSettingsArtboardElement) obj);
            case 11 -> NativeCanvasSettingsArtboardElement.access$dispatchState((NativeCanvasSettingsArtboardElement) obj);
            case 12 -> NativeCanvasSettingsCanvasElement.access$dispatchState((NativeCanvasSettingsCanvasElement) obj);
            case 13 -> NativeCanvasSettingsElement.access$dispatchTouchInputElement((NativeCanvasSettingsElement) obj);
            case 14 -> NativeCanvasSettingsElement.access$dispatchGridElement((NativeCanvasSettingsElement) obj);
            case 15 -> NativeCanvasSettingsElement.access$dispatchStylusElement((NativeCanvasSettingsElement) obj);
            case 16 -> NativeCanvasSettingsElement.access$dispatchCanvasElement((NativeCanvasSettingsElement) obj);
            case 17 -> NativeCanvasSettingsElement.access$dispatchArtboardElement((NativeCanvasSettingsElement) obj);
            case 18 -> NativeCanvasSettingsElement.access$dispatchMeasurementsElement((NativeCanvasSettingsElement) obj);
            case 19 -> NativeCanvasSettingsGridElement.access$postEditVanishingPoints((NativeCanvasSettingsGridElement) obj);
            case 20 -> NativeCanvasSettingsGridElement.access$postToggleConstrainToArtboard((NativeCanvasSettingsGridElement) obj);
            case 21 -> NativeCanvasSettingsGridElement.access$readState((NativeCanvasSettingsGridElement) obj);
            case 22 -> NativeCanvasSettingsMeasurementsElement.access$readState((NativeCanvasSettingsMeasurementsElement) obj);
            case 23 -> NativeCanvasSettingsStylusElement.access$readState((NativeCanvasSettingsStylusElement) obj);
            case 24 -> NativeCanvasSettingsTouchInputElement.bindState((NativeCanvasSettingsTouchInputElement) obj);
            case 25 -> NativeCanvasStatusBarElement.access$bindEndEdit((NativeCanvasStatusBarElement) obj);
            case 26 -> NativeCanvasStatusBarElement.access$bindState((NativeCanvasStatusBarElement) obj);
            case 27 -> NativeCanvasStatusBarElement.access$bindCancelEdit((NativeCanvasStatusBarElement) obj);
            case 28 -> NativeCanvasTestController.access$callEndTest((NativeCanvasTestController) obj);
            // Every kind outside 0-28, including negative bytes, reads the test controller's
            // filter.
            default -> NativeCanvasTestController.access$callGetFilter((NativeCanvasTestController) obj);
        };
    }
}
