/*
 * Adapts Connectivity listener callbacks into a PublishSubject of availability flags; monitoring
 * starts on construction and runs until shutdown is called.
 */
package com.dalvavel.concepts.utility

import android.content.Context

import io.reactivex.subjects.PublishSubject

class ConnectivitySingle(private val context: Context): Connectivity.Listener {
    /**
     * Replays nothing, so subscribers only see changes made after they subscribe.
     */
    val subject: PublishSubject<Boolean> = PublishSubject.create()

    private val connectivity = Connectivity(this)

    init {
        connectivity.start(context)
    }

    override fun networkChanged(available: Boolean) {
        subject.onNext(available)
    }

    fun shutdown() {
        connectivity.stop(context)
    }
}
