/*
 * Plain value holding an external file's location, with its created and modified dates kept as
 * strings.
 */
package com.dalvavel.concepts.storage

data class ExternalFile(
    val location: String,
    val createdDate: String,
    val modifiedDate: String
)
