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

import unnamed.AlphaModifier;
import unnamed.Alignment;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.AspectRatioModifier;
import unnamed.BackgroundModifier;
import unnamed.BitmapImage;
import unnamed.BoxKt;
import unnamed.CellScope;
import unnamed.ClipModifier;
import unnamed.ColorUtils;
import unnamed.ComposeFlags;
import unnamed.ComposeHelpers;
import unnamed.ComposeUiNodeSetters;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.FlowFactory;
import unnamed.Images;
import unnamed.IntIterator;
import unnamed.IntIteratorImpl;
import unnamed.ListUtils;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.NodeAction;
import unnamed.NodeFactory;
import unnamed.PaddingModifier;
import unnamed.RangeUtils;
import unnamed.RecomposeScopeImpl;
import unnamed.RectangleShapes;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.SetterFunction;
import unnamed.ShimmerBrush;
import unnamed.ShimmerLocals;
import unnamed.ShimmerSpec;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.Updater;
import unnamed.WeightModifier;

public final class ComponentsKt {
    /**
     * Draws the bitmap with 20 padding when it is Loaded; any other state, including null, gets a
     * rounded placeholder box instead. changed holds 3 bits per parameter above bit 0: value 2 in
     * a slot means the argument is the same as before, and 4 means it is different.
     */
    public static final void ObjectImageNoCrossFade(AsyncBitmap bitmap, final String contentDescription, final AppColors colors, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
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
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (bitmap instanceof AsyncBitmap.Loaded) {
                composerImpl.startReplaceableGroup(-1050053959);
                Bitmap bitmap2 = ((AsyncBitmap.Loaded) bitmap).getBitmap();
                BitmapImage painter = new BitmapImage(bitmap2);
                Modifier modifierWrap = PaddingModifier.paddingAll(companion, 20.0f).then(SizeModifiers.Wrap);
                // i & 0x70 forwards contentDescription's slot unchanged as the second argument's
                // flags; the modifier slot is filled with a fixed value because it was built just
                // above.
                Images.image(painter, contentDescription, modifierWrap, null, composerImpl, i & 0x70 | 384, 248);
                composerImpl.end(false);
            } else {
                // placeholder box, shimmering while the bitmap is still loading
                composerImpl.startReplaceableGroup(-1049820777);
                // The shimmer animates only while Loading; any other non-Loaded value, such as a
                // null from a short list, gets a still placeholder.
                boolean isLoading = bitmap instanceof AsyncBitmap.Loading;
                long color = ColorUtils.toLong(colors.getSecondary());
                CornerShape shape = CornerShapes.roundedCorner(Sizes.INSTANCE.getCornerRadius_D9Ej5fM());
                long placeholderColor = ColorUtils.toLong(colors.getPlaceholder());
                ShimmerSpec spec = (ShimmerSpec) ShimmerLocals.Current.getValue();
                // The brush starts from the placeholder colour and the ShimmerSpec read from the
                // current composition local, so the look follows whatever spec the surrounding
                // tree supplies.
                Modifier modifierShimmer = FlowFactory.shimmer(companion, isLoading, color, shape, new ShimmerBrush(placeholderColor, spec, 0.6f), 48);
                BoxKt.Box(modifierShimmer, composerImpl, 0);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a restart, so no block is stored.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = (composer1, changed1) -> ObjectImageNoCrossFade$lambda$0(bitmap, contentDescription, colors, changed, composer1, changed1);
        }
    }

