/*
 * Runs an Operation, deferring an ErrorOr of Error or Result array.
 */
package com.dalvavel.concepts.core.ml;

import com.dalvavel.concepts.core.ErrorOr;

import kotlinx.coroutines.Deferred;

public interface Worker {
    Deferred<ErrorOr<Error,Result[]>> execute(Operation op);
}
