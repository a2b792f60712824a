/*
 * Two-value orientation used by the thumbnail loader's orientation query.
 */
package com.dalvavel.concepts.gallery

enum class Orientation {
    Landscape,
    Portrait,
}
