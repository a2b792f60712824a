/*
 * Forwards each call to the wrapped owner producer. Nothing is cached here, so every call reruns
 * it.
 */
package com.dalvavel.concepts

import androidx.lifecycle.ViewModelStoreOwner

private class GalleryFragmentOwnerProducerProvider2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
