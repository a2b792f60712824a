/*
 * Single Function0 that picks, by a selector fixed at construction, one action on a captured
 * argument. The actions include building a NavController for a NavHostFragment, listing class-path
 * resource roots, checking window extensions by reflection, saving state and delegating to view
 * helpers. invoke casts the argument to the type the chosen case expects. Any throwable, including
 * checked exceptions from URI conversion, reflection or Callable, leaves unchanged through
 * rethrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceControlViewHost;

import androidx.navigation.fragment.NavHostFragment;
import androidx.xr.arcore.openxr.OpenXrAnchor;
import androidx.xr.scenecore.Scene;

import com.dalvavel.concepts.accounts.view.QuestionnaireView;
import com.dalvavel.concepts.controls.FloatingPosition;
import com.dalvavel.concepts.controls.ObjectDropView;
import com.dalvavel.concepts.controls.OverlaysLayoutManagerKt;
import com.dalvavel.concepts.core.ui.QuickClearAction;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectEditKt;
import com.dalvavel.concepts.pdf.PdfPickerOverlay;
import com.dalvavel.concepts.precision.PrecisionMenuView;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.reversetrial.composable.ReverseTrialStartComposableKt;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment;
import com.dalvavel.concepts.toolwheel.colorwheel.view.RGBColorView;
import com.dalvavel.concepts.utility.EventFlowListener;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    /**
     * Values 0 to 28 select explicit cases; any other value, negative ones included, runs the
     * TimedNode default.
     */
    public final int selector;
    /**
     * Each case casts this to its own type, so a selector paired with the wrong argument fails
     * with ClassCastException.
     */
    public final Object arg;

    public SwitchedFunction0(int i, Object capturedArg) {
        this.selector = i;
        this.arg = capturedArg;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.selector) {
                case 0:
                    return ContextServices.forContext((Context) this.arg);
                case 1:
                    // Builds a controller for the fragment, registers the dialog and fragment
                    // navigators, and restores the saved navigation state and graph id. It
                    // registers providers that save both again, then sets a graph from the saved
                    // id or from the fragment arguments.
                    NavHostFragment fragment = (NavHostFragment) this.arg;
                    Context context = fragment.getContext();
                    // A fragment that is not yet attached has no context, and that path ends in
                    // throwIllegalState.
                    if (context != null) {
                        HostNavController navController = new HostNavController(context);
                        navController.setLifecycleOwner(fragment);
                        ViewModelStore viewModelStore = fragment.getViewModelStore();
                        viewModelStore.getClass();
                        navController.setViewModelStore(viewModelStore);
                        NavControllerCore controllerCore = navController.core;
                        Context requireContext = fragment.requireContext();
                        Objects.requireNonNull(requireContext);
                        // Dialog destinations are registered against the fragment's child fragment
                        // manager.
                        controllerCore.navigatorProvider.addNavigator(new DialogNavigator(requireContext,
                                Objects.requireNonNull(fragment.getChildFragmentManager())));
                        Context requireContext2 = fragment.requireContext();
                        Objects.requireNonNull(requireContext2);
                        // Ids 0 and -1 both count as absent, so only a real fragment id replaces
                        // the fixed container id.
                        int id;
                        // Falls back to a fixed container id when the fragment has none
                        controllerCore.navigatorProvider.addNavigator(new FragmentContainerNavigator(requireContext2,
                                Objects.requireNonNull(fragment.getChildFragmentManager()),
                                (id = fragment.getId()) == 0 || id == -1 ? 2131362703 : id));
                        // Saved navigation state is restored before a provider is registered under
                        // the same key; that provider then writes the controller's state on the
                        // next save.
                        Bundle navState = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                        if (navState != null) {
                            navController.restoreState(navState);
                        }
                        fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", new SwitchedStateProvider(3, navController));
                        // A restored graph id overrides the field, and a provider bound to the
                        // fragment saves it again under the same key.
                        Bundle graphState = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                        if (graphState != null) {
                            fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId");
                        }
                        fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new SwitchedStateProvider(4, fragment));
                        int graphId = fragment.graphId;
                        LazyRef navInflater = navController.navInflater;
                        // A nonzero graph id from saved state or from the field wins and is set
                        // with no start arguments, so the fragment arguments are then never read.
                        if (graphId != 0) {
                            controllerCore.setGraph(((GraphInflater) navInflater.getValue()).inflate(graphId), null);
                            return navController;
                        }
                        Bundle arguments = fragment.getArguments();
                        int argGraphId = 0;
                        if (arguments != null) {
                            argGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                        }
                        Bundle bundle = null;
                        if (arguments != null) {
                            bundle = arguments.getBundle("android-support-nav:fragment:startDestinationArgs");
                        }
                        // No arguments, or a graph id of 0 in them, leaves the controller returned
                        // with no graph set.
                        if (argGraphId != 0) {
                            controllerCore.setGraph(((GraphInflater) navInflater.getValue()).inflate(argGraphId), bundle);
                        }
                        return navController;
                    }
                    Errors.throwIllegalState("NavController cannot be created before the fragment is attached");
                    return null;
                case 2:
                    return (ProvidedValue) ((ValueProvider) this.arg).source.lazyValue.getValue();
                case 3:
                    return ObjectDropView.hideView$lambda$10$lambda$9((ObjectDropView) this.arg);
                case 4:
                    return ObjectEditKt.onEdit((EditTarget) this.arg);
                case 5:
                    return new FallbackHandle((FallbackDispatcher) this.arg);
                case 6:
                    return OnboardingStoreSubscriptionsFragment.buildSubscriptionSkus$lambda$4((OnboardingStoreSubscriptionsFragment) this.arg);
                case 7:
                    return OpenXrAnchor.a((OpenXrAnchor) this.arg);
                case 8:
                    return OverlaysLayoutManagerKt.floatingWidth((FloatingPosition) this.arg);
                case 9:
                    // SurfaceControlViewHost.release exists from API 30; on older levels the call
                    // is reported as unsupported and null is returned.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ((SurfaceControlViewHost) this.arg).release();
                        return Unit.INSTANCE;
                    }
                    ErrorReporter.reportUnsupported(StringFormat.wrapInt(Build.VERSION.SDK_INT, "Attempted to call an API for level 30 when running on ", ". A Jetpack XR Session should not have been created at the current API level."));
                    return null;
                case 10:
                    BoundCall boundCall = (BoundCall) this.arg;
                    // Applies the bound function to its stored argument and returns the result.
                    return boundCall.function.call(boundCall.argument);
                case 11:
                    return PdfPickerOverlay.resolvePdfPickerElement((PdfPickerOverlay) this.arg);
                case 12:
                    return PrecisionMenuView.resolveTitleView((PrecisionMenuView) this.arg);
                case 13:
                    // The file supplied by the dispatcher must have the extension preferences_pb;
                    // e.g. settings.preferences_pb returns its absolute file, while any other
                    // extension goes to failWithValue.
                    File file = (File) ((LambdaDispatcher) this.arg).invoke();
                    String extension = FileNames.extension(file);
                    if (extension.equals("preferences_pb")) {
                        return file.getAbsoluteFile();
                    }
                    StateChecks.failWithValue(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                    return null;
                case 14:
                    return QuestionnaireView.onConfirmEmailClicked((EventFlowListener) this.arg);
                case 15:
                    return QuickClearOverlay.quickClearEventOf((QuickClearAction) this.arg);
                case 16:
                    return RGBColorView.hideOnAnimationEnd((RGBColorView) this.arg);
                case 17: {
                    // Lists the resource roots visible to the class loader. Class-path directories
                    // become roots on the system file system, and each jar found through its
                    // manifest is opened as a zip file system.
                    ClassLoaderFileSystem resourceSystem = (ClassLoaderFileSystem) this.arg;
                    ClassLoader classLoader = resourceSystem.classLoader;
                    BaseFileSystem systemFileSystem = resourceSystem.systemFileSystem;
                    // Directory roots on the class path
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList<URL> directoryUrls = Collections.list(resources);
                    ArrayList<Credentials> directoryRoots = new ArrayList<>();
                    int size = directoryUrls.size();
                    int index = 0;
                    while (index < size) {
                        URL url = directoryUrls.get(index);
                        index++;
                        Credentials root;
                        // A URL whose protocol is not file gives a null root and is dropped.
                        if (!Equality.areEqual(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            String separator = FilePath.separator;
                            // toURI can throw URISyntaxException, which leaves through the outer
                            // catch unchanged.
                            FilePath path = FilePaths.fromFile(new File(url.toURI()));
                            root = new Credentials(systemFileSystem, path);
                        }
                        if (root != null) {
                            directoryRoots.add(root);
                        }
                    }
                    // Jar roots found through their manifests
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList<URL> manifestUrls = Collections.list(manifests);
                    ArrayList<Credentials> zipRoots = new ArrayList<>();
                    int manifestCount = manifestUrls.size();
                    int manifestIndex = 0;
                    while (manifestIndex < manifestCount) {
                        URL manifestUrl = manifestUrls.get(manifestIndex);
                        manifestIndex++;
                        String location = manifestUrl.toString();
                        Credentials root;
                        int separatorIndex;
                        // Only jar:file: URLs containing '!' are used; e.g. for
                        // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF, substring from 4 up to the
                        // '!' yields file:/lib/a.jar, which is opened and rooted at rootPath.
                        if (TextPrefixes.startsWith(location, "jar:file:", false)
                                && (separatorIndex = TextSearch.indexOf(location, "!", 0, 6)) != -1) {
                            String separator = FilePath.separator;
                            ZipFileSystem zipFileSystem = ZipFileSystems.open(
                                    FilePaths.fromFile(new File(URI.create(location.substring(4, separatorIndex)))),
                                    systemFileSystem, new SwitchedLambda(13));
                            FilePath rootPath = ClassLoaderFileSystem.rootPath;
                            root = new Credentials(zipFileSystem, rootPath);
                        } else {
                            root = null;
                        }
                        if (root != null) {
                            zipRoots.add(root);
                        }
                    }
                    // Directory roots come before jar roots in the returned list.
                    return ListOps.plus(directoryRoots, zipRoots);
                }
                case 18:
                    return ReverseTrialStartComposableKt.pageCount((ReverseTrialStartViewModel.State) this.arg);
                case 19:
                    ((Runnable) this.arg).run();
                    return Unit.INSTANCE;
                case 20:
                    // A checked exception from call passes out through rethrow without being
                    // wrapped.
                    return ((Callable) this.arg).call();
                case 21: {
                    ExtensionsLoader loader = (ExtensionsLoader) this.arg;
                    // Returns true only if WindowExtensionsProvider declares getWindowExtensions
                    // as public and returning exactly WindowExtensions. A missing class or method
                    // throws instead, and that exception leaves through rethrow.
                    Class<?> providerClass = ((ClassLoader) loader.classLoader)
                            .loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    // A null parameter-type array selects the method that takes no arguments.
                    Method declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions", null);
                    Class<?> extensionsClass = ((ClassLoader) loader.classLoader)
                            .loadClass("androidx.window.extensions.WindowExtensions");
                    return declaredMethod.getReturnType().equals(extensionsClass)
                            && Modifier.isPublic(declaredMethod.getModifiers());
                }
                case 22:
                    BoundValue boundValue = (BoundValue) this.arg;
                    ValueHandler handler = boundValue.handler;
                    Object value = boundValue.value;
                    // A null value ends in throwUninitialized instead of reaching the handler.
                    if (value != null) {
                        return handler.handle(boundValue, value);
                    }
                    Errors.throwUninitialized("Value should be initialized");
                    return null;
                case 23:
                    StateSaver saver = ((SavedStateHolder) this.arg).saver;
                    // Returns null when there is no saver or when the saver wrote nothing, so
                    // callers see either a non-empty bundle or null.
                    Bundle savedBundle = null;
                    if (saver != null) {
                        // Starts from an empty bundle, since the pair array passed in has no
                        // entries.
                        savedBundle = Bundles.bundleOf(Arrays.copyOf(new Credentials[0], 0));
                        saver.saveTo(savedBundle);
                        if (savedBundle.isEmpty()) {
                            return null;
                        }
                    }
                    return savedBundle;
                case 24:
                    return StoreOwners.resolve((StoreOwner) this.arg);
                case 25:
                    LifecycleHolder owner = (SavedStateOwner) this.arg;
                    // Registers an observer bound to the owner on that owner's own lifecycle.
                    owner.getLifecycle().addObserver(new SwitchedObserver(0, owner));
                    return Unit.INSTANCE;
                case 26:
                    return Scene.$r8$lambda$pwC9PHD_uz9CetxaZEPHvVgQFpU((Scene) this.arg);
                case 27:
                    LocalReaderNode node = (LocalReaderNode) this.arg;
                    // Stores the current local value on the node together with a QuadCopy of its
                    // four components; when no value is present, both end up null.
                    QuadValue current = (QuadValue) NodeLocals.currentValueOf(node, LocalKeys.key);
                    node.localValue = current;
                    QuadCopy copy = null;
                    if (current != null) {
                        copy = new QuadCopy(current.first, current.second, current.third, current.fourth);
                    }
                    node.localCopy = copy;
                    return Unit.INSTANCE;
                case 28:
                    return SearchResultsPanel.onDismissIfNotModal((SearchResultsPanel) this.arg);
                default:
                    TimedNode timedNode = (TimedNode) this.arg;
                    TimerState timer = timedNode.timer;
                    // Without a timer, timeValue is reset to 0 rather than kept.
                    timedNode.timeValue = timer != null ? ((Number) timer.timeState.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke as it is; rethrow never returns, so
            // the throw here only marks the path as ending.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
