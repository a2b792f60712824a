/*
 * Wraps repeatOnLifecycle so that a caller can launch a block in the owner's lifecycleScope that
 * restarts each time the lifecycle reaches a state. The returned Job belongs to lifecycleScope, so
 * it ends when the owner is destroyed, and cancelling it earlier stops the repeats. Shorthands
 * exist for CREATED, STARTED and RESUMED, each in receiver form and in a renamed top-level form
 * for Java callers.
 */
package com.dalvavel.concepts.utility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the owner reaches the state, and cancels it when the owner falls below
 * it again (repeatOnLifecycle in the owner's lifecycleScope).
 */
fun LifecycleOwner.repeatOn(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state, block) }

/**
 * With CREATED the block starts once and is cancelled only when the lifecycle drops below CREATED,
 * that is on destroy.
 */
fun LifecycleOwner.onCreated(block: suspend CoroutineScope.() -> Unit): Job =
    repeatOn(Lifecycle.State.CREATED, block)

/**
 * With STARTED the block is cancelled on every stop and starts again from scratch on the next
 * start.
 */
fun LifecycleOwner.onStarted(block: suspend CoroutineScope.() -> Unit): Job =
    repeatOn(Lifecycle.State.STARTED, block)

fun LifecycleOwner.onResumed(block: suspend CoroutineScope.() -> Unit): Job =
    repeatOn(Lifecycle.State.RESUMED, block)

@JvmName("onCreatedOf")
fun onCreated(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.onCreated(block)

@JvmName("onStartedOf")
fun onStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.onStarted(block)

@JvmName("onResumedOf")
fun onResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.onResumed(block)
