/*
 * Follows one anchor: each update() publishes its tracking state and pose as an AnchorSnapshot on
 * stateFlow, from which state is created. A waiting caller keeps a continuation in pendingResume,
 * and a later update() resumes it with the anchor's UUID once persisted, or with an exception once
 * not persisted. Trackers are equal when their anchors are equal.
 */
package unnamed

import android.os.IBinder
import androidx.xr.arcore.runtime.Anchor
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AnchorTracker(
    val anchor: Anchor,
    owner: AnchorOwner,
) : AnchorStateSource, BaseModel() {

    val stateFlow =
        ResultStates.wrapNullable(anchor.toAnchorSnapshot())
    override val state =
        CoroutineScopes.create(stateFlow)
    val pendingResume =
        AtomicReference<PendingContinuation<UUID>?>(null)
    val token: IBinder = anchor.anchorToken

    // Publishes the current snapshot and completes a pending persistence wait once the anchor has settled.
    override suspend fun update() {
        stateFlow.emit(anchor.toAnchorSnapshot())
        // The snapshot is emitted on every call; persistence is checked only while a continuation
        // is stored, and PENDING leaves it there for a later update.
        val continuation = pendingResume.get() ?: return
        when (anchor.persistenceState) {
            Anchor.PersistenceState.PENDING -> {}

            Anchor.PersistenceState.PERSISTED -> {
                while (true) {
                    // Clearing the slot by compare-and-set before resuming means a continuation is
                    // resumed at most once; if another thread already replaced or cleared it, the
                    // loop stops without resuming.
                    if (pendingResume.compareAndSet(continuation, null)) {
                        continuation.resume(checkNotNull(anchor.uuid))
                        break
                    } else if (pendingResume.get() !== continuation) {
                        break
                    }
                }
            }

            Anchor.PersistenceState.NOT_PERSISTED -> {
                while (true) {
                    if (pendingResume.compareAndSet(continuation, null)) {
                        continuation.resumeWithException(
                            RuntimeException("Anchor was not persisted."))
                        break
                    } else if (pendingResume.get() !== continuation) {
                        break
                    }
                }
            }
        }
    }

    private fun Anchor.toAnchorSnapshot(): AnchorSnapshot =
        AnchorSnapshot(TrackingStateMapper.map(trackingState), pose)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorTracker) return false
        other as AnchorTracker
        return anchor == other.anchor
    }

    override fun toString(): String = "Anchor(state=${state.value})"

    override fun hashCode(): Int = anchor.hashCode()
}
