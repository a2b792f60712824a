/*
 * Declares a single callback that asks its implementer to show licenses.
 */
package com.dalvavel.concepts.view

interface OpenSourceLicensesListener {
    fun showLicenses()
}
