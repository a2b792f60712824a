/*
 * A batch of event messages sent in one add-event call.
 */
package com.dalvavel.concepts.core

data class AddEventRequest(val messages: List<AddEventMessage>)
