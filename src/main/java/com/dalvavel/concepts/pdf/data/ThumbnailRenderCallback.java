/*
 * Function object passed as the render consumer; invoke casts its argument to byte[] and passes
 * it, together with the stored thumbnails and render, to PdfThumbnails.forwardRendered, returning
 * that result.
 */
package com.dalvavel.concepts.pdf.data;

import kotlin.jvm.functions.Function1;

/** Adapts the `byte`-array callback handed to [PdfDocument.render] into a thumbnail delivery. */
public final class ThumbnailRenderCallback implements Function1 {

  public final PdfThumbnails thumbnails;

  public final PdfThumbnails.Render render;

  public ThumbnailRenderCallback(PdfThumbnails thumbnails, PdfThumbnails.Render render) {
    this.thumbnails = thumbnails;

    this.render = render;
  }

  @Override
  public final Object invoke(Object p1) {
    return PdfThumbnails.forwardRendered(thumbnails, render, (byte[]) p1);
  }
}
