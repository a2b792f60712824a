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

import unnamed.mc5;
import unnamed.v31;

/**
 * Builds a GalleryViewModel from sixteen providers. The argument order in get(), create() and
 * newInstance() must match the GalleryViewModel constructor, or values land in the wrong
 * parameters.
 */
public final class GalleryViewModel_Factory implements mc5 {
   private final mc5 applicationProvider;

   private final mc5 galleryRepoProvider;

   private final mc5 userPrefsProvider;

   private final mc5 sidePanelWidthProvider;

   private final mc5 sidePanelDaoProvider;

   private final mc5 backupViewModelProvider;

   private final mc5 cloudAuthenticatorProvider;

   private final mc5 importExportProvider;

   private final mc5 analyticsProvider;

   private final mc5 gallerySearchAnalyticsProvider;

   private final mc5 loadingManagerProvider;

   private final mc5 dateGetterProvider;

   /**
    * This provider must yield a non-null Long. It is unboxed into the primitive debounceTime.
    */
   private final mc5 debounceTimeProvider;

   /**
    * This provider and the next must each yield a non-null Boolean. Both are unboxed into
    * primitive flags.
    */
   private final mc5 publicFolderOptionEnabledProvider;

   private final mc5 googleDriveOptionEnabledProvider;

   private final mc5 ioDispatcherProvider;

   /**
    * Private, so instances come only through create().
    */
   private GalleryViewModel_Factory(mc5 applicationProvider,
         mc5 galleryRepoProvider, mc5 userPrefsProvider,
         mc5 sidePanelWidthProvider,
         mc5 sidePanelDaoProvider,
         mc5 backupViewModelProvider,
         mc5 cloudAuthenticatorProvider,
         mc5 importExportProvider, mc5 analyticsProvider,
         mc5 gallerySearchAnalyticsProvider,
         mc5 loadingManagerProvider, mc5 dateGetterProvider,
         mc5 debounceTimeProvider,
         mc5 publicFolderOptionEnabledProvider,
         mc5 googleDriveOptionEnabledProvider,
         mc5 ioDispatcherProvider) {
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
      // Each call asks all sixteen providers again and builds a new view model. A null from the
      // debounce or option-flag providers throws NullPointerException when unboxed. A value of the
      // wrong type throws ClassCastException.
      return newInstance((Application) applicationProvider.get(), (GalleryRepository) galleryRepoProvider.get(), (SharedPrefs) userPrefsProvider.get(), (SidePanelWidth) sidePanelWidthProvider.get(), (SidePanelDao) sidePanelDaoProvider.get(), (BackupViewModel) backupViewModelProvider.get(), (CloudAuthenticator) cloudAuthenticatorProvider.get(), (ImportExport) importExportProvider.get(), (Analytics) analyticsProvider.get(), (GallerySearchAnalytics) gallerySearchAnalyticsProvider.get(), (LoadingManager) loadingManagerProvider.get(), (DateGetter) dateGetterProvider.get(), (Long) debounceTimeProvider.get(), (Boolean) publicFolderOptionEnabledProvider.get(), (Boolean) googleDriveOptionEnabledProvider.get(), (v31) ioDispatcherProvider.get());
   }

   public static GalleryViewModel_Factory create(
         mc5 applicationProvider,
         mc5 galleryRepoProvider, mc5 userPrefsProvider,
         mc5 sidePanelWidthProvider,
         mc5 sidePanelDaoProvider,
         mc5 backupViewModelProvider,
         mc5 cloudAuthenticatorProvider,
         mc5 importExportProvider, mc5 analyticsProvider,
         mc5 gallerySearchAnalyticsProvider,
         mc5 loadingManagerProvider, mc5 dateGetterProvider,
         mc5 debounceTimeProvider,
         mc5 publicFolderOptionEnabledProvider,
         mc5 googleDriveOptionEnabledProvider,
         mc5 ioDispatcherProvider) {
      // Only stores the providers. None of them is asked for a value here.
      return new GalleryViewModel_Factory(applicationProvider, galleryRepoProvider, userPrefsProvider, sidePanelWidthProvider, sidePanelDaoProvider, backupViewModelProvider, cloudAuthenticatorProvider, importExportProvider, analyticsProvider, gallerySearchAnalyticsProvider, loadingManagerProvider, dateGetterProvider, debounceTimeProvider, publicFolderOptionEnabledProvider, googleDriveOptionEnabledProvider, ioDispatcherProvider);
   }

   /**
    * Builds the view model without providers. debounceTime and the two flags are primitives, so
    * they cannot be null here.
    */
   public static GalleryViewModel newInstance(Application application,
         GalleryRepository galleryRepo, SharedPrefs userPrefs,
         SidePanelWidth sidePanelWidth, SidePanelDao sidePanelDao,
         BackupViewModel backupViewModel, CloudAuthenticator cloudAuthenticator,
         ImportExport importExport, Analytics analytics,
         GallerySearchAnalytics gallerySearchAnalytics, LoadingManager loadingManager,
         DateGetter dateGetter, long debounceTime, boolean publicFolderOptionEnabled,
         boolean googleDriveOptionEnabled, v31 ioDispatcher) {
      return new GalleryViewModel(application, galleryRepo, userPrefs, sidePanelWidth, sidePanelDao, backupViewModel, cloudAuthenticator, importExport, analytics, gallerySearchAnalytics, loadingManager, dateGetter, debounceTime, publicFolderOptionEnabled, googleDriveOptionEnabled, ioDispatcher);
   }
}
