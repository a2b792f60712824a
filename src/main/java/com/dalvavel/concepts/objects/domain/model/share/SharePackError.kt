/*
 * A share or unshare failure, each carrying a string resource id for its message.
 */
package com.dalvavel.concepts.objects.domain.model.share

sealed class SharePackError {
    data class Share(val messageResId: Int) : SharePackError()
    data class Unshare(val messageResId: Int) : SharePackError()
}
