/*
 * Renders object grid cells with Compose. ObjectsPackCellFavoritable_fwlkeO0 draws a fixed-width
 * column holding a square image box with a favorite toggle, optional lock and issue overlays, and
 * a name label under it. ObjectsCellSearchResult_V_95POc draws a padded, clipped image box with an
 * optional lock overlay. Both cells draw the picture through ComponentKt.ObjectImage and style it
 * with imageModifier, and ObjectCellPreview feeds three sample objects into the favoritable cell.
 * Each composable works the same way: it packs per-parameter change bits into $dirty, skips when
 * nothing changed, emits nested layout nodes whose start and end calls must stay balanced, and
 * registers a restart lambda that calls it again with the same arguments.
 */
package com.dalvavel.concepts.objects.compose.component;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.dalvavel.concepts.common.compose.ColorKt;
import com.dalvavel.concepts.common.compose.IdePreviewsKt;
import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.core.ui.library.Issues;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.objects.UIEvent;
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem;
import com.dalvavel.concepts.objects.model.details.ObjectContextMenuItem;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.ArraysKt;
import unnamed.BackgroundModifier;
import androidx.compose.ui.graphics.Shape;
import unnamed.BorderModifier;
import androidx.compose.foundation.layout.BoxScopeInstance;
import unnamed.ClickableDefaults;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposerSetters;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import unnamed.ComposerSetters;
import unnamed.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import unnamed.CornerShapes;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.HorizontalBias;
import unnamed.IconComposable;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObserverHandle;
import unnamed.PaddingModifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import unnamed.RippleFactory;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import unnamed.SizeModifier;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.text.StringsKt;
import unnamed.StringResources;
import unnamed.TextDisplay;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Holds only static functions and no fields, so anything that must survive between compositions
 * lives in the Composer's remembered slots.
 */
