/*
 * Kotlin Function0 that forwards to one of three static GalleryMainPane factories for the stored
 * pane, picked by the kind byte.
 */
package unnamed;

import com.dalvavel.concepts.gallery.view.GalleryMainPane;

import kotlin.jvm.functions.Function0;

public final class GalleryPaneInvoker implements Function0 {
  public final byte kind;
  public final GalleryMainPane pane;

  public GalleryPaneInvoker(GalleryMainPane pane, byte kind) {
    this.kind = kind;
    this.pane = pane;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 pick primary and secondary; every other value, including negatives, falls to
    // tertiary.
    switch (kind) {
      case 0:
        return GalleryMainPane.createPrimaryValue(pane);
      case 1:
        return GalleryMainPane.createSecondaryValue(pane);
      default:
        return GalleryMainPane.createTertiaryValue(pane);
    }
  }
}
