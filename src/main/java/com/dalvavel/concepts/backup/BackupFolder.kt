/*
 * Holds a backup folder's id and display name as plain strings.
 */
package com.dalvavel.concepts.backup

data class BackupFolder(val id: String, val name: String)
