package com.dalvavel.concepts.di

import com.dalvavel.concepts.StoreActivityViewModel
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.viewmodel.StoreViewModel

import dagger.Module
import dagger.Provides

/**
 * The [Module] that provides a [StoreViewModel] and [StoreActivityViewModel].
 */
@Module
object StoreActivityModule {

    /**
     * Provide a [StoreViewModel].
     */
    @Provides
    fun provideStoreViewModel(
        couponRepository: AccountRepository
    ): StoreViewModel {
        // The injected AccountRepository is the only dependency handed to StoreViewModel.
        return StoreViewModel(couponRepository)
    }

    /**
     * Provide a [StoreActivityViewModel].
     */
    @Provides
    fun providesStoreActivityViewModel(): StoreActivityViewModel {
        // There is no scope annotation, so Dagger builds a new instance on every request.
        return StoreActivityViewModel()
    }
}