public final class GridCellsKt {
   /**
    * Builds three sample objects from drawable bitmaps and stacks one favoritable cell per object
    * in a column, using a dark palette and an event handler that ignores every event.
    */
   public static final void ObjectCellPreview(Composer $composer, int $changed) {
      Composer $composer2 = (Composer) $composer;
      // The integer key names this group in the composer; it must be closed by endRestartGroup on
      // both the execute and the skip path.
      $composer2.startRestartGroup(454442294);
      // Runs the body when the caller passed any change bits or the force bit; otherwise
      // skipToGroupEnd keeps the previous output.
      if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
         ObjectPackDetailsItem.Object[] objects = new ObjectPackDetailsItem.Object[3];
         // Reads Resources through the composition local, so decoding uses the resources of the
         // current composition.
         Resources resources = (Resources) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalResources());
         Boolean falseValue;
         Boolean trueValue;
         // Java evaluates arguments left to right, so falseValue and trueValue are assigned inside
         // this call before the same call passes them again. requireNonNull throws
         // NullPointerException if decodeResource cannot decode the drawable, so a missing or
         // unreadable image fails here instead of reaching the cell.
         objects[0] = new ObjectPackDetailsItem.Object(new ObjectId(1L), "object 1", "some, tags, in, a, list",
               new AsyncBitmap.Loaded(Objects.requireNonNull(BitmapFactory.decodeResource(resources,
               R.drawable.object_favorite))), true, false, falseValue = Boolean.FALSE, falseValue,
               trueValue = Boolean.TRUE, new Issues("Problem", new String[]{"Fix Me"}));
         Boolean secondFalse;
         // Both names are aliases of Boolean.FALSE and exist only to fill the Boolean argument
         // positions of the next constructor.
         Boolean firstFalse = secondFalse = falseValue;
         objects[1] = new ObjectPackDetailsItem.Object(new ObjectId(2L), "object 2", "some, tags, in, a, list",
               new AsyncBitmap.Loaded(Objects.requireNonNull(BitmapFactory.decodeResource(resources,
               com.dalvavel.concepts.common.R.drawable.btn_redo))), false, false, firstFalse, trueValue,
               secondFalse, null);
         objects[2] = new ObjectPackDetailsItem.Object(new ObjectId(2L), "object with a really long name",
               "some, tags, in, a, list",
               new AsyncBitmap.Loaded(Objects.requireNonNull(BitmapFactory.decodeResource(resources,
               com.dalvavel.concepts.common.R.drawable.btn_redo))), true, false, trueValue, firstFalse, trueValue,
               null);
         Iterable records = CollectionsKt.listOf(objects);
         // One palette is built once and shared by all three cells.
         AppColors colors = IdePreviewsKt.appColorsDark(-12290134);
         // Column policy with top arrangement and start alignment stacks the cells from top to
         // bottom, aligned to the left edge.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
               Alignment.Companion.getStart(), $composer2, 0);
         int keyHash = Long.hashCode($composer2.getCompoundKeyHash());
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize($composer2, Modifier.Companion);
         Function0 nodeFactory = ComposeUpdaters.constructor;
         // Every node block in this file follows this shape: on the first composition the composer
         // is inserting and createNode builds a layout node; on later passes useNode reuses the
         // existing one. Each startReusableNode needs a matching endNode, or the tree nesting
         // breaks.
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }
         // The node is configured in a fixed order: measure policy, composition locals, key hash,
         // init, then the materialized modifier. The other node blocks in this file repeat the
         // same order.
         ComposerSetters.set($composer2, columnPolicy, ComposeUpdaters.setMeasurePolicy);
         ComposerSetters.set($composer2, localMap, ComposeUpdaters.setLocalMap);
         ComposerSetters.set($composer2, keyHash, ComposeUpdaters.setCompositeKeyHash);
         ComposerSetters.init($composer2, ComposeUpdaters.initNode);
         ComposerSetters.set($composer2, materialized, ComposeUpdaters.setModifier);
         // Wraps the loop in one replace group so the cells emitted by the loop form a single
         // group that can be swapped as a unit.
         $composer2.startReplaceGroup(-163808493);
         for (ObjectPackDetailsItem.Object item : (Iterable<ObjectPackDetailsItem.Object>) records) {
            ObjectId objectId = item.getObjectId();
            String objectName = item.getObjectName();
            AsyncBitmap bitmap = item.getBitmap();
            Issues issues = item.getIssues();
            // Each iteration reads the next remembered slot, so each cell gets its own cached
            // handler; on the first pass the slot holds Empty and a new lambda is stored.
            Object remembered = $composer2.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1<UIEvent, Unit>) event -> ObjectCellPreview$lambda$0$0$0$0(event);
               $composer2.updateRememberedValue(remembered);
            }
            Function1 onEvent = (Function1) remembered;
            boolean favorite = item.isFavorite();
            Boolean locked = item.isLocked();
            Boolean inFavorites = item.getInFavorites();
            // 0x30000 sets both bits of the onEvent slot (bits 16 and 17), so the callee skips its
            // changedInstance check for the remembered lambda. AsyncBitmap.$stable is shifted into
            // the bitmap slot, where the callee tests bit 0x200 to choose identity comparison.
            int bitmapFlags = AsyncBitmap.$stable << 6 | 0x30000;
            // AppColors.$stable shifted by 12 lands in the colors slot, where the callee tests bit
            // 0x8000.
            int flags = AppColors.$stable << 12 | bitmapFlags;
            // 54 is 0x36: both bits set for initialMenuItems (0x6) and topPadding (0x30) in the
            // second flags word. 256 is 0x100, the modifier's default bit, so the null modifier is
            // replaced by Modifier.Companion inside the cell.
            ObjectsPackCellFavoritable_fwlkeO0(objectId, objectName, bitmap, issues, colors, onEvent, favorite,
                  locked, null, inFavorites, EmptyList.INSTANCE, 0.0F, $composer2, flags, 54, 256);
         }
         $composer2.endReplaceGroup();
         $composer2.endNode();
      } else {
         $composer2.skipToGroupEnd();
      }
      // A non-null scope means the composer may need to re-run this group later, so it receives a
      // block that can call the function again.
      ObserverHandle scope = $composer2.endRestartGroup();
      if (scope != null) {
         // The re-run passes the original $changed with bit 0 added, so shouldExecute treats the
         // next call as forced.
         scope.block = (Function2<Composer, Integer, Unit>) (nextComposer, force) ->
               ObjectCellPreview$lambda$1($changed, nextComposer, (int) force);
      }
   }

   /**
    * Handler for the sample cells that accepts every event and does nothing.
    */
   private static final Unit ObjectCellPreview$lambda$0$0$0$0(UIEvent it) {
      return Unit.INSTANCE;
   }

   /**
    * Restart entry point: calls ObjectCellPreview again with the force bit set.
    */
   private static final Unit ObjectCellPreview$lambda$1(int $changed, Composer $composer, int $force) {
      ObjectCellPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Search-result cell. It draws an outer box padded at the top by topPadding, faded through
    * alphaImagesFloat, and clipped to rounded corners. Inside it, an inner box that fills the
    * outer one holds ObjectImage and, when isLocked is Boolean.FALSE, a 40x40 lock overlay at the
    * top end. Bit 0x80 of $default marks modifier as omitted and bit 0x100 marks contentModifier
    * as omitted; an omitted contentModifier becomes a square of the object-cell size.
    */
   public static final void ObjectsCellSearchResult_V_95POc(ObjectId imageId, String objectName, AsyncBitmap bitmap,
         AppColors colors, Boolean isLocked, Function1<? super UIEvent, Unit> onEvent, float topPadding,
         Modifier modifier, Modifier contentModifier, Composer $composer, int $changed,
         int $default) {
      // $dirty starts from the caller's bits and gains, for each parameter, a 3-bit slot: 4 means
      // changed, 2 means unchanged, and both bits set means the caller already knows the value is
      // static.
      int $dirty = $changed;
      Composer $composer2 = (Composer) $composer;
      $composer2.startRestartGroup(2104447458);
      // Record which parameters changed since the last composition.
      if (($changed & 6) == 0) {
         // The first parameter's slot is bits 1–3; changedInstance compares by identity, so an
         // equal but distinct ObjectId counts as changed.
         $dirty = ($composer2.changedInstance(imageId) ? 4 : 2) | $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changed(objectName) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         // Bit 0x200 from the caller switches bitmap to an identity check; without it, changed
         // compares with equals.
         $dirty |= (($changed & 0x200) == 0 ? $composer2.changed(bitmap) : $composer2.changedInstance(bitmap))
               ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         $dirty |= (($changed & 0x1000) == 0 ? $composer2.changed(colors) : $composer2.changedInstance(colors))
               ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         $dirty |= $composer2.changed(isLocked) ? 16384 : 8192;
      }
      if ((0x30000 & $changed) == 0) {
         $dirty |= $composer2.changedInstance(onEvent) ? 131072 : 65536;
      }
      if ((0x180000 & $changed) == 0) {
         $dirty |= $composer2.changed(topPadding) ? 1048576 : 524288;
      }
      // When modifier was omitted, its slot (bits 22–24) is marked static with 0xc00000, since the
      // default is a constant.
      int modifierDefault = $default & 0x80;
      Modifier modifierValue;
      if (modifierDefault != 0) {
         $dirty |= 0xc00000;
         modifierValue = modifier;
      } else if ((0xc00000 & $changed) == 0) {
         modifierValue = modifier;
         $dirty |= $composer2.changed(modifier) ? 8388608 : 4194304;
      } else {
         modifierValue = modifier;
      }
      Modifier contentModifierValue;
      // contentModifier takes slot bits 25–27 (values 0x2000000 or 0x4000000); when it was
      // omitted, it is marked unchanged because the default is computed below.
      if ((0x6000000 & $changed) == 0) {
         int contentModifierFlag;
         if (($default & 0x100) == 0) {
            contentModifierValue = contentModifier;
            if ($composer2.changed(contentModifier)) {
               contentModifierFlag = 67108864;
            } else {
               contentModifierFlag = 33554432;
            }
         } else {
            contentModifierValue = contentModifier;
            contentModifierFlag = 33554432;
         }
         $dirty |= contentModifierFlag;
      } else {
         contentModifierValue = contentModifier;
      }
      // The mask picks bit 0 and the "unchanged" bit of each of the nine slots; 38347922 is
      // 0x2492492, every unchanged bit set. The body is skipped only when all nine parameters are
      // unchanged or static and the force bit is clear.
      if ($composer2.shouldExecute((0x2492493 & $dirty) != 38347922, $dirty & 1)) {
         $composer2.startDefaults();
         Modifier companion = Modifier.Companion;
         // With bit 0 set and defaults still valid, the defaults group is skipped and the values
         // from the last composition stay in effect.
         if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
            $composer2.skipToGroupEnd();
            if (($default & 0x100) != 0) {
               // Clears contentModifier's slot bits 25–27, because the value was produced here and
               // carries no change knowledge from the caller.
               $dirty &= 0xf1ffffff;
            }
         } else {
            if (modifierDefault != 0) {
               modifierValue = companion;
            }
            if (($default & 0x100) != 0) {
               // Default content size is the object-cell dimension in both width and height, which
               // makes the cell square.
               Sizes sizes = Sizes.INSTANCE;
               contentModifierValue = SizeModifier.height(
                     SizeModifier.width(companion, sizes.getObjectCell_D9Ej5fM()), sizes.getObjectCell_D9Ej5fM());
               $dirty &= 0xf1ffffff;
            }
         }
         $composer2.endDefaults();
         // topPadding goes first in the chain and contentModifier follows it, so the padding lies
         // outside the content size.
         Modifier paddedModifier = PaddingModifier.padding(companion, topPadding, 0.0F, 0.0F, 0.0F, 14)
               .then(contentModifierValue);
         Boolean trueValue = Boolean.TRUE;
         // Alpha is applied before the rounded clip. The value comes from alphaImagesFloat, given
         // whether isLocked equals Boolean.TRUE.
         Modifier clippedModifier = ClipKt.clip(AlphaKt.alpha(paddedModifier,
               ColorKt.alphaImagesFloat(Intrinsics.areEqual(isLocked, trueValue))),
               CornerShapes.rounded(Sizes.INSTANCE.getCornerRadius_D9Ej5fM()));
         Alignment topStart = Alignment.Companion.getTopStart();
         // Box policy with top-start alignment; false leaves the children's minimum constraints
         // unpropagated.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int keyHash = Long.hashCode($composer2.getCompoundKeyHash());
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize($composer2, clippedModifier);
         Function0 nodeFactory = ComposeUpdaters.constructor;
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }
         Function2 setMeasurePolicy = ComposeUpdaters.setMeasurePolicy;
         ComposerSetters.set($composer2, boxPolicy, setMeasurePolicy);
         Function2 setLocalMap = ComposeUpdaters.setLocalMap;
         ComposerSetters.set($composer2, localMap, setLocalMap);
         Integer keyHashBoxed = keyHash;
         Function2 setKeyHash = ComposeUpdaters.setCompositeKeyHash;
         ComposerSetters.set($composer2, keyHashBoxed, setKeyHash);
         Function1 initNode = ComposeUpdaters.initNode;
         ComposerSetters.init($composer2, initNode);
         Function2 setModifier = ComposeUpdaters.setModifier;
         ComposerSetters.set($composer2, materialized, setModifier);
         // The caller's modifier styles the inner box, and fillMaxSize makes that box cover the
         // outer one.
         Modifier innerModifier = modifierValue.then(SizeModifier.fillMaxSize);
         MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int innerKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
         CompositionLocalMap innerLocalMap = $composer2.getCurrentCompositionLocalMap();
         Modifier innerMaterialized = ComposedModifierKt.materialize($composer2, innerModifier);
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }
         ComposerSetters.set($composer2, innerPolicy, setMeasurePolicy);
         ComposerSetters.set($composer2, innerLocalMap, setLocalMap);
         // Combines the key-hash and init steps that the outer node performs in two calls.
         ComposerSetters.setCompositeKeyHash(innerKeyHash, $composer2, setKeyHash, $composer2, initNode);
         ComposerSetters.set($composer2, innerMaterialized, setModifier);
         // Worked cases: isLocked null gives locked false and expanded true; TRUE gives locked
         // true and expanded true; FALSE gives locked false and expanded false, which makes
         // imageModifier draw a border instead of a background.
         boolean locked = Intrinsics.areEqual(isLocked, trueValue);
         Boolean falseValue = Boolean.FALSE;
         boolean expanded = !Intrinsics.areEqual(isLocked, falseValue);
         int colorsStable = AppColors.$stable;
         // The colors slot (0x1c00) already sits where imageModifier expects its fourth parameter,
         // so it passes through unshifted. 0x36 marks the receiver and the constant false as
         // static.
         Modifier cellImageModifier = imageModifier(companion, false, expanded, colors, $composer2,
               $dirty & 0x1c00 | (colorsStable << 9 | 0x36));
         // Remaps this function's slots to ObjectImage's parameter order. bitmap moves from bits
         // 7–9 to 1–3 (>>6 & 0xe), objectName stays at 4–6, imageId moves from 1–3 to 7–9 (<<6),
         // colors moves from 10–12 to 13–15 (<<3), and onEvent moves from 16–18 to 25–27 (<<9).
         // 0xd80000 marks the constant list and Boolean as static.
         int imageFlags = 0xd80000 | AsyncBitmap.$stable | $dirty >> 6 & 0xe | $dirty & 0x70 | $dirty << 6 & 0x380
               | colorsStable << 12 | $dirty << 3 & 0xe000 | 0xe000000 & $dirty << 9;
         ComponentKt.ObjectImage(bitmap, objectName, imageId, locked, colors, cellImageModifier,
               EmptyList.INSTANCE, falseValue, onEvent, null, $composer2, imageFlags, 512);
         // The lock overlay is drawn only when isLocked is exactly Boolean.FALSE; null and TRUE
         // take the empty branch. The two branches use different group keys so the composer can
         // tell which one ran.
         if (Intrinsics.areEqual(isLocked, falseValue)) {
            $composer2.startReplaceGroup(-1939437340);
            // Fixed 40x40 box pinned to the top end of the inner box; the lock icon is centered
            // inside it and tinted with the foreground color.
            Modifier lockBoxSize = SizeModifier.height(SizeModifier.width(companion, 40.0F), 40.0F);
            Alignment topEnd = Alignment.Companion.getTopEnd();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier lockBoxModifier = boxScope.align(lockBoxSize, topEnd);
            MeasurePolicy lockPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int lockKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap lockLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier lockMaterialized = ComposedModifierKt.materialize($composer2, lockBoxModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
               $composer2.createNode(nodeFactory);
            } else {
               $composer2.useNode();
            }
            ComposerSetters.set($composer2, lockPolicy, setMeasurePolicy);
            ComposerSetters.set($composer2, lockLocalMap, setLocalMap);
            ComposerSetters.setCompositeKeyHash(lockKeyHash, $composer2, setKeyHash, $composer2, initNode);
            ComposerSetters.set($composer2, lockMaterialized, setModifier);
            long tint = androidx.compose.ui.graphics.ColorKt.Color(colors.getForeground());
            Modifier lockIconModifier = boxScope.align(SizeModifier.wrapContentSize(companion, 3),
                  Alignment.Companion.getCenter());
            IconComposable.icon(PainterResources_androidKt.painterResource(R.drawable.object_locked, $composer2, 0), null,
                  lockIconModifier, tint, $composer2, 56, 0);
            $composer2.endNode();
         } else {
            // The empty branch still opens a replace group so the endReplaceGroup after the
            // if/else stays balanced.
            $composer2.startReplaceGroup(-1948084108);
         }
         $composer2.endReplaceGroup();
         // Closes the inner box and then the outer box; nodes must be closed in the reverse order
         // they were opened.
         $composer2.endNode();
         $composer2.endNode();
      } else {
         $composer2.skipToGroupEnd();
      }
      ObserverHandle scope = $composer2.endRestartGroup();
      if (scope != null) {
         // The restart lambda needs effectively final copies of the resolved modifiers. $default
         // is passed on unchanged, so defaults are resolved again on the re-run.
         Modifier finalModifier = modifierValue;
         Modifier finalContentModifier = contentModifierValue;
         scope.block = (Function2<Composer, Integer, Unit>) (nextComposer, force) ->
               ObjectsCellSearchResult_V_95POc$lambda$1(imageId, objectName, bitmap, colors, isLocked, onEvent,
               topPadding, finalModifier, finalContentModifier, $changed, $default, nextComposer, (int) force);
      }
   }

   /**
    * Restart entry point: calls the search-result cell again with the captured arguments and the
    * force bit set in $changed.
    */
   private static final Unit ObjectsCellSearchResult_V_95POc$lambda$1(ObjectId imageId, String objectName,
         AsyncBitmap bitmap, AppColors colors, Boolean isLocked, Function1 onEvent, float topPadding,
         Modifier modifier, Modifier contentModifier, int $changed, int $default,
         Composer $composer, int $force) {
      ObjectsCellSearchResult_V_95POc(imageId, objectName, bitmap, colors, isLocked, onEvent, topPadding, modifier,
            contentModifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Favoritable grid cell. A column of object-cell width and wrapping height holds a square image
    * box and a name label. The image box stacks ObjectImage, a clickable favorite icon that sends
    * UIEvent.ObjectFavorited, a lock overlay when isLocked is TRUE, and a centered warning icon
    * with an uppercase label when issues is non-null. Parameters after the tenth report their
    * change bits in $changed1. $default bits 0x100, 0x200 and 0x800 mark modifier, isFavorited and
    * topPadding as omitted.
    */
   public static final void ObjectsPackCellFavoritable_fwlkeO0(ObjectId id, String name, AsyncBitmap bitmap,
         Issues issues, AppColors colors, Function1<? super UIEvent, Unit> onEvent, boolean isFavoritable,
         Boolean isLocked, Modifier modifier, Boolean isFavorited, List<ObjectContextMenuItem> initialMenuItems,
         float topPadding, Composer $composer, int $changed, int $changed1, int $default) {
      int $dirty = $changed;
      // One center alignment is reused for the lock icon and the issues column.
      Alignment center = Alignment.Companion.getCenter();
      Composer $composer2 = (Composer) $composer;
      $composer2.startRestartGroup(2016883244);
      // Record which parameters changed since the last composition.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(id) ? 4 : 2) | $changed;
      }
      // Value written into topPadding's slot when the padding is unchanged.
      int unchangedFlag = 16;
      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changed(name) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= (($changed & 0x200) == 0 ? $composer2.changed(bitmap) : $composer2.changedInstance(bitmap))
               ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         // issues is compared by identity only; an equal but distinct Issues instance counts as
         // changed.
         $dirty |= $composer2.changedInstance(issues) ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         // Bit 0x8000 from the caller switches colors to an identity check.
         $dirty |= ((0x8000 & $changed) == 0 ? $composer2.changed(colors) : $composer2.changedInstance(colors))
               ? 16384 : 8192;
      }
      if ((0x30000 & $changed) == 0) {
         $dirty |= $composer2.changedInstance(onEvent) ? 131072 : 65536;
      }
      if ((0x180000 & $changed) == 0) {
         $dirty |= $composer2.changed(isFavoritable) ? 1048576 : 524288;
      }
      if ((0xc00000 & $changed) == 0) {
         $dirty |= $composer2.changed(isLocked) ? 8388608 : 4194304;
      }
      int modifierDefault = $default & 0x100;
      Modifier modifierValue;
      if (modifierDefault != 0) {
         $dirty |= 0x6000000;
         modifierValue = modifier;
      } else {
         modifierValue = modifier;
         if (($changed & 0x6000000) == 0) {
            $dirty |= $composer2.changed(modifier) ? 67108864 : 33554432;
         }
      }
      int favoritedDefault = $default & 0x200;
      if (favoritedDefault != 0) {
         // An omitted isFavorited marks its slot (bits 28–30) as static.
         $dirty |= 0x30000000;
      } else {
         Boolean favoritedArg = isFavorited;
         if (($changed & 0x30000000) == 0) {
            $dirty |= $composer2.changed(favoritedArg) ? 536870912 : 268435456;
         }
      }
      int $dirty1;
      // The second flags word holds initialMenuItems in bits 1–3 and topPadding in bits 4–6.
      if (($changed1 & 6) == 0) {
         $dirty1 = $changed1 | ($composer2.changedInstance(initialMenuItems) ? 4 : 2);
      } else {
         $dirty1 = $changed1;
      }
      int paddingDefault = $default & 0x800;
      if (paddingDefault != 0) {
         $dirty1 |= 0x30;
      } else if (($changed1 & 0x30) == 0) {
         $dirty1 |= $composer2.changed(topPadding) ? 32 : unchangedFlag;
      }
      // Skips only when all ten slots in $dirty and both slots in $dirty1 report unchanged or
      // static, and the force bit is clear. 306783378 is 0x12492492, and 18 is 0x12.
      if ($composer2.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x13) != 18, $dirty & 1)) {
         Modifier companion = Modifier.Companion;
         if (modifierDefault != 0) {
            modifierValue = companion;
         }
         // An omitted isFavorited resolves to null, and an omitted topPadding resolves to 0.
         Boolean favoritedValue = favoritedDefault != 0 ? null : isFavorited;
         if (paddingDefault != 0) {
            topPadding = 0.0F;
         }
         Modifier padded = PaddingModifier.padding(modifierValue, topPadding, 0.0F, 0.0F, 0.0F, 14);
         Sizes sizes = Sizes.INSTANCE;
         // The width is fixed to the object-cell size and the height wraps the content, so the
         // name label can add height under the square image.
         Modifier columnModifier = SizeModifier.wrapContentHeight(
               SizeModifier.width(padded, sizes.getObjectCell_D9Ej5fM()));
         HorizontalBias start = Alignment.Companion.getStart();
         Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer2, 0);
         int keyHash = Long.hashCode($composer2.getCompoundKeyHash());
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize($composer2, columnModifier);
         Function0 nodeFactory = ComposeUpdaters.constructor;
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }
         Function2 setMeasurePolicy = ComposeUpdaters.setMeasurePolicy;
         ComposerSetters.set($composer2, columnPolicy, setMeasurePolicy);
         Function2 setLocalMap = ComposeUpdaters.setLocalMap;
         ComposerSetters.set($composer2, localMap, setLocalMap);
         Integer keyHashBoxed = keyHash;
         Function2 setKeyHash = ComposeUpdaters.setCompositeKeyHash;
         ComposerSetters.set($composer2, keyHashBoxed, setKeyHash);
         Function1 initNode = ComposeUpdaters.initNode;
         ComposerSetters.init($composer2, initNode);
         Function2 setModifier = ComposeUpdaters.setModifier;
         ComposerSetters.set($composer2, materialized, setModifier);
         Modifier fillMaxWidth = SizeModifier.fillMaxWidth;
         Modifier clipped = ClipKt.clip(fillMaxWidth,
               CornerShapes.rounded(sizes.getCornerRadius_D9Ej5fM()));
         Boolean trueValue = Boolean.TRUE;
         // aspectRatio 1 makes the image box square at full column width. The alpha comes from
         // alphaImagesFloat, given whether isLocked is anything other than Boolean.TRUE.
         Modifier imageBoxModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(AlphaKt.alpha(clipped,
               ColorKt.alphaImagesFloat(!Intrinsics.areEqual(isLocked, trueValue))), 1.0F, false);
         Alignment topStart = Alignment.Companion.getTopStart();
         MeasurePolicy imagePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int imageKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
         CompositionLocalMap imageLocalMap = $composer2.getCurrentCompositionLocalMap();
         Modifier imageMaterialized = ComposedModifierKt.materialize($composer2, imageBoxModifier);
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }
         ComposerSetters.set($composer2, imagePolicy, setMeasurePolicy);
         ComposerSetters.set($composer2, imageLocalMap, setLocalMap);
         ComposerSetters.setCompositeKeyHash(imageKeyHash, $composer2, setKeyHash, $composer2, initNode);
         ComposerSetters.set($composer2, imageMaterialized, setModifier);
         // Worked cases: isLocked null gives unlocked true and unlockedExplicitly false; FALSE
         // gives true and true; TRUE gives false and false.
         boolean unlocked = !Intrinsics.areEqual(isLocked, trueValue);
         boolean hasIssues = issues != null;
         boolean unlockedExplicitly = Intrinsics.areEqual(isLocked, Boolean.FALSE);
         int colorsStable = AppColors.$stable;
         // imageModifier receives hasIssues and unlockedExplicitly. The colors slot at bits 13–15
         // shifts right by 3 to reach imageModifier's fourth slot, and 6 marks the receiver as
         // static.
         Modifier cellImageModifier = imageModifier(companion, hasIssues, unlockedExplicitly, colors,
               $composer2, $dirty >> 3 & 0x1c00 | (colorsStable << 9 | 6));
         String[] actions;
         List issueActions;
         // Issue actions become a list for ObjectImage; a null issues or a null actions array both
         // yield the empty list.
         if (issues != null && (actions = issues.getActions()) != null) {
            issueActions = ArraysKt.toList(actions);
         } else {
            issueActions = EmptyList.INSTANCE;
         }
         int bitmapStable = AsyncBitmap.$stable;
         int dirtyShifted = $dirty >> 6;
         // Slot remapping: bitmap >>6 into bits 1–3, name stays at 4–6, id <<6 into 7–9, colors
         // stays at 13–15, initialMenuItems from $dirty1 <<18 into 19–21, isFavorited >>6 into
         // 22–24, and onEvent <<9 into 25–27. unlocked and issueActions get no bits because they
         // are computed here.
         ComponentKt.ObjectImage(bitmap, name, id, unlocked, colors, cellImageModifier, initialMenuItems,
               favoritedValue, onEvent, issueActions, $composer2,
               bitmapStable | dirtyShifted & 0xe | $dirty & 0x70 | $dirty << 6 & 0x380 | colorsStable << 12
               | $dirty & 0xe000 | 0x380000 & $dirty1 << 18 | dirtyShifted & 0x1c00000 | 0xe000000 & $dirty << 9, 0);
         // Favorite toggle button
         Modifier favoriteSize = SizeModifier.height(
               SizeModifier.width(companion, sizes.getFavoriteButtonSize_D9Ej5fM()),
               sizes.getFavoriteButtonSize_D9Ej5fM());
         IndicationNodeFactory ripple = RippleFactory.ripple(7, false);
         Object remembered = $composer2.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The no-op handler is stored once, on the first composition, and reused afterwards.
         if (remembered == empty) {
            remembered = (Function0<Unit>) () -> ObjectsPackCellFavoritable_fwlkeO0$lambda$0$0$0$0();
            $composer2.updateRememberedValue(remembered);
         }
         Function0 noOp = (Function0) remembered;
         // True only when onEvent's slot holds 0x20000, the "changed" value (4 in bits 16–18).
         boolean onEventChanged = ($dirty & 0x70000) == 131072;
         // The bitwise | makes changedInstance(id) run on every pass. A short-circuit operator
         // would sometimes skip it, and later calls would then read the composer's remembered
         // slots out of step.
         boolean invalid = $composer2.changedInstance(id) | onEventChanged;
         Object rememberedClick = $composer2.rememberedValue();
         // The click lambda is rebuilt when id or onEvent changes, so a click always sends the
         // current id to the current callback.
         if (invalid || rememberedClick == empty) {
            rememberedClick = (Function0<Unit>) () -> ObjectsPackCellFavoritable_fwlkeO0$lambda$0$0$1$0(onEvent, id);
            $composer2.updateRememberedValue(rememberedClick);
         }
         Modifier clickableModifier = ClickableDefaults.combinedClickable(favoriteSize, null, ripple, noOp,
               (Function0) rememberedClick, 444);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The favorite button sits at the top-start corner of the image box.
         Modifier favoriteBoxModifier = boxScope.align(clickableModifier, topStart);
         MeasurePolicy favoritePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int favoriteKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
         CompositionLocalMap favoriteLocalMap = $composer2.getCurrentCompositionLocalMap();
         Modifier favoriteMaterialized = ComposedModifierKt.materialize($composer2, favoriteBoxModifier);
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }
         ComposerSetters.set($composer2, favoritePolicy, setMeasurePolicy);
         ComposerSetters.set($composer2, favoriteLocalMap, setLocalMap);
         ComposerSetters.setCompositeKeyHash(favoriteKeyHash, $composer2, setKeyHash, $composer2, initNode);
         ComposerSetters.set($composer2, favoriteMaterialized, setModifier);
         long foreground = androidx.compose.ui.graphics.ColorKt.Color(colors.getForeground());
         Modifier fillMaxSize = SizeModifier.fillMaxSize;
         // The icon comes from isFavoritable: object_favorite when true, otherwise
         // object_favorite_empty. It fills the favorite box and is tinted with the foreground
         // color.
         IconComposable.icon(PainterResources_androidKt.painterResource(
               isFavoritable ? R.drawable.object_favorite : R.drawable.object_favorite_empty, $composer2, 0), null,
               fillMaxSize, foreground, $composer2, 440, 0);
         $composer2.endNode();
         // The lock overlay appears only when isLocked is exactly Boolean.TRUE; null and FALSE
         // take the empty branch.
         if (Intrinsics.areEqual(isLocked, trueValue)) {
            $composer2.startReplaceGroup(-1546794838);
            Modifier lockBoxModifier = boxScope.align(
                  SizeModifier.height(SizeModifier.width(companion, 40.0F), 40.0F), Alignment.Companion.getTopEnd());
            MeasurePolicy lockPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int lockKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap lockLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier lockMaterialized = ComposedModifierKt.materialize($composer2, lockBoxModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
               $composer2.createNode(nodeFactory);
            } else {
               $composer2.useNode();
            }
            ComposerSetters.set($composer2, lockPolicy, setMeasurePolicy);
            ComposerSetters.set($composer2, lockLocalMap, setLocalMap);
            ComposerSetters.setCompositeKeyHash(lockKeyHash, $composer2, setKeyHash, $composer2, initNode);
            ComposerSetters.set($composer2, lockMaterialized, setModifier);
            long lockTint = androidx.compose.ui.graphics.ColorKt.Color(colors.getForeground());
            Modifier lockIconModifier = boxScope.align(SizeModifier.wrapContentSize(companion, 3), center);
            Painter lockPainter = PainterResources_androidKt.painterResource(R.drawable.object_locked, $composer2, 0);
            // Both branches store the resolved favorite value in isFavorited so the restart lambda
            // captures it.
            isFavorited = favoritedValue;
            IconComposable.icon(lockPainter, null, lockIconModifier, lockTint, $composer2, 56, 0);
            $composer2.endNode();
         } else {
            isFavorited = favoritedValue;
            $composer2.startReplaceGroup(-1551387302);
         }
         $composer2.endReplaceGroup();
         // The issues overlay is a column centered in the image box: a warning-tinted icon whose
         // content description is the issue label, followed by the label in bold uppercase.
         if (issues != null) {
            $composer2.startReplaceGroup(-1546132585);
            Modifier issuesModifier = boxScope.align(SizeModifier.wrapContentSize(companion, 3), center);
            MeasurePolicy issuesPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer2, 0);
            int issuesKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap issuesLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier issuesMaterialized = ComposedModifierKt.materialize($composer2, issuesModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
               $composer2.createNode(nodeFactory);
            } else {
               $composer2.useNode();
            }
            ComposerSetters.set($composer2, issuesPolicy, setMeasurePolicy);
            ComposerSetters.set($composer2, issuesLocalMap, setLocalMap);
            ComposerSetters.setCompositeKeyHash(issuesKeyHash, $composer2, setKeyHash, $composer2, initNode);
            ComposerSetters.set($composer2, issuesMaterialized, setModifier);
            Painter warningPainter = PainterResources_androidKt.painterResource(
                  com.dalvavel.concepts.common.R.drawable.menu_warning_tinted, $composer2, 0);
            long warningTint = androidx.compose.ui.graphics.ColorKt.Color(colors.getWarning());
            IconComposable.icon(warningPainter, issues.getLabel(), Modifier.Companion, warningTint,
                  $composer2, 8, 0);
            // Locale.ROOT makes the uppercasing independent of the device locale.
            String issueLabel = issues.getLabel().toUpperCase(Locale.ROOT);
            Modifier labelModifier = PaddingModifier.padding(companion, 0.0F,
                  sizes.getContentPaddingSmall_D9Ej5fM(), 0.0F, 0.0F, 13);
            FontWeight bold = FontWeight.Companion.getBold();
            long labelColor = androidx.compose.ui.graphics.ColorKt.Color(colors.getForeground());
            TextDisplay.text(issueLabel, labelModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                  TextDisplay.style(labelColor, 0L, bold, null, 0L, 3, 0L, 16744442), $composer2, 0, 0, 65532);
            $composer2.endNode();
         } else {
            $composer2.startReplaceGroup(-1551387302);
         }
         $composer2.endReplaceGroup();
         // Closes the image box; the name label below is a child of the outer column.
         $composer2.endNode();
         // A null name emits no label, only an empty group; a blank name still shows a
         // placeholder.
         if (name != null) {
            $composer2.startReplaceGroup(-1309290283);
            // isBlank treats empty and whitespace-only names alike, so both show the unnamed
            // string resource.
            boolean blank = StringsKt.isBlank(name);
            String displayName;
            if (blank) {
               // Each branch gets its own replace group because only one of them calls the
               // composable stringResource.
               $composer2.startReplaceGroup(-596422258);
               displayName = StringResources.stringResource(R.string.object_name_unnamed, $composer2);
               $composer2.endReplaceGroup();
            } else {
               $composer2.startReplaceGroup(-596420692);
               $composer2.endReplaceGroup();
               displayName = name;
            }
            float contentPaddingTiny_D9Ej5fM = sizes.getContentPaddingTiny_D9Ej5fM();
            Modifier nameModifier = PaddingModifier.padding(companion, sizes.getContentPaddingTiny_D9Ej5fM(),
                  contentPaddingTiny_D9Ej5fM, sizes.getContentPaddingTiny_D9Ej5fM(), 0.0F, 8).then(fillMaxWidth);
            FontWeight medium = FontWeight.Companion.getMedium();
            // 12 sp medium weight; the placeholder text uses the subdued color at 0.7 alpha, and a
            // real name uses it unchanged.
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
            long nameColor = androidx.compose.ui.graphics.ColorKt.Color(
                  blank ? ColorKt.alpha(colors.getSubdued(), 0.7F) : colors.getSubdued());
            TextDisplay.text(displayName, nameModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                  TextDisplay.style(nameColor, fontSize, medium, Integer.valueOf(0), 0L, 5, 0L, 16744432),
                  $composer2, 0, 3120, 55292);
         } else {
            $composer2.startReplaceGroup(-1315540224);
         }
         $composer2.endReplaceGroup();
         // Closes the outer column.
         $composer2.endNode();
      } else {
         $composer2.skipToGroupEnd();
      }
      // Holds the resolved favorite value on the execute path, or the original argument when the
      // body was skipped.
      Boolean finalFavorited = isFavorited;
      ObserverHandle scope = $composer2.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = modifierValue;
         float finalPadding = topPadding;
         scope.block = (Function2<Composer, Integer, Unit>) (nextComposer, force) ->
               ObjectsPackCellFavoritable_fwlkeO0$lambda$1(id, name, bitmap, issues, colors, onEvent, isFavoritable,
               isLocked, finalModifier, finalFavorited, initialMenuItems, finalPadding, $changed, $changed1, $default,
               nextComposer, (int) force);
      }
   }

   /**
    * Remembered handler for the favorite button that does nothing when called.
    */
   private static final Unit ObjectsPackCellFavoritable_fwlkeO0$lambda$0$0$0$0() {
      return Unit.INSTANCE;
   }

   /**
    * Click handler: sends UIEvent.ObjectFavorited carrying the cell's id to the caller's callback.
    */
   private static final Unit ObjectsPackCellFavoritable_fwlkeO0$lambda$0$0$1$0(Function1 $onEvent, ObjectId $id) {
      $onEvent.invoke(new UIEvent.ObjectFavorited($id));
      return Unit.INSTANCE;
   }

   /**
    * Restart entry point for the favoritable cell, called with the captured arguments.
    */
   private static final Unit ObjectsPackCellFavoritable_fwlkeO0$lambda$1(ObjectId id, String name,
         AsyncBitmap bitmap, Issues issues, AppColors colors, Function1 onEvent, boolean isFavoritable,
         Boolean isLocked, Modifier modifier, Boolean isFavorited, List initialMenuItems, float topPadding,
         int $changed, int $changed1, int $default, Composer $composer, int $force) {
      // Only the first flags word gets bit 0, because the force bit lives there; the second word
      // is passed on with updated flags only.
      ObjectsPackCellFavoritable_fwlkeO0(id, name, bitmap, issues, colors, onEvent, isFavoritable, isLocked,
            modifier, isFavorited, initialMenuItems, topPadding, $composer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Image styling for both cells. When isExpanded is false it adds a 2-unit border in the
    * secondary color, with a corner radius one more than the cell's clip radius. When isExpanded
    * is true it fills a rectangle with the background color if isLocked is true, or with the
    * canvas background color if it is false. Example: the favoritable cell with issues present and
    * isLocked FALSE gets the background color; with isLocked null it gets the border.
    */
   public static final Modifier imageModifier(
      Modifier $this$imageModifier,
      boolean isLocked,
      boolean isExpanded,
      AppColors colors,
      Composer $composer,
      int $changed
   ) {
      if (!isExpanded) {
         return BorderModifier.border(
            $this$imageModifier, 2.0F, androidx.compose.ui.graphics.ColorKt.Color(colors.getSecondary()),
            CornerShapes.rounded(Sizes.INSTANCE.getCornerRadius_D9Ej5fM() + 1.0F)
         );
      } else {
         Shape rectangle = RectangleShapeKt.getRectangleShape();
         return isLocked
            ? BackgroundModifier.background($this$imageModifier, androidx.compose.ui.graphics.ColorKt.Color(colors.getBackground()), rectangle)
            : BackgroundModifier.background($this$imageModifier, androidx.compose.ui.graphics.ColorKt.Color(colors.getCanvasBackground()), rectangle);
      }
   }
}
