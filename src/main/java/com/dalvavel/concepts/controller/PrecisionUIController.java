/*
 * Connects the precision menu, its two popups (snap options and shape guides) and the five canvas
 * precision elements: snap, grid, guide, measure and recognition. Menu taps and popup choices call
 * into the elements on precisionElement to toggle, configure or choose. Element changes come back
 * through onStateChanged, which rebuilds the menu State and refreshes the popups. Popups are
 * hosted in the tap-to-dismiss container, and at most one is shown at a time. Call onStart and
 * onStop as a pair to add and remove the element listeners. After clearViewReferences, anything
 * that reaches the popup getters throws.
 */
package com.dalvavel.concepts.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.controller.ControlsSection;
import com.dalvavel.concepts.common.model.Rect;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.controls.ControlsLayout;
import com.dalvavel.concepts.core.BackgroundType;
import com.dalvavel.concepts.core.ui.CanvasPrecisionElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElementChoice;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElementChoices;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideKind;
import com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementState;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementWhileDrawingOption;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementWhileEditingOption;
import com.dalvavel.concepts.core.ui.ChoiceStatus;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import com.dalvavel.concepts.extensions.ScreenSizeXKt;
import com.dalvavel.concepts.precision.PrecisionMenuOption;
import com.dalvavel.concepts.precision.PrecisionMenuView;
import com.dalvavel.concepts.precision.ShapeGuideListener;
import com.dalvavel.concepts.precision.ShapeGuidePopupView;
import com.dalvavel.concepts.precision.SnapOptionsListener;
import com.dalvavel.concepts.precision.SnapOptionsPopupView;
import com.dalvavel.concepts.view.PopupPanelTransitionIn;
import com.dalvavel.concepts.view.PopupPanelTransitionOut;
import com.dalvavel.concepts.view.TapToDismissContainerView;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.EnumMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import androidx.transition.TransitionManager;
import androidx.transition.Scene;

public final class PrecisionUIController implements PrecisionMenuView.SettingsListener, CanvasPrecisionGridElement.Listener, CanvasPrecisionGuideElement.Listener, CanvasPrecisionMeasureElement.Listener, CanvasPrecisionSnapElement.Listener, CanvasPrecisionRecognitionElement.Listener, ControlsSection, SnapOptionsListener, ShapeGuideListener {
    public static final int $stable = 8;
    /**
     * Set by drawingReady and cleared by clearViewReferences; while it is null, a title tap only
     * closes popups.
     */
    private ControlsLayout controlsLayout;
    /**
     * Run by shapeGuideInfoTapped after both popups are closed; snapOptionsInfoTapped is handled
     * the same way.
     */
    private final Function0<Unit> shapeGuideInfoTapped;
    private final Function0<Unit> snapOptionsInfoTapped;
    /**
     * Holds the state of all five elements; every toggle writes through it, and updateView reads
     * back from it.
     */
    private final CanvasPrecisionElement precisionElement;
    /**
     * Parent of both popups; callers null-check it through getContainer because
     * clearViewReferences sets it to null.
     */
    private TapToDismissContainerView _container;
    private final PrecisionDelegate precisionDelegate;
    private SnapOptionsPopupView _snapOptionsPopupView;
    private ShapeGuidePopupView _shapeGuidePopupView;
    /**
     * Optional callbacks; each is invoked only when it is non-null.
     */
    private Function0<Unit> startDraggingAction;
    private Function2<? super Boolean, ? super Boolean, Unit> onTitleSwiped;
    /**
     * Pixel sizes read once from resources; on large screens their sum is the lowest top margin a
     * popup may get.
     */
    private final int popupPanelMargin;
    private final int headerBarHeight;
    /**
     * False places popups to the right of the menu, anchored at the start edge; true places them
     * to its left, anchored at the end edge.
     */
    private boolean side;
    /**
     * When true, both popups pin to the top-end corner with half margins, and the menu title is
     * not tappable.
     */
    private boolean xrInterfaceActive;
    /**
     * Kept so colorWheelOpened can keep the menu hidden after the wheel closes if precision is
     * switched off.
     */
    private boolean precisionVisible;

