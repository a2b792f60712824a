/*
 * Supplies the RestoreKeyApi, which needs no dependencies. get calls
 * AccountsModule.INSTANCE.provideRestoreKeyApi and checks the result with NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.RestoreKeyApi;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideRestoreKeyApiFactory implements Provider {

    @Override
    public RestoreKeyApi get() {
        return provideRestoreKeyApi();
    }

    public static AccountsModule_ProvideRestoreKeyApiFactory create() {
        // Returns one shared factory rather than a new one, since a factory with no fields has
        // nothing to vary between instances.
        return AccountsModule_ProvideRestoreKeyApiFactory.InstanceHolder.INSTANCE;
    }

    public static RestoreKeyApi provideRestoreKeyApi() {
        RestoreKeyApi restoreKeyApi = AccountsModule.INSTANCE.provideRestoreKeyApi();
        Preconditions.checkNotNull(restoreKeyApi);
        return restoreKeyApi;
    }

    

    /**
     * The holder's static initializer runs on first access, so under the JVM's
     * class-initialization rules the shared factory is created lazily and exactly once.
     */
    public static final class InstanceHolder {
        static final AccountsModule_ProvideRestoreKeyApiFactory INSTANCE;

        private InstanceHolder() {
        }

        static {
            INSTANCE = new AccountsModule_ProvideRestoreKeyApiFactory();
        }
    }
}
