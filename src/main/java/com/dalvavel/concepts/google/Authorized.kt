/*
 * Models an authorization outcome: only success carries an account, while cancellation and error
 * carry nothing.
 */
package com.dalvavel.concepts.google

import android.accounts.Account

sealed class Authorized {
    data class Success(val account: Account) : Authorized()
    data object Cancelled : Authorized()
    data object Error : Authorized()
}
