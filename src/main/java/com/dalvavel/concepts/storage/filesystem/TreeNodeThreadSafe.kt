package com.dalvavel.concepts.storage.filesystem

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A thread-safe tree class that provides access to the underlying tree node root of type TreeNode<T> and protects
 * access to this value by guarding the withLock { ... } function with a mutex.
 */
class TreeNodeThreadSafe<T>(value: T) {
    private val tree = TreeNode(value)
    private val mutex = Mutex()

    /**
     * Mutex is not reentrant: calling withLock again inside function suspends forever.
     */
    suspend fun <U> withLock(function: suspend (TreeNode<T>) -> U): U {
        return mutex.withLock {
            function(tree)
        }
    }
}
