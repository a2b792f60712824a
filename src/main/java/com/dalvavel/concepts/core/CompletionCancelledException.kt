package com.dalvavel.concepts.core

/**
 * Closes a Completion's flow when the completion was cancelled (a null poll), so collectors can
 * tell a cancelled completion from one that finished.
 */
class CompletionCancelledException : Exception("Completion cancelled")
