/*
 * Holds a backed-up drawing's id and display name as plain strings.
 */
package com.dalvavel.concepts.backup

data class BackupDrawing(val id: String, val name: String)
