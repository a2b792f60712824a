/*
 * Declares the nested dependency-injection component types for the app and shows how each one is
 * built from its parent. SingletonC hands out builders for ActivityRetainedC and ServiceC,
 * ActivityRetainedC hands out the ActivityC builder, ActivityC hands out builders for FragmentC
 * and ViewC, and FragmentC hands out the ViewWithFragmentC builder. Each component class is
 * abstract and lists, as implemented interfaces, the injectors of the activities, fragments, views
 * or service it fills in, so adding an injectable class means adding its injector here. The
 * Builder modules at the end bind each nested Builder to its general builder type, so code that
 * asks for the general type gets the app-specific one.
 */
package com.dalvavel.concepts;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvavel.concepts.accounts.view.AccountSignUpView_GeneratedInjector;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView_GeneratedInjector;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay_GeneratedInjector;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView_GeneratedInjector;
import com.dalvavel.concepts.controls.MoveableOverlay_GeneratedInjector;
import com.dalvavel.concepts.controls.ObjectsOverlayView_GeneratedInjector;
import com.dalvavel.concepts.controls.PdfOverlayView_GeneratedInjector;
import com.dalvavel.concepts.controls.StoreOverlayView_GeneratedInjector;
import com.dalvavel.concepts.dialog.AccountSignInDialog_GeneratedInjector;
import com.dalvavel.concepts.dialog.AppOverlayView_GeneratedInjector;
import com.dalvavel.concepts.dialog.DModeDialog_GeneratedInjector;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay_GeneratedInjector;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay_GeneratedInjector;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay_GeneratedInjector;
import com.dalvavel.concepts.dialog.QuickClearOverlay_GeneratedInjector;
import com.dalvavel.concepts.dialog.SettingsOverlayView_GeneratedInjector;
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.gallery.view.GalleryMainPane_GeneratedInjector;
import com.dalvavel.concepts.gallery.view.ModalActionsView_GeneratedInjector;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel_GeneratedInjector;
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.newsletter.NewsletterSignupView_GeneratedInjector;
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.reminder.PurchaseReminderDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView_GeneratedInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndView_GeneratedInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView_GeneratedInjector;
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView_GeneratedInjector;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment_GeneratedInjector;
import com.dalvavel.concepts.help.OnboardingFragment_GeneratedInjector;
import com.dalvavel.concepts.store.StoreDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.store.StoreFreeFragment_GeneratedInjector;
import com.dalvavel.concepts.store.StoreOneOffsFragment_GeneratedInjector;
import com.dalvavel.concepts.store.StoreSubscriptionsFragment_GeneratedInjector;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView_GeneratedInjector;
import com.dalvavel.concepts.view.AppConstraintLayout_GeneratedInjector;
import com.dalvavel.concepts.view.CollapsableSection_GeneratedInjector;
import com.dalvavel.concepts.view.DialogAbout_GeneratedInjector;
import com.dalvavel.concepts.view.DialogAccount_GeneratedInjector;
import com.dalvavel.concepts.view.DialogBackup_GeneratedInjector;
import com.dalvavel.concepts.view.DialogHelp_GeneratedInjector;
import com.dalvavel.concepts.view.DialogInteraction_GeneratedInjector;
import com.dalvavel.concepts.view.DialogWorkspace_GeneratedInjector;
import com.dalvavel.concepts.view.ExportBackgroundView_GeneratedInjector;
import com.dalvavel.concepts.view.ExportFormatView_GeneratedInjector;
import com.dalvavel.concepts.view.ExportPaperView_GeneratedInjector;
import com.dalvavel.concepts.view.ExportRegionView_GeneratedInjector;
import com.dalvavel.concepts.view.GesturesSettingsView_GeneratedInjector;
import com.dalvavel.concepts.view.KeyboardSettingsView_GeneratedInjector;
import com.dalvavel.concepts.view.KeyboardShortcutsView_GeneratedInjector;
import com.dalvavel.concepts.view.LoadingView_GeneratedInjector;
import com.dalvavel.concepts.view.SettingsOptionView_GeneratedInjector;
import com.dalvavel.concepts.view.StylusSettingsView_GeneratedInjector;
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment_GeneratedInjector;
import com.dalvavel.concepts.whatsnew.view.WhatsNewView_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * Serves only as a namespace for the nested types; the private constructor keeps it from being
 * instantiated.
 */
