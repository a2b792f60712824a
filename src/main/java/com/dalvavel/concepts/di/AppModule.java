/*
 * Builds the application's shared services from the Android Context: each provide method returns a
 * fixed setting, wraps a platform system service, or assembles an object from instances the caller
 * passes in. The methods do not call each other except provideIntentProcessing, which reads
 * providesWebsiteUrl. Wiring order is therefore set by whoever supplies the arguments:
 * AppClipboard needs a ClipboardAdapter, which needs an ImportFileCopy, and AppPlatform needs
 * almost every App object built first. Several providers share the cache directory and the single
 * HttpClient, and the class keeps no state of its own, so one INSTANCE serves all callers.
 */
package com.dalvavel.concepts.di;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.dalvavel.concepts.BugsnagImplementation;
import com.dalvavel.concepts.BuildConfig;
import com.dalvavel.concepts.InAppBrowserPath;
import com.dalvavel.concepts.IntentProcessing;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.adapter.GalleryNewsfeedElementXKt;
import com.dalvavel.concepts.adapter.GalleryRoadmapElementXKt;
import com.dalvavel.concepts.backup.BackupDeviceInfo;
import com.dalvavel.concepts.backup.ContentResolverDeviceName;
import com.dalvavel.concepts.common.utility.FileTypeChecker;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AppApplication;
import com.dalvavel.concepts.core.AppBuild;
import com.dalvavel.concepts.core.AppClipboard;
import com.dalvavel.concepts.core.AppDeveloper;
import com.dalvavel.concepts.core.AppDevice;
import com.dalvavel.concepts.core.AppDiagnostics;
import com.dalvavel.concepts.core.AppDisplay;
import com.dalvavel.concepts.core.AppNetwork;
import com.dalvavel.concepts.core.AppPlatform;
import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.AppPurchases;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ResourceType;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElement;
import com.dalvavel.concepts.core.ui.GalleryRoadmapElement;
import com.dalvavel.concepts.device.PowerSaveMode;
import com.dalvavel.concepts.extensions.ScreenSizeXKt;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.gallery.effects.BlurBackgroundAndroid11;
import com.dalvavel.concepts.gallery.effects.BlurBackgroundAndroid12Plus;
import com.dalvavel.concepts.images.AssetsImageLoader;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.importsupport.FileDownloader;
import com.dalvavel.concepts.importsupport.ImageFreeUsage;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.importsupport.ImportFileCopy;
import com.dalvavel.concepts.importsupport.MediaImportController;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.store.Caching;
import com.dalvavel.concepts.store.UpgradeProductsKt;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.utility.ApplicationXKt;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.AppViewModel;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.MapsKt;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import okhttp3.EventListener;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import okhttp3.Dispatcher;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Triple;

public final class AppModule {
    /**
     * Sole instance; the private constructor below forces every factory to go through it.
     */
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    /**
     * These three constant settings return the same value on every call and take no dependencies,
     * so changing one changes behaviour for every consumer at once.
     */
    public final long provideDebounceTime() {
        return 33L;
    }

    public final boolean providePublicFilesAccessEnabled() {
        return true;
    }

    public final boolean provideGoogleDriveGalleryEnabled() {
        return false;
    }

    /**
     * The memory objects are passed through untouched; the version literal here is repeated in
     * provideAppBuild and provideAppViewModel, so all three must be changed together.
     */
    public final AppApplication provideAppApplication(final MemoryBudget memoryBudget, final ProcessMemory processMemory) {
        return new AppApplication("2026.12.1", memoryBudget, processMemory);
    }

    public final AppBuild provideAppBuild() {
        return new AppBuild(BuildConfig.BUILD_KIND, "2026.12.1");
    }

    /**
     * The adapter's two methods are bound as references, so AppClipboard reaches the system
     * clipboard only through this adapter instance; the app name is read from resources when this
     * runs, and the custom MIME type is fixed.
     */
    public final AppClipboard provideAppClipboard(final Context context, final ClipboardAdapter clipboardAdapter) {
        final String string = context.getString(R.string.app_name);
        return new AppClipboard(context, "application/concepts-content", string, clipboardAdapter::mimeTypesOnClipboard, clipboardAdapter::loadClipboardImage);
    }

