/*
 * Passes analytics request completion or failure, keyed by request ID, straight to native code.
 */
package com.dalvavel.concepts.core

class NativeAnalyticsNetworkListener : AnalyticsNetworkListener {
  private var nativePtr: Long = 0

  override external fun complete(requestId: String)

  override external fun error(requestId: String)
}
