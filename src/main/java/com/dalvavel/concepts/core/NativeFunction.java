/*
 * Base of the NativeFunction0..4 wrappers: a function object owned by native code and called
 * through its handle.
 */
package com.dalvavel.concepts.core;

/**
 * Native representation of a function.
 */
public abstract class NativeFunction extends NativeObject {
}
