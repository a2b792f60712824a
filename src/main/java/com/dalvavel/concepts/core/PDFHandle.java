/*
 * Declares PDF access by page index: renderPage takes a caller-supplied buffer, while
 * asyncRenderPage takes a byte[] consumer and returns a PDFRenderTask.
 */
package com.dalvavel.concepts.core;

import java.util.UUID;
import java.util.function.Consumer;

/**
 * A handle to a PDF document.
 */
public interface PDFHandle {

  public int pageCount();

  public float pageAspectRatio(int index);

  public Size pageSizePts(int index);

  public PDFRenderTask asyncRenderPage(int index, Size size, Consumer<byte[]> velocity);

  public void renderPage(int index, Size size, byte[] buffer);

  public void dispose();

  public UUID identifier();

}