    /**
     * The popups must exist before closePopups and the elevation calls, because the getters throw
     * on null; both are then added to the container with wrap-content size.
     */
    public PrecisionUIController(Context context, Function0<Unit> shapeGuideInfoTapped, Function0<Unit> snapOptionsInfoTapped, CanvasPrecisionElement precisionElement, TapToDismissContainerView view, PrecisionDelegate precisionDelegate) {
        this.shapeGuideInfoTapped = shapeGuideInfoTapped;
        this.snapOptionsInfoTapped = snapOptionsInfoTapped;
        this.precisionElement = precisionElement;
        this._container = view;
        this.precisionDelegate = precisionDelegate;
        this.popupPanelMargin = context.getResources().getDimensionPixelSize(R.dimen.snap_options_popup_margin);
        this.headerBarHeight = context.getResources().getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height);
        this._snapOptionsPopupView = new SnapOptionsPopupView(context, this);
        this._shapeGuidePopupView = new ShapeGuidePopupView(context, this);
        closePopups();
        precisionDelegate.setSettingsListener(this);
        getSnapOptionsPopupView().setElevation(context.getResources().getDimension(com.dalvavel.concepts.importsupport.R.dimen.popup_elevation));
        getShapeGuidePopupView().setElevation(context.getResources().getDimension(com.dalvavel.concepts.importsupport.R.dimen.popup_elevation));
        precisionDelegate.setSide(false);
        TapToDismissContainerView container = this._container;
        Objects.requireNonNull(container);
        // The layout-param setters later cast these params to FrameLayout.LayoutParams, so the
        // popups must stay direct FrameLayout children.
        container.addView(getSnapOptionsPopupView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TapToDismissContainerView container2 = this._container;
        Objects.requireNonNull(container2);
        container2.addView(getShapeGuidePopupView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * May return null after clearViewReferences; sizeChanged and the close methods check for that.
     */
    private final TapToDismissContainerView getContainer() {
        return this._container;
    }

    private final SnapOptionsPopupView getSnapOptionsPopupView() {
        SnapOptionsPopupView snapOptionsPopupView = this._snapOptionsPopupView;
        Objects.requireNonNull(snapOptionsPopupView);
        return snapOptionsPopupView;
    }

    private final ShapeGuidePopupView getShapeGuidePopupView() {
        ShapeGuidePopupView shapeGuidePopupView = this._shapeGuidePopupView;
        Objects.requireNonNull(shapeGuidePopupView);
        return shapeGuidePopupView;
    }

    public final Function0<Unit> getStartDraggingAction() {
        return this.startDraggingAction;
    }

    public final void setStartDraggingAction(Function0<Unit> startDraggingAction) {
        this.startDraggingAction = startDraggingAction;
    }

    public final Function2<Boolean, Boolean, Unit> getOnTitleSwiped() {
        return (Function2<Boolean, Boolean, Unit>) this.onTitleSwiped;
    }

    public final void setOnTitleSwiped(Function2<? super Boolean, ? super Boolean, Unit> onTitleSwiped) {
        this.onTitleSwiped = onTitleSwiped;
    }

    /**
     * Drops every view and callback reference; no popup, layout or close call should follow this.
     */
    public final void clearViewReferences() {
        this._container = null;
        this._shapeGuidePopupView = null;
        this._snapOptionsPopupView = null;
        this.controlsLayout = null;
        this.startDraggingAction = null;
        this.onTitleSwiped = null;
    }

    /**
     * Three placements: XR pins the popup to the top-end corner; large screens put it beside the
     * menu, top-aligned with it; other screens center it with no margins.
     */
    private final void setSnapOptionsPopupLayoutParams(TapToDismissContainerView container) {
        Rect viewRect = this.precisionDelegate.getViewRect();
        ViewGroup.LayoutParams layoutParams = getSnapOptionsPopupView().getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        if (this.xrInterfaceActive) {
            // Gravity TOP|END with half the panel margin on both the top and end sides.
            params.gravity = Gravity.TOP | Gravity.END;
            int margin = this.popupPanelMargin;
            params.topMargin = margin / 2;
            params.rightMargin = margin / 2;
        } else if (ScreenSizeXKt.isLargeScreen(container)) {
            // The measured height is needed below, so the popup is measured first if it has never
            // been laid out.
            measureSnapOptionsFirst();
            // Keeps the popup under the header and inside the container. With margin 16, header
            // 56, menu top 40, height 800 and popup 300: min(40, 500)=40, then max(72, 40)=72.
            params.topMargin = Math.max(this.popupPanelMargin + this.headerBarHeight, Math.min(viewRect.getTop(), container.getHeight() - getSnapOptionsPopupView().getMeasuredHeight()));
            if (this.side) {
                params.gravity = Gravity.TOP | Gravity.END;
                // Puts the popup's right edge one margin left of the menu. With width 1000, menu
                // left 800 and margin 16, rightMargin is 216.
                params.rightMargin = (container.getWidth() - viewRect.getLeft()) + this.popupPanelMargin;
                params.leftMargin = 0;
            } else {
                params.gravity = Gravity.TOP | Gravity.START;
                // Puts the popup's left edge one margin right of the menu. With menu right 200 and
                // margin 16, leftMargin is 216.
                params.leftMargin = viewRect.getRight() + this.popupPanelMargin;
                params.rightMargin = 0;
            }
        } else {
            params.gravity = Gravity.CENTER;
            params.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Same as the snap options placement, except that on large screens the popup's bottom lines up
     * with the menu's bottom.
     */
    private final void setShapeGuidePopupLayoutParams(TapToDismissContainerView container) {
        Rect viewRect = this.precisionDelegate.getViewRect();
        ViewGroup.LayoutParams layoutParams = getShapeGuidePopupView().getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        if (this.xrInterfaceActive) {
            params.gravity = Gravity.TOP | Gravity.END;
            int margin = this.popupPanelMargin;
            params.topMargin = margin / 2;
            params.rightMargin = margin / 2;
        } else if (ScreenSizeXKt.isLargeScreen(container)) {
            measureShapeGuideFirst();
            // With menu bottom 600, popup 250, height 800, margin 16 and header 56: min(350,
            // 550)=350, then max(72, 350)=350.
            params.topMargin = Math.max(this.popupPanelMargin + this.headerBarHeight, Math.min(viewRect.getBottom() - getShapeGuidePopupView().getMeasuredHeight(), container.getHeight() - getShapeGuidePopupView().getMeasuredHeight()));
            if (this.side) {
                params.gravity = Gravity.TOP | Gravity.END;
                params.rightMargin = (container.getWidth() - viewRect.getLeft()) + this.popupPanelMargin;
                params.leftMargin = 0;
            } else {
                params.gravity = Gravity.TOP | Gravity.START;
                params.leftMargin = viewRect.getRight() + this.popupPanelMargin;
                params.rightMargin = 0;
            }
        } else {
            params.gravity = Gravity.CENTER;
            params.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Measures with unspecified specs only while the view's height is still 0, so
     * getMeasuredHeight gives its natural size before first layout.
     */
    private final void measureShapeGuideFirst() {
        if (getShapeGuidePopupView().getHeight() == 0) {
            getShapeGuidePopupView().measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
    }

    private final void measureSnapOptionsFirst() {
        if (getSnapOptionsPopupView().getHeight() == 0) {
            getSnapOptionsPopupView().measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
    }

    @Override
    public void recognitionOptionsTapped() {
        closePopups();
        this.precisionElement.recognitionElement().configure();
    }

    @Override
    public void gridTypeTapped() {
        closePopups();
        this.precisionElement.gridElement().configure();
    }

    /**
     * Unlike the grid and recognition taps, this leaves any open popup as it is.
     */
    @Override
    public void measureTapped() {
        this.precisionElement.measureElement().configure();
    }

    /**
     * Closes snap options first so only one popup shows. If the guide element has no choices, the
     * shape popup is closed instead of toggled.
     */
    @Override
    public void shapeTapped() {
        closeSnapOptionsPopup();
        CanvasPrecisionGuideElementChoices choices = this.precisionElement.guideElement().state().getChoices();
        if (choices != null) {
            final TapToDismissContainerView container = getContainer();
            Objects.requireNonNull(container);
            container.show(getShapeGuidePopupView(), () -> {
                closeShapeGuidePopup();
                return Unit.INSTANCE;
            });
            setShapeGuidePopupLayoutParams(container);
            // Visibility 0 is VISIBLE, so a tap shows a hidden popup and hides a visible one.
            boolean show = getShapeGuidePopupView().getVisibility() != 0;
            // The transition begins before the visibility change so the change is animated.
            TransitionManager.go(new Scene(container), show ? new PopupPanelTransitionIn() : new PopupPanelTransitionOut());
            getShapeGuidePopupView().setChoices(choices);
            ViewXKt.visible(getShapeGuidePopupView(), show);
            return;
        }
        closeShapeGuidePopup();
    }

    /**
     * Same toggle pattern as shapeTapped; the options are refreshed from the snap element before
     * the popup is shown.
     */
    @Override
    public void snapOptionsTapped() {
        closeShapeGuidePopup();
        final TapToDismissContainerView container = getContainer();
        Objects.requireNonNull(container);
        setSnapOptionsPopupLayoutParams(container);
        container.show(getSnapOptionsPopupView(), () -> {
            closeSnapOptionsPopup();
            return Unit.INSTANCE;
        });
        updateSnapPopupView();
        boolean show = getSnapOptionsPopupView().getVisibility() != 0;
        TransitionManager.go(new Scene(container), show ? new PopupPanelTransitionIn() : new PopupPanelTransitionOut());
        ViewXKt.visible(getSnapOptionsPopupView(), show);
    }

    /**
     * Also called from onStateChanged, so an open popup follows snap changes made elsewhere.
     */
    private final void updateSnapPopupView() {
        CanvasPrecisionSnapElementState state = this.precisionElement.snapElement().state();
        getSnapOptionsPopupView().setSnapOptions(state.getWhileDrawing(), state.getWhileEditing());
    }

    @Override
    public void shapeGuideInfoTapped() {
        closePopups();
        this.shapeGuideInfoTapped.invoke();
    }

    @Override
    public void snapOptionsInfoTapped() {
        closePopups();
        this.snapOptionsInfoTapped.invoke();
    }

    @Override
    public void precisionTitleTapped() {
        closePopups();
        ControlsLayout controlsLayout = this.controlsLayout;
        if (controlsLayout != null) {
            controlsLayout.togglePrecisionContent();
        }
    }

    @Override
    public void precisionTitleSwiped(boolean direction) {
        closePopups();
        Function2<? super Boolean, ? super Boolean, Unit> onTitleSwiped = this.onTitleSwiped;
        if (onTitleSwiped != null) {
            // The second argument is always true here.
            onTitleSwiped.invoke(Boolean.valueOf(direction), Boolean.TRUE);
        }
    }

    @Override
    public void precisionTitleLongPressed() {
        closePopups();
        Function0<Unit> startDraggingAction = this.startDraggingAction;
        if (startDraggingAction != null) {
            startDraggingAction.invoke();
        }
    }

    /**
     * Hidden while the wheel is open, or when precision is off. For example, closing the wheel
     * while precisionVisible is false keeps the menu hidden.
     */
    public final void colorWheelOpened(boolean opened) {
        this.precisionDelegate.hidden(opened || !this.precisionVisible);
    }

    public final void precisionMinimized(boolean minimized) {
        closePopups();
        this.precisionDelegate.showTitle(!minimized);
    }

    @Override
    public void otherControlInteractionStarted() {
        closePopups();
    }

    /**
     * Keeps the layout for title taps and pushes current state to the menu right away.
     */
    public final void drawingReady(ControlsLayout controlsLayout) {
        this.controlsLayout = controlsLayout;
        updateView();
    }

    /**
     * Registers this object on all five elements, so onStateChanged can arrive only between
     * onStart and onStop.
     */
    public final void onStart() {
        this.precisionElement.gridElement().addListener(this);
        this.precisionElement.guideElement().addListener(this);
        this.precisionElement.measureElement().addListener(this);
        this.precisionElement.snapElement().addListener(this);
        this.precisionElement.recognitionElement().addListener(this);
    }

    public final void onStop() {
        this.precisionElement.gridElement().removeListener(this);
        this.precisionElement.guideElement().removeListener(this);
        this.precisionElement.measureElement().removeListener(this);
        this.precisionElement.snapElement().removeListener(this);
        this.precisionElement.recognitionElement().removeListener(this);
    }

    /**
     * Each of these option handlers flips one snap option; the popup and menu refresh when
     * onStateChanged fires.
     */
    @Override
    public void snapToGrid() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileDrawingOption.SnapToGrid);
    }

    @Override
    public void activeLayerDrawing() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileDrawingOption.ActiveLayerOnly);
    }

    @Override
    public void snapToGridEditing() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileEditingOption.SnapToGrid);
    }

    @Override
    public void autocomplete() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileDrawingOption.Autocomplete);
    }

