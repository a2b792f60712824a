/*
 * Result of a task: either its value or the exception raised.
 */
package com.dalvavel.concepts.ml.util

sealed class TaskResult<T> {
    data class Success<T>(val result: T): TaskResult<T>()
    data class Error<T>(val exception: Exception): TaskResult<T>()
}