public final class App_HiltComponents {
    private App_HiltComponents() {
    }

    /**
     * Per-activity component that injects LaunchActivity and MainActivity through their injector
     * interfaces; fragment and plain view components are started from it.
     */
    public static abstract class ActivityC implements LaunchActivity_GeneratedInjector, MainActivity_GeneratedInjector, ActivityComponent, ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentBuilderEntryPoint, ViewComponentBuilderEntryPoint, GeneratedComponent {

        /**
         * Every Builder here follows the same order: call the seed setter, which returns the
         * builder so calls can be chained, then call build to get the component.
         */
        public interface Builder extends ActivityComponentBuilder {
            @Override
            ActivityComponent build();

            /**
             * Seeds the component with the Activity it belongs to; this must be set before build.
             */
            @Override
            ActivityComponentBuilder activity(Activity activity);
        }

        /**
         * Fragment components are started from here, one level below the activity component.
         */
        @Override
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        /**
         * Declared both here and in FragmentC with the return type gi1; any concrete subclass must
         * supply it.
         */
        @Override
        public abstract InternalFactoryFactory getHiltInternalFactoryFactory();

        /**
         * Starting point for ViewC, the view component that is reached from an activity rather
         * than from a fragment.
         */
        @Override
        public abstract ViewComponentBuilder viewComponentBuilder();
    }

