/*
 * Response wrapper holding the stories returned by HelpApi.listStories.
 */
package com.dalvavel.concepts.rest

data class Stories(val results: List<Story>)
