package unnamed

import android.os.SystemClock
import timber.log.Timber

/**
 * Runs block and returns its result, logging how long it took under label at debug level. The
 * time is measured with the uptime clock, so wall-clock changes do not affect it.
 */
inline fun <T> time(label: String, block: () -> T): T {
    val start = SystemClock.uptimeMillis()
    val result = block()
    Timber.d("$label took ${SystemClock.uptimeMillis() - start} ms")
    return result
}
