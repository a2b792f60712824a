/*
 * Runs the licence check each time the connectivity subject emits. When online, it signs in
 * silently, queries the licence and saves it on io threads, and when offline it reads the cached
 * result. The outcome drives the header bar and the caller's callbacks on the main thread. The one
 * subscription is kept in shared object state so shutdown can dispose it, which happens after the
 * first successful result or any error.
 */
package com.dalvavel.concepts.drive

import androidx.appcompat.app.AppCompatActivity

import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.utility.ConnectivitySingle
import com.dalvavel.concepts.view.HeaderBar

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

object CheckBytebot {
    /**
     * Holds only the most recent subscription; each checkBytebot call replaces it.
     */
    var connectivitySingleDisposable: Disposable? = null

    fun checkBytebot(activity: AppCompatActivity,
                     userPrefs: UserPreferences,
                     headerBar: HeaderBar,
                     setIsBytebot: () -> Unit,
                     setIsPro: () -> Unit): ConnectivitySingle {
        val bytebot = ByteBot(activity, userPrefs)
        val connectivitySingle = ConnectivitySingle(activity)
        connectivitySingle
                .subject
                .flatMapSingle { online ->
                    if (online) {
                        bytebot.silentSignIn()
                                .subscribeOn(Schedulers.io())
                                .flatMap {
                                    bytebot.checkBytebotLicense(it)
                                            .subscribeOn(Schedulers.io())
                                }
                                .flatMap { bytebotResult ->
                                    bytebot.saveLicense(bytebotResult)
                                            .subscribeOn(Schedulers.io())
                                }
                    } else {
                        // The offline path makes no network call and returns the cached result or
                        // an unsuccessful default.
                        Single.fromCallable { bytebot.loadLicense() }
                    }
                }
                .onErrorResumeNext(Function<Throwable, Observable<ByteBot.ByteBotResult>> { throwable ->
                    if (throwable is ByteBot.SilentSignInException) {
                        Observable.just(bytebot.loadLicense())
                    } else {
                        Observable.error(throwable)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            if (result.success) {
                                userPrefs.clearSingleEvent("KeyShowNewsletterSignup")
                                setIsBytebot.invoke()
                            }
                            headerBar.updateBytebotStatus(result.success)
                            // Pro status depends on this exact status string, separate from
                            // success; a successful result with another status only triggers
                            // setIsBytebot and the header update.
                            if (result.status == "ACTIVE") {
                                setIsPro()
                                headerBar.userIsPro(true)
                            }
                            Timber.d(result.toString())
                            // Unsuccessful results leave the subscription alive, so a later
                            // connectivity change repeats the check.
                            if (result.success) {
                                shutdown()
                            }
                        },
                        {
                            // Errors other than a silent sign-in failure end the check for good
                            // and clear the header status.
                            Timber.e(it)
                            headerBar.updateBytebotStatus(false)
                            shutdown()
                        },
                        {},
                        { disposable ->
                            connectivitySingleDisposable = disposable
                        }
                )
        // The caller receives the ConnectivitySingle whose subject drives the chain above.
        return connectivitySingle
    }

    fun shutdown() {
        connectivitySingleDisposable?.dispose()
        connectivitySingleDisposable = null
    }
}
