package com.dalvavel.concepts.core

interface ErrorReporter {

    /**
     * Leaves a breadcrumb so that subsequent logging is more meaningful
     *
     * @param message - Describe the activity e.g. "Importing file"
     */
    fun leaveBreadcrumb(message: String)
    fun addMetadata(section: String, key: String, value: String)
    /**
     * All three are Strings; pass name, context and message in this order.
     */
    fun notify(name: String, context: String, message: String)

}
