/*
 * A page render started by PDFHandle.asyncRenderPage; dispose cancels it and releases it.
 */
package com.dalvavel.concepts.core;

public interface PDFRenderTask {
  void dispose();
}
