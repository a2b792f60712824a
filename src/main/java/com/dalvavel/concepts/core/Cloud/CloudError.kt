/*
 * Pairs an error code with a readable message as one value.
 */
package com.dalvavel.concepts.core.Cloud

data class CloudError(
    val code: CloudErrorCode,
    val message: String
)
