/*
 * Two-value enum where each constant carries an explicit Int: Pull is 0 and Push is 1.
 */
package com.dalvavel.concepts.core

enum class NudgeToolKind(val value: Int) {
    Pull(0),
    Push(1);
}
