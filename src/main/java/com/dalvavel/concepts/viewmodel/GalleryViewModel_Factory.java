/*
 * Builds GalleryViewModel instances for Dagger from sixteen dependencies. create() only stores the
 * providers. Each get() then resolves every provider, casts each result to the type the
 * constructor expects and passes the values through newInstance() to the GalleryViewModel
 * constructor. Because every field is a raw Provider, nothing checks that the wiring is correct
 * until get() runs. newInstance() can also be called directly with values that are already
 * resolved.
 */
package com.dalvavel.concepts.viewmodel;

import android.app.Application;

import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.backup.CloudAuthenticator;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.prefs.SharedPrefs;
import com.dalvavel.concepts.storage.SidePanelDao;
import com.dalvavel.concepts.utility.DateGetter;

import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class GalleryViewModel_Factory implements Provider {
   /**
    * Every dependency is held as an untyped Provider, so a wrong type shows up only as a
    * ClassCastException from the casts in get().
    */
   private final Provider applicationProvider;

   private final Provider galleryRepoProvider;

   private final Provider userPrefsProvider;

   private final Provider sidePanelWidthProvider;

   private final Provider sidePanelDaoProvider;

   private final Provider backupViewModelProvider;

   private final Provider cloudAuthenticatorProvider;

   private final Provider importExportProvider;

   private final Provider analyticsProvider;

   private final Provider gallerySearchAnalyticsProvider;

   private final Provider loadingManagerProvider;

   private final Provider dateGetterProvider;

   /**
    * Must supply a non-null Long, because get() casts it and newInstance() unboxes it to a
    * primitive long, so null throws NullPointerException there.
    */
   private final Provider debounceTimeProvider;

   /**
    * This flag and the next one are unboxed to boolean in the same way, so a null from either
    * provider also fails inside get().
    */
   private final Provider publicFolderOptionEnabledProvider;

   private final Provider googleDriveOptionEnabledProvider;

   private final Provider ioDispatcherProvider;

   /**
    * Private, so instances come only from create(), which forwards its arguments in this same
    * order. All sixteen parameters share the Provider type, so swapping two of them still
    * compiles. Most such swaps fail later with a ClassCastException. Swapping the two Boolean
    * providers fails silently, because each option then takes the other's value.
    */
   private GalleryViewModel_Factory(Provider applicationProvider,
         Provider galleryRepoProvider, Provider userPrefsProvider,
         Provider sidePanelWidthProvider,
         Provider sidePanelDaoProvider,
         Provider backupViewModelProvider,
         Provider cloudAuthenticatorProvider,
         Provider importExportProvider, Provider analyticsProvider,
         Provider gallerySearchAnalyticsProvider,
         Provider loadingManagerProvider, Provider dateGetterProvider,
         Provider debounceTimeProvider,
         Provider publicFolderOptionEnabledProvider,
         Provider googleDriveOptionEnabledProvider,
         Provider ioDispatcherProvider) {
      this.applicationProvider = applicationProvider;
      this.galleryRepoProvider = galleryRepoProvider;
      this.userPrefsProvider = userPrefsProvider;
      this.sidePanelWidthProvider = sidePanelWidthProvider;
      this.sidePanelDaoProvider = sidePanelDaoProvider;
      this.backupViewModelProvider = backupViewModelProvider;
      this.cloudAuthenticatorProvider = cloudAuthenticatorProvider;
      this.importExportProvider = importExportProvider;
      this.analyticsProvider = analyticsProvider;
      this.gallerySearchAnalyticsProvider = gallerySearchAnalyticsProvider;
      this.loadingManagerProvider = loadingManagerProvider;
      this.dateGetterProvider = dateGetterProvider;
      this.debounceTimeProvider = debounceTimeProvider;
      this.publicFolderOptionEnabledProvider = publicFolderOptionEnabledProvider;
      this.googleDriveOptionEnabledProvider = googleDriveOptionEnabledProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
   }

   @Override
   public GalleryViewModel get() {
      // Each call queries all sixteen providers once, in constructor order, and builds a separate
      // view model. Whether a dependency such as the repository is shared between view models
      // depends on the provider passed in, not on this method. A provider of the wrong type throws
      // here, not in create().
      return newInstance((Application) applicationProvider.get(), (GalleryRepository) galleryRepoProvider.get(), (SharedPrefs) userPrefsProvider.get(), (SidePanelWidth) sidePanelWidthProvider.get(), (SidePanelDao) sidePanelDaoProvider.get(), (BackupViewModel) backupViewModelProvider.get(), (CloudAuthenticator) cloudAuthenticatorProvider.get(), (ImportExport) importExportProvider.get(), (Analytics) analyticsProvider.get(), (GallerySearchAnalytics) gallerySearchAnalyticsProvider.get(), (LoadingManager) loadingManagerProvider.get(), (DateGetter) dateGetterProvider.get(), (Long) debounceTimeProvider.get(), (Boolean) publicFolderOptionEnabledProvider.get(), (Boolean) googleDriveOptionEnabledProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
   }

   /**
    * Does no validation and makes no provider calls. It only captures the providers for later
    * get() calls, so a bad argument shows up on the first get().
    */
   public static GalleryViewModel_Factory create(
         Provider applicationProvider,
         Provider galleryRepoProvider, Provider userPrefsProvider,
         Provider sidePanelWidthProvider,
         Provider sidePanelDaoProvider,
         Provider backupViewModelProvider,
         Provider cloudAuthenticatorProvider,
         Provider importExportProvider, Provider analyticsProvider,
         Provider gallerySearchAnalyticsProvider,
         Provider loadingManagerProvider, Provider dateGetterProvider,
         Provider debounceTimeProvider,
         Provider publicFolderOptionEnabledProvider,
         Provider googleDriveOptionEnabledProvider,
         Provider ioDispatcherProvider) {
      return new GalleryViewModel_Factory(applicationProvider, galleryRepoProvider, userPrefsProvider, sidePanelWidthProvider, sidePanelDaoProvider, backupViewModelProvider, cloudAuthenticatorProvider, importExportProvider, analyticsProvider, gallerySearchAnalyticsProvider, loadingManagerProvider, dateGetterProvider, debounceTimeProvider, publicFolderOptionEnabledProvider, googleDriveOptionEnabledProvider, ioDispatcherProvider);
   }

   /**
    * Skips providers and passes already-resolved values to the GalleryViewModel constructor in the
    * same order that get() uses. The long and boolean parameters are primitives here, so no
    * unboxing can fail at this point.
    */
   public static GalleryViewModel newInstance(Application application,
         GalleryRepository galleryRepo, SharedPrefs userPrefs,
         SidePanelWidth sidePanelWidth, SidePanelDao sidePanelDao,
         BackupViewModel backupViewModel, CloudAuthenticator cloudAuthenticator,
         ImportExport importExport, Analytics analytics,
         GallerySearchAnalytics gallerySearchAnalytics, LoadingManager loadingManager,
         DateGetter dateGetter, long debounceTime, boolean publicFolderOptionEnabled,
         boolean googleDriveOptionEnabled, CoroutineDispatcher ioDispatcher) {
      return new GalleryViewModel(application, galleryRepo, userPrefs, sidePanelWidth, sidePanelDao, backupViewModel, cloudAuthenticator, importExport, analytics, gallerySearchAnalytics, loadingManager, dateGetter, debounceTime, publicFolderOptionEnabled, googleDriveOptionEnabled, ioDispatcher);
   }
}
