/*
 * The numeric result code of an add-event call.
 */
package com.dalvavel.concepts.core

data class AddEventResponse(val code: Int)
