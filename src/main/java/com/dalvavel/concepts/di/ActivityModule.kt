/*
 * Builds activity-level objects from the Context bound in the graph, which two providers cast to
 * ep and Activity. The view models are chained: BackupViewModel feeds NotificationsViewModel,
 * whose showNotificationMsg is handed to MiniStore together with FragmentsViewModel.
 * CanvasViewModel receives a file-export function that closes over the context and runs only when
 * the view model calls it.
 */
package com.dalvavel.concepts.di

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.UserAccountStatus
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.common.view.ContextColorLoader
import com.dalvavel.concepts.controller.AirActionShortcuts
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.extensions.copyFile
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream

@Module
class ActivityModule {
    /**
     * Requires the bound Context to be an ep; any other Context throws ClassCastException when
     * this binding is injected.
     */
    @Provides
    fun provideActivity(context: Context): AppCompatActivity = context as AppCompatActivity

    /**
     * Needs the same Context to be an Activity, or the cast throws at injection.
     */
    @Provides
    fun provideAccountAlertDialogs(context: Context, model: AccountsViewModel) =
        AccountAlertDialogs(context as Activity, model)

    @Provides
    fun provideAirActions(): AirActionShortcuts = AirActionShortcuts()

    @Provides
    fun provideAlertDialogs(context: Context, states: ColorStates) = AlertDialogs(context, states)

    /**
     * The export lambda is passed positionally between support and feature. FileInputStream throws
     * if the file at path is missing. The use blocks close the output stream before the input
     * stream.
     */
    @Provides
    fun provideCanvasViewModel(
        context: Context,
        repository: GalleryRepository,
        analytics: Analytics,
        rating: UserRating,
        support: UserSupport,
        feature: XRFeature,
        accountState: Flow<Connectivity.ConnectionAvailability>
    ): CanvasViewModel =
        CanvasViewModel(repository, analytics, rating, support, { path: String, uri: Uri ->
            // Copies the file at path into the content behind uri, skipped if it cannot be opened
            FileInputStream(File(path)).use { input ->
                context.contentResolver.openOutputStream(uri)?.use { output -> input.copyFile(output) }
            }
        }, feature, accountState)

    /**
     * Colors resolve through a loader tied to this context, so they follow that context's
     * resources.
     */
    @Provides
    fun provideColorStates(context: Context): ColorStates = ColorStates(ContextColorLoader(context))

    @Provides
    fun provideFragmentsViewModel(analytics: Analytics, links: ConceptsLinks): FragmentsViewModel =
        FragmentsViewModel(analytics, links)

    /**
     * Passes only the bound showNotificationMsg reference, so MiniStore can post notifications
     * without holding NotificationsViewModel. Arguments are reordered to match MiniStore's
     * constructor rather than this method's parameters.
     */
    @Provides
    fun provideMiniStore(
        upgrades: Upgrades,
        model: NotificationsViewModel,
        fragmentsModel: FragmentsViewModel,
        links: ConceptsLinks,
        support: UserSupport,
        listener: TermsPrivacyListener
    ): MiniStore = MiniStore(upgrades, fragmentsModel, model::showNotificationMsg, links, support, listener)

    /**
     * A new NotificationsViewModel wraps the given BackupViewModel on every call.
     */
    @Provides
    fun provideNotificationsViewModel(model: BackupViewModel): NotificationsViewModel = NotificationsViewModel(model)
}
