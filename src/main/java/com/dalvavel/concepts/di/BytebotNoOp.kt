/*
 * Implements Bytebot with start and shutdown hooks that do nothing.
 */
package com.dalvavel.concepts.di

class BytebotNoOp : Bytebot {
    override fun onStart() {}
    override fun onShutdown() {}
}