    public final AppDeveloper provideAppDeveloper() {
        return new AppDeveloper();
    }

    /**
     * Stylus support is probed from the context at provide time; the string and the MemoryInfo
     * snapshot are forwarded as given, so the memory figures are those taken when
     * provideMemoryInfo ran.
     */
    public final AppDevice provideAppDevice(final Context context, final String s, final ActivityManager.MemoryInfo memoryInfo) {
        return new AppDevice(ApplicationXKt.deviceSupportsStylus(context), s, memoryInfo);
    }

    public final AppDisplay provideAppDisplay(final Context context) {
        // Display 0 is the default display; the metrics triple yields its first two components as
        // ints and the third as a float, each unboxed through Number.
        final Display display = ((DisplayManager)context.getSystemService("display")).getDisplay(0);
        final Triple windowMetrics = ScreenSizeXKt.getWindowMetrics(context, display);
        return new AppDisplay(((Number)windowMetrics.getFirst()).intValue(), ((Number)windowMetrics.getSecond()).intValue(), ((Number)windowMetrics.getThird()).floatValue());
    }

    public final AppNetwork provideAppNetwork(final OkHttpClient httpClient) {
        // A new job is created on each call, so every AppNetwork gets its own scope on the shared
        // dispatcher instead of sharing a parent job with other instances.
        return new AppNetwork(httpClient, CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(kotlinx.coroutines.Dispatchers.getMain())));
    }

    public final AppPlatform provideAppPlatform(final Context context, final AppClipboard appClipboard, final AppDiagnostics appDiagnostics, final AppNetwork appNetwork, final AppDisplay appDisplay, final AppDevice appDevice, final AppApplication appApplication, final AppBuild appBuild, final AppDeveloper appDeveloper, final AppPreferences appPreferences, final AppPurchases appPurchases, final BugsnagImplementation bugsnagImplementation) {
        // Only the asset manager is derived here; every other argument must already be built,
        // which makes this one of the last objects assembled.
        final AssetManager assets = context.getAssets();
        return new AppPlatform("https://sync-service.example/", context, appApplication, appBuild, appDeveloper, appDevice, appDisplay, assets, appClipboard, appDiagnostics, appNetwork, appPreferences, appPurchases);
    }

    public final AppPreferences provideAppPreferences(final Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app; every
        // call opens the same named file.
        return new AppPreferences(context.getSharedPreferences("com.dalvavel.concepts.core", 0));
    }

    public final AppPurchases provideAppPurchases() {
        return new AppPurchases();
    }

    public final AppViewModel provideAppViewModel(final Context context, final Engine engine, final AppPurchases appPurchases, final Startup startup, final UserPreferences userPreferences) {
        // Both gallery elements are fetched once, and the same instances are passed both directly
        // and wrapped as flows, so the view model's flows track the objects it also holds.
        final GalleryNewsfeedElement newsfeedElement = engine.getGalleryElements().newsfeedElement();
        final GalleryRoadmapElement roadmapElement = engine.getGalleryElements().roadmapElement();
        // The white colour is resolved from the common module's resources at provide time, not
        // when the view model later draws.
        return new AppViewModel(appPurchases, newsfeedElement, roadmapElement, GalleryNewsfeedElementXKt.galleryNewsfeedElementFlow(newsfeedElement), GalleryRoadmapElementXKt.galleryRoadmapElementFlow(roadmapElement), startup.showHelpWhatsNew(), "2026.12.1", context.getColor(com.dalvavel.concepts.common.R.color.white), java.util.Locale.getDefault(), true, userPreferences);
    }

    public final AssetsImageLoader provideAssetsImageLoader() {
        return new AssetsImageLoader();
    }

    public final BackupDeviceInfo provideBackupDeviceInfo(final Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        return new BackupDeviceInfo(new ContentResolverDeviceName(contentResolver), Build.MODEL);
    }

    public final BlurBackground provideBlurBackground(final Context context) {
        BlurBackground blurBackground;
        // API 31 is Android 12: a device on API 33 gets BlurBackgroundAndroid12Plus, while one on
        // API 30 falls back to BlurBackgroundAndroid11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurBackground = (BlurBackground)new BlurBackgroundAndroid12Plus(context);
        }
        else {
            blurBackground = (BlurBackground)new BlurBackgroundAndroid11(context);
        }
        return blurBackground;
    }

    public final MutableStateFlow provideBytebotFlow() {
        // Starts with both BytebotState flags false; provideBytebotStateFlow must be given this
        // same ObservableValue for its readers to see later updates.
        return StateFlowKt.MutableStateFlow(new Bytebot.BytebotState(false, false));
    }

    public final StateFlow provideBytebotStateFlow(final MutableStateFlow observableValue) {
        // Wraps the given value rather than creating state, so it reflects whatever holder the
        // caller passes in.
        return FlowKt.asStateFlow(observableValue);
    }

    public final ClipboardAdapter provideClipboardAdapter(final Context context, final ImportFileCopy importFileCopy) {
        final ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService("clipboard");
        final ContentResolver contentResolver = context.getContentResolver();
        return new ClipboardAdapter(clipboardManager, contentResolver, importFileCopy, kotlinx.coroutines.Dispatchers.getIO());
    }

    public final Flow provideConnectionAvailability(final Connectivity connectivity) {
        // Delegates to the Connectivity instance, so callers should pass the one built by
        // provideConnectivity to read the same availability.
        return connectivity.getConnectionAvailability();
    }

    public final Connectivity provideConnectivity() {
        return new Connectivity();
    }

    public final Gson provideDefaultGson() {
        return new Gson();
    }

    public final OkHttpClient provideHttpClient() {
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        final Dispatcher requestDispatcher = new Dispatcher();
        // Each limit is set under a lock on the dispatcher and then refresh is called, so both
        // caps are in force before the dispatcher is attached to the builder: at most 20 requests
        // in flight overall and 10 per host.
        synchronized (requestDispatcher) {
            requestDispatcher.setMaxRequests(20);
        }
        synchronized (requestDispatcher) {
            requestDispatcher.setMaxRequestsPerHost(10);
        }
        httpClientBuilder.dispatcher(requestDispatcher);
        final EventListener httpListener = EventListener.NONE;
        httpClientBuilder.eventListener(httpListener);
        return httpClientBuilder.build();
    }

    public final ImageFreeUsage provideImageFreeUsage(final UserPreferences userPreferences) {
        return new ImageFreeUsage(userPreferences);
    }

    public final ImportController provideImportController(final Context context, final MediaImportController mediaImportController, final AppViewModel appViewModel, final ImageFreeUsage imageFreeUsage, final LoadingManager loadingManager, final Analytics analytics) {
        return new ImportController(context, mediaImportController, appViewModel, imageFreeUsage, loadingManager, analytics, CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getMain())));
    }

    public final ImportExport provideImportExportSetup(final Context context, final ImportFileCopy importFileCopy, final Analytics analytics) {
        // ImportExport, ImportFileCopy and MediaImportController all receive the cache directory's
        // absolute path, so files they stage land in the same place; the path is read afresh on
        // each call.
        final String absolutePath = context.getCacheDir().getAbsolutePath();
        return new ImportExport(absolutePath, importFileCopy, analytics, kotlinx.coroutines.Dispatchers.getIO());
    }

    public final ImportFileCopy provideImportFileCopy(final Context context) {
        final String absolutePath = context.getCacheDir().getAbsolutePath();
        return new ImportFileCopy(absolutePath);
    }

    public final IntentProcessing provideIntentProcessing(final ImportController importController, final Engine engine) {
        // The website URL comes from providesWebsiteUrl on this same module; of the four in-app
        // browser paths only "dlink" carries the true flag.
        return new IntentProcessing(this.providesWebsiteUrl(), "concepts", CollectionsKt.listOf(new InAppBrowserPath[] { new InAppBrowserPath("event", false), new InAppBrowserPath("tutorials", false), new InAppBrowserPath("stories", false), new InAppBrowserPath("dlink", true) }), engine, importController);
    }

    public final Lifecycle provideLifecycle() {
        // Returns the process-wide lifecycle held by ProcessLifecycle, the same object on every
        // call.
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    public final MediaImportController provideMediaImportController(final Context context, final AppClipboard appClipboard, final FileTypeChecker fileTypeChecker, final OkHttpClient httpClient, final ImportFileCopy importFileCopy) {
        final String absolutePath = context.getCacheDir().getAbsolutePath();
        final ContentResolver contentResolver = context.getContentResolver();
        // Every resource type maps to the same default drawing name, so a PDF import and a
        // document import start with identical names; changing one entry gives that type its own
        // default.
        final Map<ResourceType, Integer> defaultNames = MapsKt.mapOf(new Pair[] { new Pair(ResourceType.Document, com.dalvavel.concepts.gallery.R.string.default_name_drawing), new Pair(ResourceType.Object, com.dalvavel.concepts.gallery.R.string.default_name_drawing), new Pair(ResourceType.Image, com.dalvavel.concepts.gallery.R.string.default_name_drawing), new Pair(ResourceType.PDF, com.dalvavel.concepts.gallery.R.string.default_name_drawing) });
        // String lookup is deferred through a lambda that captures the context, and FileDownloader
        // reuses the shared HttpClient, so downloads obey its request limits.
        return new MediaImportController(absolutePath, contentResolver, defaultNames, appClipboard.objectFilePath(), resId -> context.getString(resId), fileTypeChecker::determineFileType, new FileDownloader(httpClient), importFileCopy, kotlinx.coroutines.Dispatchers.getIO());
    }

    public final MemoryBudget provideMemoryBudget(final Context context, final ProcessMemory processMemory) {
        // The activity manager is looked up once, but the two suppliers run each time MemoryBudget
        // invokes them, so total memory and the SDK check are evaluated on demand rather than
        // fixed here.
        final ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        return new MemoryBudget(() -> totalMemory(activityManager), () -> isSdkAtLeast37(), processMemory);
    }

    public final ActivityManager.MemoryInfo provideMemoryInfo(final Context context) {
        // Fills a new MemoryInfo once; it is a snapshot that does not update after this call,
        // unlike totalMemory below, which queries afresh.
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager)context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public final PaletteColors providePalette(final Context context, final Gson gson) {
        return com.dalvavel.concepts.JsonKt.loadPalette(context.getAssets(), gson);
    }

    /**
     * Purchase cache over every known product, salted like the Play upgrades' own cache so both
     * read the same entries.
     */
    public final Caching provideCaching(final UserPreferences userPrefs) {
        return new Caching(userPrefs, UpgradeProductsKt.allProducts(), "GPU", () -> new java.util.Date().getTime());
    }

    public final PowerSaveMode providePowerSaveMode(final Context context) {
        return new PowerSaveMode(context);
    }

    public final ProcessMemory provideProcessMemory() {
        return new ProcessMemory();
    }

    public final StoreSubscriptionSource provideStoreSubscriptionSource(final Context context) {
        // The subscription source is derived solely from the installed package name.
        final StoreSubscriptionSource.Companion companion = StoreSubscriptionSource.Companion;
        final String packageName = context.getPackageName();
        return companion.fromPackageName(packageName);
    }

    public final Versioning provideVersioning(final UserPreferences userPreferences) {
        // 0 is the fallback passed to loadInt for the previous version, and the installed version
        // comes from the same preferences; the last argument is a fixed constant.
        return new Versioning(userPreferences.loadInt("KeyPreviousVersion", 0), userPreferences.installedVersion(), 261210673);
    }

    public final ConceptsLinks providesConceptsLinks(final String s) {
        // Takes the base URL as a plain string; the caller decides which one is passed.
        return new ConceptsLinks(s);
    }

    public final String providesWebsiteUrl() {
        return "https://app-website.example/";
    }

    // Total device memory as reported by the activity manager.
    private static long totalMemory(final ActivityManager activityManager) {
        // A new MemoryInfo per call keeps each reading current; this is the supplier MemoryBudget
        // calls.
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    private static boolean isSdkAtLeast37() {
        // Checked at call time, so the answer always matches the running device.
        return Build.VERSION.SDK_INT >= 37;
    }
}
