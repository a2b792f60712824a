/*
 * Callback contract with three no-argument notifications about changed account data.
 */
package com.dalvavel.concepts.core.Cloud

interface AccountManagerListener {
    fun privateProfileChanged()
    fun userSettingsChanged()
    fun licensePermissionsChanged()
}
