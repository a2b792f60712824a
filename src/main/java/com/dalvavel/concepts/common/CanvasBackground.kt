/*
 * Lists the selectable canvas backgrounds: a custom color, transparency, or a named paper style.
 */
package com.dalvavel.concepts.common

enum class CanvasBackground {
    CustomColor,
    Transparent,
    PlainWhite,
    Crumpled,
    Lightweight,
    Heavyweight,
    Rippled,
    Blueprint,
    BrownPaper,
    Darkprint
}
