/*
 * Packs twelve unrelated three-argument callbacks into one Function3. The callback is chosen by
 * the kind set at construction and applied to the stored target plus the three call arguments.
 * Some cases just forward to other methods, and case 1 updates a text selection and reports
 * whether it changed. Cases 5, 6, 10 and the default build composition values and modifiers: they
 * expect the second argument to be the active composer and the third an Integer, and each opens
 * and closes its own group while caching objects in remembered slots.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView;
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter;
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailItem;
import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.model.GalleryId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MultiCaseFunction3 implements Function3 {
  public final int kind;
  public final Object target;

  public MultiCaseFunction3(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
  }

  public MultiCaseFunction3(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    int i = this.kind;
    boolean z = false;
    Object obj4 = this.target;
    Unit unit = Unit.INSTANCE;
    // Sentinel compared against rememberedValue to detect a slot that has never been filled.
    ArrayPool arrayPool = ComposerEmptyHolder.EMPTY;
    switch (i) {
      case 0:
        ((ReferenceFunction) obj4).invoke((Throwable) obj);
        return unit;
      case 1:
        // The arguments are the new start, the new end and a flag; when the flag is false, both
        // positions are first noted on the cursor state.
        SelectionHost host = (SelectionHost) obj4;
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        if (!booleanValue) {
          host.cursorState.notePosition(intValue);
        }
        if (!booleanValue) {
          host.cursorState.notePosition(intValue2);
        }
        // When the host is disabled nothing changes and false is returned.
        if (host.enabled) {
          long selection = host.currentValue.selection;
          int defaultRange = TextRanges.defaultValue;
          // The current selection packs its start into the high 32 bits and its end into the low
          // 32. For a selection of (3 << 32) | 7, a call with 3 and 7 matches, so false is
          // returned.
          if (intValue != ((int) (selection >> 32)) || intValue2 != ((int) (selection & 4294967295L))) {
            int min = Math.min(intValue, intValue2);
            int max = Math.max(intValue, intValue2);
            HandleState handleState = HandleState.None;
            // A range outside 0 to the text length hides the handles and returns false without
            // emitting a value.
            if (min < 0 || max > host.currentValue.text.content.length()) {
              SelectionManager manager = host.selectionManager;
              manager.setShowing(false);
              manager.setHandleState(handleState);
            } else {
              // A non-empty range with the flag false starts a selection; an empty range or a set
              // flag hides the handles instead.
              if (!booleanValue && intValue != intValue2) {
                host.selectionManager.startSelection(true);
              } else {
                SelectionManager manager2 = host.selectionManager;
                manager2.setShowing(false);
                manager2.setHandleState(handleState);
              }
              // The new range is packed and sent through the edit state's change callback, and
              // true is returned.
              host.editState.onValueChange.invoke(new EditValue(host.currentValue.text, RangePacker.pack(intValue, intValue2), null));
              z = true;
            }
          }
        }
        return Boolean.valueOf(z);
      case 2:
        PointerChange previousChange = (PointerChange) obj;
        PointerChange change = (PointerChange) obj2;
        PointerEventData eventData = (PointerEventData) obj3;
        ((ActionFactory) obj4).handler.dispatch(change.position, ArrayPool.DEFAULT);
        return unit;
      case 3:
        // Cases 3 and 4 return whatever the delegated method returns.
        return GallerySidePanelAdapter.onFolderNameChanged((GallerySidePanelAdapter) obj4, (ProjectSource) obj, (GalleryId) obj2, (String) obj3);
      case 4:
        return ImagesDetailKt.itemSpan((ObjectPackOverlayState) obj4, (SpanScope) obj, (Integer) obj2, (ImagesPackDetailItem) obj3);
      case 5:
        ((Integer) obj3).getClass();
        ActiveComposer composer = (ActiveComposer) ((ComposeComposer) obj2);
        // Groups close in reverse order of opening: the inner group ends first, then the outer one
        // before returning.
        composer.startGroup(-353972293);
        ((LayoutConfig) obj4).getClass();
        composer.startGroup(1257603829);
        PolicyType policy = PolicyType.FIFTH;
        composer.endGroup(false);
        // A fresh LayoutConfigState is made when the policy reports a change or the slot is still
        // empty; otherwise the cached one is reused.
        boolean changed = composer.changed(policy);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == arrayPool) {
          remembered = new LayoutConfigState();
          composer.updateRememberedValue(remembered);
        }
        LayoutConfigState configState = (LayoutConfigState) remembered;
        composer.endGroup(false);
        return configState;
      case 6:
        ((Integer) obj3).getClass();
        ((ComposeModifier) obj).getClass();
        ActiveComposer composer2 = (ActiveComposer) ((ComposeComposer) obj2);
        composer2.startGroup(1611092719);
        // Both objects are created only when their slot is empty, so later calls keep the first
        // semantics block and the updater built around the first target.
        Object semanticsBlock = composer2.rememberedValue();
        if (semanticsBlock == arrayPool) {
          semanticsBlock = new MappingFunction(23);
          composer2.updateRememberedValue(semanticsBlock);
        }
        // The semantics are applied first, and the callback is added on top of that result.
        ComposeModifier semanticsModifier = ModifierSemantics.apply((ComposeModifier) obj, (Function1) semanticsBlock);
        Object stateCallback = composer2.rememberedValue();
        if (stateCallback == arrayPool) {
          stateCallback = new StateUpdater((MutableValue) obj4, 8);
          composer2.updateRememberedValue(stateCallback);
        }
        ComposeModifier callbackModifier = ModifierCallbacks.withCallback(semanticsModifier, (Function1) stateCallback);
        composer2.endGroup(false);
        return callbackModifier;
      case 7:
        return MeasurementsStatusBarView.processScrubCallback((MeasurementsStatusBarView) obj4, (Float) obj, (Float) obj2, (Boolean) obj3);
      case 8:
        SuspendLock lock = (SuspendLock) obj4;
        // The owner field is reset to null, then unlock is called with a null owner; Unit is
        // returned.
        SuspendLock.OWNER.set(lock, null);
        lock.unlock(null);
        return unit;
      case 9:
        ((CancelHandle) obj4).release();
        return unit;
      case 10:
        ((Integer) obj3).getClass();
        ComposeModifier composeModifier2 = (ComposeModifier) obj;
        ActiveComposer composer3 = (ActiveComposer) ((ComposeComposer) obj2);
        composer3.startGroup(-102778667);
        // The scope and a pointer state starting at null are each made once; the callback goes
        // through rememberUpdated, so the latest target is read without rebuilding the handler.
        Object scopeValue = composer3.rememberedValue();
        if (scopeValue == arrayPool) {
          scopeValue = EffectScopes.rememberScope(composer3);
          composer3.updateRememberedValue(scopeValue);
        }
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) scopeValue;
        Object stateValue = composer3.rememberedValue();
        if (stateValue == arrayPool) {
          stateValue = StateFactory.mutableOf(null);
          composer3.updateRememberedValue(stateValue);
        }
        MutableValue pointerState = (MutableValue) stateValue;
        MutableValue callbackState = StateFactory.rememberUpdated((PointerCallback) obj4, composer3);
        boolean effectChanged = composer3.changed(null);
        Object effectValue = composer3.rememberedValue();
        // The effect block is rebuilt when changed(null) reports a change or the slot is empty,
        // and is then launched.
        if (effectChanged || effectValue == arrayPool) {
          effectValue = new StateUpdater(pointerState, 12);
          composer3.updateRememberedValue(effectValue);
        }
        EffectScopes.launchEffect(null, (Function1) effectValue, composer3);
        // Bitwise OR makes all three checks run, even after an earlier one returns true.
        boolean handlerChanged = composer3.changedInstance(coroutineScope2) | composer3.changed(null) | composer3.changed(callbackState);
        Object handlerValue = composer3.rememberedValue();
        if (handlerChanged || handlerValue == arrayPool) {
          handlerValue = new GestureHandler(coroutineScope2, pointerState, callbackState);
          composer3.updateRememberedValue(handlerValue);
        }
        // The handler is attached to the empty modifier, not to the incoming one.
        ComposeModifier pointerModifier = PointerModifiers.pointerInput(Modifier2.EMPTY, null, (PointerInputEventHandler) handlerValue);
        composer3.endGroup(false);
        return pointerModifier;
      default:
        ((Integer) obj3).getClass();
        ComposeModifier composeModifier3 = (ComposeModifier) obj;
        ActiveComposer composer4 = (ActiveComposer) ((ComposeComposer) obj2);
        composer4.startGroup(1980580247);
        // Reads the current screen density from the composition locals.
        ScreenDensity density = (ScreenDensity) composer4.consume(LocalProvider.density);
        Object offsetValue = composer4.rememberedValue();
        if (offsetValue == arrayPool) {
          offsetValue = StateFactory.mutableOf(new PackedOffset(0L));
          composer4.updateRememberedValue(offsetValue);
        }
        MutableValue offsetState = (MutableValue) offsetValue;
        // The position provider is rebuilt when the selection manager instance changes, and the
        // callback when the density changes; both share offsetState, which starts at a packed
        // offset of 0.
        boolean managerChanged = composer4.changedInstance((SelectionManager) obj4);
        Object positionValue = composer4.rememberedValue();
        if (managerChanged || positionValue == arrayPool) {
          positionValue = new SwitchingFunction0(16, (SelectionManager) obj4, offsetState);
          composer4.updateRememberedValue(positionValue);
        }
        Function0 positionProvider = (Function0) positionValue;
        boolean densityChanged = composer4.changed(density);
        Object callbackValue = composer4.rememberedValue();
        if (densityChanged || callbackValue == arrayPool) {
          callbackValue = new PositionCallback(density, offsetState, 0);
          composer4.updateRememberedValue(callbackValue);
        }
        Function1 onPositionChanged = (Function1) callbackValue;
        ElementKey elementKey = ElementDefaults.KEY;
        // Both functions go into one element that is attached to the incoming modifier.
        ComposeModifier elementModifier = ModifierElements.attach(composeModifier3, new CallbackElement(positionProvider, onPositionChanged));
        composer4.endGroup(false);
        return elementModifier;
    }
  }
}
