/*
 * Kinds of onboarding page; Account and Store pages can close automatically.
 */
package com.dalvavel.concepts.help

enum class PageType {
    Tip,
    Account,
    Store
}
