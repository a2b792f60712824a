/*
 * One feed entry, with its subject, link, image and tagline, all strings.
 */
package com.dalvavel.concepts.rest

data class Story(
        val storySubject: String,
        val storyLink: String,
        val storyImage: String,
        val storyTagline: String
)
