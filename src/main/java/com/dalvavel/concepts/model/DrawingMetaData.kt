package com.dalvavel.concepts.model

import java.util.UUID

data class DrawingMetaData(
        val id: String,
        val name: String,
        val createdDate: String,
        val modifiedDate: String,
        val backgroundColor: Int?) {
    /**
     * Ids are 13 characters: eight hex digits, a hyphen, then four hex digits.
     */
    companion object {
        // First 13 characters of a random UUID (the range end is inclusive)
        fun createId() = UUID.randomUUID().toString().substring(0..12)
    }
}
