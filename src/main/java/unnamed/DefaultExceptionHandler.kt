package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Handler for background scopes whose failures must not take the app down: an uncaught coroutine
 * exception is logged through Timber and otherwise dropped.
 */
fun defaultExceptionHandler(): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
