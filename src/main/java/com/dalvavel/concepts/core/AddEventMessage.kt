/*
 * Wraps one analytics event string as a single upload message.
 */
package com.dalvavel.concepts.core

data class AddEventMessage(val data: String)
