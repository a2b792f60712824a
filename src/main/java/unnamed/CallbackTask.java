/*
 * Runs one of many small callbacks chosen by an integer code, using two stored objects whose real
 * types depend on that code. Codes 0 to 28 each pick a branch of invoke, and any other code falls
 * to the export-option handler. Many branches hand the two objects to a static method on a view,
 * dialog or controller class and return its result. Others do the work inline: detaching an XR
 * node, removing an observer, running work-database transactions, folding registered listeners
 * over a value, or searching a composition's slot table. The casts happen only inside invoke, so a
 * code paired with the wrong objects fails there with a ClassCastException and not at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.android.extensions.xr.XrExtensions;
import com.android.extensions.xr.node.Node;
import com.android.extensions.xr.node.NodeTransaction;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.AccountsViewModelState;
import com.dalvavel.concepts.accounts.view.AccountSignedInView;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView;
import com.dalvavel.concepts.backup.DriveFolder;
import com.dalvavel.concepts.controller.ConceptsUIController;
import com.dalvavel.concepts.controller.EngineMeasurementsPopupBinding;
import com.dalvavel.concepts.core.ReportReason;
import com.dalvavel.concepts.core.export.Option;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.AlertView;
import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.dialog.DModeStep;
import com.dalvavel.concepts.dialog.DModeTab;
import com.dalvavel.concepts.document.AppDocumentFileScanner;
import com.dalvavel.concepts.document.AppDocumentFileSource;
import com.dalvavel.concepts.drive.DriveFolderBrowserKt;
import com.dalvavel.concepts.objects.compose.component.EditButtonsKt;
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption;
import com.dalvavel.concepts.overlays.ExportOverlayView;
import com.dalvavel.concepts.view.DialogHelp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The behaviour is fixed by classId, and first and second are the two arguments that branch reads.
 */
public final class CallbackTask implements Function0 {
   public final int classId;
   public final Object first;
   public final Object second;

