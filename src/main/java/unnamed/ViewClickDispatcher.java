/*
 * Serves as one click listener class for many views. The type number given at construction picks
 * the handler that receives the click, and target is cast to that handler's expected type. Most
 * cases forward the target and the clicked view to a static handler. A few do the work inline:
 * clearing a text field, toggling password masking, flipping full-screen, and driving a control
 * view's settings window.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvavel.concepts.brushes.adapter.BrushesAdapter;
import com.dalvavel.concepts.controller.ConceptsUIController;
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView;
import com.dalvavel.concepts.dialog.AccountSignInDialog;
import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay;
import com.dalvavel.concepts.gallery.view.ActionsView;
import com.dalvavel.concepts.gallery.view.FolderGroupingHeading;
import com.dalvavel.concepts.gallery.view.GalleryTextField;
import com.dalvavel.concepts.importsupport.ImportImagesView;
import com.dalvavel.concepts.measurement.MeasurementsPopupView;
import com.dalvavel.concepts.pdf.PdfPickerOverlay;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.ContextMenuView;
import com.dalvavel.concepts.view.DialogAbout;
import com.dalvavel.concepts.view.DialogHelp;
import com.dalvavel.concepts.view.DialogTest;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.KeyboardShortcutsView;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Must match the class of target for its case; a mismatch only fails, with ClassCastException,
     * when the view is clicked.
     */
    public final int type;
    public final Object target;

    public ViewClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isMasked;
        switch (this.type) {
            case 0:
                AcceptShareOverlayView.onCloseClicked((AcceptShareOverlayView) this.target, view);
                return;
            case 1:
                AccountSignInDialog.onCloseClicked((AccountSignInDialog) this.target, view);
                return;
            case 2:
                ActionsView.onActionClick((ActionsView) this.target, view);
                return;
            case 3:
                AppOverlayView.onCloseClick((AppOverlayView) this.target, view);
                return;
            case 4:
                BrushesAdapter.onBrushClick((BrushesAdapter) this.target, view);
                return;
            case 5:
                ClearTextHelper personalizationDialog = (ClearTextHelper) this.target;
                EditText editText = personalizationDialog.editText;
                // With no EditText attached, the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    // If the clicked view holds focus, focus moves to the text field before the
                    // text is cleared; the icon state is then refreshed to match the empty field.
                    if (view.hasFocus()) {
                        personalizationDialog.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    personalizationDialog.refreshIconState();
                    return;
                }
                return;
            case 6:
                CollapsableSection.onTitleClick((CollapsableSection) this.target, view);
                return;
            case 7:
                ColorWheelView.onColorWheelClick((ColorWheelView) this.target, view);
                return;
            case 8:
                ConceptsUIController.onViewClick((ConceptsUIController) this.target, view);
                return;
            case 9:
                ContextMenuView.onPasteClicked((ContextMenuView) this.target, view);
                return;
            case 10:
                DialogAbout.onAboutClick((DialogAbout) this.target, view);
                return;
            case 11:
                DialogHelp.onHelpClick((DialogHelp) this.target, view);
                return;
            case 12:
                DialogTest.onTestClick((DialogTest) this.target, view);
                return;
            case 13:
                ((ClickHandler) this.target).handleClick();
                return;
            case 14:
                FirstTimeSetupOverlay.onCloseClicked((FirstTimeSetupOverlay) this.target, view);
                return;
            case 15:
                FolderGroupingHeading.onHeadingClick((FolderGroupingHeading) this.target, view);
                return;
            case 16:
                GalleryTextField.onFieldClick((GalleryTextField) this.target, view);
                return;
            case 17:
                HeaderBar.onHeaderClick((HeaderBar) this.target, view);
                return;
            case 18:
                ImportImagesView.onCancelClick((ImportImagesView) this.target, view);
                return;
            case 19:
                InAppBrowserOverlay.onCloseClicked((InAppBrowserOverlay) this.target, view);
                return;
            case 20:
                KeyboardShortcutsView.handleBackButtonClick((KeyboardShortcutsView) this.target, view);
                return;
            case 21:
                ClickTarget it = ((ClickTarget) this.target);
                it.onClicked();
                throw null;
            case 22:
                MeasurementsPopupView.onInfoClick((MeasurementsPopupView) this.target, view);
                return;
            case 23:
                MeasurementsStatusBarView.onOpenPopupClick((MeasurementsStatusBarView) this.target, view);
                return;
            case 24:
                OnboardingStoreSubscriptionsFragment.onFreeMessageClick((OnboardingStoreSubscriptionsFragment) this.target, view);
                return;
            case 25:
                PasswordToggleHelper passwordToggle = (PasswordToggleHelper) this.target;
                TextView editText2 = passwordToggle.editText;
                if (editText2 != null) {
                    // getSelectionEnd returns -1 when there is no cursor, which later skips
                    // restoring it.
                    int selectionEnd = editText2.getSelectionEnd();
                    TextView editText3 = passwordToggle.editText;
                    if (editText3 == null || !(editText3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isMasked = false;
                    } else {
                        isMasked = true;
                    }
                    // Toggles masking: a PasswordTransformationMethod is removed to show the text,
                    // and any other or missing method is replaced with the shared password
                    // instance.
                    if (isMasked) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Puts the cursor back at the saved end, since changing the transformation can
                    // move it.
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIconState();
                    return;
                }
                return;
            case 26:
                PdfPickerOverlay.onCloseClick((PdfPickerOverlay) this.target, view);
                return;
            case 27:
                ControlView toggledView = (ControlView) this.target;
                // Sets full-screen to the opposite of the current isFullScreen flag.
                toggledView.setFullScreen(!toggledView.isFullScreen);
                return;
            case 28:
                ControlView controlView = ((TrackOptionsAdapter) this.target).controlView;
                Controllable toolZoomController = controlView.controllable;
                // Acts only when a controllable is attached and reports command 29 as available;
                // otherwise the click is ignored and the settings window stays open.
                if (toolZoomController != null && ((ControllableImpl) toolZoomController).isCommandAvailable(29)) {
                    SelectionParameters grid = ((ControllableImpl) controlView.controllable).getSelectionParameters();
                    Controllable toolZoomController2 = controlView.controllable;
                    DefaultSelectionParameters gridBuilder = (DefaultSelectionParameters) grid;
                    gridBuilder.getClass();
                    // Builds new parameters from the current ones: overrides of type 1 are cleared
                    // and type 1 is re-enabled, then the result replaces the controllable's
                    // parameters.
                    SelectionParametersBuilder gridBuilder2 = new SelectionParametersBuilder(gridBuilder);
                    gridBuilder2.clearOverridesOfType(1);
                    gridBuilder2.setTypeDisabled(1, false);
                    SelectionParameters grid2 = gridBuilder2.build();
                    ((ControllableImpl) toolZoomController2).setSelectionParameters(grid2);
                    SettingsAdapter settingsAdapter = controlView.settingsAdapter;
                    // Row 1 of the settings list gets a new subtitle from a string resource, and
                    // the settings window then closes.
                    String string = controlView.getResources().getString(2132017749);
                    settingsAdapter.subTexts[1] = string;
                    controlView.settingsWindow.dismiss();
                    return;
                }
                return;
            default:
                ControlView ownerView = ((SettingViewHolder) this.target).controlView;
                // The row's binding position picks the action: 0 opens the speed options and 1 the
                // track options, both anchored to settingsButton. Any other value, including -1
                // for an unbound holder, dismisses the settings window.
                int absoluteAdapterPosition = ((SettingViewHolder) this.target).getBindingAdapterPosition();
                View view2 = ownerView.settingsButton;
                if (absoluteAdapterPosition == 0) {
                    SpeedOptionsAdapter contextMenuOption = ownerView.speedAdapter;
                    // getClass() throws NullPointerException here if settingsButton is null,
                    // before any window is shown.
                    view2.getClass();
                    ownerView.displaySettingsWindow(contextMenuOption, view2);
                    return;
                } else if (absoluteAdapterPosition == 1) {
                    TrackOptionsAdapter contextMenuOption2 = ownerView.trackAdapter;
                    view2.getClass();
                    ownerView.displaySettingsWindow(contextMenuOption2, view2);
                    return;
                } else {
                    ownerView.settingsWindow.dismiss();
                    return;
                }
        }
    }
}