    /**
     * Sits between SingletonC and ActivityC in the chain. It is built from a
     * SavedStateHandleHolder and hands out the ActivityC builder along with its own lifecycle
     * object.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();

            /**
             * This is the only seed value for this component, and it must be set before build.
             */
            @Override
            ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
        }

        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        /**
         * Exposes this component's ActivityRetainedLifecycle to whoever holds the component.
         */
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    /**
     * Per-fragment component. Its interface list covers the canvas, gallery and start fragments
     * plus the dialog and store fragments, and each of those needs its injector listed here to be
     * filled in.
     */
    public static abstract class FragmentC implements CanvasFragment_GeneratedInjector, GalleryFragment_GeneratedInjector, StartFragment_GeneratedInjector, AccountSignInDialog_GeneratedInjector, DModeDialog_GeneratedInjector, DriveFolderBrowserDialogFragment_GeneratedInjector, NewsletterDialogFragment_GeneratedInjector, ReengagementDialogFragment_GeneratedInjector, PurchaseReminderDialogFragment_GeneratedInjector, ReverseTrialDialogFragment_GeneratedInjector, AcceptShareDialogFragment_GeneratedInjector, OnboardingStoreSubscriptionsFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector, StoreDialogFragment_GeneratedInjector, StoreFreeFragment_GeneratedInjector, StoreOneOffsFragment_GeneratedInjector, StoreSubscriptionsFragment_GeneratedInjector, WhatsNewDialogFragment_GeneratedInjector, FragmentComponent, FragmentEntryPoint, GeneratedComponent {

        public interface Builder extends FragmentComponentBuilder {
            @Override
            FragmentComponent build();

            /**
             * Seeds the component with its Fragment before build.
             */
            @Override
            FragmentComponentBuilder fragment(Fragment fragment);
        }

        @Override
        public abstract InternalFactoryFactory getHiltInternalFactoryFactory();

        /**
         * Views of the ViewWithFragmentC kind are started from this fragment-level builder rather
         * than from the activity one.
         */
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
    }

    /**
     * Per-view component covering the overlays, settings views, export views and the other custom
     * views listed. Unlike FragmentC it has no child builder, so it ends its branch of the chain.
     */
    public static abstract class ViewC implements AccountSignUpView_GeneratedInjector, AccountSignedOutView_GeneratedInjector, BrushesGalleryOverlay_GeneratedInjector, GalleryOverlaysContainerView_GeneratedInjector, MoveableOverlay_GeneratedInjector, ObjectsOverlayView_GeneratedInjector, PdfOverlayView_GeneratedInjector, StoreOverlayView_GeneratedInjector, AppOverlayView_GeneratedInjector, FirstTimeSetupOverlay_GeneratedInjector, InAppBrowserOverlay_GeneratedInjector, QuestionnaireOverlay_GeneratedInjector, QuickClearOverlay_GeneratedInjector, SettingsOverlayView_GeneratedInjector, GalleryMainPane_GeneratedInjector, ModalActionsView_GeneratedInjector, SearchResultsPanel_GeneratedInjector, NewsletterSignupView_GeneratedInjector, PurchaseReminderView_GeneratedInjector, ReverseTrialEndView_GeneratedInjector, ReverseTrialStartView_GeneratedInjector, AcceptShareOverlayView_GeneratedInjector, ParallaxBackgroundView_GeneratedInjector, AppConstraintLayout_GeneratedInjector, CollapsableSection_GeneratedInjector, DialogAbout_GeneratedInjector, DialogAccount_GeneratedInjector, DialogBackup_GeneratedInjector, DialogHelp_GeneratedInjector, DialogInteraction_GeneratedInjector, DialogWorkspace_GeneratedInjector, ExportBackgroundView_GeneratedInjector, ExportFormatView_GeneratedInjector, ExportPaperView_GeneratedInjector, ExportRegionView_GeneratedInjector, GesturesSettingsView_GeneratedInjector, KeyboardSettingsView_GeneratedInjector, KeyboardShortcutsView_GeneratedInjector, LoadingView_GeneratedInjector, SettingsOptionView_GeneratedInjector, StylusSettingsView_GeneratedInjector, WhatsNewView_GeneratedInjector, ViewComponent, GeneratedComponent {

        public interface Builder extends ViewComponentBuilder {
            @Override
            ViewComponent build();

            /**
             * Seeds the component with its View before build.
             */
            @Override
            ViewComponentBuilder view(View view);
        }
    }

    /**
     * Component for services; the only service injector it lists is
     * ConceptsFirebaseMessagingService_GeneratedInjector.
     */
    public static abstract class ServiceC implements ConceptsFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {

        public interface Builder extends ServiceComponentBuilder {
            @Override
            ServiceComponent build();

            @Override
            ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * Root of the chain, one per application. It injects App and is where both the
     * activity-retained branch and the service branch start.
     */
    public static abstract class SingletonC implements App_GeneratedInjector, FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentBuilderEntryPoint, GeneratedComponent {

        /**
         * Returns a raw Set whose element type is not declared here.
         */
        @Override
        public abstract Set getDisableFragmentGetContextFix();

        /**
         * Starts the ActivityRetainedC branch; every activity, fragment and view component is
         * reached through it.
         */
        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        /**
         * Starts the ServiceC branch, which has no children.
         */
        @Override
        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * Leaf component that lists no injector interfaces of its own; it is reached from
     * FragmentC.viewWithFragmentComponentBuilder.
     */
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(View view);
        }
    }

    /**
     * Component for view models. It is built with two seed values rather than one and exposes the
     * two maps below.
     */
    public static abstract class ViewModelC implements ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {

        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            /**
             * This setter and viewModelLifecycle each return the builder; call both, then build.
             */
            @Override
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

            @Override
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }

        /**
         * Raw Map whose key and value types are not declared, so callers must cast what they read.
         */
        @Override
        public abstract Map getHiltViewModelAssistedMap();

        /**
         * Second raw Map; which entries it holds, as opposed to the assisted map, is decided by
         * the concrete subclass.
         */
        @Override
        public abstract Map getHiltViewModelMap();
    }

    /**
     * Each module interface binds one app-specific Builder to its general builder type. Without
     * that binding, requests for the general type cannot reach the matching nested Builder.
     */
    public interface ViewWithFragmentCBuilderModule {
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    public interface FragmentCBuilderModule {
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    public interface ViewCBuilderModule {
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    public interface ViewModelCBuilderModule {
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    public interface ActivityCBuilderModule {
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    public interface ActivityRetainedCBuilderModule {
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    public interface ServiceCBuilderModule {
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
