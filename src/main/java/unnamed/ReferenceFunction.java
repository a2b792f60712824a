/*
 * Binds one target and, on invoke, casts the target and the argument to the types needed by one of
 * thirty branches chosen by selector. Most branches pass target and argument to a static helper. A
 * few build an rg, call a method on the target, or run longer logic inline. Case 5 rewrites
 * set-valued entries in a store, and cases 12 and 16 apply a scroll delta to a drag state. Any
 * selector not covered falls to applyEventHandler.
 */
package unnamed;

import com.dalvavel.concepts.importsupport.MediaStoreImage;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that passes its argument, together with the bound target, to the call picked by
 * {@link #selector}.
 */
public final class ReferenceFunction implements Function1 {

    /**
     * Chooses the branch in invoke: values 0 through 28 each have a case, and any other value,
     * negative ones included, uses the default.
     */
    public final int selector;
    public final Object target;

    public ReferenceFunction(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Fixes selector at 20; that case calls L(null) on the bc4 target and ignores the invoke
     * argument.
     */
    public ReferenceFunction(bc4 target, ac4 extra) {
        this.selector = 20;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // Use a switch to specify the correct method.
        switch (selector) {
            // Forwarding cases pass the target first and the argument second to a static helper
            // and return its result. The casts throw ClassCastException when the target or
            // argument lacks the type that the selector expects.
            case 0:
                return com.dalvavel.concepts.gallery.GalleryRepository.sameGalleryId(
                        (com.dalvavel.concepts.storage.model.GalleryId) this.target,
                        (com.dalvavel.concepts.storage.model.GalleryId) p1);
            case 1:
                return com.dalvavel.concepts.gallery.GallerySidePanelAdapter.onAllFilesLearnMoreClick(
                        (com.dalvavel.concepts.gallery.GallerySidePanelAdapter) this.target,
                        (android.widget.TextView) p1);
            case 2:
                return com.dalvavel.concepts.GooglePlayStore.handleString(
                        (com.dalvavel.concepts.GooglePlayStore) this.target,
                        (java.lang.String) p1);
            case 3:
                return com.dalvavel.concepts.view.GridSettingsView.onUpgradeTapped(
                        (com.dalvavel.concepts.view.GridSettingsView) this.target,
                        (android.widget.TextView) p1);
            case 4:
                return com.dalvavel.concepts.settings.GridSliderValue.clearEditFocus(
                        (com.dalvavel.concepts.settings.GridSliderValue) this.target,
                        (android.widget.TextView) p1);
            case 5: {
                // Each set-valued entry is replaced by a set holding only the current value, or removed
                // when it does not contain it; the number of remaining entries is stored under du2.c.
                du2 storage = (du2) this.target;
                bb4 store = (bb4) p1;
                b85 countKey = du2.c;
                long count = 0L;
                // Entries whose value is not a Set are left as they are and are not counted.
                for (Map.Entry entry : (Set<Map.Entry>) store.a().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    b85 key = (b85) entry.getKey();
                    Set value = (Set) entry.getValue();
                    // The value is recomputed on every iteration from System.currentTimeMillis
                    // through storage.b, then looked up in the entry's set.
                    String current = storage.b(System.currentTimeMillis());
                    // Example: with entries A={x,y} and B={y} and a current value of x, A becomes
                    // {x}, B is removed, and a count of 1 is stored.
                    if (!value.contains(current)) {
                        store.c(key);
                        continue;
                    }
                    Object[] elements = {current};
                    HashSet set = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        sp2.l(element, "duplicate element: ");
                        return null;
                    }
                    // The replacement is an unmodifiable single-element set holding current,
                    // stored under the same key.
                    store.d(key, Collections.unmodifiableSet(set));
                    count += 1L;
                }

                // A count of zero removes the count key instead of storing 0, so an absent key
                // means no entries were kept.
                if (count == 0L) {
                    store.c(countKey);
                } else {
                    store.d(countKey, Long.valueOf(count));
                }

                return null;
            }
            case 6:
                return com.dalvavel.concepts.support.HelpShiftUserSupport.updatePushToken(
                        (com.dalvavel.concepts.support.HelpShiftUserSupport) this.target,
                        (java.lang.String) p1);
            case 7:
                return com.dalvavel.concepts.common.compose.HighlightedTextKt.invokeHighlightClick(
                        (com.dalvavel.concepts.common.compose.Highlight) this.target,
                        (xn) p1);
            case 8:
                return com.dalvavel.concepts.importsupport.ImportImagesGalleryView.handleImage(
                        (com.dalvavel.concepts.importsupport.ImportImagesGalleryView) this.target,
                        (com.dalvavel.concepts.importsupport.MediaStoreImage) p1);
            case 9:
                // The List cast is unchecked, so element types are checked only when the callee
                // reads the elements.
                return com.dalvavel.concepts.importsupport.ImportImagesView.updateGallery(
                        (com.dalvavel.concepts.importsupport.ImportImagesView) this.target,
                        (List<MediaStoreImage>) p1);
            case 10:
                return com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutItemViewHolderKt.getStringResource(
                        (android.widget.TextView) this.target,
                        (java.lang.Integer) p1);
            // Cases 11, 15 and 19 call a method on the target with the argument cast to Integer;
            // case 15 also passes the target's own w.
            case 11:
                return ((dj3) this.target).c((Integer) p1);
            case 12: {
                // Applies the negated scroll delta and returns the negated amount that was taken.
                kj3 state = (kj3) this.target;
                // Example: an input of 3 gives a delta of -3; if all of it is taken, the method
                // returns 3.
                float delta = -((Float) p1);
                float taken = 0.0F;
                // Goes on only if the direction is allowed: a negative delta needs state.c() and a
                // positive one needs state.b(). Otherwise nothing is taken and zero is returned.
                if ((!(delta < 0.0F) || state.c()) && (!(delta > 0.0F) || state.b())) {
                    if (!(Math.abs(state.g) <= 0.5F)) {
                        y43.c("entered drag with non-zero pending scroll");
                    }
                    // Adds delta to the pending amount g and shifts only when its magnitude passes
                    // 0.5, so smaller movements build up across calls.
                    if (Math.abs(state.g += delta) > 0.5F) {
                        float pending = state.g;
                        // mz3.j turns the pending float into the integer shift passed to d; case
                        // 16 uses Math.round at this point instead.
                        int rounded = mz3.j(pending);
                        vi3 result = null;
                        // The shifted current value is used only if c is null or can be shifted by
                        // the same amount; in that case c is replaced too.
                        vi3 shifted = ((vi3) state.e.getValue()).d(rounded, !state.b);
                        if (shifted != null) {
                            vi3 previous = state.c;
                            if (previous != null) {
                                vi3 previousShifted = previous.d(rounded, true);
                                if (previousShifted != null) {
                                    state.c = previousShifted;
                                    result = shifted;
                                }
                            } else {
                                result = shifted;
                            }
                        }
                        if (result != null) {
                            state.f(result, state.b, true);
                            state.r.setValue(Unit.INSTANCE);
                            // The first argument is the pending amount minus g after the calls
                            // above, which is nonzero only if those calls changed g.
                            state.j(pending - state.g, result);
                        } else {
                            // If no shift succeeded, the optional callback is notified and the
                            // value from state.i() is reported instead.
                            jh3 callback = state.j;
                            if (callback != null) {
                                callback.k();
                            }
                            state.j(pending - state.g, state.i());
                        }
                    }
                    // Pending movement still above 0.5 is subtracted from delta and cleared, so it
                    // counts as not taken. For example, delta -3 with g left at -1 gives taken -2
                    // and a return value of 2.
                    if (!(Math.abs(state.g) <= 0.5F)) {
                        delta -= state.g;
                        state.g = 0.0F;
                    }
                    taken = delta;
                }
                return -taken;
            }
            // Cases 13 and 14 ignore the argument and return a new rg wrapping the target, tagged
            // 6 and 8.
            case 13:
                return new rg(
                        6,
                        (nk3) this.target
                );
            case 14:
                return new rg(
                        8,
                        (yk3) this.target
                );
            case 15: {
                vl3 scope = (vl3) this.target;
                return scope.A((Integer) p1, scope.w);
            }
            case 16: {
                // Applies the negated scroll delta and returns the negated amount that was taken.
                am3 state = (am3) this.target;
                float delta = -((Float) p1);
                float taken = 0.0F;
                if ((!(delta < 0.0F) || state.c()) && (!(delta > 0.0F) || state.b())) {
                    if (!(Math.abs(state.h) <= 0.5F)) {
                        y43.c("entered drag with non-zero pending scroll");
                    }
                    // Unlike case 12, the d flag is set before adding to h, and the shift uses
                    // Math.round, so a pending 1.6 shifts by 2 and -1.5 shifts by -1.
                    state.d = true;
                    if (Math.abs(state.h += delta) > 0.5F) {
                        float pending = state.h;
                        int rounded = Math.round(pending);
                        wl3 result = null;
                        // The acceptance rule is the same as in case 12: the shift applies only
                        // when c is null or can be shifted along with it.
                        wl3 shifted = ((wl3) state.f.getValue()).d(rounded, !state.b);
                        if (shifted != null) {
                            wl3 previous = state.c;
                            if (previous != null) {
                                wl3 previousShifted = previous.d(rounded, true);
                                if (previousShifted != null) {
                                    state.c = previousShifted;
                                    result = shifted;
                                }
                            } else {
                                result = shifted;
                            }
                        }
                        if (result != null) {
                            state.f(result, state.b, true);
                            state.v.setValue(Unit.INSTANCE);
                            state.i(pending - state.h, result);
                        } else {
                            jh3 callback = state.k;
                            if (callback != null) {
                                callback.k();
                            }
                            state.i(pending - state.h, state.h());
                        }
                    }
                    // As in case 12, leftover pending movement above 0.5 goes back to the caller
                    // as untaken.
                    if (!(Math.abs(state.h) <= 0.5F)) {
                        delta -= state.h;
                        state.h = 0.0F;
                    }
                    taken = delta;
                }
                return -taken;
            }
            case 17: {
                js5 predicate = (js5) this.target;
                // A null predicate accepts every argument; otherwise the result of a(p1) is
                // returned.
                return predicate != null ? predicate.a(p1) : true;
            }
            case 18: {
                ez5 eventListener = (ez5) p1;
                // getClass throws on a null listener before it reaches cz5.c along with the
                // target's a.
                eventListener.getClass();
                cz5.c(((tw3) this.target).a, eventListener);
                return Unit.INSTANCE;
            }
            case 19:
                return ((ly3) this.target).f((Integer) p1);
            // Ignores the argument, calls L with null on the bc4 target, and returns Unit.
            case 20:
                ((bc4) this.target).L(null);
                return Unit.INSTANCE;
            // From case 21 on, the argument is a NativeCanvas, a NativeCanvas UI element or a
            // NativeCanvasInputController, and the target is passed first.
            case 21:
                return com.dalvavel.concepts.core.NativeCanvas.applyTextRenderer(
                        (com.dalvavel.concepts.core.TextRenderer) this.target,
                        (com.dalvavel.concepts.core.NativeCanvas) p1);
            case 22:
                return com.dalvavel.concepts.core.NativeCanvas.applySurface(
                        (android.view.Surface) this.target,
                        (com.dalvavel.concepts.core.NativeCanvas) p1);
            case 23:
                return com.dalvavel.concepts.core.ui.NativeCanvasContextMenuElement.resolvePerform(
                        (com.dalvavel.concepts.core.ui.ContextMenuAction) this.target,
                        (com.dalvavel.concepts.core.ui.NativeCanvasContextMenuElement) p1);
            case 24:
                return com.dalvavel.concepts.core.ui.NativeCanvasExportElement.resolveChooseFormat(
                        (com.dalvavel.concepts.core.export.Format) this.target,
                        (com.dalvavel.concepts.core.ui.NativeCanvasExportElement) p1);
            case 25:
                return com.dalvavel.concepts.core.ui.NativeCanvasExportElement.resolveToggleOption(
                        (com.dalvavel.concepts.core.export.Option) this.target,
                        (com.dalvavel.concepts.core.ui.NativeCanvasExportElement) p1);
            case 26:
                return com.dalvavel.concepts.core.ui.NativeCanvasExportElement.resolveUpgrade(
                        (com.dalvavel.concepts.core.export.UpgradeSettings) this.target,
                        (com.dalvavel.concepts.core.ui.NativeCanvasExportElement) p1);
            case 27:
                return com.dalvavel.concepts.core.ui.NativeCanvasExportElement.resolveChooseRegion(
                        (com.dalvavel.concepts.core.export.Region) this.target,
                        (com.dalvavel.concepts.core.ui.NativeCanvasExportElement) p1);
            case 28:
                return com.dalvavel.concepts.core.NativeCanvasInputController.applyKeyboardShortcut(
                        (com.dalvavel.concepts.core.KeyboardShortcut) this.target,
                        (com.dalvavel.concepts.core.NativeCanvasInputController) p1);
            default:
                return com.dalvavel.concepts.core.NativeCanvasInputController.applyEventHandler(
                        (com.dalvavel.concepts.core.CanvasInputEventHandler) this.target,
                        (com.dalvavel.concepts.core.NativeCanvasInputController) p1);
        }
    }

}
