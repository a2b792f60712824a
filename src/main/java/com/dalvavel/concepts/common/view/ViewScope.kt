/*
 * Kotlin forms of ViewScopeKt.getViewScope: the view's coroutine scope, closed when the view
 * detaches from its window.
 */
@file:JvmName("ViewScopeForms")

package com.dalvavel.concepts.common.view

import android.view.View

@get:JvmName("viewScopeOf")
val View.viewScope
    get() = ViewScopeKt.getViewScope(this)

@JvmName("getViewScopeOfReceiver")
fun View.getViewScope() = ViewScopeKt.getViewScope(this)

@JvmName("getViewScopeOf")
fun getViewScope(view: View) = ViewScopeKt.getViewScope(view)
