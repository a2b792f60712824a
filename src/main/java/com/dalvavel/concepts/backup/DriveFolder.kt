/*
 * Holds a folder's string id together with its name as one value.
 */
package com.dalvavel.concepts.backup

data class DriveFolder(val id: String, val name: String)
