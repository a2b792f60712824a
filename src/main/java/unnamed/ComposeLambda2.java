/*
 * Packs many small Compose callbacks into one two-argument function: kind picks a branch, and the
 * two captured values plus the call's two arguments are cast to whatever that branch needs.
 * Composable branches check the changed bits and either invoke their content or skip the group,
 * while restart branches re-enter a composable with fixed update flags. Measure branches run
 * subcomposition or grid sizing under the given constraints, and case 2 builds a kind-3 instance
 * as its composable body. Scroll branches keep a running position in a FloatHolder, and case 28
 * fills a text context menu, adding text classification items when a matching result is ready.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.ComposeView;

import com.dalvavel.concepts.controls.StoreOverlayView;
import com.dalvavel.concepts.controls.view.MeasurementPropertyField;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.di.CanvasModule;
import com.dalvavel.concepts.diagnostics.ExportMemoryDiagnostics;
import com.dalvavel.concepts.dialog.ComposeAlertView;
import com.dalvavel.concepts.dialog.DModeDialog;
import com.dalvavel.concepts.measurement.MeasurementsPopupView;
import com.dalvavel.concepts.objects.compose.component.PackPurchaseCompletedBannerKt;
import com.dalvavel.concepts.objects.compose.component.StartAlignCells;
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted;
import com.dalvavel.concepts.reengagement.ReengagementView;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView;
import com.dalvavel.concepts.view.extensions.AppColors;
import com.dalvavel.concepts.viewmodel.AppViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function2 {
   /**
    * Selects the branch of invoke; any value outside 0 to 28 falls to the default branch, which
    * treats first and second as panel state and content.
    */
   public final int kind;
   /**
    * Captured values whose real types depend on kind and are recovered by casts in invoke, so a
    * mismatched pair throws ClassCastException when invoked, not at construction.
    */
   public final Object first;
   public final Object second;

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Compared with readRemembered results in cases 9 and 14, so a remembered value is built
      // when the slot holds this marker or its input has changed.
      EmptyMarker empty = ComposerConstants.EMPTY;
      // Loop counter used only by the classification actions loop in case 28.
      int actionIndex = 0;
      Object second = this.second;
      Object first = this.first;
      switch (this.kind) {
         case 0: {
            DelegatingHost host = (BaseStabilizer)first;
            SpatialEntity entity = (SpatialEntity)second;
            ((EntityRegistry)host.getDelegate()).entities.add(entity);
            return entity;
         }
         case 1: {
            PositionAnimator animator = (PositionAnimator)first;
            FloatHolder last = (FloatHolder)second;
            float x = (Float)arg1;
            float y = (Float)arg2;
            PositionState state = animator.state;
            // Both offsets are written before x is recorded in the holder; y is not recorded
            // anywhere.
            state.offsetX.setValue(x);
            state.offsetY.setValue(y);
            last.value = x;
            return Unit.INSTANCE;
         }
         case 2: {
            ContentMeasurer measurer = (ContentMeasurer)first;
            TrackedComposable content = (TrackedComposable)second;
            SubcomposeScope scope = (SubcomposeScope)arg1;
            LayoutConstraints constraints = (LayoutConstraints)arg2;
            // Wraps the subcompose scope with the incoming packed constraints so the content sees
            // them, then subcomposes under the fixed slot id Unit.INSTANCE and measures the result
            // with the same constraints.
            ConstrainedBoxScope boxScope = new ConstrainedBoxScope(scope, constraints.packed);
            Unit unit = Unit.INSTANCE;
            ComposeLambda2 block = new ComposeLambda2(3, content, boxScope);
            return measurer.measure(scope, scope.subcompose(unit, new TrackedComposable(-431986394, true, block)), constraints.packed);
         }
         case 3: {
            TrackedComposable content = (TrackedComposable)first;
            ConstrainedBoxScope boxScope = (ConstrainedBoxScope)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            int changed = (Integer)arg2;
            // Only the low two bits matter: active is false just when they equal 2, e.g. changed =
            // 6 gives 6 & 3 = 2, while 0, 1 or 3 leave it true; bit 0 goes on separately as
            // forceFlag. When shouldCompose declines, skipGroup is called instead of running
            // content.
            boolean active = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposeComposerImpl impl = (ComposeComposerImpl)composer;
            if (impl.shouldCompose(forceFlag, active)) {
               // Content receives the box scope as its receiver and 0 as its changed flags.
               content.invoke(boxScope, impl, Integer.valueOf(0));
            } else {
               impl.skipGroup();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            ComponentConfig config = (ComponentConfig)first;
            Function1 function = (Function1)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            // Restart entry: arg2 is not read and updateFlags(1) supplies the flags instead; cases
            // 7, 10, 11 and 18 follow the same shape, while 25, 27 and the default branch pass 49.
            StringResources.render(config, function, composer, ComposeUtils.updateFlags(1));
            return Unit.INSTANCE;
         }
         case 5:
            // One-line cases like this pass both captured values and both arguments straight to a
            // static method and return its result unchanged.
            return CanvasModule.notifyExporting((AppViewModel)first, (ExportMemoryDiagnostics)second, (Format)arg1, (Boolean)arg2);
         case 6:
            return ComposeAlertView.composeContent((Function3)first, (ComposeAlertView)second, (ComposeComposer)arg1, (Integer)arg2);
         case 7: {
            ScreenContent screen = (ScreenContent)first;
            ScreenState state = (ScreenState)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            screen.render(state, composer, ComposeUtils.updateFlags(1));
            return Unit.INSTANCE;
         }
         case 8:
            return DModeDialog.composeContent((AppColors)first, (DModeDialog)second, (ComposeComposer)arg1, (Integer)arg2);
         case 9: {
            ContextMenuDataProvider provider = (ContextMenuDataProvider)first;
            ContextMenuHost host = (ContextMenuHost)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            int changed = (Integer)arg2;
            boolean active = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposeComposerImpl impl = (ComposeComposerImpl)composer;
            if (impl.shouldCompose(forceFlag, active)) {
               // The derived state wraps a bound reference to provider.data(); it is rebuilt and
               // stored only when the composer reports a different provider instance or the slot
               // holds the empty marker, so later compositions with the same provider reuse it.
               boolean providerChanged = impl.changedInstance(provider);
               Object state = impl.readRemembered();
               if (providerChanged || state == empty) {
                  state = StateFactory.derived(
                     new BoundFunctionReference(
                        0,
                        provider,
                        ContextMenuDataProvider.class,
                        "data",
                        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                        0,
                        1
                     )
                  );
                  impl.updateRemembered(state);
               }

               // The derived value is read on every composition and the menu is rendered with 0
               // flags.
               ContextMenuContent.render(host, (ContextMenuData)((ValueProvider)state).getValue(), impl, 0);
            } else {
               impl.skipGroup();
            }

            return Unit.INSTANCE;
         }
         case 10: {
            ContextMenuHost host = (ContextMenuHost)first;
            ContextMenuData data = (ContextMenuData)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            ContextMenuContent.render(host, data, composer, ComposeUtils.updateFlags(1));
            return Unit.INSTANCE;
         }
         case 11: {
            List list = (List)first;
            Collection collection = (Collection)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            CollectionContent.render(list, collection, composer, ComposeUtils.updateFlags(1));
            return Unit.INSTANCE;
         }
         case 12: {
            ComposeSlots slots = (ComposeSlots)first;
            LayoutNodeHolder holder = (LayoutNodeHolder)second;
            int slotIndex = (Integer)arg1;
            // Dispatches on the type of arg2: events are queued, skipped markers and unknown types
            // are dropped, and both reference kinds are checked against the holder and slot index
            // before being forgotten or released.
            if (arg2 instanceof Event2) {
               Event2 event = (Event2)arg2;
               ((EventQueue)slots.queue).enqueue(event);
            } else if (!(arg2 instanceof SkippedMarker)) {
               if (arg2 instanceof IndexedRef) {
                  SlotChecks.verify(holder, slotIndex, arg2);
                  slots.forget((IndexedRef)arg2);
               } else if (arg2 instanceof ObserverHandle) {
                  SlotChecks.verify(holder, slotIndex, arg2);
                  ((ObserverHandle)arg2).release();
               }
            }

            return Unit.INSTANCE;
         }
         case 13: {
            StartAlignCells cells = (StartAlignCells)first;
            RowArrangement arrangement = (RowArrangement)second;
            MeasureDensity density = (MeasureDensity)arg1;
            LayoutConstraints constraints = (LayoutConstraints)arg2;
            // An unbounded maximum width, encoded as Integer.MAX_VALUE, goes to LayoutChecks.fail;
            // the width is then used as the total space for the cell sizes.
            if (LayoutConstraints.maxWidthOf(constraints.packed) == Integer.MAX_VALUE) {
               LayoutChecks.fail("LazyVerticalGrid's width should be bound by parent.");
            }

            int maxWidth = LayoutConstraints.maxWidthOf(constraints.packed);
            // Cell sizes come from the cells strategy given density, width and spacing converted
            // to pixels; the arrangement then writes one offset per cell into positions, using
            // left-to-right direction.
            int[] sizes = ArrayConversions.toIntArray(
               cells.calculateCrossAxisCellSizes(density, maxWidth, density.toPx(arrangement.getSpacing()))
            );
            int[] positions = new int[sizes.length];
            arrangement.onNestedScroll(density, maxWidth, sizes, LayoutDir.Ltr, positions);
            // Sizes and positions travel together as a TaggedPair, with index i of each describing
            // the same cell.
            return new TaggedPair(7, sizes, positions);
         }
         case 14: {
            LazyItemContentFactory factory = (LazyItemContentFactory)first;
            CachedItemContent content = (CachedItemContent)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            int changed = (Integer)arg2;
            boolean active = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposeComposerImpl impl = (ComposeComposerImpl)composer;
            if (impl.shouldCompose(forceFlag, active)) {
               LazyItemProvider provider = (LazyItemProvider)factory.itemProvider.invoke();
               int itemIndex = content.lastIndex;
               Object key = content.key;
               // The cached index is stale when the item moved; look it up again by key
               if (itemIndex >= provider.itemCount() || !provider.keyAt(itemIndex).equals(key)) {
                  // Example: lastIndex 5 with itemCount 5 fails the bounds check, so indexOf(key)
                  // searches; a result of -1 leaves the cached index untouched for a later lookup.
                  itemIndex = provider.indexOf(key);
                  if (itemIndex != -1) {
                     content.lastIndex = itemIndex;
                  }
               }

               // Found and missing items use distinct group keys, and the missing case still opens
               // and closes an empty group so the composer sees a matched start and end either
               // way.
               if (itemIndex != -1) {
                  impl.startGroup(-1664741271);
                  LazyItemRenderer.render(provider, factory.stateHolder, itemIndex, content.key, impl, 0);
                  impl.endGroup(false);
               } else {
                  impl.startGroup(-1664505826);
                  impl.endGroup(false);
               }

               // The disposal callback is an ItemCallback over this content, rebuilt when the
               // content changes or the slot holds the empty marker, and the effect is keyed by
               // the item key read before any lookup.
               boolean contentChanged = impl.changed(content);
               Object callback = impl.readRemembered();
               if (contentChanged || callback == empty) {
                  callback = new ItemCallback(13, content);
                  impl.updateRemembered(callback);
               }

               EffectScope.disposableEffect(key, (Function1)callback, impl);
            } else {
               impl.skipGroup();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            LazyItemContentFactory factory = (LazyItemContentFactory)first;
            LazyLayoutMeasurer measurer = (LazyLayoutMeasurer)second;
            SubcomposeScope scope = (SubcomposeScope)arg1;
            LayoutConstraints constraints = (LayoutConstraints)arg2;
            // Measurement runs through a LazyItemMeasureScope that pairs the factory with the
            // subcompose scope.
            return measurer.measure(new LazyItemMeasureScope(factory, scope), constraints.packed);
         }
         case 16: {
            TrackedComposable content = (TrackedComposable)first;
            ListItemScope itemScope = (ListItemScope)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            int changed = (Integer)arg2;
            // Same changed-bit check as case 3, with the list item scope as receiver.
            boolean active = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposeComposerImpl impl = (ComposeComposerImpl)composer;
            if (impl.shouldCompose(forceFlag, active)) {
               content.invoke(itemScope, impl, Integer.valueOf(0));
            } else {
               impl.skipGroup();
            }

            return Unit.INSTANCE;
         }
         case 17:
            return MeasurementsPopupView.onFieldClick((MeasurementsPopupView)first, (MeasurementPropertyField)second, (Integer)arg1, (Integer)arg2);
         case 18: {
            ContentSlot slot = (ContentSlot)first;
            TrackedComposable content = (TrackedComposable)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            SlotContent.render(slot, content, composer, ComposeUtils.updateFlags(1));
            return Unit.INSTANCE;
         }
         case 19:
            return PackPurchaseCompletedBannerKt.packPurchaseCompletedBannerMessage((PurchaseCompleted)first, (AppColors)second, (ComposeComposer)arg1, (Integer)arg2);
         case 20: {
            FloatHolder last = (FloatHolder)first;
            ScrollDragHandler handler = (ScrollDragHandler)second;
            float value = (Float)arg1;
            // Offers only the distance moved since the last call and advances the holder by what
            // the scroller consumed; example: last 10, value 25 gives delta 15, and consumed 12
            // sets last to 22, so a next call at 25 offers the remaining 3 again.
            float delta = value - last.value;
            float consumed = handler.scroller.scrollBy(delta);
            last.value += consumed;
            return Unit.INSTANCE;
         }
         case 21:
            return PurchaseReminderView.initContent((PurchaseReminderView)first, (AppColors)second, (ComposeComposer)arg1, (Integer)arg2);
         case 22:
            return ReengagementView.renderContent((ReengagementView)first, (AppColors)second, (ComposeComposer)arg1, (Integer)arg2);
         case 23:
            return ReverseTrialStartView.renderVideo((ReverseTrialStartView)first, (AppColors)second, (ComposeComposer)arg1, (Integer)arg2);
         case 24: {
            FloatHolder last = (FloatHolder)first;
            ScrollDeltaConsumer consumer = (ScrollDeltaConsumer)second;
            float value = (Float)arg1;
            float previous = last.value;
            // Same bookkeeping as case 20 in one expression: previous 4, value 9 and consumed 5
            // give a new last of 9.
            last.value = consumer.scrollBy(value - previous) + previous;
            return Unit.INSTANCE;
         }
         case 25: {
            ComponentConfig config = (ComponentConfig)first;
            TrackedComposable content = (TrackedComposable)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            ConfigContent.render(config, content, composer, ComposeUtils.updateFlags(49));
            return Unit.INSTANCE;
         }
         case 26:
            return StoreOverlayView.renderStoreScreen((StoreOverlayView)first, (ComposeView)second, (ComposeComposer)arg1, (Integer)arg2);
         case 27: {
            DrawableImage image = (DrawableImage)first;
            Drawable drawable = (Drawable)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            image.render(drawable, composer, ComposeUtils.updateFlags(49));
            return Unit.INSTANCE;
         }
         case 28: {
            TextSelectionManager manager = (TextSelectionManager)first;
            LaunchScope scope = (LaunchScope)second;
            ContextMenuBuilder builder = (ContextMenuBuilder)arg1;
            Context context = (Context)arg2;
            boolean editable = manager.isEditable();
            StyledText selected = manager.selectedText();
            // Stays null unless a ready classification result matches the current selection and
            // text.
            TextClassification classification = null;
            String text;
            if (selected != null) {
               text = selected.text;
            } else {
               text = null;
            }

            TextSpan selection = manager.selection;
            TextSpan span;
            if (selection != null) {
               long packed = selection.packed;
               OffsetMapper mapper = manager.offsetMapper;
               // The selection packs start in the high 32 bits and end in the low 32; for example
               // (3L << 32) | 8 yields 3 and 8, which are mapped through offsetMapper and then
               // repacked with PackedInts.pack.
               int start = (int)(packed >> 32);
               start = mapper.map(start);
               int end = (int)(packed & 0xffffffffL);
               end = mapper.map(end);
               long range = PackedInts.pack(start, end);
               span = new TextSpan(range);
            } else {
               span = null;
            }

            ClassifierCache cache = manager.classifierCache;
            MenuBuilderCallback addItems = new MenuBuilderCallback(manager, scope, context, 24);
            SupportState support = TextClassifierSupport.instance;
            // Classification is attempted only on API 28 or later with selected text, a selection
            // and a classifier cache present; otherwise only the builder's items and, when text
            // and span exist, the default text items are added.
            if (Build.VERSION.SDK_INT >= 28 && text != null && span != null && cache != null && cache instanceof ClassifierCache) {
               long range = span.packed;
               Object owner = cache.owner;
               PendingTask task = cache.task;
               // A cached result is used only if its task is ready and its span and text equal the
               // current ones; the task is cancelled after reading.
               if (task.isReady()) {
                  ClassificationResult result = (ClassificationResult)cache.result.getValue();
                  classification = result != null && TextSpan.equal(range, result.span) && Checks.areEqual(text, result.text) ? result.classification : null;
                  task.cancel(null);
               }

               if (classification == null) {
                  addItems.invoke(builder);
               } else {
                  // The first classifier action goes before the standard items, the others after them
                  if (!classification.getActions().isEmpty()) {
                     ClassificationMenuItem item = new ClassificationMenuItem(owner, classification, 0);
                     builder.items.add(item);
                  } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                        && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                     // Without actions, a single item with index -1 is added, and only when there
                     // is an icon or non-empty label plus an intent or click listener.
                     ClassificationMenuItem item = new ClassificationMenuItem(owner, classification, -1);
                     builder.items.add(item);
                  }

                  addItems.invoke(builder);
                  List<RemoteAction> actions = classification.getActions();
                  int size = actions.size();
                  // Starts at 0 but adds only indices 1 and up, since action 0 was already placed
                  // before the standard items.
                  for (; actionIndex < size; actionIndex++) {
                     RemoteAction action = actions.get(actionIndex);
                     if (actionIndex > 0) {
                        ClassificationMenuItem item = new ClassificationMenuItem(owner, classification, actionIndex);
                        builder.items.add(item);
                     }
                  }
               }

               // Default text items follow every classification path, using the mapped selection
               // range.
               TextMenuItems.addDefaults(builder, context, editable, text, span.packed);
            } else {
               addItems.invoke(builder);
               if (text != null && span != null) {
                  TextMenuItems.addDefaults(builder, context, editable, text, span.packed);
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            PanelState state = (PanelState)first;
            TrackedComposable content = (TrackedComposable)second;
            ComposeComposer composer = (ComposeComposer)arg1;
            PanelContent.render(state, content, composer, ComposeUtils.updateFlags(49));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The leading int is not stored; the fields are set exactly as in the three-argument
    * constructor.
    */
   public ComposeLambda2(int variant, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public ComposeLambda2(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
