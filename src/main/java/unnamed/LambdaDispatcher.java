/*
 * Packs about thirty unrelated no-argument callbacks into one Function0 that selects its behaviour
 * by kind and casts its two stored objects to the types that kind expects. Most kinds forward to a
 * static handler. Others update shared holders, trim a navigator back stack, build presenters or a
 * datastore file, or walk a scatter set. Kinds 6 to 8 serve an HTTP/2 session: 7 merges incoming
 * peer settings under locks and schedules a kind-8 dispatcher on the settings queue, which hands
 * the same merged settings to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import com.dalvavel.concepts.common.model.Size;
import com.dalvavel.concepts.controller.LayersUIController;
import com.dalvavel.concepts.controls.FloatingPosition;
import com.dalvavel.concepts.controls.OverlaysLayoutManagerKt;
import com.dalvavel.concepts.core.ReportReason;
import com.dalvavel.concepts.core.ui.CanvasExportElementFormats;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.gallery.GalleryViewCoordinator;
import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.compose.component.GridCellsKt;
import com.dalvavel.concepts.objects.compose.screen.buy.ObjectPackBuyKt;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectEditKt;
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectPackEditKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesSearchKt;
import com.dalvavel.concepts.objects.compose.screen.list.ListComponentsKt;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectsListKt;
import com.dalvavel.concepts.objects.data.ObjectsRepository;
import com.dalvavel.concepts.objects.domain.model.buy.BuyObjectPackState;
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackState;
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectState;
import com.dalvavel.concepts.objects.model.Photo;
import com.dalvavel.concepts.overlays.ExportOverlayView;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.reversetrial.composable.NewsletterPageKt;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.NotificationView;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaDispatcher implements Function0 {
	/**
	 * The kind determines how first and second are cast; a pair that does not match the kind
	 * throws ClassCastException only when invoke runs.
	 */
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * Fixed to kind 2; only navigator and fragment are stored.
	 */
	public LambdaDispatcher(BackStackEntry entry, NavigatorState navigator, FragmentLogging logging, androidx.fragment.app.Fragment fragment) {
		this.kind = 2;
		this.first = navigator;
		this.second = fragment;
	}

	public LambdaDispatcher(int kind, Object arg1, Object arg2) {
		this.kind = kind;
		this.first = arg1;
		this.second = arg2;
	}

	/**
	 * Fixed to kind 15: invoking it trims navigator's back stack at entry.
	 */
	public LambdaDispatcher(NavigatorState navigator, BackStackEntry entry, boolean flag) {
		this.kind = 15;
		this.first = navigator;
		this.second = entry;
	}

	@Override
	public final Object invoke() {

		int kind = this.kind;

		switch (kind) {

			case 0: return ExportOverlayView.onExportFormatsSelected((ExportOverlayView)this.first, (CanvasExportElementFormats)this.second);

			case 1: {
				ObjectRef ref = (ObjectRef)this.first;
				// The result is written into the shared ObjectRef rather than returned, so the
				// holder of that ref reads it afterwards.
				ref.value = Computations.compute((ComputeBlock)this.second, ComputePolicies.DEFAULT);
				return Unit.INSTANCE;

			}

			case 2: {

				NavigatorState navigator = (NavigatorState)this.first;
				androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)this.second;

				// Every entry still in a transition is marked complete. The log line is built only
				// when verbose fragment logging is on.
				for (BackStackEntry entry : (Iterable<BackStackEntry>)navigator.transitions.state.getValue()) {
					boolean loggable = FragmentLogging.isLoggingEnabled();
					if (loggable) {
						Log.v("FragmentNavigator", "Marking transition complete for entry " + entry
								+ " due to fragment " + fragment + " viewmodel being cleared");
					}
					navigator.markTransitionComplete(entry);
				}

				return Unit.INSTANCE;

			}

			case 3: {
				return GalleryViewCoordinator.onSystemDragState((GalleryViewCoordinator)this.first, (Point)this.second);
			}

			case 4: {
				return GridCellsKt.onObjectSelected((Function1)this.first, (ObjectId)this.second);
			}

			case 5: {
				return HeaderBar.applyMode((HeaderBar)this.first, (HeaderBar.Mode)this.second);
			}

			case 8: {
				Http2Session connection = (Http2Session)this.first;
				ObjectRef ref = (ObjectRef)this.second;
				// ref is the one filled by kind 7, so the listener receives the merged settings.
				connection.listener.onSettings(connection, (PeerSettings)ref.value);
				return Unit.INSTANCE;
			}

			case 13: {
				SelectionSource source = (SelectionSource)this.first;
				SelectionHandler handler = (SelectionHandler)this.second;
				// The controller is built with EmptyDefaults.NONE as its fixed middle argument.
				ObjectsListController controller = new ObjectsListController(source, EmptyDefaults.NONE, handler);
				return controller;

			}

			case 6: {
				Http2Session connection = (Http2Session)this.first;
				Http2SessionStream stream = (Http2SessionStream)this.second;
				try {
					if (false) {
						throw (IOException) null;
					}
					// A listener IOException is logged and the stream is closed with
					// PROTOCOL_ERROR; a failure of that close is dropped, so invoke still returns
					// Unit.
					connection.listener.onStream(stream);
				} catch (IOException e) {
					PlatformLogger.INSTANCE.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e);
					try {
						if (false) {
							throw (IOException) null;
						}
						stream.close(Http2ErrorCode.PROTOCOL_ERROR, e);
					} catch (IOException e2) {
						// empty catch block
					}

				}
				return Unit.INSTANCE;

			}

			case 7: {

				SessionReader reader = (SessionReader)this.first;
				PeerSettings settings = (PeerSettings)this.second;

				// Shared with the kind-8 dispatcher scheduled below, which reads the merged
				// settings from it.
				ObjectRef ref = new ObjectRef();

				Http2Session connection = reader.connection;

				Http2SessionStream[] streams = null;
				long delta;

				// The writer is locked before the connection, so the settings change and the
				// acknowledgement go out without other writes in between.
				synchronized (connection.writer) {
					synchronized (connection) {

						PeerSettings oldPeerSettings = connection.peerSettings;
						PeerSettings newPeerSettings = new PeerSettings();

						oldPeerSettings.getClass();

						// Each of the 10 settings ids has one bit in mask. Old values are copied
						// first and the incoming ones then override them, so an id absent from
						// settings keeps its old value.
						for (int l = 0; l < 10; l++) {
							if ((1 << l & oldPeerSettings.mask) != 0) {
								newPeerSettings.put(l, oldPeerSettings.values[l]);
							}
						}

						for (int l = 0; l < 10; l++) {
							if ((1 << l & settings.mask) != 0) {
								newPeerSettings.put(l, settings.values[l]);
							}
						}

						ref.value = newPeerSettings;
						// Example: an old initial window of 100 and a new one of 300 give delta
						// 200, which is added to every open stream's send limit.
						delta = (long)newPeerSettings.initialWindowSize() - oldPeerSettings.initialWindowSize();
						if (delta != 0L && !connection.streams.isEmpty()) {
							// The streams are copied while the connection lock is held, so the
							// limit changes below can run outside it.
							streams = (Http2SessionStream[])connection.streams.values().toArray(new Http2SessionStream[0]);
						}

						PeerSettings merged = (PeerSettings)ref.value;
						merged.getClass();
						connection.peerSettings = merged;
						TaskScheduler.execute(connection.settingsQueue, connection.connectionName + " onSettings", new LambdaDispatcher(8, connection, ref));
					}

					try {
						// The acknowledgement is sent while the writer is still locked. A write
						// failure closes the whole connection with PROTOCOL_ERROR.
						connection.writer.applyAndAckSettings((PeerSettings)ref.value);
					} catch (IOException e) {
						connection.close(Http2ErrorCode.PROTOCOL_ERROR, Http2ErrorCode.PROTOCOL_ERROR, e);
					}
				}
				if (streams != null) {
					int length = streams.length;
					for (int i = 0; i < length; i++) {
						Http2SessionStream stream = streams[i];
						synchronized (stream) {
							// A negative delta only lowers the limit; waiting writers are woken
							// only when more room becomes available.
							stream.writeBytesMaximum += delta;
							if (delta > 0L) {
								stream.notifyAll();
							}
						}
					}

				}

				return Unit.INSTANCE;
			}

			case 9: {
				return ImagesSearchKt.onPhotoSelected((Function1)this.first, (Photo)this.second);
			}

			case 10: {
				return LayersUIController.selectLayer((Integer)this.first, (LayersUIController)this.second);
			}

			case 11: {
				LazyValue holder = (LazyValue)this.first;
				PackDetailState state = (PackDetailState)this.second;
				// The lazy args are resolved on each invoke, and the item collection is read from
				// the flow's current value.
				PackDetailArgs args = (PackDetailArgs)holder.getValue();
				StateBinding binding = new StateBinding((ItemCollection)state.dependencies.itemsFlow.getValue(), args);
				return new PackDetailPresenter(state, args, binding);
			}

			case 12: {
				LazyValue holder = (LazyValue)this.first;
				PackListState state = (PackListState)this.second;
				PackListArgs args = (PackListArgs)holder.getValue();
				return new PackListPresenter(state, args, new StateBinding((ItemCollection)((ObservableState)state.dependencies.selectionFlow).getValue(), args));
			}

			case 14: {
				return ListComponentsKt.onSectionSelected((Function1)this.first, (LibrarySection)this.second);
			}

			case 15:
			{
				NavigatorState navigator = (NavigatorState)this.first;
				BackStackEntry entry = (BackStackEntry)this.second;
				entry.getClass();

				// The lock keeps the read and the write of the back stack together. Example: [A,
				// B, C] trimmed at B becomes [A]; an entry not in the stack leaves a full copy.
				synchronized (navigator.lock) {
					StateFlowImpl dep = navigator.backStack;
					Iterable iterable = (Iterable)dep.getValue();
					ArrayList collection = new ArrayList<>();
					// Keep the entries that come before the given one
					for (Object element : iterable) {
						if (Equality.areEqual((BackStackEntry)element, entry)) break;
						collection.add(element);
					}
					dep.getClass();
					dep.setValue(collection);
				}
				return Unit.INSTANCE;
			}

			case 16: {
				return NewsletterPageKt.newsletterSignUpTapped((Function1)this.first, (ReverseTrialStartViewModel.TrialNewsletterState)this.second);
			}

			case 17:
			{
				PendingCounter pending = (PendingCounter)this.first;
				CompletionCallback callback = (CompletionCallback)this.second;

				AtomicCounter counter = (AtomicCounter)pending.counter;
				// The callback runs only when nothing is pending; otherwise invoke does nothing.
				if (counter.get() == 0) {
					callback.invoke();
				}
				return Unit.INSTANCE;
			}

			case 18: {

				NotificationsViewModel.NotificationEvent event = (NotificationsViewModel.NotificationEvent)this.first;
				Function1 function = (Function1)this.second;
				return NotificationView.forwardActionEvent(event, function);
			}

			case 19: {
				return ObjectEditKt.onEditStateSubmitted((Function1)this.first, (EditObjectState)this.second);
			}

			case 20: {
				return ObjectEditKt.onEditActionSelected((Function1)this.first, (EditAction)this.second);
			}

			case 21: {
				return ObjectPackBuyKt.onBuyPackClicked((Function1)this.first, (BuyObjectPackState)this.second);
			}

			case 22: {
				return ObjectPackDetailKt.visibleObjectsFrom((Function1)this.first, (PackDetailState)this.second);
			}

			case 23: {
				return ObjectPackEditKt.onPackEditSubmitted((Function1)this.first, (EditObjectPackState)this.second);
			}

			case 24: {
				return ObjectsListKt.onListItemSelected((Function1)this.first, (ListItem)this.second);
			}

			case 25: {
				return ObjectsRepository.reportWithReason((ObjectsRepository)this.first, (ReportReason)this.second);
			}

			case 26: {
				return OverlaysLayoutManagerKt.floatingHeight((FloatingPosition)this.first, (Size)this.second);
			}

			case 27:
			{

				ContentHolder holder = (ContentHolder)this.first;
				Function2 function2 = (Function2)this.second;
				holder.content = function2;

				return Unit.INSTANCE;

			}

			case 28: {
				PreferenceStoreSpec spec = (PreferenceStoreSpec)this.second;
				// Example: a spec named settings resolves to
				// files/datastore/settings.preferences_pb under the application's files directory.
				String fileName = spec.name.concat(".preferences_pb");
				return new File(((Context)this.first).getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
			}

			default: {
				ObjectScatterSet set = (ObjectScatterSet)this.first;
				RememberTracker tracker = (RememberTracker)this.second;
				Object[] elements = set.elements;
				long[] metadata = set.metadata;
				// metadata holds 8 one-byte slot entries per long, and elements is indexed as
				// group times 8 plus slot. The final long is never visited.
				int lastIndex = metadata.length - 2;
				// Visit every occupied slot of the set's metadata groups
				if (lastIndex >= 0) {
					int index = 0;
					while (true) {
						long word = metadata[index];
						if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
							// 8 for every group before lastIndex and 7 for the group at lastIndex.
							// Example: 3 longs give lastIndex 1, so group 0 scans 8 slots and
							// group 1 scans 7.
							int slotCount = 8 - (~(index - lastIndex) >>> 31);
							for (int slot = 0; slot < slotCount; slot++) {
								// A byte below 128 marks an occupied slot whose element is
								// recorded. The word is then shifted so the next slot's byte comes
								// down to the low end.
								if ((0xffL & word) < 128L) {
									tracker.record(elements[(index << 3) + slot]);
								}
								word >>= 8;
							}
							if (slotCount != 8) {
								break;
							}
						}
						if (index == lastIndex) {
							break;
						}
						index++;
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