   /**
    * Stores the code and both objects without any checks, so a mismatch only shows when invoke
    * runs.
    */
   public CallbackTask(int i, Object obj, Object obj2) {
      this.classId = i;
      this.first = obj;
      this.second = obj2;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      int classId = this.classId;
      // These locals are declared once for all branches: i is the listener index in case 12, and
      // positional holds the search hit in case 16.
      int i = 0;
      Positional positional = null;
      switch (classId) {
         case 0:
            return AccountSignedInView.onViewModelAction((AccountSignedInView) this.first, (AccountsViewModel) this.second);
         case 1:
            return AccountSignedOutView.onUpdateFromState((AccountSignedOutView) this.first, (AccountsViewModelState.NotLoggedIn) this.second);
         case 2:
            return AlertDialogs.onReportProblem((Function1) this.first, (ReportReason) this.second);
         case 3:
            return AlertView.invokeDismissListener((Function1) this.first, (AlertView) this.second);
         case 4:
            {
               XrExtensions xrExtensions = (XrExtensions) this.first;
               Node node = (Node) this.second;
               // Clears the node's anchor and parent in one transaction. If apply throws,
               // closeFinally closes the transaction and the exception is rethrown; otherwise the
               // transaction is closed after the try.
               NodeTransaction nodeTransaction = xrExtensions.createNodeTransaction();
               try {
                  nodeTransaction.setAnchorId(node, null).setParent(node, null).apply();
                  Unit unit = Unit.INSTANCE;
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(nodeTransaction, e);
                  }
               }
               nodeTransaction.close();
               return Unit.INSTANCE;
            }
         case 5:
            ((CollectorHolder) this.first).value = ((Function0) this.second).invoke();
            return Unit.INSTANCE;
         case 6:
            {
               ((ActorManager) this.first).register((ReceiveCallback) this.second);
               return Unit.INSTANCE;
            }
         case 7:
            return AppDocumentFileScanner.startScan((AppDocumentFileScanner) this.first, (Function1) this.second);
         case 8:
            return AppDocumentFileSource.startScan((AppDocumentFileSource) this.first, (Function1) this.second);
         case 9:
            {
               LayoutCache layoutCache = (LayoutCache) this.first;
               LayoutInput layoutInput = (LayoutInput) this.second;
               // Rebuilds the cached layout from the input node's key, its layout direction and
               // the input itself, replacing any earlier result.
               layoutCache.result = layoutCache.factory.create(layoutInput.node.getKey(), layoutInput.getLayoutDirection(), layoutInput);
               return Unit.INSTANCE;
            }
         case 10:
            {
               ObserverOwner observerOwner = (ObserverOwner) this.first;
               Observer observer = (Observer) this.second;
               ObserverSet observerSet = observerOwner.observerSet;
               observerSet.getClass();
               // The removal and the empty check share the set's lock, so notifyEmpty runs only
               // when this call removed an observer that was really present and the set is then
               // empty. With two observers, the first removal does not notify and the second does,
               // and removing an absent observer never notifies.
               synchronized (observerSet.lock) {
                  if (((LinkedHashSet) observerSet.observers).remove(observer) && ((LinkedHashSet) observerSet.observers).isEmpty()) {
                     observerSet.notifyEmpty();
                  }
               }
               return Unit.INSTANCE;
            }
         case 11:
            {
               Settings settings = (Settings) this.first;
               MutableState mutableState = (MutableState) this.second;
               // Writes the new settings only when label or extra differs, so an equal value is
               // not stored again. A Settings that differs only in other fields is not written.
               if (!StringUtils.equal(settings.label, ((Settings) mutableState.getValue()).label) || !ObjectUtils.equal(settings.extra, ((Settings) mutableState.getValue()).extra)) {
                  mutableState.setValue(settings);
               }
               return Unit.INSTANCE;
            }
         case 12:
            {
               Registry registry = (Registry) this.first;
               ValueHolder defaultValue = (ValueHolder) this.second;
               // A null registry skips all of this, and the default is returned.
               if (registry != null) {
                  Listeners listeners = registry.listeners;
                  boolean isEmpty = listeners.isEmpty();
                  ValueHolder value = registry.value;
                  if (!isEmpty) {
                     // Every listener is called in list order with one shared builder seeded with
                     // the current value, so each listener sees the changes made by the ones
                     // before it. The builder's final value is stored back even when it is null.
                     ValueBuilder valueBuilder = new ValueBuilder(value);
                     int size = listeners.size();
                     for (; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(valueBuilder);
                     }
                     value = valueBuilder.value;
                  }
                  registry.value = value;
                  // The default is returned only when the built value is null. For example, a
                  // registry with no listeners and a null value keeps null and returns the
                  // default.
                  if (value != null) {
                     defaultValue = value;
                  }
               }
               return defaultValue;
            }
         case 13:
            {
               String str = (String) this.first;
               WorkSpecHolder workSpecHolder = (WorkSpecHolder) this.second;
               // getClass here acts only as a null check and throws if the id or database is null.
               str.getClass();
               WorkDatabase workDatabase = workSpecHolder.database;
               workDatabase.getClass();
               // The transaction runs before scheduleAndNotify, so the schedulers see the
               // committed state. Case 14 follows the same order keyed by a UUID.
               workDatabase.runInTransaction(new TaskRunner(workDatabase, str, workSpecHolder, 2));
               SchedulerUtils.scheduleAndNotify(workSpecHolder.scheduler, workDatabase, workSpecHolder.schedulers);
               return Unit.INSTANCE;
            }
         case 14:
            {
               WorkSpecHolder workSpecHolder2 = (WorkSpecHolder) this.first;
               UUID uuid = (UUID) this.second;
               TransactionDatabase database = workSpecHolder2.database;
               database.getClass();
               database.runInTransaction(new TransactionTask(13, workSpecHolder2, uuid));
               SchedulerUtils.scheduleAndNotify(workSpecHolder2.scheduler, workSpecHolder2.database, workSpecHolder2.schedulers);
               return Unit.INSTANCE;
            }
         case 15:
            {
               CredentialStore credentialStore = (CredentialStore) this.first;
               CredentialKey credentialKey = (CredentialKey) this.second;
               // Wraps the store and key in a single Credentials and returns it as a one-element
               // list.
               return CollectionsKt.listOf(new Credentials(credentialStore, credentialKey));
            }
         case 16:
            {
               // Finds the group that holds the target, as its node or in one of its slots.
               ComposeEdit composeEdit = (ComposeEdit) this.first;
               Object target = this.second;
               Composer composer = composeEdit.composer;
               SlotTable slotTable = composer.table;
               SlotReader openReader = slotTable.openReader();
               int group = 0;
               foundSlot: {
                  foundNode: {
                     try {
                        int nextGroup;
                        // The group index moves up by one each time, so every group, nested ones
                        // included, is visited in table order, and the first match wins.
                        for (; group < slotTable.size; group = nextGroup) {
                           notMatchingNode: {
                              // For a node group, the target matches when it is the node itself or
                              // the ref of an IndexedRef node. A match records the group with no
                              // slot.
                              if (openReader.isNode(group)) {
                                 Object node = openReader.getNode(group);
                                 if (node != target) {
                                    IndexedRef indexedRef;
                                    if (node instanceof IndexedRef) {
                                       indexedRef = (IndexedRef) node;
                                    } else {
                                       indexedRef = null;
                                    }
                                    if ((indexedRef != null ? indexedRef.ref : null) != target) {
                                       break notMatchingNode;
                                    }
                                 }
                                 positional = new Positional(group, null);
                                 break foundNode;
                              }
                           }
                           int[] groups = openReader.groups;
                           int groupStart = SlotUtils.groupStart(groups, group);
                           nextGroup = group + 1;
                           // Each group takes five ints, and the fifth holds where its slots
                           // start. The count is the next group's slot start, or the reader's end
                           // for the last group, minus this group's start. For example, a start of
                           // 10 and a next start of 14 gives slots 0 to 3.
                           int slotCount = (nextGroup < openReader.size ? groups[nextGroup * 5 + 4] : openReader.end) - groupStart;
                           int slot = 0;
                           while (slot < slotCount) {
                              Object value = openReader.getSlot(group, slot);
                              if (value != target) {
                                 IndexedRef indexedRef;
                                 if (value instanceof IndexedRef) {
                                    indexedRef = (IndexedRef) value;
                                 } else {
                                    indexedRef = null;
                                 }
                                 if ((indexedRef != null ? indexedRef.ref : null) != target) {
                                    slot++;
                                    continue;
                                 }
                              }
                              positional = new Positional(group, slot);
                              break foundSlot;
                           }
                        }
                        Unit unit = Unit.INSTANCE;
                     } finally {
                        // The reader is closed on every exit, whether the search found a node,
                        // found a slot or ran through the whole table.
                        openReader.close();
                     }
                  }
               }
               List list;
               if (positional != null) {
                  int index = positional.index;
                  Integer slot = positional.slot;
                  // A fresh reader is opened because the search reader is already closed.
                  SlotReader pathReader = slotTable.openReader();
                  ArrayList path;
                  try {
                     path = SlotPaths.collectPath(pathReader, index, slot);
                  } finally {
                     pathReader.close();
                  }
                  // The path to the hit is followed by the composer's pending keys. With no hit
                  // the list is empty, but the result still carries the composer's root key.
                  list = Lists.plus(path, composer.getPendingKeys());
               } else {
                  list = EmptyList.INSTANCE;
               }
               return new SearchResult(list, composer.rootKey);
            }
         case 17:
            return ConceptsUIController.runDeferred((ConceptsUIController) this.first, (Function0) this.second);
         case 18:
            {
               ((Function1) this.first).invoke(((CollectorHolder) this.second).value);
               return Unit.INSTANCE;
            }
         case 19:
            return DModeDialogContentKt.selectTab((Function1) this.first, (DModeTab) this.second);
         case 20:
            return DModeDialogContentKt.adjustStepperValue((DModeStep) this.first, (MutableState) this.second);
         case 21:
            {
               // Resolves the screen input that the supplier produces, packs the result into a
               // long, and returns it boxed.
               long packed = Units.toPacked(((ScreenSource) this.first).resolve((ScreenInput) ((Function0) this.second).invoke()));
               return new LongValue(packed);
            }
         case 22:
            {
               EventSink eventSink = (EventSink) this.first;
               Event event = (Event) this.second;
               eventSink.listener.invoke(event);
               return Unit.INSTANCE;
            }
         case 23:
            return DialogHelp.showHelpDialog((DialogHelp) this.first, (Context) this.second);
         case 24:
            ((ViewHost) this.first).attach((Child) this.second, false);
            return Unit.INSTANCE;
         case 25:
            return DriveFolderBrowserKt.selectFolder((Function1) this.first, (DriveFolder) this.second);
         case 26:
            return EditButtonsKt.selectMenuOption((Function1) this.first, (PackContextMenuOption) this.second);
         case 27:
            return EngineMeasurementsPopupBinding.setResolutionText((EngineMeasurementsPopupBinding) this.first, (String) this.second);
         case 28:
            {
               AtomicReference atomicReference = (AtomicReference) this.first;
               Disposer disposer = (Disposer) this.second;
               // getAndSet(null) lets only the first call take the subscription, so later calls
               // see null and do nothing. The subscription is removed from the disposer's set
               // before it is disposed.
               Subscription subscription = (Subscription) atomicReference.getAndSet(null);
               if (subscription != null) {
                  disposer.getClass();
                  disposer.disposables.remove(subscription);
                  subscription.dispose();
               }
               return Unit.INSTANCE;
            }
         // Every code outside 0 to 28 lands here.
         default:
            return ExportOverlayView.handleOption((ExportOverlayView) this.first, (Option) this.second);
      }
   }
}
