/*
 * The plain forms (date as argument) of the Dates.kt extensions, for the callers that call them
 * that way.
 */
package com.dalvavel.concepts

import java.util.Date

fun presentationFormat(date: Date): String = date.presentationFormat()

fun iso8601Format(date: Date): String = date.iso8601Format()

fun iso8601Date(text: String): Date = text.iso8601Date()
