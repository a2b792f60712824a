/*
 * Implements the platform's view translation callback. Each method switches the view's content
 * capture manager between original and translated mode, then walks every current semantics node.
 * The walk scans the node map's packed metadata words, picks out the filled slots, and for nodes
 * that carry the substitution property invokes the matching clear or show action. The view is cast
 * to AutofillTarget without a check. Each of the three methods returns true whether or not any
 * action ran.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
  /**
   * Shared instance; every call reads all of its state from the view passed in.
   */
  public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

  public final boolean onClearTranslation(View view) {
    // Throws a NullPointerException right away when view is null, before the cast.
    view.getClass();
    CaptureManager captureManager = ((AutofillTarget) view).getContentCaptureManager$ui();
    // The mode is set before the scan, so it is already in place when the node actions run.
    captureManager.translationMode = TranslationMode.SHOW_ORIGINAL;
    NodeMap nodes = captureManager.currentNodes();
    Object[] values = nodes.values;
    long[] metadata = nodes.metadata;
    // Index of the last metadata word to scan; with fewer than two words it is negative and
    // nothing is visited.
    int length = metadata.length - 2;
    if (length >= 0) {
      int i = 0;
      // Visits every occupied slot of the node map, eight slots per metadata word
      while (true) {
        long j = metadata[i];
        // The whole word is skipped unless this mask test passes.
        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
          // Words before the last give 8 slots, and the last word (i equal to length) gives 7. For
          // i below length, ~(i - length) is non-negative, so the shift gives 0; for i equal to
          // length, ~0 is -1, so the shift gives 1.
          int count = 8 - ((~(i - length)) >>> 31);
          for (int slot = 0; slot < count; slot++) {
            // A slot counts as filled when its low byte is below 128, that is, when its top bit is
            // clear.
            if ((j & 255) < 128) {
              // The value index is the word index times eight plus the slot, so word 2, slot 3
              // reads values[19].
              SemanticsConfig config = ((SemanticsNodeEntry) values[(i << 3) + slot]).semanticsNode.modifierNode.config;
              // Only nodes that have the showing-substitution property set to any non-null value
              // get their substitution cleared.
              if (config.getOrNull(SemanticsPropertyKeys.showingSubstitution) != null) {
                ActionHolder actionHolder = (ActionHolder) config.getOrNull(SemanticsActionKeys.clearSubstitution);
                if (actionHolder != null) {
                  Function0 function0 = (Function0) actionHolder.action;
                  if (function0 != null) {
                    Boolean result = (Boolean) function0.invoke();
                  }
                }
              }
            }
            // Moves the next slot's byte into the low eight bits.
            j >>= 8;
          }
          // A short count means the last word was just scanned, so the loop ends and true is
          // returned.
          if (count != 8) {
            break;
          }
        }
        if (i != length) {
          i++;
        } else {
          return true;
        }
      }
    }
    return true;
  }

  /**
   * Reverts to the original text: each node whose showing-substitution property equals TRUE has
   * its show-substitution action called with FALSE.
   */
  public final boolean onHideTranslation(View view) {
    view.getClass();
    CaptureManager captureManager = ((AutofillTarget) view).getContentCaptureManager$ui();
    captureManager.translationMode = TranslationMode.SHOW_ORIGINAL;
    NodeMap nodes = captureManager.currentNodes();
    Object[] values = nodes.values;
    long[] metadata = nodes.metadata;
    int length = metadata.length - 2;
    if (length >= 0) {
      int i = 0;
      while (true) {
        long j = metadata[i];
        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
          int count = 8 - ((~(i - length)) >>> 31);
          for (int slot = 0; slot < count; slot++) {
            if ((j & 255) < 128) {
              SemanticsConfig config = ((SemanticsNodeEntry) values[(i << 3) + slot]).semanticsNode.modifierNode.config;
              Boolean bool = Boolean.TRUE;
              if (ObjectUtils.areEqual(config.getOrNull(SemanticsPropertyKeys.showingSubstitution), bool)) {
                ActionHolder actionHolder = (ActionHolder) config.getOrNull(SemanticsActionKeys.showSubstitution);
                if (actionHolder != null) {
                  Function1 function1 = (Function1) actionHolder.action;
                  if (function1 != null) {
                    Boolean result = (Boolean) function1.invoke(Boolean.FALSE);
                  }
                }
              }
            }
            j >>= 8;
          }
          if (count != 8) {
            break;
          }
        }
        if (i != length) {
          i++;
        } else {
          return true;
        }
      }
    }
    return true;
  }

  /**
   * Switches to translated mode and calls show-substitution with TRUE on each node whose
   * showing-substitution property equals FALSE.
   */
  public final boolean onShowTranslation(View view) {
    view.getClass();
    CaptureManager captureManager = ((AutofillTarget) view).getContentCaptureManager$ui();
    captureManager.translationMode = TranslationMode.SHOW_TRANSLATED;
    NodeMap nodes = captureManager.currentNodes();
    Object[] values = nodes.values;
    long[] metadata = nodes.metadata;
    int length = metadata.length - 2;
    if (length >= 0) {
      int i = 0;
      while (true) {
        long j = metadata[i];
        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
          int count = 8 - ((~(i - length)) >>> 31);
          for (int slot = 0; slot < count; slot++) {
            if ((j & 255) < 128) {
              SemanticsConfig config = ((SemanticsNodeEntry) values[(i << 3) + slot]).semanticsNode.modifierNode.config;
              Boolean bool = Boolean.FALSE;
              if (ObjectUtils.areEqual(config.getOrNull(SemanticsPropertyKeys.showingSubstitution), bool)) {
                ActionHolder actionHolder = (ActionHolder) config.getOrNull(SemanticsActionKeys.showSubstitution);
                if (actionHolder != null) {
                  Function1 function1 = (Function1) actionHolder.action;
                  if (function1 != null) {
                    Boolean result = (Boolean) function1.invoke(Boolean.TRUE);
                  }
                }
              }
            }
            j >>= 8;
          }
          if (count != 8) {
            break;
          }
        }
        if (i != length) {
          i++;
        } else {
          return true;
        }
      }
    }
    return true;
  }
}
