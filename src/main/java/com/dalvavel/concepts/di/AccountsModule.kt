/*
 * Supplies the account, coupon and restore-key objects from the engine's cloud controllers. The
 * AccountRepository built here is the hub: the account status flow, the signed-in flag, the email
 * signup state and the AccountsViewModel are all read from it. Data flows from the repository's
 * accountStateFlow, through provideAccountState, into provideAccountSignedIn, which reduces each
 * status to a Boolean.
 */
package com.dalvavel.concepts.di

import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.CachedCredentials
import com.dalvavel.concepts.accounts.CouponRepository
import com.dalvavel.concepts.accounts.RestoreCredentialInstallMarkers
import com.dalvavel.concepts.accounts.RestoreKeyApi
import com.dalvavel.concepts.accounts.UnsupportedRestoreKeyApi
import com.dalvavel.concepts.accounts.UserAccountStatus
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.google.GoogleAccountWrapper
import com.dalvavel.concepts.google.restore.RestoreCredentialStore
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.prefs.UserValueStore
import com.dalvavel.concepts.support.UserSupport
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

@Module
object AccountsModule {

    /**
     * Builds a new CachedCredentials over the value store on every call, unwraps the Google
     * account from its wrapper, and passes a fixed true as the final constructor argument. Because
     * platformName is a plain String, the graph can hold only one unqualified String binding.
     */
    @Provides
    fun provideAccountRepo(
        engine: Engine,
        support: UserSupport,
        userValueStore: UserValueStore,
        googleAccountWrapper: GoogleAccountWrapper,
        analytics: Analytics,
        accountStoreRestoreCredentialStore: RestoreCredentialStore,
        restoreInstallMarkers: RestoreCredentialInstallMarkers,
        restoreKeyApi: RestoreKeyApi,
        platformName: String
    ): AccountRepository = AccountRepository(
        engine.cloudAccountController,
        engine.cloudReceiptController,
        support,
        CachedCredentials(userValueStore),
        googleAccountWrapper.value,
        analytics,
        accountStoreRestoreCredentialStore,
        restoreInstallMarkers,
        restoreKeyApi,
        platformName,
        true
    )

    /**
     * Always binds the restore-key API to a new UnsupportedRestoreKeyApi, so the repository never
     * gets another implementation from this module.
     */
    @Provides
    fun provideRestoreKeyApi(): RestoreKeyApi = UnsupportedRestoreKeyApi()

    /**
     * Emits isSignedIn() for every status emission, so the same Boolean can repeat when the status
     * changes in other fields.
     */
    @Provides
    fun provideAccountSignedIn(accountStatusFlow: Flow<UserAccountStatus>): Flow<Boolean> =
        accountStatusFlow.map { it.isSignedIn }

    @Provides
    fun provideAccountState(repository: AccountRepository): Flow<UserAccountStatus> =
        repository.accountStateFlow

    @Provides
    fun provideAccountsViewModel(repository: AccountRepository, model: QuestionnaireModel): AccountsViewModel =
        AccountsViewModel(repository, model)

    /**
     * The country is read from the default locale when the repository is built, so a later locale
     * change does not reach an existing CouponRepository.
     */
    @Provides
    fun provideCouponRepo(engine: Engine, preferences: UserPreferences): CouponRepository =
        CouponRepository(engine.cloudCouponController, preferences, Locale.getDefault().country)

    /**
     * The binding type is inferred from emailSignupState, so changing that property's type changes
     * what injectors must request.
     */
    @Provides
    fun provideEngineAccountEmailState(repository: AccountRepository) =
        repository.emailSignupState

}
