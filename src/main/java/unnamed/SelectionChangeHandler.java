/*
 * Runs each time new layout Coordinates arrive for a text field and stores them on the
 * TextFieldStateHolder and its layout proxy. When handles are enabled, it also recomputes toolbar
 * and handle visibility from the SelectionController and reports the focused rectangle. It then
 * pushes fresh layout bounds to the input session. Data flows one way, from the holder and
 * controller into the holder's MutableValue flags and the platform session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionChangeHandler implements Function1 {
    public final TextFieldStateHolder $layoutResult;
    public final TextFieldContent $layoutState;
    public final SelectionController $selectionController;
    public final boolean $shouldShowHandles;
    public final StateSource $textState;
    public final OffsetMapper $view;

    public SelectionChangeHandler(TextFieldStateHolder layoutResult, boolean shouldShowHandles, StateSource textState, SelectionController selectionController, TextFieldContent layoutState, OffsetMapper view) {
        this.$layoutResult = layoutResult;
        this.$shouldShowHandles = shouldShowHandles;
        this.$textState = textState;
        this.$selectionController = selectionController;
        this.$layoutState = layoutState;
        this.$view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextFieldStateHolder layoutResult = this.$layoutResult;
        // Read once up front; the same MutableValue is written in both the selection and the
        // cursor branch.
        MutableValue cursorHandleState = layoutResult.showCursorHandle;
        layoutResult.layoutCoordinates = (Coordinates) obj;
        LayoutProxy layoutProxy = layoutResult.getLayoutProxy();
        if (layoutProxy != null) {
            // Keeps the proxy's inner coordinates in step with the holder, so the session update
            // further down measures from the new layout.
            layoutProxy.innerCoordinates = this.$layoutResult.layoutCoordinates;
        }
        if (this.$shouldShowHandles) {
            HandleMode mode = this.$layoutResult.getHandleMode();
            HandleMode selectionMode = HandleMode.Selection;
            if (mode == selectionMode) {
                // The toolbar shows only when the holder asks for it and the text state's value is
                // true; otherwise it is hidden.
                if ((Boolean) this.$layoutResult.showToolbar.getValue() && (Boolean) ((StateSourceImpl) this.$textState).state.getValue()) {
                    this.$selectionController.showToolbar();
                } else {
                    this.$selectionController.hideToolbar();
                }
                this.$layoutResult.showStartHandle.setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(this.$selectionController, true)));
                this.$layoutResult.showEndHandle.setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(this.$selectionController, false)));
                // The cursor handle flag is set from whether the selection range is collapsed.
                cursorHandleState.setValue(Ranges.collapsed(this.$layoutState.selection));
            } else if (layoutResult.getHandleMode() == HandleMode.Cursor) {
                // In cursor mode only the cursor handle flag is updated; the start and end handle
                // flags keep their last values.
                cursorHandleState.setValue(SelectionHandles.isHandleVisible(this.$selectionController, true));
            }
            FocusNotifier.notifyFocusedRect(this.$layoutResult, this.$layoutState, this.$view);
            // The session update needs every link: a proxy, an input session, focus, attached
            // inner coordinates and decoration coordinates. If any one is missing, the update is
            // quietly skipped.
            LayoutProxy layoutProxy2 = this.$layoutResult.getLayoutProxy();
            if (layoutProxy2 != null) {
                InputSession inputSession = this.$layoutResult.inputSession;
                if (inputSession != null) {
                    TextFieldStateHolder state = this.$layoutResult;
                    if (state.hasFocus()) {
                        Coordinates innerCoordinates = layoutProxy2.innerCoordinates;
                        if (innerCoordinates != null && innerCoordinates.isAttached()) {
                            Coordinates f = layoutProxy2.innerCoordinates;
                            Coordinates s = layoutProxy2.decorationCoordinates;
                            if (s != null) {
                                TextFieldContent textLayoutState = this.$layoutState;
                                OffsetMapper view = this.$view;
                                TextLayout selectable = layoutProxy2.layout;
                                CoordinatesCallback callback = new CoordinatesCallback(7, f);
                                // Passes the window bounds of the inner coordinates and the
                                // decoration bounds expressed in the inner coordinates' local
                                // space.
                                Bounds f2 = BoundsUtil.boundsInWindow(f);
                                Bounds s2 = f.localBoundsOf(s, false);
                                // Only the session that is still current receives the layout update.
                                if (EqualityUtil.areEqual((InputSession) inputSession.service.currentSession.get(), inputSession)) {
                                    inputSession.platformSession.updateLayout(textLayoutState, view, selectable, callback, f2, s2);
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
