/*
 * Adapts many static element handlers to one Kotlin one-argument function, so a single class can
 * serve as the callback for many call sites. Each instance stores a value captured at construction
 * and a byte that picks the handler. invoke casts the captured value and the incoming argument to
 * the types that handler expects, then returns whatever the handler returns. The byte never
 * changes, so an instance always routes to the same handler. The pairing of byte and captured type
 * must match, or the casts fail when the function is called.
 */
package unnamed;

import com.dalvavel.concepts.core.ColorPickerTarget;
import com.dalvavel.concepts.core.EraserActionKind;
import com.dalvavel.concepts.core.FingerActionKind;
import com.dalvavel.concepts.core.LongPressBehavior;
import com.dalvavel.concepts.core.MeasurementDisplayFormat;
import com.dalvavel.concepts.core.MeasurementDisplayPrecision;
import com.dalvavel.concepts.core.MeasurementDisplayUnits;
import com.dalvavel.concepts.core.MeasurementDrawingScaleShortcut;
import com.dalvavel.concepts.core.MeasurementMiscOption;
import com.dalvavel.concepts.core.NativeCanvasPickerController;
import com.dalvavel.concepts.core.Orientation;
import com.dalvavel.concepts.core.ToolDimension;
import com.dalvavel.concepts.core.ui.CanvasPaletteListElementPlusTag;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideKind;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementWhileDrawingOption;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementWhileEditingOption;
import com.dalvavel.concepts.core.ui.CanvasSettingsCanvasElementOrientationResetActionTag;
import com.dalvavel.concepts.core.ui.CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementColorKind;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementToggle;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementToggle;
import com.dalvavel.concepts.core.ui.Image;
import com.dalvavel.concepts.core.ui.LayerMenuAction;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPDFPickerElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPaletteListElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionGuideElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionSnapElement;
import com.dalvavel.concepts.core.ui.NativeCanvasQuickClearElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSelectionMenuElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsCanvasElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsMeasurementsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasTextEditElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolPopUpElement;
import com.dalvavel.concepts.core.ui.NativeImage;
import com.dalvavel.concepts.core.ui.PDFPageLayout;
import com.dalvavel.concepts.core.ui.QuickClearAction;
import com.dalvavel.concepts.core.ui.SelectionMenuAction;
import com.dalvavel.concepts.core.ui.StatusBarDimension;
import com.dalvavel.concepts.core.ui.TextEditAction;
import com.dalvavel.concepts.core.ui.ToolPopUpOption;
import com.dalvavel.concepts.core.ui.colors.PaletteAction;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so the argument and the result both travel as Object and all type
 * checking happens through the casts inside invoke.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Selects the handler. Values 0 through 28 reach the numbered cases below, and every other
     * byte value, negatives included, falls to the default branch.
     */
    public final byte $id;
    
    /**
     * Passed as the first argument of the chosen handler; its runtime type must match the cast
     * used for the selected id.
     */
    public final Object $session;
    
    /**
     * Takes the captured value first and the selector second. Neither is checked here, so a
     * mismatched pair shows up only as a ClassCastException once invoke runs.
     */
    public DispatchFunction(Object obj, final byte $id) {
        this.$id = $id;
        this.$session = obj;
    }
    
    @Override
    public final Object invoke(final Object element) {
        final byte $id = this.$id;
        Object o = this.$session;
        // Each branch is one static call with the captured value first and the element second;
        // nothing else is read or written here.
        switch ($id) {
            default: {
                // Reached for any id outside 0 to 28. The captured value must be the subscriptions
                // fragment and the element a String, which is passed on as the selection.
                return OnboardingStoreSubscriptionsFragment.handleSelection((OnboardingStoreSubscriptionsFragment)o, (String)element);
            }
            // Ids run from 28 down to 0. Each pairs one captured option, tag or size with the
            // element, controller or image that receives it.
            case 28: {
                return NativeImage.applySize((Image.Size)o, (NativeImage)element);
            }
            case 27: {
                return NativeCanvasToolPopUpElement.performPrimaryAction((ToolPopUpOption)o, (NativeCanvasToolPopUpElement)element);
            }
            case 26: {
                return NativeCanvasToolBarCoreElement.applyChangesFor((ToolDimension)o, (NativeCanvasToolBarCoreElement)element);
            }
            case 25: {
                return NativeCanvasTextEditElement.applyDurationUp((TextEditAction)o, (NativeCanvasTextEditElement)element);
            }
            case 24: {
                return NativeCanvasStatusBarElement.set((StatusBarDimension)o, (NativeCanvasStatusBarElement)element);
            }
            // Ids 23, 22 and 21 all target the touch-input element with three different captured
            // types, so only the id tells these callbacks apart.
            case 23: {
                return NativeCanvasSettingsTouchInputElement.bindToggle((CanvasSettingsTouchInputElementToggle)o, (NativeCanvasSettingsTouchInputElement)element);
            }
            case 22: {
                return NativeCanvasSettingsTouchInputElement.bindSetFingerActionKind((FingerActionKind)o, (NativeCanvasSettingsTouchInputElement)element);
            }
            case 21: {
                return NativeCanvasSettingsTouchInputElement.bindSetTapAndHoldBehavior((LongPressBehavior)o, (NativeCanvasSettingsTouchInputElement)element);
            }
            // Ids 20 and 19 both target the stylus element, with an eraser kind and a toggle
            // respectively.
            case 20: {
                return NativeCanvasSettingsStylusElement.postEraserActionKind((EraserActionKind)o, (NativeCanvasSettingsStylusElement)element);
            }
            case 19: {
                return NativeCanvasSettingsStylusElement.postToggle((CanvasSettingsStylusElementToggle)o, (NativeCanvasSettingsStylusElement)element);
            }
            // Ids 18 through 14 all go to the measurements element, each expecting a different
            // captured type: units, format, shortcut, precision, then a misc option.
            case 18: {
                return NativeCanvasSettingsMeasurementsElement.postDisplayUnits((MeasurementDisplayUnits)o, (NativeCanvasSettingsMeasurementsElement)element);
            }
            case 17: {
                return NativeCanvasSettingsMeasurementsElement.postDisplayFormat((MeasurementDisplayFormat)o, (NativeCanvasSettingsMeasurementsElement)element);
            }
            case 16: {
                return NativeCanvasSettingsMeasurementsElement.postActivateShortcut((MeasurementDrawingScaleShortcut)o, (NativeCanvasSettingsMeasurementsElement)element);
            }
            case 15: {
                return NativeCanvasSettingsMeasurementsElement.postDisplayPrecision((MeasurementDisplayPrecision)o, (NativeCanvasSettingsMeasurementsElement)element);
            }
            case 14: {
                return NativeCanvasSettingsMeasurementsElement.postToggle((MeasurementMiscOption)o, (NativeCanvasSettingsMeasurementsElement)element);
            }
            // Ids 13 and 12 both target the grid element, with a color kind and an orientation.
            case 13: {
                return NativeCanvasSettingsGridElement.postColorKind((CanvasSettingsGridElementColorKind)o, (NativeCanvasSettingsGridElement)element);
            }
            case 12: {
                return NativeCanvasSettingsGridElement.postOrientation((Orientation)o, (NativeCanvasSettingsGridElement)element);
            }
            // Ids 11 and 10 carry tag objects rather than values; the tag type alone decides which
            // canvas-settings handler is called.
            case 11: {
                return NativeCanvasSettingsCanvasElement.dispatchToggleOrientationRotatesWithDevice((CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag)o, (NativeCanvasSettingsCanvasElement)element);
            }
            case 10: {
                return NativeCanvasSettingsCanvasElement.dispatchPerformOrientationReset((CanvasSettingsCanvasElementOrientationResetActionTag)o, (NativeCanvasSettingsCanvasElement)element);
            }
            case 9: {
                return NativeCanvasSelectionMenuElement.dispatchPerform((SelectionMenuAction)o, (NativeCanvasSelectionMenuElement)element);
            }
            case 8: {
                return NativeCanvasQuickClearElement.dispatchPerform((QuickClearAction)o, (NativeCanvasQuickClearElement)element);
            }
            // Ids 7 and 6 differ only in whether the captured option is the editing or the drawing
            // variant, so swapping them fails the cast.
            case 7: {
                return NativeCanvasPrecisionSnapElement.invokeToggleEditingOption((CanvasPrecisionSnapElementWhileEditingOption)o, (NativeCanvasPrecisionSnapElement)element);
            }
            case 6: {
                return NativeCanvasPrecisionSnapElement.invokeToggleDrawingOption((CanvasPrecisionSnapElementWhileDrawingOption)o, (NativeCanvasPrecisionSnapElement)element);
            }
            case 5: {
                return NativeCanvasPrecisionGuideElement.chooseProc((CanvasPrecisionGuideKind)o, (NativeCanvasPrecisionGuideElement)element);
            }
            case 4: {
                return NativeCanvasPickerController.callActivateColorPicker((ColorPickerTarget)o, (NativeCanvasPickerController)element);
            }
            case 3: {
                return NativeCanvasPaletteListElement.performPlus((CanvasPaletteListElementPlusTag)o, (NativeCanvasPaletteListElement)element);
            }
            // Ids 3 and 2 both reach the palette list element: 3 with the plus tag, 2 with a
            // PaletteAction.
            case 2: {
                return NativeCanvasPaletteListElement.perform((PaletteAction)o, (NativeCanvasPaletteListElement)element);
            }
            case 1: {
                return NativeCanvasPDFPickerElement.callSetPageLayout((PDFPageLayout)o, (NativeCanvasPDFPickerElement)element);
            }
            // Id 0 is also what a zero byte selects, so an instance built with 0 routes to the
            // layers handler.
            case 0: {
                return NativeCanvasLayersElement.callDuplicate((LayerMenuAction)o, (NativeCanvasLayersElement)element);
            }
        }
    }
}
