/*
 * Builds the CanvasViewModel through the held ActivityModule from seven resolved dependencies. get
 * resolves each provider, casts it to the type provideCanvasViewModel expects, and passes them in
 * a fixed order together with the module. provideCanvasViewModel calls
 * module.provideCanvasViewModel and checks the result with NullChecks.checkNotNull. create stores
 * the providers without resolving them, so nothing is built until get runs, and every get resolves
 * all seven again.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCanvasViewModelFactory implements Provider {

    private final ActivityModule module;
    private final Provider contextProvider;
    private final Provider galleryRepositoryProvider;
    private final Provider analyticsProvider;
    private final Provider userRatingProvider;
    private final Provider userSupportProvider;
    private final Provider xrFeatureProvider;
    /**
     * Its value is cast to AccountStatusFlow and reaches the module as the accountStatus argument.
     */
    private final Provider connectionAvailabilityProvider;

    @Override
    public CanvasViewModel get() {
        // The argument order must match provideCanvasViewModel, with the context first and the
        // AccountStatusFlow last. A provider of the wrong type fails with ClassCastException at
        // its cast here, not at wiring time.
        return provideCanvasViewModel(
                this.module,
                (Context)this.contextProvider.get(),
                (GalleryRepository)this.galleryRepositoryProvider.get(),
                (Analytics)this.analyticsProvider.get(),
                (UserRating)this.userRatingProvider.get(),
                (UserSupport)this.userSupportProvider.get(),
                (XRFeature)this.xrFeatureProvider.get(),
                (Flow)this.connectionAvailabilityProvider.get()
        );
    }

    public static ActivityModule_ProvideCanvasViewModelFactory create(ActivityModule module,
            Provider contextProvider,
            Provider galleryRepositoryProvider,
            Provider analyticsProvider,
            Provider userRatingProvider,
            Provider userSupportProvider,
            Provider xrFeatureProvider,
            Provider connectionAvailabilityProvider) {
        // Passes the providers in the same order as the private constructor's parameters, so each
        // one lands in the field that get reads.
        return new ActivityModule_ProvideCanvasViewModelFactory(module, contextProvider, galleryRepositoryProvider, analyticsProvider, userRatingProvider, userSupportProvider, xrFeatureProvider, connectionAvailabilityProvider);
    }

    public static CanvasViewModel provideCanvasViewModel(ActivityModule activityModule,
            Context context,
            GalleryRepository galleryRepository,
            Analytics analytics,
            UserRating userRating,
            UserSupport userSupport,
            XRFeature xrFeature,
            Flow accountStatus) {
        // accountStatus is whatever connectionAvailabilityProvider supplied; the module receives
        // the remaining dependencies in the same order as this method's parameters.
        CanvasViewModel canvasViewModel = activityModule.provideCanvasViewModel(context, galleryRepository, analytics, userRating, userSupport, xrFeature, accountStatus);
        Preconditions.checkNotNull(canvasViewModel);
        return canvasViewModel;
    }

    /**
     * Private, so create is the only way in. No provider is null-checked here, so a null one fails
     * only when get calls it.
     */
    private ActivityModule_ProvideCanvasViewModelFactory(ActivityModule module,
            Provider contextProvider,
            Provider galleryRepositoryProvider,
            Provider analyticsProvider,
            Provider userRatingProvider,
            Provider userSupportProvider,
            Provider xrFeatureProvider, Provider connectionAvailabilityProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.galleryRepositoryProvider = galleryRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.userRatingProvider = userRatingProvider;
        this.userSupportProvider = userSupportProvider;
        this.xrFeatureProvider = xrFeatureProvider;
        this.connectionAvailabilityProvider = connectionAvailabilityProvider;
    }
}
