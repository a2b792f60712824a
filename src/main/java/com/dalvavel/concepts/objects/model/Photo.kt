package com.dalvavel.concepts.objects.model

/** A data class representing a photo */
data class Photo(
        /** The id of the photo */
        val id: Int,
        /** The website URL of the photo */
        val websiteUrl: String,
        /** A small url of the photo */
        val smallUrl: String,
        /** A large url of the photo */
        val largeUrl: String,
        /** A brief description about the photo */
        val description: String,
        /** The user name attached to the photo */
        val username: String) {

    /**
     * Computed once at construction; as a body property it is left out of equals, hashCode and
     * copy.
     */
    val stringId = id.toString()
}
