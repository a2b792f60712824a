/*
 * callTrace returns an empty string for every depth.
 */
package com.dalvavel.concepts.utility

fun callTrace(depth: Int = 10): String {
    return ""
}
