/*
 * Holds the latest connectivity state in a process-wide singleton: updateConnectivity pushes a
 * value, and observeConnectivity exposes it read-only to subscribers.
 */
package com.dalvavel.concepts.utility

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

object ConnectivityObserver {
    private val connectivitySubject: BehaviorSubject<ConnectionAvailability> = BehaviorSubject.create()

    data class ConnectionAvailability(
        val available: Boolean,
        val connectionLostTime: Date?
    )

    fun updateConnectivity(available: Boolean, connectionLostTime: Date?) {
        connectivitySubject.onNext(ConnectionAvailability(available, connectionLostTime))
    }

    /**
     * Late subscribers receive the last pushed value; repeats equal in both fields are dropped, so
     * the same availability with a new lost time still emits.
     */
    fun observeConnectivity(): Observable<ConnectionAvailability>
            = connectivitySubject
                .hide()
                .distinctUntilChanged()
}