    private static final Unit ObjectImageNoCrossFade$lambda$0(AsyncBitmap bitmap, String contentDescription, AppColors colors, int changed,
            Composer composer, int changed1) {
        // OR-ing 1 sets the force bit, so a restart always runs the body rather than skipping on
        // the stored flags.
        ObjectImageNoCrossFade(bitmap, contentDescription, colors, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows min(numItemsDisplayed, total) cells and pads the row with empty slots up to
     * numItemsDisplayed. defaultsChanged bit 64 means modifier was not passed and bit 128 means
     * fillWidth was not passed. In that case the body substitutes an empty modifier and false.
     */
    public static final void ObjectsInPackPreview(final int total, final List<String> contentDescriptions, final List<? extends AsyncBitmap> bitmaps, final boolean showNumber, final AppColors colors, final int numItemsDisplayed, Modifier modifier, boolean fillWidth, Composer composer, final int changed, final int defaultsChanged) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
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
        if (composerImpl.shouldExecute(i & 1, (i & 4793491) != 4793490)) {
            Modifier companion = ModifierCompanion.INSTANCE;
            if (i2 != 0) {
                modifier2 = companion;
            }
            fillWidth2 = i3 != 0 ? false : fillWidth;
            Sizes sizes = Sizes.INSTANCE;
            // Padding is applied on start, end and bottom but not top. Alpha depends on showNumber
            // through ColorKt.alphaImagesFloat, and the result is clipped to the shared corner
            // radius.
            Modifier modifierClip = ClipModifier.clip(AlphaModifier.alpha(PaddingModifier.padding(companion, sizes.getContentPadding_D9Ej5fM(), 0.0f, sizes.getContentPadding_D9Ej5fM(), sizes.getContentPadding_D9Ej5fM(), 2), ColorKt.alphaImagesFloat(!showNumber)), CornerShapes.roundedCorner(sizes.getCornerRadius_D9Ej5fM()));
            // outer box
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false);
            int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifierClip);
            NodeFactory factory = ComposeUiNodeSetters.Constructor;
            // Each node is created on first insertion and reused afterwards, then has its measure
            // policy, locals, key hash and modifier written. The node opened here is closed by the
            // last end(true), after the row node inside it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            SetterFunction setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
            Updater.set(composerImpl, measurePolicy, setMeasurePolicy);
            SetterFunction setLocals = ComposeUiNodeSetters.SetResolvedCompositionLocals;
            Updater.set(composerImpl, currentCompositionLocalMap, setLocals);
            Integer hashKey = compoundKeyHash;
            SetterFunction setHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            Updater.set(composerImpl, hashKey, setHash);
            NodeAction onDeactivated = ComposeUiNodeSetters.ApplyOnDeactivatedNode;
            Updater.applyAction(composerImpl, onDeactivated);
            SetterFunction setModifier = ComposeUiNodeSetters.SetModifier;
            Updater.set(composerImpl, materialized, setModifier);
            // row of object cells
            Modifier modifierRow = BackgroundModifier.background(modifier2.then(SizeModifiers.FillMaxWidth), ColorUtils.toLong(colors.getCanvasBackground()), RectangleShapes.Rectangle)
                    .then(fillWidth2 ? companion : SizeModifiers.sizeSquare(companion, sizes.getObjectImage_D9Ej5fM()));
            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangements.Start, Alignments.Top, composerImpl, 0);
            int compoundKeyHash2 = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composerImpl, modifierRow);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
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
            Iterator iterator = RangeUtils.until(0, min).iterator();
            while (((IntIteratorImpl) iterator).hasNext) {
                int index = ((IntIterator) iterator).nextInt();
                // getOrNull lets bitmaps or descriptions be shorter than the count; a missing
                // bitmap arrives as null and is drawn as a placeholder.
                AsyncBitmap itemBitmap = (AsyncBitmap) ListUtils.getOrNull(bitmaps, index);
                String itemDescription = (String) ListUtils.getOrNull(contentDescriptions, index);
                // With fillWidth every cell and every trailing spacer takes weight 1. For example,
                // 3 displayed slots with 1 item give that cell a third of the row width.
                Modifier cellModifier = modifier2.then(fillWidth2 ? new WeightModifier(1.0f, true) : companion);
                Modifier imageModifier;
                if (fillWidth2) {
                    imageModifier = AspectRatioModifier.aspectRatio(SizeModifiers.FillMaxWidth, 1.0f, false);
                } else {
                    Sizes sizes1 = Sizes.INSTANCE;
                    imageModifier = SizeModifiers.sizeSquare(SizeModifiers.width(companion, sizes1.getObjectImage_D9Ej5fM()), sizes1.getObjectImage_D9Ej5fM());
                }
                // i >> 6 & 896 moves colors' slot (slot 4, bits 13–15) into slot 2 (bits 7–9),
                // where the cell takes colors. Bitmap and description slots stay 0, so the cell
                // compares them itself. Default bit 16 leaves marginStart at 0.
                ObjectsPackCellStatic_WH_ejsw(itemBitmap, itemDescription, colors, cellModifier, 0.0f, imageModifier, composerImpl, i >> 6 & 896, 16);
            }
            composerImpl.end(false);
            // fill the remaining slots so the cells keep their width
            composerImpl.startReplaceableGroup(335570323);
            // Never negative: min is at most numItemsDisplayed, and if numItemsDisplayed is below
            // total the difference is 0.
            int remaining = numItemsDisplayed - min;
            for (int slot = 0; slot < remaining; slot++) {
                if (fillWidth2) {
                    composerImpl.startReplaceableGroup(-1653966065);
                    Spacers.spacer(composerImpl, new WeightModifier(1.0f, true));
                    composerImpl.end(false);
                } else {
                    // Fixed-size cells need no filler, so an empty group is emitted to keep one
                    // group per slot.
                    composerImpl.startReplaceableGroup(-1653901678);
                    composerImpl.end(false);
                }
            }
            composerImpl.end(false);
            // Closes the row node, then the outer box node, in the reverse of their opening order.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the resolved modifier and fillWidth. The original
            // defaultsChanged bits go with them, so a restart still treats defaulted parameters as
            // defaults.
            final Modifier modifier4 = modifier2;
            final boolean z = fillWidth2;
            endRestartGroup.block = (composer1, changed1) -> ObjectsInPackPreview$lambda$1(total, contentDescriptions, bitmaps, showNumber, colors, numItemsDisplayed, modifier4, z, changed, defaultsChanged, composer1, changed1);
        }
    }

    private static final Unit ObjectsInPackPreview$lambda$1(int total, List<String> contentDescriptions, List<? extends AsyncBitmap> bitmaps, boolean showNumber, AppColors colors,
            int numItemsDisplayed, Modifier modifier, boolean fillWidth, int changed, int defaultsChanged, Composer composer, int changed1) {
        ObjectsInPackPreview(total, contentDescriptions, bitmaps, showNumber, colors, numItemsDisplayed, modifier, fillWidth, composer, ComposeFlags.updateChangedFlags(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }

    /**
     * Wraps ObjectImageNoCrossFade in two boxes. The outer box takes the caller's modifier plus a
     * start margin, and the inner box takes modifier2, which sizes the image area. defaultChanged
     * bits 8, 16 and 32 select an empty modifier, a zero margin and a square object-image size for
     * the three trailing parameters.
     */
    public static final void ObjectsPackCellStatic_WH_ejsw(AsyncBitmap bitmap, String contentDescription, AppColors colors, Modifier modifier, float marginStart, Modifier modifier2, Composer composer, int changed, int defaultChanged) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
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
        if (composerImpl.shouldExecute(i & 1, (i & 74899) != 74898)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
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
            Alignment topStart = Alignments.TopStart;
            // outer box carrying the start margin
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifierPadding);
            NodeFactory factory = ComposeUiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            SetterFunction setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
            Updater.set(composerImpl, measurePolicy, setMeasurePolicy);
            SetterFunction setLocals = ComposeUiNodeSetters.SetResolvedCompositionLocals;
            Updater.set(composerImpl, currentCompositionLocalMap, setLocals);
            Integer hashKey = compoundKeyHash;
            SetterFunction setHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            Updater.set(composerImpl, hashKey, setHash);
            NodeAction onDeactivated = ComposeUiNodeSetters.ApplyOnDeactivatedNode;
            Updater.applyAction(composerImpl, onDeactivated);
            SetterFunction setModifier = ComposeUiNodeSetters.SetModifier;
            Updater.set(composerImpl, materialized, setModifier);
            // inner box sized for the image
            MeasurePolicy measurePolicy2 = BoxKt.boxMeasurePolicy(topStart, false);
            int compoundKeyHash2 = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            // The inner box's size comes entirely from modifier4, so the image and placeholder
            // fill whatever area the caller or the default square allows.
            Modifier materialized2 = ModifierMaterializer.materialize(composerImpl, modifier4);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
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
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier5 = modifier3;
            final float f = marginStart2;
            final Modifier modifier6 = modifier4;
            endRestartGroup.block = (composer1, changed1) -> ObjectsPackCellStatic_WH_ejsw$lambda$1(bitmap, contentDescription, colors, modifier5, f, modifier6, changed, defaultChanged, composer1, changed1);
        }
    }

    private static final Unit ObjectsPackCellStatic_WH_ejsw$lambda$1(AsyncBitmap bitmap, String contentDescription, AppColors colors,
            Modifier modifier, float marginStart, Modifier modifier2, int changed, int defaultChanged, Composer composer, int changed1) {
        ObjectsPackCellStatic_WH_ejsw(bitmap, contentDescription, colors, modifier, marginStart, modifier2, composer, ComposeFlags.updateChangedFlags(changed | 1), defaultChanged);
        return Unit.INSTANCE;
    }

    /**
     * With fillWidth the cell fills its scope's cell and is kept square by a 1:1 aspect ratio;
     * otherwise it is a fixed size-by-size square.
     */
    public static final Modifier thumbnailCellSizeModifier_wH6b6FI(CellScope scope, boolean fillWidth, float size) {
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        if (fillWidth) {
            return AspectRatioModifier.aspectRatio(scope.fillCell(companion), 1.0f, false);
        }
        return SizeModifiers.sizeSquare(SizeModifiers.width(companion, size), size);
    }
}
