/*
 * Fills the seven injectable fields of a DialogBackup from dependency providers. create stores the
 * providers; injectMembers then calls get() on each one once and passes the value to the matching
 * static inject method, which writes the dialog's field directly. Values are resolved and assigned
 * in the order injectMembers lists them, from engine first to connectivity flow last. The static
 * inject methods can also set a single field on their own.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.ml.MLSettingsEventListener;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.view.extensions.ColorStates;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Holds providers, not values, so nothing is resolved when the injector is built.
 */
public final class DialogBackup_MembersInjector implements MembersInjector<DialogBackup> {
    private final Provider<Engine> engineProvider;
    private final Provider<BackupViewModel> backupViewModelProvider;
    private final Provider<UserPreferences> userPrefsProvider;
    private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;
    private final Provider<MLSettingsEventListener> mlSettingsEventListenerProvider;
    private final Provider<ColorStates> colorStatesProvider;
    /**
     * Typed with the raw AccountStatusFlow, matching the raw parameter of injectConnectivityFlow.
     */
    private final Provider<Flow> connectivityFlowProvider;

    /**
     * Private, so create is the only way to build an injector.
     */
    private DialogBackup_MembersInjector(
            Provider engineProvider,
            Provider backupViewModelProvider,
            Provider userPrefsProvider,
            Provider termsPrivacyListenerProvider,
            Provider mlSettingsEventListenerProvider,
            Provider colorStatesProvider,
            Provider connectivityFlowProvider
    ) {
        this.engineProvider = engineProvider;
        this.backupViewModelProvider = backupViewModelProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
        this.mlSettingsEventListenerProvider = mlSettingsEventListenerProvider;
        this.colorStatesProvider = colorStatesProvider;
        this.connectivityFlowProvider = connectivityFlowProvider;
    }

    /**
     * All parameters share the raw DependencyProvider type, so passing them in the wrong order
     * compiles and only surfaces as a wrong-typed value during injectMembers.
     */
    public static MembersInjector<DialogBackup> create(
            Provider engineProvider,
            Provider backupViewModelProvider,
            Provider userPrefsProvider,
            Provider termsPrivacyListenerProvider,
            Provider mlSettingsEventListenerProvider,
            Provider colorStatesProvider,
            Provider connectivityFlowProvider
    ) {
        return new DialogBackup_MembersInjector(
                engineProvider,
                backupViewModelProvider,
                userPrefsProvider,
                termsPrivacyListenerProvider,
                mlSettingsEventListenerProvider,
                colorStatesProvider,
                connectivityFlowProvider
        );
    }

    /**
     * Each static inject method assigns one field with no check, so a null from a provider is
     * stored as null.
     */
    public static void injectBackupViewModel(DialogBackup instance, BackupViewModel backupViewModel) {
        instance.backupViewModel = backupViewModel;
    }

    public static void injectColorStates(DialogBackup instance, ColorStates colorStates) {
        instance.colorStates = colorStates;
    }

    public static void injectConnectivityFlow(DialogBackup instance, Flow connectivityFlow) {
        instance.connectivityFlow = connectivityFlow;
    }

    public static void injectEngine(DialogBackup instance, Engine engine) {
        instance.engine = engine;
    }

    public static void injectMlSettingsEventListener(DialogBackup instance, MLSettingsEventListener mlSettingsEventListener) {
        instance.mlSettingsEventListener = mlSettingsEventListener;
    }

    public static void injectTermsPrivacyListener(DialogBackup instance, TermsPrivacyListener termsPrivacyListener) {
        instance.termsPrivacyListener = termsPrivacyListener;
    }

    public static void injectUserPrefs(DialogBackup instance, UserPreferences userPrefs) {
        instance.userPrefs = userPrefs;
    }

    /**
     * Each call resolves all seven providers again and overwrites every field, so a second call
     * replaces the earlier values.
     */
    @Override
    public void injectMembers(DialogBackup instance) {
        injectEngine(instance, engineProvider.get());
        injectBackupViewModel(instance, backupViewModelProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
        injectMlSettingsEventListener(instance, mlSettingsEventListenerProvider.get());
        injectColorStates(instance, colorStatesProvider.get());
        injectConnectivityFlow(instance, connectivityFlowProvider.get());
    }
}
