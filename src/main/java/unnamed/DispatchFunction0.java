/*
 * Puts many unrelated zero-argument actions behind one Function0. The kind byte fixed at
 * construction picks a branch, and the single stored object is cast to whatever that branch
 * expects. Most branches hand off to one static helper. Others open a SQLite helper, ping a
 * multiplexed connection, size an image memory cache, check a Room database's state, fetch a
 * navigation entry's saved state handle, or build and restore a NavController for a navigation
 * host fragment. A kind and object that do not match fail with ClassCastException.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.fragment.NavHostFragment;

import com.dalvavel.concepts.controls.view.MeasurementProperty;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.ml.Operation;
import com.dalvavel.concepts.dialog.EnterTextDialogView;
import com.dalvavel.concepts.dragndrop.DragDropShadow;
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter;
import com.dalvavel.concepts.haptics.LenovoProStylusHaptics;
import com.dalvavel.concepts.haptics.StylusHaptics;
import com.dalvavel.concepts.importsupport.ImportImagesView;
import com.dalvavel.concepts.ml.MLWorker;
import com.dalvavel.concepts.ml.util.TaskResult;
import com.dalvavel.concepts.storage.db.GalleryBackupDb_Impl;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDb_Impl;
import com.dalvavel.concepts.toolwheel.colorwheel.view.HSLColorView;
import com.dalvavel.concepts.view.KeyboardSettingsView;
import com.dalvavel.concepts.view.ModalDialogContainer;
import com.dalvavel.concepts.viewmodel.GalleryViewModel;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final byte kind;
    /**
     * The single argument for every branch; its expected type depends on kind.
     */
    public final Object obj;

    public DispatchFunction0(Object obj, byte kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final Object invoke() {

        byte kind1 = kind;
        // bundle and obj1 stay null. They serve as the absent start arguments and as the return
        // value after a failed check, and z is the default result of the database check.
        Bundle bundle = null;
        Object obj1 = null;
        boolean z = true;

        switch (kind1) {
            case 0:
                return DragDropShadow.readShadowRadius((Resources) obj);
            case 1:
                 return new AnnotationCallbackAdapter((AnnotationHost) obj, ((byte) 1));
            case 2:
                return EnterTextDialogView.textValue((EnterTextDialogView) obj);
            case 3:
                OpenHelperConfig config = (OpenHelperConfig) obj;
                Context context = config.context;
                String str = config.name;
                SQLiteOpenHelper helper;
                // A null name is passed through as is. With a name and the no-backup flag set, the
                // file is placed in the app's no-backup directory as an absolute path.
                if (str == null || !config.useNoBackupDirectory) {
                    helper = new FrameworkOpenHelper(context, config.name, new HelperCallback((byte) 16), config.callback, config.recoveryOption);
                } else {
                    helper = new FrameworkOpenHelper(context, new File(Objects.requireNonNull(context.getNoBackupFilesDir()), str).getAbsolutePath(), new HelperCallback((byte) 16), config.callback, config.recoveryOption);
                }
                // Write-ahead logging is set on the helper before it is returned, so it applies
                // when a database is first opened through it.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            case 4:
                return GalleryBackupDb_Impl.createBackupDao((GalleryBackupDb_Impl) obj);
            case 5:
               return GalleryIdMappingDb_Impl.createIdMappingDao((GalleryIdMappingDb_Impl) obj);
            case 6:
                return GallerySidePanelAdapter.ItemViewHolder.CreateFolder.folderName((GallerySidePanelAdapter.ItemViewHolder.CreateFolder) obj);
            case 7:
                return GalleryViewModel.cancelDownloadJob((GalleryViewModel) obj);
            case 8:
                return HSLColorView.colorModel((HSLColorView) obj);
            case 9:
                MultiplexedConnection connection = (MultiplexedConnection) obj;
                connection.getClass();
                try {
                    // Sends a ping frame. If writing fails, the connection is closed with
                    // PROTOCOL_ERROR as both error codes and the IOException as the cause. Unit is
                    // returned in either case.
                    connection.frameWriter.writePing(2, 0, false);
                } catch (IOException e) {
                    ConnectionErrorCode errorCode = ConnectionErrorCode.PROTOCOL_ERROR;
                    connection.closeWithError(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            case 10:
                 // The cache gets a share of the app's memory class, a smaller one on low-RAM devices.
                 ContextRef contextRef = (ContextRef) obj;
                 Context context2 = (Context) contextRef.value;
                 // 0.2 is the default share. A failure to reach the activity service keeps that
                 // share rather than aborting.
                 double d = 0.2;
                 try {
                    Object systemService = context2.getSystemService(ActivityManager.class);
                    systemService.getClass();
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        d = 0.15d;
                    }
                 } catch (Exception unused) {
                 }
                 // d can only be 0.2 or 0.15 here, so this range check passes and the error branch
                 // below is reached only if those values change.
                 if (0.0d <= d && d <= 1.0d) {
                     WeakCacheDelegate weakCache = new WeakCacheDelegate((byte) 6);
                     // 256 is the fallback memory class in megabytes. Bit 1048576 of the
                     // application flags is the large-heap flag, which selects the larger memory
                     // class.
                     int i = 256;
                     try {
                         Object systemService2 = context2.getSystemService(ActivityManager.class);
                         systemService2.getClass();
                         ActivityManager activityManager = (ActivityManager) systemService2;
                         i = (context2.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                     } catch (Exception unused2) {
                     }
                     // The size in bytes is the share times the memory class in bytes. With 256
                     // and 0.2 that is 0.2 × 268435456 = 53687091.2, truncated to 53687091. The
                     // sized cache and the combined cache share one weak delegate.
                     return new CombinedMemoryCache(new SizedMemoryCache((long) (d * (i * 1048576L)), weakCache), weakCache);
                 }
                // obj1, still null, is returned only if the argument check returns instead of
                // throwing.
                Checks.illegalArgument("percent must be in the range [0.0, 1.0].");
                return obj1;
            case 11:
                return ImportImagesView.startImport((ImportImagesView) obj);
            case 12:
                return CoroutineContexts.resolve(((CoroutineScopeHost) obj).getCoroutineContext());
            case 13:
                // The input method service is looked up on the wrapped view's context. getClass on
                // the result throws NullPointerException if no service is returned.
                Object systemService3 = ((View) ((ViewReference) obj).view).getContext().getSystemService("input_method");
                systemService3.getClass();
                return (InputMethodManager) systemService3;
            case 14:
                AppRoomDatabase database = ((DatabaseHolder) obj).database;
                // The result is false only when the database is in compatibility mode and not
                // open; every other case gives true.
                return database.inCompatibilityMode() && !database.isOpenInternal$room_runtime() ? false : z;
            case 15:
                return KeyboardSettingsView.titleViewsOf((KeyboardSettingsView) obj);
            case 16:
                // Releases the owner's pending task if one is set and does nothing otherwise. Unit
                // is returned either way.
                PendingTask pendingTask =  (PendingTask) ((PendingTaskOwner) obj).pending;
                if (pendingTask != null) {
                    PendingTasks.release(pendingTask);
                }
                return Unit.INSTANCE;
            case 17:
                return ((StateHolder) obj).state().current;
            case 18:
                // A plain input connection on the target's view, with fullEditor set to false.
                return new BaseInputConnection(((InputTarget) obj).view, false);
            case 19:
                return LenovoProStylusHaptics.discreetEventAction((StylusHaptics.DiscreetEvent) obj);
            case 20:
                return MLWorker.segmentationErrorMessage((TaskResult.Error) obj);
            case 21:
                return MLWorker.describeExecution((Operation) obj);
            case 22:
                return MeasurementProperty.enumValues((MeasurementProperty) obj);
            case 23:
                return MemoryBudget.summary((MemoryBudget) obj);
            case 24:
                return ModalDialogContainer.dismissAndDetach((ModalDialogContainer) obj);
            case 25:
                NavEntryState entryState = ((NavEntry) obj).entryState;
                // The handle is available only once the entry is attached and its lifecycle is not
                // DESTROYED. The SavedStateViewModel is fetched from the entry's owner store using
                // its lazily built factory, and that model's handle is returned.
                if (entryState.attached) {
                    if (entryState.lifecycle.currentState != LifecycleState.DESTROYED) {
                        return ((SavedStateViewModel) ViewModelProviders.create(entryState.owner, (ViewModelFactory) entryState.factoryLazy.getValue(), 4).get(ClassReferences.kotlinClassOf(SavedStateViewModel.class))).handle;
                    }
                    Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                } else {
                    Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                }
                // Reached only if the failing state check returns, in which case null is returned.
                return obj1;
            case 26:
                // A deep link request that carries only the given string; its other two parts are
                // null.
                return new DeepLinkRequest((String) obj, null, null);
            case 27:
                return ContextServices.forContext((Context) obj);
            case 28:
                 // The fragment must be attached. A null context leads to the illegal-state branch
                 // at the end.
                 NavHostFragment fragment = (NavHostFragment) obj;
                 Context ctx = fragment.getContext();
                 if (ctx != null) {
                    HostNavController controller = new HostNavController(ctx);
                    // Owner and view model store are attached and the dialog and fragment
                    // navigators are added before saved state is restored or a graph is set, so
                    // that both steps can find navigators for their destinations.
                    controller.attachOwner(fragment);
                    ModelStore viewModelStore = fragment.getViewModelStore();
                    viewModelStore.getClass();
                    controller.attachViewModelStore(viewModelStore);
                    NavControllerCore core = controller.core;
                    core.navigators.addNavigator(new DialogNavigatorImpl(Objects.requireNonNull(fragment.requireContext()), Objects.requireNonNull(fragment.getChildFragmentManager())));
                    // Fall back to the default container id when the fragment has none.
                    int id = fragment.getId();
                    if (id == 0 || id == -1) {
                        id = 2131362701;
                    }
                    core.navigators.addNavigator(new FragmentNavigatorImpl(Objects.requireNonNull(fragment.requireContext()), Objects.requireNonNull(fragment.getChildFragmentManager()), id));
                    // Restores controller state saved under the navControllerState key, then
                    // registers a provider under the same key so the state is saved again later.
                    Bundle savedState = fragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState");
                    if (savedState != null) {
                        controller.restoreState(savedState);
                    }
                    fragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", new StateProviderCallback(controller, (byte) 3));
                    // A graph id saved by an earlier instance is copied into fragment.u, and a
                    // provider is registered to save it back.
                    BaseBundle savedGraphId = fragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId");
                    if (savedGraphId != null) {
                        fragment.u = savedGraphId.getInt("android-support-nav:fragment:graphId");
                    }
                    fragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", new StateProviderCallback(fragment, (byte) 4));
                    int graphId = fragment.u;
                    LazyValue inflaterLazy = controller.inflaterLazy;
                    // A saved graph id takes precedence over the fragment arguments. If both are
                    // 0, no graph is set and the controller is returned without one. Start
                    // destination arguments are read only on the arguments path.
                    if (graphId != 0) {
                        core.setGraph(((NavGraphInflater) inflaterLazy.getValue()).inflate(graphId), null);
                    } else {
                        Bundle arguments = fragment.getArguments();
                        int argGraphId = arguments == null ? 0 : arguments.getInt("android-support-nav:fragment:graphId");
                        Bundle startArgs = arguments == null ? bundle : arguments.getBundle("android-support-nav:fragment:startDestinationArgs");
                        if (argGraphId != 0) {
                            core.setGraph(((NavGraphInflater) inflaterLazy.getValue()).inflate(argGraphId), startArgs);
                        }
                    }
                    return controller;

                 } else {
                     Checks.illegalState("NavController cannot be created before the fragment is attached");
                     return obj1;
                 }
            default:
                 // Any kind above 28 returns the source's component, created lazily on first
                 // access.
                 return (ResolvedComponent) ((ComponentProvider) obj).source.componentLazy.getValue();
        }
    }
}