    @Override
    public void allowTraceback() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileDrawingOption.AllowTraceback);
    }

    @Override
    public void keyPointsEditing() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileEditingOption.SnapToKeyPoints);
    }

    @Override
    public void activeLayerEditing() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileEditingOption.ActiveLayerOnly);
    }

    @Override
    public void alignToGrid() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileDrawingOption.AlignToGrid);
    }

    @Override
    public void allowTurns() {
        this.precisionElement.snapElement().toggleOption(CanvasPrecisionSnapElementWhileDrawingOption.AllowTurns);
    }

    /**
     * Shared callback for every element listener, so any element change refreshes both the snap
     * popup and the menu.
     */
    @Override
    public void onStateChanged() {
        updateSnapPopupView();
        updateView();
    }

    /**
     * Builds the menu State from the five elements. Recognition becomes null when unavailable; the
     * guide is available unless Unavailable and on only when On. For example, a guide status of
     * Unavailable gives guideAvailable=false and guideOn=false.
     */
    private final void updateView() {
        PrecisionDelegate precisionDelegate = this.precisionDelegate;
        boolean guideOn = true;
        boolean snapOn = this.precisionElement.snapElement().state().getEnabled().getStatus() == ToggleStatus.On;
        boolean gridOn = this.precisionElement.gridElement().state().getEnabled().getStatus() == ToggleStatus.On;
        boolean measureOn = this.precisionElement.measureElement().state().getEnabled().getStatus() == ToggleStatus.On;
        ToggleStatus status = this.precisionElement.recognitionElement().state().getEnabled().getStatus();
        ToggleStatus unavailable = ToggleStatus.Unavailable;
        boolean guideAvailable = false;
        // Recognition state is null when the feature is unavailable
        Boolean recognitionOn = status == unavailable ? null : Boolean.valueOf(status == ToggleStatus.On);
        String string = this.precisionElement.gridElement().state().getString();
        if (this.precisionElement.guideElement().state().getEnabled().getStatus() != unavailable) {
            guideAvailable = true;
        }
        if (this.precisionElement.guideElement().state().getEnabled().getStatus() != ToggleStatus.On) {
            guideOn = false;
        }
        precisionDelegate.setState(new PrecisionMenuView.State(snapOn, gridOn, measureOn, recognitionOn, string, guideAvailable, guideOn, this.precisionElement.guideElement().state().getString(), this.precisionElement.measureElement().state().getString()));
        // With no choices, the shape popup is closed so it does not show stale shapes.
        CanvasPrecisionGuideElementChoices choices = this.precisionElement.guideElement().state().getChoices();
        if (choices != null) {
            getShapeGuidePopupView().setChoices(choices);
        } else {
            closeShapeGuidePopup();
        }
    }

    /**
     * Re-places both popups for the new container size; does nothing once the container is
     * cleared.
     */
    public final void sizeChanged() {
        TapToDismissContainerView container = getContainer();
        if (container != null) {
            setSnapOptionsPopupLayoutParams(container);
            setShapeGuidePopupLayoutParams(container);
        }
    }

    public final void closePopups() {
        closeSnapOptionsPopup();
        closeShapeGuidePopup();
    }

    /**
     * Acts only on a visible popup: it animates out, goes invisible, and is removed from the
     * container's tap-to-dismiss tracking.
     */
    private final void closeSnapOptionsPopup() {
        if (getSnapOptionsPopupView().getVisibility() == 0) {
            TransitionManager.go(new Scene(Objects.requireNonNull(getContainer())), new PopupPanelTransitionOut());
            ViewXKt.visible(getSnapOptionsPopupView(), false);
            TapToDismissContainerView container = getContainer();
            if (container != null) {
                container.hide(getSnapOptionsPopupView());
            }
        }
    }

    @Override
    public void closeSnapOptions() {
        closeSnapOptionsPopup();
    }

    @Override
    public void closeShapeGuide() {
        closeShapeGuidePopup();
    }

    private final void closeShapeGuidePopup() {
        if (getShapeGuidePopupView().getVisibility() == 0) {
            TransitionManager.go(new Scene(Objects.requireNonNull(getContainer())), new PopupPanelTransitionOut());
            ViewXKt.visible(getShapeGuidePopupView(), false);
            TapToDismissContainerView container = getContainer();
            if (container != null) {
                container.hide(getShapeGuidePopupView());
            }
        }
    }

    /**
     * Control colours go to the menu through the delegate, and theme colours go to both popups.
     */
    public final void setControlBackground(TintColors themeColors, TintColors controlColors, BackgroundType backgroundType) {
        this.precisionDelegate.setControlBackground(controlColors, backgroundType);
        getSnapOptionsPopupView().setThemeColors(themeColors);
        getShapeGuidePopupView().setThemeColors(themeColors);
    }

    /**
     * Reads the choice status before choose() because choose may change it. Only picking an
     * Available shape closes the popup; a kind with no entry gives a null status, and the popup
     * stays open.
     */
    @Override
    public void shapeSelected(CanvasPrecisionGuideKind kind) {
        CanvasPrecisionGuideElement guideElement = this.precisionElement.guideElement();
        CanvasPrecisionGuideElementChoices choices = guideElement.state().getChoices();
        EnumMap<CanvasPrecisionGuideKind, CanvasPrecisionGuideElementChoice> all;
        CanvasPrecisionGuideElementChoice choice;
        ChoiceStatus choiceStatus = null;
        if (!(choices == null || (all = choices.getAll()) == null || (choice = all.get(kind)) == null)) {
            choiceStatus = choice.getStatus();
        }
        boolean wasAvailable = choiceStatus == ChoiceStatus.Available;
        guideElement.choose(kind);
        if (wasAvailable) {
            closeShapeGuidePopup();
        }
    }

    /**
     * Placement changes take effect the next time popup layout params are set, on open or in
     * sizeChanged.
     */
    public final void xrInterfaceActive(boolean xrInterfaceActive) {
        this.xrInterfaceActive = xrInterfaceActive;
        this.precisionDelegate.setTitleTappable(!xrInterfaceActive);
    }

    /**
     * Also read later by colorWheelOpened.
     */
    public final void setPrecisionVisibility(boolean precisionVisible) {
        this.precisionVisible = precisionVisible;
        this.precisionDelegate.hidden(!precisionVisible);
    }

    /**
     * Like xrInterfaceActive, this affects popup placement only when the next layout pass runs.
     */
    public final void setSide(boolean side) {
        this.side = side;
        this.precisionDelegate.setSide(side);
    }

    /**
     * Ordinals 0 to 4 map to snap, grid, guide, measure and recognition. shouldToggle avoids
     * flipping an element already in the requested state, and updateView then refreshes the menu.
     * The default branch returns without refreshing.
     */
    @Override
    public void precisionMenuChecked(PrecisionMenuOption option, boolean checked) {
        switch (option.ordinal()) {
            case 0:
                if (PrecisionUIControllerKt.shouldToggle(this.precisionElement.snapElement().state().getEnabled().getStatus(), checked)) {
                    this.precisionElement.snapElement().toggleEnabled();
                    break;
                }
                break;
            case 1:
                if (PrecisionUIControllerKt.shouldToggle(this.precisionElement.gridElement().state().getEnabled().getStatus(), checked)) {
                    this.precisionElement.gridElement().toggleEnabled();
                    break;
                }
                break;
            case 2:
                if (PrecisionUIControllerKt.shouldToggle(this.precisionElement.guideElement().state().getEnabled().getStatus(), checked)) {
                    this.precisionElement.guideElement().toggleEnabled();
                    // Turning guides off also closes the shape popup if it is showing.
                    if (!checked && getShapeGuidePopupView().getVisibility() == 0) {
                        closeShapeGuidePopup();
                        break;
                    }
                }
                break;
            case 3:
                if (PrecisionUIControllerKt.shouldToggle(this.precisionElement.measureElement().state().getEnabled().getStatus(), checked)) {
                    this.precisionElement.measureElement().toggleEnabled();
                    break;
                }
                break;
            case 4:
                if (PrecisionUIControllerKt.shouldToggle(this.precisionElement.recognitionElement().state().getEnabled().getStatus(), checked)) {
                    this.precisionElement.recognitionElement().toggleEnabled();
                    break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        updateView();
    }
}
