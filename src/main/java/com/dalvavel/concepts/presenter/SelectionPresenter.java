/*
 * Routes selection-related UI events to model updates, canvas element calls and view actions, all
 * through the single uiEvent dispatcher. The SelectionModel is the shared state between events: it
 * holds the interaction mode, the last tool pop-up state, whether a selection exists, whether the
 * colour wheel is open, and the last drop-target highlight. Canvas elements are fetched from
 * CanvasElements, and the tool bar and pop-up elements are only resolved on first use. Every view
 * action goes through the attached view, so attachView must come before events whose visual result
 * matters. Events that arrive while no view is attached still update the model but draw nothing,
 * and drop targeters must be registered again after detachView.
 */
package com.dalvavel.concepts.presenter;

import com.dalvavel.concepts.core.CanvasController;
import com.dalvavel.concepts.core.InteractionMode;
import com.dalvavel.concepts.core.PickerMode;
import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.Attribution;
import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.core.ui.CanvasPickerElementState;
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElementState;
import com.dalvavel.concepts.core.ui.CanvasToolBarElement;
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElement;
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElementState;
import com.dalvavel.concepts.core.ui.SelectionMenuAction;
import com.dalvavel.concepts.core.ui.ToolPopUpRotationMode;
import com.dalvavel.concepts.core.ui.ToolPopUpScalingMode;
import com.dalvavel.concepts.layers.DropTargeter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class SelectionPresenter implements Selection.Presenter {

   /**
    * State that later events read back: the interaction mode gates menu actions and drag handling,
    * the stored pop-up state feeds the picker branches, hasSelection and colorPickerOpen decide
    * whether menus are shown or hidden, and dropTargetIsNewSelection stops repeat highlight
    * callbacks.
    */
   private final SelectionModel model;
   private final CanvasController canvasController;
   private final CanvasElements canvasElements;
   private final Function0<Unit> onAddObject;
   private final Function1<Boolean, Unit> onHighlightAddObject;
   private final Function1<String, Unit> openImageInfoLink;

   /**
    * Nullable. Every action is sent only after a null check, so the presenter keeps working
    * between detachView and the next attachView.
    */
   private Selection.View selectionView;
   /**
    * Queried in list order on every drag and drop, so earlier targeters take priority when more
    * than one reports a target.
    */
   private List<? extends DropTargeter> dropTargeters;

   /**
    * The tool bar and pop-up elements are looked up through these delegates on the first getValue
    * call, not while the constructor runs.
    */
   private final Lazy toolBarElement$delegate;
   private final Lazy toolPopUpController$delegate;

   public SelectionPresenter(SelectionModel model,
         CanvasController canvasController,
         CanvasElements canvasElements,
         Function0<Unit> onAddObject,
         Function1<? super Boolean, Unit> onHighlightAddObject,
         Function1<? super String, Unit> openImageInfoLink) {
      // Each getClass call dereferences its argument, so passing null fails here with a
      // NullPointerException before any field is assigned.
      model.getClass();
      canvasController.getClass();
      canvasElements.getClass();
      onAddObject.getClass();
      onHighlightAddObject.getClass();
      openImageInfoLink.getClass();
      this.model = model;
      this.canvasController = canvasController;
      this.canvasElements = canvasElements;
      this.onAddObject = onAddObject;
      // Narrows the wildcard types so invoke can be called directly with a Boolean or a String
      // later on.
      this.onHighlightAddObject = (Function1<Boolean, Unit>) onHighlightAddObject;
      this.openImageInfoLink = (Function1<String, Unit>) openImageInfoLink;
      // Until setDropTargeters is called, drag and drop events find no targeters and always fall
      // back to the None result.
      this.dropTargeters = CollectionsKt.emptyList();
      // The byte tag selects which canvas element the lookup resolves (0: tool bar, 1: tool pop-up).
      this.toolBarElement$delegate = LazyKt.lazy(() -> toolBarElement_delegate$lambda$0(this));
      this.toolPopUpController$delegate = LazyKt.lazy(() -> toolPopUpController_delegate$lambda$0(this));
   }

   /**
    * Static entry points that take the presenter explicitly and return the element from its
    * canvasElements, by forwarding to the private helpers below.
    */
   public static CanvasToolPopUpElement createToolPopUpElement(SelectionPresenter presenter) {
      return toolPopUpController_delegate$lambda$0(presenter);
   }

   public static CanvasToolBarElement createToolBarElement(SelectionPresenter presenter) {
      return toolBarElement_delegate$lambda$0(presenter);
   }

   /**
    * Selection-menu taps are forwarded only in Idle mode. For example, a Delete tap that arrives
    * during TransformingSelection is dropped silently.
    */
   private final boolean canSendSelectionMenuAction() {
      return this.model.getInteractionMode() == InteractionMode.Idle;
   }

   /**
    * Returns the element cached by its delegate. The cast is needed because the value comes back
    * untyped from the delegate.
    */
   private final CanvasToolBarElement getToolBarElement() {
      return (CanvasToolBarElement) this.toolBarElement$delegate.getValue();
   }

   private final CanvasToolPopUpElement getToolPopUpController() {
      return (CanvasToolPopUpElement) this.toolPopUpController$delegate.getValue();
   }

   private static final CanvasToolBarElement toolBarElement_delegate$lambda$0(SelectionPresenter this$0) {
      return this$0.canvasElements.toolBarElement();
   }

   private static final CanvasToolPopUpElement toolPopUpController_delegate$lambda$0(SelectionPresenter this$0) {
      return this$0.canvasElements.toolPopUpElement();
   }

   @Override
   public void attachView(Selection.View view) {
      // Rejects a null view at once, so selectionView only becomes null through detachView.
      view.getClass();
      this.selectionView = view;
   }

   @Override
   public void detachView() {
      // Detaching also forgets the drop targeters, so the owner must call setDropTargeters again
      // after a new attachView or drops will find no target.
      this.selectionView = null;
      this.dropTargeters = CollectionsKt.emptyList();
   }

   public final void setDropTargeters(List<? extends DropTargeter> targeters) {
      // Rejects a null list. The list is kept by reference and read on every drag and drop event.
      targeters.getClass();
      this.dropTargeters = targeters;
   }

   /**
    * Each event type is matched in turn and its branch returns. An event type that matches no
    * branch reaches Intrinsics.throwIllegalState at the end.
    */
   @Override
   public void uiEvent(Selection.UIEvent event) {
      // Layer index sent to the view when no existing layer should be highlighted.
      Integer noLayer = -1;
      event.getClass();
      Selection.View selectionView;
      if (event instanceof Selection.UIEvent.InteractionModeChanged) {
         // Only stores the mode. It takes effect later, through canSendSelectionMenuAction and the
         // TransformingSelection check in the drag branch.
         this.model.setInteractionMode(((Selection.UIEvent.InteractionModeChanged) event).getInteractionMode());
         return;
      }
      if (event instanceof Selection.UIEvent.DrawingReady) {
         // Replays the stored pop-up state through the branch below. That stores the same state
         // again and re-sends the matching menu actions, for example to a view that has only just
         // become ready.
         this.uiEvent(new Selection.UIEvent.ToolPopUpStateChanged(this.model.getToolPopUpState()));
         return;
      }
      if (event instanceof Selection.UIEvent.ToolPopUpStateChanged) {
         CanvasToolPopUpElementState state = ((Selection.UIEvent.ToolPopUpStateChanged) event)
               .getToolPopUpState();
         // The state is stored before any branch runs, because the picker branches read their
         // flags back from the model rather than from the event.
         this.model.setToolPopUpState(state);
         // A null state means no pop-up, so both the picker menu and the active selection menu are
         // hidden.
         if (state == null) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HidePickerMenu.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideActiveSelectionMenu.INSTANCE);
            }
         } else if (state.getRotationMode() != null && state.getScalingMode() != null) {
            // Rotation and scaling modes take priority over picker mode. The transform menu is
            // shown whenever both are set, whatever the picker mode is.
            selectionView = this.selectionView;
            if (selectionView != null) {
               boolean rotationEnabled = state.getRotationMode() == ToolPopUpRotationMode.Enabled;
               ToolPopUpScalingMode scalingMode = state.getScalingMode();
               boolean showSetScaleButton = state.getShowSetScaleButton();
               boolean showFiltersButton = state.getShowFiltersButton();
               selectionView.action(new Selection.Action.ShowSelectionTransformMenu(rotationEnabled,
                     scalingMode, showSetScaleButton, showFiltersButton));
            }
         } else if (state.getPickerMode() == null && state.getIgnoreAlpha() != null) {
            // No picker mode but an ignoreAlpha flag opens the colour picker menu with no back
            // button. The false fallback only matters if the second getter call returns null.
            selectionView = this.selectionView;
            if (selectionView != null) {
               Boolean ignoreAlpha = state.getIgnoreAlpha();
               boolean ignoreAlphaValue = ignoreAlpha != null ? ignoreAlpha : false;
               selectionView.action(new Selection.Action.ShowColorPickerMenu(ignoreAlphaValue, false));
            }
         } else if (state.getPickerMode() == null) {
            // With neither a picker mode nor an ignoreAlpha flag, the generic picker menu is built
            // straight from the event state's flags.
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(new Selection.Action.ShowGenericPickerMenu(
                     state.getShowFiltersButton(),
                     state.getIncludeLockedItems(),
                     state.getIncludeAllLayers(),
                     state.getIncludeEraserStrokes(),
                     state.getShowBackButton()
               ));
            }
         } else if (state.getPickerMode() == PickerMode.Lasso) {
            // In each explicit picker mode the active selection menu is hidden before the picker
            // menu is shown.
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideActiveSelectionMenu.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               // Each nullable flag is read back from the model and treated as false when it is
               // unset. For example, an includePartialItems of null gives a menu with partial
               // items off.
               CanvasToolPopUpElementState current = this.model.getToolPopUpState();
               Boolean includePartialItems;
               boolean includePartial;
               if (current != null && (includePartialItems = current.getIncludePartialItems()) != null) {
                  includePartial = includePartialItems;
               } else {
                  includePartial = false;
               }

               current = this.model.getToolPopUpState();
               Boolean includeLockedItems;
               boolean includeLocked;
               if (current != null && (includeLockedItems = current.getIncludeLockedItems()) != null) {
                  includeLocked = includeLockedItems;
               } else {
                  includeLocked = false;
               }

               current = this.model.getToolPopUpState();
               Boolean includeAllLayers;
               boolean includeAll;
               if (current != null && (includeAllLayers = current.getIncludeAllLayers()) != null) {
                  includeAll = includeAllLayers;
               } else {
                  includeAll = false;
               }

               current = this.model.getToolPopUpState();
               // The back button is shown only when a stored state exists and asks for it.
               boolean showBackButton = current != null && current.getShowBackButton();
               selectionView.action(new Selection.Action.ShowLassoPickerMenu(includePartial, includeLocked,
                     includeAll, showBackButton));
            }
         } else if (state.getPickerMode() == PickerMode.ColorPicker) {
            // Same pattern as the lasso branch, but only the ignoreAlpha flag and the back button
            // are passed on.
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideActiveSelectionMenu.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               CanvasToolPopUpElementState current = this.model.getToolPopUpState();
               Boolean ignoreAlpha;
               boolean ignoreAlphaValue;
               if (current != null && (ignoreAlpha = current.getIgnoreAlpha()) != null) {
                  ignoreAlphaValue = ignoreAlpha;
               } else {
                  ignoreAlphaValue = false;
               }

               current = this.model.getToolPopUpState();
               boolean showBackButton = current != null && current.getShowBackButton();
               selectionView.action(new Selection.Action.ShowColorPickerMenu(ignoreAlphaValue, showBackButton));
            }
         } else if (state.getPickerMode() == PickerMode.ItemPicker) {
            // The item picker uses the locked and all-layers flags but has no partial-items
            // option.
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideActiveSelectionMenu.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               CanvasToolPopUpElementState current = this.model.getToolPopUpState();
               Boolean includeLockedItems;
               boolean includeLocked;
               if (current != null && (includeLockedItems = current.getIncludeLockedItems()) != null) {
                  includeLocked = includeLockedItems;
               } else {
                  includeLocked = false;
               }

               current = this.model.getToolPopUpState();
               Boolean includeAllLayers;
               boolean includeAll;
               if (current != null && (includeAllLayers = current.getIncludeAllLayers()) != null) {
                  includeAll = includeAllLayers;
               } else {
                  includeAll = false;
               }

               current = this.model.getToolPopUpState();
               boolean showBackButton = current != null && current.getShowBackButton();
               selectionView.action(new Selection.Action.ShowItemPickerMenu(includeLocked, includeAll,
                     showBackButton));
            }
         }
         // Any other picker mode stores the state but sends no view action.
         return;
      }
      if (event instanceof Selection.UIEvent.ColorPickerBrushTapped) {
         // Asks the picker element to load its properties. No view action is sent from here.
         this.canvasElements.pickerElement().loadProperties();
         return;
      }
      if (event instanceof Selection.UIEvent.PickerMenuTapped) {
         // Resolves the pop-up element on first use, then passes the tapped option to it
         // unchanged.
         this.getToolPopUpController().triggerOption(((Selection.UIEvent.PickerMenuTapped) event).getOption());
         return;
      }
      if (event instanceof Selection.UIEvent.SelectionDropped) {
         // Every targeter is asked about the drop point, even after one has already reported a
         // hit, before the first non-None result is picked below.
         Selection.UIEvent.SelectionDropped dropped = (Selection.UIEvent.SelectionDropped) event;
         Vector dropPoint = dropped.getDragPosition();
         Function0<Unit> accept = dropped.getAcceptFunction();
         List<DropTargeter.DropTargetAtResult> results =
               new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.dropTargeters, 10));
         for (DropTargeter targeter : this.dropTargeters) {
            results.add(targeter.dropTargetAt(dropPoint));
         }

         // The first targeter reporting an actual drop target wins.
         DropTargeter.DropTargetAtResult result = null;
         for (DropTargeter.DropTargetAtResult candidate : results) {
            if (!Intrinsics.areEqual(candidate, DropTargeter.DropTargetAtResult.None.INSTANCE)) {
               result = candidate;
               break;
            }
         }
         if (result == null) {
            result = DropTargeter.DropTargetAtResult.None.INSTANCE;
         }

         // A None result accepts nothing, but the drop indicators below are still cleared.
         if (!(result instanceof DropTargeter.DropTargetAtResult.None)) {
            if (result instanceof DropTargeter.DropTargetAtResult.ExistingLayer) {
               // The drop is accepted before the selection is moved to the reported layer index.
               accept.invoke();
               this.canvasElements.layersElement()
                     .moveSelectionToLayer(((DropTargeter.DropTargetAtResult.ExistingLayer) result).getLayerIndex());
            } else if (result instanceof DropTargeter.DropTargetAtResult.NewLayer) {
               accept.invoke();
               // A new layer is created once the drop is accepted. No layer index is passed.
               this.canvasElements.layersElement().createLayer();
            } else if (result instanceof DropTargeter.DropTargetAtResult.GridLayer) {
               // A grid layer target only accepts the drop. No layer call is made.
               accept.invoke();
            } else {
               // An unrecognised result type ends in fail and returns early, which skips the
               // indicator clearing below.
               if (!(result instanceof DropTargeter.DropTargetAtResult.NewObjectFromSelection)) {
                  Intrinsics.throwIllegalState();
                  return;
               }

               // The add-object callback runs before the drop is accepted, which is the reverse of
               // the layer cases.
               this.onAddObject.invoke();
               accept.invoke();
            }
         }

         // Whatever the drop result, the layer highlight is cleared and the new-layer target is
         // hidden.
         selectionView = this.selectionView;
         if (selectionView != null) {
            selectionView.action(Selection.Action.ClearLayerDropTarget.INSTANCE);
         }

         selectionView = this.selectionView;
         if (selectionView != null) {
            selectionView.action(new Selection.Action.ShowNewLayerDropTarget(false));
         }
         return;
      }
      if (event instanceof Selection.UIEvent.SelectionMenuStateChanged) {
         CanvasSelectionMenuElementState state = ((Selection.UIEvent.SelectionMenuStateChanged) event)
               .getSelectionMenuState();
         Timber.d("onSelectionMenuStateChanged: " + state);
         // Any non-null menu state counts as a selection. The colour wheel branches read this flag
         // later.
         this.model.setHasSelection(state != null);
         // The menu is shown only when the colour picker is closed. The position hint is cast to
         // int, truncating toward zero, so a hint of (120.7, 45.2) becomes (120, 45).
         if (state != null && !this.model.getColorPickerOpen()) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               int x = (int) state.getPositionHint().getX();
               int y = (int) state.getPositionHint().getY();
               EnumSet<SelectionMenuAction> actions = state.getActions();
               selectionView.action(new Selection.Action.ShowSelectionActionMenu(x, y, actions));
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               // Attribution data is placed at the same truncated position as the action menu.
               Attribution attribution = state.getAttribution();
               int x = (int) state.getPositionHint().getX();
               int y = (int) state.getPositionHint().getY();
               selectionView.action(new Selection.Action.ShowImageAttributeData(attribution, x, y));
            }
            return;
         }

         // Reached both when there is no menu state and when the colour picker is open. In either
         // case the action menu is hidden.
         selectionView = this.selectionView;
         if (selectionView != null) {
            selectionView.action(Selection.Action.HideSelectionActionMenu.INSTANCE);
         }

         selectionView = this.selectionView;
         if (selectionView != null) {
            // Sends an attribute-data action with a null attribution and a zero position.
            selectionView.action(new Selection.Action.ShowImageAttributeData(null, 0, 0));
         }
         return;
      }
      if (event instanceof Selection.UIEvent.DragPositionChanged) {
         Vector dragPoint = ((Selection.UIEvent.DragPositionChanged) event).getDragPosition();
         // Drop highlighting is computed only while the selection is being transformed. Any other
         // mode falls through to reset the stored flag.
         if (this.model.getInteractionMode() == InteractionMode.TransformingSelection) {
            List<DropTargeter.DropTargetAtResult> results =
                  new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.dropTargeters, 10));
            for (DropTargeter targeter : this.dropTargeters) {
               results.add(targeter.dropTargetAt(dragPoint));
            }

            DropTargeter.DropTargetAtResult result = null;
            for (DropTargeter.DropTargetAtResult candidate : results) {
               if (!Intrinsics.areEqual(candidate, DropTargeter.DropTargetAtResult.None.INSTANCE)) {
                  result = candidate;
                  break;
               }
            }
            if (result == null) {
               result = DropTargeter.DropTargetAtResult.None.INSTANCE;
            }

            // Pairs the highlighted layer index (-1 for none) with whether the new-layer target is shown.
            Pair target;
            // Both existing and grid layers highlight their own index. The remaining cases use
            // noLayer and only differ in the new-layer flag.
            if (result instanceof DropTargeter.DropTargetAtResult.ExistingLayer) {
               Integer index = ((DropTargeter.DropTargetAtResult.ExistingLayer) result).getLayerIndex();
               target = new Pair(index, Boolean.FALSE);
            } else if (result instanceof DropTargeter.DropTargetAtResult.GridLayer) {
               Integer index = ((DropTargeter.DropTargetAtResult.GridLayer) result).getLayerIndex();
               target = new Pair(index, Boolean.FALSE);
            } else if (result instanceof DropTargeter.DropTargetAtResult.NewLayer) {
               target = new Pair(noLayer, Boolean.TRUE);
            } else if (result instanceof DropTargeter.DropTargetAtResult.NewObjectFromSelection) {
               target = new Pair(noLayer, Boolean.FALSE);
            } else {
               // Any result type outside the known set ends in fail and returns before any
               // highlight is sent.
               if (!(result instanceof DropTargeter.DropTargetAtResult.None)) {
                  Intrinsics.throwIllegalState();
                  return;
               }

               target = new Pair(noLayer, Boolean.FALSE);
            }

            // The pair stores its parts as objects, so they are unboxed here before being sent to
            // the view.
            int layerIndex = ((Number) target.getFirst()).intValue();
            boolean newLayer = (Boolean) target.getSecond();
            // Compared against the singleton instance, so only NewObjectFromSelection gives true.
            boolean isNewSelection = Intrinsics.areEqual(result,
                  DropTargeter.DropTargetAtResult.NewObjectFromSelection.INSTANCE);
            // The callback fires only on a change. For example, if the stored value is false and
            // the result is None, nothing is sent. A switch to NewObjectFromSelection stores true
            // and invokes the callback with true. After a reset to null, the first drag update
            // always fires the callback.
            if (!Boolean.valueOf(isNewSelection).equals(this.model.getDropTargetIsNewSelection())) {
               this.model.setDropTargetIsNewSelection(isNewSelection);
               this.onHighlightAddObject.invoke(isNewSelection);
            }

            // Sent on every drag update. An ExistingLayer at index 3 gives ShowLayerDropTarget(3)
            // and ShowNewLayerDropTarget(false), while NewLayer gives -1 and true.
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(new Selection.Action.ShowLayerDropTarget(layerIndex));
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(new Selection.Action.ShowNewLayerDropTarget(newLayer));
            }
            return;
         }

         // Clearing to null instead of false makes the next transforming drag report its state,
         // because no Boolean equals null.
         this.model.setDropTargetIsNewSelection(null);
         return;
      }
      if (event instanceof Selection.UIEvent.AttachSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            // The attach tap is sent to the selection menu element as Copy.
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.Copy);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.CopySelectionTapped) {
         if (canSendSelectionMenuAction()) {
            // The copy tap is sent as Duplicate.
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.Duplicate);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.TextSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.EditText);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.ImageInfoTapped) {
         if (canSendSelectionMenuAction()) {
            // The image info tap toggles attribution, but only when the mode is Idle.
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.ToggleAttribution);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.ImageInfoLinkTapped) {
         // Opening the link is not gated by the interaction mode. The link string is passed on
         // unchanged.
         this.openImageInfoLink.invoke(((Selection.UIEvent.ImageInfoLinkTapped) event).getLink());
         return;
      }
      if (event instanceof Selection.UIEvent.GroupSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            SelectionMenuAction action;
            // makeGroup true sends Group and false sends Ungroup.
            if (((Selection.UIEvent.GroupSelectionTapped) event).getMakeGroup()) {
               action = SelectionMenuAction.Group;
            } else {
               action = SelectionMenuAction.Ungroup;
            }

            Timber.d("sending " + action);
            this.canvasElements.selectionMenuElement().perform(action);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.DeleteSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.Delete);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.LockSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            // A new state of true sends Lock, and false sends Unlock.
            SelectionMenuAction action = ((Selection.UIEvent.LockSelectionTapped) event).getNewState()
                  ? SelectionMenuAction.Lock : SelectionMenuAction.Unlock;
            this.canvasElements.selectionMenuElement().perform(action);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.FlipHorzSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.FlipHorizontally);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.FlipVertSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.FlipVertically);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.TransparentSelectionTapped) {
         if (canSendSelectionMenuAction()) {
            // A new state of true enables transparency, and false disables it.
            SelectionMenuAction action = ((Selection.UIEvent.TransparentSelectionTapped) event).getNewState()
                  ? SelectionMenuAction.EnableTransparency : SelectionMenuAction.DisableTransparency;
            this.canvasElements.selectionMenuElement().perform(action);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.PagesTapped) {
         if (canSendSelectionMenuAction()) {
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.ReopenPDFDocument);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.SearchTapped) {
         if (canSendSelectionMenuAction()) {
            this.canvasElements.selectionMenuElement().perform(SelectionMenuAction.MLSearchStrokes);
         }
         return;
      }
      if (event instanceof Selection.UIEvent.ColorWheelOpened) {
         // The flag is set even when there is no selection, so a selection menu state that arrives
         // while the wheel is open hides the menu instead of showing it.
         this.model.setColorPickerOpen(true);
         if (this.model.getHasSelection()) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(new Selection.Action.HideSelectionMenu(true));
            }
         }
         return;
      }
      if (event instanceof Selection.UIEvent.ColorWheelClosed) {
         // Closing only clears the flag and sends HideSelectionMenu(false). The action menu is not
         // re-sent from here, so it reappears only on the next selection menu state change.
         this.model.setColorPickerOpen(false);
         if (this.model.getHasSelection()) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(new Selection.Action.HideSelectionMenu(false));
            }
         }
         return;
      }
      if (event instanceof Selection.UIEvent.PickerStateChanged) {
         CanvasPickerElementState state = ((Selection.UIEvent.PickerStateChanged) event).getPickerState();
         // Each picker state shows its own cursor and hides the other two, so at most one picker
         // cursor is visible at a time.
         if (state instanceof CanvasPickerElementState.ColorPicker) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               CanvasPickerElementState.ColorPicker picker = (CanvasPickerElementState.ColorPicker) state;
               // The position is truncated to ints, as in the other cursor branches.
               int x = (int) picker.getPosition().getX();
               int y = (int) picker.getPosition().getY();
               int referenceColor = picker.getReferenceColor();
               int currentColor = picker.getCurrentColor();
               Integer targetColor = picker.getTargetColor();
               String targetThickness = picker.getTargetThickness();
               ToolIdentifier targetTool = picker.getTargetTool();
               selectionView.action(new Selection.Action.ShowColorPickerCursor(x, y, referenceColor,
                     currentColor, targetColor, targetThickness, targetTool));
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideLassoCursor.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideSelectionCursor.INSTANCE);
            }
            return;
         }
         if (state instanceof CanvasPickerElementState.ItemPicker) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               CanvasPickerElementState.ItemPicker picker = (CanvasPickerElementState.ItemPicker) state;
               int x = (int) picker.getPosition().getX();
               int y = (int) picker.getPosition().getY();
               boolean hasTarget = picker.getHasTarget();
               // The view receives the inverse of isTargetIncludedInSelection, meaning true when
               // the target lies outside the selection.
               boolean targetNotInSelection = !picker.isTargetIncludedInSelection();
               boolean targetLocked = picker.isTargetLocked();
               selectionView.action(new Selection.Action.ShowSelectionCursor(x, y, hasTarget,
                     targetNotInSelection, targetLocked));
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideLassoCursor.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideColorPickerCursor.INSTANCE);
            }
            return;
         }
         if (state instanceof CanvasPickerElementState.Lasso) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               CanvasPickerElementState.Lasso lasso = (CanvasPickerElementState.Lasso) state;
               int x = (int) lasso.getPosition().getX();
               int y = (int) lasso.getPosition().getY();
               selectionView.action(new Selection.Action.ShowLassoCursor(x, y));
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideSelectionCursor.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideColorPickerCursor.INSTANCE);
            }
            return;
         }
         // No picker state hides all three cursors.
         if (state == null) {
            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideLassoCursor.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideColorPickerCursor.INSTANCE);
            }

            selectionView = this.selectionView;
            if (selectionView != null) {
               selectionView.action(Selection.Action.HideSelectionCursor.INSTANCE);
            }
            return;
         }
         // A non-null picker state of an unrecognised type ends in fail.
         Intrinsics.throwIllegalState();
         return;
      }
      // Reached only by an event type that none of the branches above handles.
      Intrinsics.throwIllegalState();
   }
}
