/*
 * Test double for PdfDocument that renders nothing. render only records a Render holding the page,
 * size and consumer, appends it to renders and returns a CancellableLambda around it; nothing here
 * ever calls the consumer. cancelRender and dispose only set flags, which can be read back through
 * getCancelled and getDisposed.
 */
package com.dalvavel.concepts.pdf.fake;

import android.util.Size;

import com.dalvavel.concepts.pdf.contract.Cancellable;
import com.dalvavel.concepts.pdf.contract.PdfDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;

public class FakePdfDocument implements PdfDocument {

  public static final int STABLE = 8;

  private final UUID identifier;

  private final List<Float> pageAspectRatios;

  private final List<Render> renders;

  private boolean disposed;

  public FakePdfDocument() {
    // Mask 3 sets both bits, so the default instance has a random identifier and no pages.
    this(null, null, 3, null);
  }

  /** Bit 0 of [mask] picks a random identifier, bit 1 an empty page list. */
  public FakePdfDocument(UUID pIdentifier, List pPageAspectRatios, int mask, DefaultConstructorMarker marker) {
    // A cleared bit keeps the passed value; for example, mask 1 with a list gives a random
    // identifier together with that list.
    this((mask & 1) != 0 ? UUID.randomUUID() : pIdentifier,
        (mask & 2) != 0 ? EmptyList.INSTANCE : pPageAspectRatios);
  }

  public FakePdfDocument(UUID pIdentifier,List<Float> pPageAspectRatios) {
    this.identifier = pIdentifier;

    this.pageAspectRatios = pPageAspectRatios;

    this.renders = new ArrayList<>();
  }

  @Override
  public UUID getIdentifier() {
    return identifier;
  }

  @Override
  public int getPageCount() {
    return pageAspectRatios.size();
  }

  @Override
  public float aspectRatio(int pageIndex) {
    return ((Number) pageAspectRatios.get(pageIndex)).floatValue();
  }

  /** Every render requested so far, in the order they were issued. */
  public final List<Render> getRenders() {
    // Returns the live list itself, so renders issued later also appear in a reference that was
    // fetched earlier.
    return renders;
  }

  public final boolean getDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    this.disposed = true;
  }

  @Override
  public Cancellable render(int pPageIndex, Size pSize, Function1<? super byte[], Unit> pConsumer) {

    Render render = new Render(pPageIndex, pSize, pConsumer);

    renders.add(render);

    return () -> cancelRender(render);
  }

  public static void cancelRender(Render render) {
    render.setCancelled(true);
  }

  public static final class Render {

    public static final int STABLE = 8;

    private final int page;

    private final Size size;

    private final Function1<byte[], Unit> consumer;

    private boolean cancelled;

    public Render(int page, Size size, Function1<? super byte[], Unit> consumer) {
      this.page = page;

      this.size = size;

      // The wildcard only admits byte[] arguments, so the narrowed type still accepts what the
      // render contract passes.
      this.consumer = (Function1<byte[], Unit>) consumer;
    }

    public final int getPage() {
      return page;
    }

    public final Size getSize() {
      return size;
    }

    public final Function1<byte[], Unit> getConsumer() {
      return consumer;
    }

    public final boolean getCancelled() {
      return cancelled;
    }

    public final void setCancelled(boolean pCancelled) {
      this.cancelled = pCancelled;
    }
  }
}
