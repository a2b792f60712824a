/*
 * Composable UI that shows a pack of object thumbnails as a single row of image cells.
 * ObjectsInPackPreview builds an outer clipped box holding a row, and emits one
 * ObjectsPackCellStatic_WH_ejsw per shown item. Each cell nests two boxes around
 * ObjectImageNoCrossFade, which draws either the loaded bitmap or a shimmering placeholder. Every
 * composable packs a change flag per parameter into an int and skips its body when all are
 * unchanged. It registers a restart lambda that recomposes it with the same arguments.
 * thumbnailCellSizeModifier_wH6b6FI applies the same fill-or-fixed sizing rule to a cell scope.
 */
package com.dalvavel.concepts.common.compose.objects;

import android.graphics.Bitmap;

import com.dalvavel.concepts.common.compose.ColorKt;
import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import unnamed.BackgroundModifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ComposeHelpers;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.shape.RoundedCornerShape;
import unnamed.CornerShapes;
import com.google.accompanist.placeholder.PlaceholderKt;
import androidx.compose.foundation.ImageKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import unnamed.PaddingModifier;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.jvm.functions.Function2;
import com.google.accompanist.placeholder.PlaceholderHighlightKt;
import com.google.accompanist.placeholder.PlaceholderDefaults;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class ComponentsKt {
    /**
     * Draws the bitmap with 20 padding when it is Loaded; any other state, including null, gets a
     * rounded placeholder box instead. changed holds 3 bits per parameter above bit 0: value 2 in
     * a slot means the argument is the same as before, and 4 means it is different.
     */
    public static final void ObjectImageNoCrossFade(AsyncBitmap bitmap, final String contentDescription, final AppColors colors, Composer composer, final int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-972749976);
        int i;
        // A zero slot means the caller gave no change info, so the argument is compared here and
        // the slot is filled with 4 or 2.
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(bitmap) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changed(colors) ? 256 : 128;
        }
        // Mask 147 picks bit 0 plus the "same" bit of the three slots. If all three are unchanged,
        // i is 2|16|128 = 146, the test is false and the body is skipped unless recomposition is
        // forced.
        if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (bitmap instanceof AsyncBitmap.Loaded) {
                composerImpl.startReplaceableGroup(-1050053959);
                Bitmap bitmap2 = ((AsyncBitmap.Loaded) bitmap).getBitmap();
                AndroidImageBitmap painter = new AndroidImageBitmap(bitmap2);
                Modifier modifierWrap = PaddingModifier.paddingAll(companion, 20.0f).then(SizeModifiers.Wrap);
                // i & 0x70 forwards contentDescription's slot unchanged as the second argument's
                // flags; the modifier slot is filled with a fixed value because it was built just
                // above.
                ImageKt.Image(painter, contentDescription, modifierWrap, null, composerImpl, i & 0x70 | 384, 248);
                composerImpl.endReplaceGroup();
            } else {
                // placeholder box, shimmering while the bitmap is still loading
                composerImpl.startReplaceableGroup(-1049820777);
                // The shimmer animates only while Loading; any other non-Loaded value, such as a
                // null from a short list, gets a still placeholder.
                boolean isLoading = bitmap instanceof AsyncBitmap.Loading;
                long color = colors.getSecondary();
                RoundedCornerShape shape = CornerShapes.roundedCorner(Sizes.INSTANCE.getCornerRadius_D9Ej5fM());
                long placeholderColor = colors.getPlaceholder();
                InfiniteRepeatableSpec spec = PlaceholderDefaults.INSTANCE.getShimmerAnimationSpec();
                // The brush starts from the placeholder colour and the InfiniteRepeatableSpec read from the
                // current composition local, so the look follows whatever spec the surrounding
                // tree supplies.
                Modifier modifierShimmer = PlaceholderKt.placeholder(companion, isLoading, color, shape, PlaceholderHighlightKt.shimmer(com.google.accompanist.placeholder.PlaceholderHighlight.Companion, placeholderColor, spec, 0.6f), 48);
                BoxKt.Box(modifierShimmer, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a restart, so no block is stored.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, changed1) -> ObjectImageNoCrossFade$lambda$0(bitmap, contentDescription, colors, changed, composer1, changed1));
        }
    }

    private static final Unit ObjectImageNoCrossFade$lambda$0(AsyncBitmap bitmap, String contentDescription, AppColors colors, int changed,
            Composer composer, int changed1) {
        // OR-ing 1 sets the force bit, so a restart always runs the body rather than skipping on
        // the stored flags.
        ObjectImageNoCrossFade(bitmap, contentDescription, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows min(numItemsDisplayed, total) cells and pads the row with empty slots up to
     * numItemsDisplayed. defaultsChanged bit 64 means modifier was not passed and bit 128 means
     * fillWidth was not passed. In that case the body substitutes an empty modifier and false.
     */
    public static final void ObjectsInPackPreview(final int total, final List<String> contentDescriptions, final List<? extends AsyncBitmap> bitmaps, final boolean showNumber, final AppColors colors, final int numItemsDisplayed, Modifier modifier, boolean fillWidth, Composer composer, final int changed, final int defaultsChanged) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2006165706);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(total) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composerImpl.changedInstance(contentDescriptions) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changedInstance(bitmaps) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composerImpl.changed(showNumber) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composerImpl.changed(colors) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= composerImpl.changed(numItemsDisplayed) ? 131072 : 65536;
        }
        // A defaulted parameter gets a constant slot value instead of a comparison, because its
        // effective value is fixed.
        int i2 = defaultsChanged & 64;
        Modifier modifier2 = modifier;
        if (i2 != 0) {
            i |= 1572864;
        } else if ((changed & 1572864) == 0) {
            i |= composerImpl.changed(modifier) ? 1048576 : 524288;
        }
        int i3 = defaultsChanged & 128;
        if (i3 != 0) {
            i |= 12582912;
        } else if ((changed & 12582912) == 0) {
            i |= composerImpl.changed(fillWidth) ? 8388608 : 4194304;
        }
        boolean fillWidth2 = fillWidth;
        // 4793491 is bit 0 plus the "same" bit of all eight slots, so the body is skipped only
        // when every argument is unchanged and nothing forces it.
        if (composerImpl.shouldExecute((i & 4793491) != 4793490, i & 1)) {
            Modifier companion = Modifier.Companion;
            if (i2 != 0) {
                modifier2 = companion;
            }
            fillWidth2 = i3 != 0 ? false : fillWidth;
            Sizes sizes = Sizes.INSTANCE;
            // Padding is applied on start, end and bottom but not top. Alpha depends on showNumber
            // through ColorKt.alphaImagesFloat, and the result is clipped to the shared corner
            // radius.
            Modifier modifierClip = ClipKt.clip(AlphaKt.alpha(PaddingModifier.padding(companion, sizes.getContentPadding_D9Ej5fM(), 0.0f, sizes.getContentPadding_D9Ej5fM(), sizes.getContentPadding_D9Ej5fM(), 2), ColorKt.alphaImagesFloat(!showNumber)), CornerShapes.roundedCorner(sizes.getCornerRadius_D9Ej5fM()));
            // outer box
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifierClip);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Each node is created on first insertion and reused afterwards, then has its measure
            // policy, locals, key hash and modifier written. The node opened here is closed by the
            // last end(true), after the row node inside it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composerImpl, measurePolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composerImpl, currentCompositionLocalMap, setLocals);
            Integer hashKey = compoundKeyHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(composerImpl, hashKey, setHash);
            Function1 onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Updater.applyAction(composerImpl, onDeactivated);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composerImpl, materialized, setModifier);
            // row of object cells
            Modifier modifierRow = BackgroundModifier.background(modifier2.then(SizeModifiers.FillMaxWidth), colors.getCanvasBackground(), RectangleShapeKt.getRectangleShape())
                    .then(fillWidth2 ? companion : SizeModifiers.sizeSquare(companion, sizes.getObjectImage_D9Ej5fM()));
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
            int compoundKeyHash2 = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materialize(composerImpl, modifierRow);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalMap2, setLocals);
            ComposeHelpers.setCompositeKeyHash(compoundKeyHash2, composerImpl, setHash, composerImpl, onDeactivated);
            Updater.set(composerImpl, materialized2, setModifier);
            // Limits cells to the items that exist: numItemsDisplayed 4 with total 2 gives 2 cells
            // and 2 empty slots, while total 6 gives 4 cells and none.
            int min = Math.min(numItemsDisplayed, total);
            composerImpl.startReplaceableGroup(335548742);
            Iterator iterator = RangesKt.until(0, min).iterator();
            while (((IntProgressionIterator) iterator).hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                // getOrNull lets bitmaps or descriptions be shorter than the count; a missing
                // bitmap arrives as null and is drawn as a placeholder.
                AsyncBitmap itemBitmap = (AsyncBitmap) CollectionsKt.getOrNull(bitmaps, index);
                String itemDescription = (String) CollectionsKt.getOrNull(contentDescriptions, index);
                // With fillWidth every cell and every trailing spacer takes weight 1. For example,
                // 3 displayed slots with 1 item give that cell a third of the row width.
                Modifier cellModifier = fillWidth2 ? new LayoutWeightElement(1.0f, true) : companion;
                Modifier imageModifier;
                if (fillWidth2) {
                    imageModifier = AspectRatioKt.aspectRatio(SizeModifiers.FillMaxWidth, 1.0f, false);
                } else {
                    Sizes sizes1 = Sizes.INSTANCE;
                    imageModifier = SizeModifiers.sizeSquare(SizeModifiers.width(companion, sizes1.getObjectImage_D9Ej5fM()), sizes1.getObjectImage_D9Ej5fM());
                }
                // i >> 6 & 896 moves colors' slot (slot 4, bits 13–15) into slot 2 (bits 7–9),
                // where the cell takes colors. Bitmap and description slots stay 0, so the cell
                // compares them itself. Default bit 16 leaves marginStart at 0.
                ObjectsPackCellStatic_WH_ejsw(itemBitmap, itemDescription, colors, cellModifier, 0.0f, imageModifier, composerImpl, i >> 6 & 896, 16);
            }
            composerImpl.endReplaceGroup();
            // fill the remaining slots so the cells keep their width
            composerImpl.startReplaceableGroup(335570323);
            // Never negative: min is at most numItemsDisplayed, and if numItemsDisplayed is below
            // total the difference is 0.
            int remaining = numItemsDisplayed - min;
            for (int slot = 0; slot < remaining; slot++) {
                if (fillWidth2) {
                    composerImpl.startReplaceableGroup(-1653966065);
                    Spacers.spacer(composerImpl, new LayoutWeightElement(1.0f, true));
                    composerImpl.endReplaceGroup();
                } else {
                    // Fixed-size cells need no filler, so an empty group is emitted to keep one
                    // group per slot.
                    composerImpl.startReplaceableGroup(-1653901678);
                    composerImpl.endReplaceGroup();
                }
            }
            composerImpl.endReplaceGroup();
            // Closes the row node, then the outer box node, in the reverse of their opening order.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the resolved modifier and fillWidth. The original
            // defaultsChanged bits go with them, so a restart still treats defaulted parameters as
            // defaults.
            final Modifier modifier4 = modifier2;
            final boolean z = fillWidth2;
            endRestartGroup.updateScope((composer1, changed1) -> ObjectsInPackPreview$lambda$1(total, contentDescriptions, bitmaps, showNumber, colors, numItemsDisplayed, modifier4, z, changed, defaultsChanged, composer1, changed1));
        }
    }

    private static final Unit ObjectsInPackPreview$lambda$1(int total, List<String> contentDescriptions, List<? extends AsyncBitmap> bitmaps, boolean showNumber, AppColors colors,
            int numItemsDisplayed, Modifier modifier, boolean fillWidth, int changed, int defaultsChanged, Composer composer, int changed1) {
        ObjectsInPackPreview(total, contentDescriptions, bitmaps, showNumber, colors, numItemsDisplayed, modifier, fillWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }

    /**
     * Wraps ObjectImageNoCrossFade in two boxes. The outer box takes the caller's modifier plus a
     * start margin, and the inner box takes modifier2, which sizes the image area. defaultChanged
     * bits 8, 16 and 32 select an empty modifier, a zero margin and a square object-image size for
     * the three trailing parameters.
     */
    public static final void ObjectsPackCellStatic_WH_ejsw(AsyncBitmap bitmap, String contentDescription, AppColors colors, Modifier modifier, float marginStart, Modifier modifier2, Composer composer, int changed, int defaultChanged) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2069643452);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(bitmap) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changed(colors) ? 256 : 128;
        }
        int i3 = defaultChanged & 8;
        Modifier modifier3 = modifier;
        if (i3 != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        int i4 = defaultChanged & 16;
        if (i4 != 0) {
            i |= 24576;
        } else if ((changed & 24576) == 0) {
            i |= composerImpl.changed(marginStart) ? 16384 : 8192;
        }
        int i5 = defaultChanged & 32;
        Modifier modifier4 = modifier2;
        if (i5 != 0) {
            i |= 196608;
        } else if ((196608 & changed) == 0) {
            i |= composerImpl.changed(modifier2) ? 131072 : 65536;
        }
        float marginStart2 = marginStart;
        // 74899 is bit 0 plus the "same" bits of the six parameter slots.
        if (composerImpl.shouldExecute((i & 74899) != 74898, i & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (i3 != 0) {
                modifier3 = companion;
            }
            if (i4 != 0) {
                marginStart2 = 0.0f;
            }
            if (i5 != 0) {
                Sizes sizes = Sizes.INSTANCE;
                modifier4 = SizeModifiers.sizeSquare(SizeModifiers.width(companion, sizes.getObjectImage_D9Ej5fM()), sizes.getObjectImage_D9Ej5fM());
            }
            // Only the start edge is padded, so marginStart shifts the cell without changing its
            // top or other sides.
            Modifier modifierPadding = PaddingModifier.padding(modifier3, marginStart2, 0.0f, 0.0f, 0.0f, 14);
            Alignment topStart = Alignment.Companion.getTopStart();
            // outer box carrying the start margin
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifierPadding);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composerImpl, measurePolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composerImpl, currentCompositionLocalMap, setLocals);
            Integer hashKey = compoundKeyHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(composerImpl, hashKey, setHash);
            Function1 onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Updater.applyAction(composerImpl, onDeactivated);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composerImpl, materialized, setModifier);
            // inner box sized for the image
            MeasurePolicy measurePolicy2 = BoxKt.boxMeasurePolicy(topStart, false);
            int compoundKeyHash2 = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            // The inner box's size comes entirely from modifier4, so the image and placeholder
            // fill whatever area the caller or the default square allows.
            Modifier materialized2 = ComposedModifierKt.materialize(composerImpl, modifier4);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy2, setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalMap2, setLocals);
            ComposeHelpers.setCompositeKeyHash(compoundKeyHash2, composerImpl, setHash, composerImpl, onDeactivated);
            Updater.set(composerImpl, materialized2, setModifier);
            // i & 1022 passes bits 1–9, the first three slots, because the image composable takes
            // bitmap, description and colors in the same order.
            ObjectImageNoCrossFade(bitmap, contentDescription, colors, composerImpl, i & 1022);
            // Closes the inner box, then the outer box.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier5 = modifier3;
            final float f = marginStart2;
            final Modifier modifier6 = modifier4;
            endRestartGroup.updateScope((composer1, changed1) -> ObjectsPackCellStatic_WH_ejsw$lambda$1(bitmap, contentDescription, colors, modifier5, f, modifier6, changed, defaultChanged, composer1, changed1));
        }
    }

    private static final Unit ObjectsPackCellStatic_WH_ejsw$lambda$1(AsyncBitmap bitmap, String contentDescription, AppColors colors,
            Modifier modifier, float marginStart, Modifier modifier2, int changed, int defaultChanged, Composer composer, int changed1) {
        ObjectsPackCellStatic_WH_ejsw(bitmap, contentDescription, colors, modifier, marginStart, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultChanged);
        return Unit.INSTANCE;
    }

    /**
     * With fillWidth the cell fills its scope's cell and is kept square by a 1:1 aspect ratio;
     * otherwise it is a fixed size-by-size square.
     */
    public static final Modifier thumbnailCellSizeModifier_wH6b6FI(RowScope scope, boolean fillWidth, float size) {
        Modifier.Companion companion = Modifier.Companion;
        if (fillWidth) {
            return AspectRatioKt.aspectRatio(scope.weight(companion, 1.0f, true), 1.0f, false);
        }
        return SizeModifiers.sizeSquare(SizeModifiers.width(companion, size), size);
    }
}
