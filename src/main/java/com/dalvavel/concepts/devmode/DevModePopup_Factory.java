/*
 * Builds DevModePopup instances from eight dependency providers. create stores the providers
 * without resolving any of them. Each call to get asks every provider for a value, casts it to the
 * type DevModePopup expects, and passes the results in a fixed order to newInstance, which simply
 * calls the DevModePopup constructor. newInstance can also be called directly with ready objects,
 * bypassing the providers. Because get resolves the providers afresh on every call, whether two
 * popups share a view model depends entirely on what each provider returns.
 */
package com.dalvavel.concepts.devmode;

import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import dagger.internal.Provider;

public final class DevModePopup_Factory implements Provider {
    /**
     * Supplies the AppViewModel; it is resolved on each get, not at construction.
     */
    private final Provider appViewModelProvider;

    private final Provider reminderViewModelProvider;

    /**
     * Supplies the Store.SubscriptionsConfig handed to the popup; the cast in get throws
     * ClassCastException if the provider returns another type.
     */
    private final Provider subscriptionsConfigProvider;

    private final Provider reverseTrialStartViewModelProvider;

    private final Provider reverseTrialEndViewModelProvider;

    private final Provider whatsNewViewModelProvider;

    private final Provider conceptsLinksProvider;

    private final Provider loadingManagerProvider;

    /**
     * Private, so instances are made only through create. Each argument is stored unchanged with
     * no null check, so a null provider fails only when get calls it.
     */
    private DevModePopup_Factory(
            Provider appViewModelProvider,
            Provider reminderViewModelProvider,
            Provider subscriptionsConfigProvider,
            Provider reverseTrialStartViewModelProvider,
            Provider reverseTrialEndViewModelProvider,
            Provider whatsNewViewModelProvider,
            Provider conceptsLinksProvider,
            Provider loadingManagerProvider) {
        this.appViewModelProvider = appViewModelProvider;
        this.reminderViewModelProvider = reminderViewModelProvider;
        this.subscriptionsConfigProvider = subscriptionsConfigProvider;
        this.reverseTrialStartViewModelProvider = reverseTrialStartViewModelProvider;
        this.reverseTrialEndViewModelProvider = reverseTrialEndViewModelProvider;
        this.whatsNewViewModelProvider = whatsNewViewModelProvider;
        this.conceptsLinksProvider = conceptsLinksProvider;
        this.loadingManagerProvider = loadingManagerProvider;
    }

    @Override
    public DevModePopup get() {
        // The argument order must match the DevModePopup constructor exactly. The casts are
        // checked only at run time, so swapping two providers of different types surfaces here as
        // a ClassCastException rather than when the factory is wired.
        DevModePopup devModePopup = newInstance(
                (AppViewModel)this.appViewModelProvider.get(),
                (PurchaseReminderViewModel)this.reminderViewModelProvider.get(),
                (Store.SubscriptionsConfig) this.subscriptionsConfigProvider.get(),
                (ReverseTrialStartViewModel)this.reverseTrialStartViewModelProvider.get(),
                (ReverseTrialEndViewModel)this.reverseTrialEndViewModelProvider.get(),
                (WhatsNewViewModel)this.whatsNewViewModelProvider.get(),
                (ConceptsLinks)this.conceptsLinksProvider.get(),
                (LoadingManager)this.loadingManagerProvider.get()
                );
        return devModePopup;
    }

    /**
     * Does no work beyond storing the eight providers, so creating the factory never triggers any
     * dependency.
     */
    public static DevModePopup_Factory create(
            Provider appViewModelProvider,
            Provider reminderViewModelProvider,
            Provider subscriptionsConfigProvider,
            Provider reverseTrialStartViewModelProvider,
            Provider reverseTrialEndViewModelProvider,
            Provider whatsNewViewModelProvider,
            Provider conceptsLinksProvider,
            Provider loadingManagerProvider) {
        return new DevModePopup_Factory(
                appViewModelProvider,
                reminderViewModelProvider,
                subscriptionsConfigProvider,
                reverseTrialStartViewModelProvider,
                reverseTrialEndViewModelProvider,
                whatsNewViewModelProvider,
                conceptsLinksProvider,
                loadingManagerProvider
                );
    }

    /**
     * Lets callers that already hold the dependencies build a popup without providers; get also
     * goes through here, so both paths construct the popup the same way.
     */
    public static DevModePopup newInstance(AppViewModel appViewModel,
                                           PurchaseReminderViewModel reminderViewModel,
                                           Store.SubscriptionsConfig subscriptionsConfig,
                                           ReverseTrialStartViewModel reverseTrialStartViewModel,
                                           ReverseTrialEndViewModel reverseTrialEndViewModel,
                                           WhatsNewViewModel whatsNewViewModel,
                                           ConceptsLinks conceptsLinks,
                                           LoadingManager loadingManager) {
        return new DevModePopup(
                appViewModel,
                reminderViewModel,
                subscriptionsConfig,
                reverseTrialStartViewModel,
                reverseTrialEndViewModel,
                whatsNewViewModel,
                conceptsLinks,
                loadingManager
                );
    }


}
