/*
 * Draws a three-ring color wheel, outer, middle and inner, as lists of cell drawables built once
 * from palette colors and wheel geometry. The constructor prepares shared paints, initialises the
 * cell companion and then builds each ring: the companion renders a cell outline into a bitmap
 * that same-shaped cells share, and colors are assigned to cells by index. draw rotates the canvas
 * by angle, paints the rings and then the selected cell on top. setSelectedColor moves the
 * highlight between cells, and setVisible hands the selected cell to CopicWheelAnimation, which
 * also holds the outer cells and the middle and inner cells.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.dalvavel.concepts.colors.PaletteColor;
import com.dalvavel.concepts.drawable.TranslucentDrawable;
import com.dalvavel.concepts.toolwheel.R;
import com.dalvavel.concepts.toolwheel.animator.CopicWheelAnimation;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.CopicWheelGeometry;
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.InnerGeometry;
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.MiddleGeometry;
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.OuterGeometry;
import com.dalvavel.concepts.toolwheel.geometry.GeometryKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class CopicWheelDrawable extends TranslucentDrawable {
   public static final CopicWheelDrawable.Companion Companion = new CopicWheelDrawable.Companion((DefaultConstructorMarker)null);
   private static final PointF cachePoint = new PointF();
   private final List<List<ColorWheelCellDrawable>> allCellLists;
   /**
    * Rotation in degrees that draw applies around the center of the bounds; setAngle invalidates
    * so the change shows.
    */
   private float angle;
   private final Paint cellPaint;
   private final Paint cellSelectedPaint;
   private final TextPaint cellTextPaint;
   private final Paint cellWirePaint;
   private final List<ColorWheelCellDrawable> innerCells;
   private final List<ColorWheelCellDrawable> middleCells;
   private final List<ColorWheelCellDrawable> outerCells;
   /**
    * Asked on each opening which cells show the recent mark.
    */
   private final PaletteColors colors;
   /**
    * When true, the selected cell is held back from the ring loops, drawn last, and passed to the
    * animation when visibility changes.
    */
   private boolean showSelectedColorOnClose;
   /**
    * ARGB value of the chosen color, or null for none; clearHighlightOnPreviousCell uses it as the
    * key to find the highlighted cell.
    */
   private Integer selectedColor;
   /**
    * First cell whose color equals selectedColor, searched outer, middle, then inner; null when
    * there is no selection or no cell has that color.
    */
   private ColorWheelCellDrawable selectedCell;
   private boolean visible;
   private final Paint whiteFillPaint;
   private final CopicWheelAnimation wheelAnimation;
   /**
    * Always false here, so cellWirePaint is null and every cell receives a null wire paint.
    */
   private boolean debug = false;

   public CopicWheelDrawable(Context context, PaletteColors colors, CopicWheelGeometry geometry) {
      super();
      this.colors = colors;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.cellPaint = new Paint(1);
      this.cellTextPaint = new TextPaint(1);
      this.cellSelectedPaint = new Paint(1);
      this.whiteFillPaint = new Paint(1);
      Resources resources = context.getResources();
      this.cellTextPaint.setTextSize(resources.getDimension(R.dimen.color_wheel_text_size));
      this.cellTextPaint.setTextAlign(Paint.Align.CENTER);
      this.cellPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      // Half a density pixel: at density 2.0 the stroke is 1 px wide.
      this.cellPaint.setStrokeWidth(resources.getDisplayMetrics().density / 2.0F);
      // Keeps the anti-alias flag.
      this.cellPaint.setFlags(this.cellPaint.getFlags() | Paint.FILTER_BITMAP_FLAG);
      this.cellSelectedPaint.setStyle(Paint.Style.STROKE);
      // -1 is opaque white as an ARGB int.
      this.cellSelectedPaint.setColor(-1);
      this.cellSelectedPaint.setStrokeWidth(resources.getDimension(R.dimen.color_wheel_selected_stroke_width));
      this.cellSelectedPaint.setStrokeMiter(20.0F);
      this.cellSelectedPaint.setStrokeJoin(Paint.Join.ROUND);
      Paint wirePaint;
      if (this.debug) {
         wirePaint = new Paint(1);
      } else {
         wirePaint = null;
      }

      this.cellWirePaint = wirePaint;
      if (wirePaint != null) {
         wirePaint.setStyle(Paint.Style.STROKE);
      }

      if (wirePaint != null) {
         // -16777216 is opaque black as an ARGB int.
         wirePaint.setColor(-16777216);
      }

      this.whiteFillPaint.setColor(-1);
      this.whiteFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.whiteFillPaint.setStrokeWidth(resources.getDisplayMetrics().density / 2.0F);
      ColorWheelCellDrawable.Companion cellCompanion = ColorWheelCellDrawable.Companion;
      int contentPadding = resources.getDimensionPixelSize(R.dimen.color_wheel_content_padding);
      Drawable starDrawable = resources.getDrawable(R.drawable.ic_star_black, context.getTheme());
      Drawable timeDrawable = resources.getDrawable(R.drawable.ic_time_black, context.getTheme());
      // Runs before the generate calls below, so the companion's padding and its star and time
      // drawables are set before any cell is built.
      cellCompanion.initialise(contentPadding, starDrawable, timeDrawable);
      // Rings are built outer, middle, inner; generateOuterCells takes its arguments in a
      // different order from the other two.
      this.outerCells = this.generateOuterCells(geometry, geometry.getOuterGeometry(), colors);
      this.middleCells = this.generateMiddleCells(colors, geometry, geometry.getMiddleGeometry());
      this.innerCells = this.generateInnerCells(colors, geometry, geometry.getInnerGeometry());
      // Fixed order outer, middle, inner, the same order that findCell and draw use.
      this.allCellLists = (List)ArraysKt.asList(new List[]{this.outerCells, this.middleCells, this.innerCells});
      // The animation treats middle and inner cells as one group, separate from the outer cells.
      ArrayList<ColorWheelCellDrawable> centerCells = new ArrayList<>();
      centerCells.addAll(this.middleCells);
      centerCells.addAll(this.innerCells);
      this.wheelAnimation = new CopicWheelAnimation(this, this.outerCells, centerCells, CopicWheelDrawable.Companion.animatorCount(geometry.getOuterGeometry()), geometry.getOuterGeometry().getMaxRingsInOuterSlice());
   }

   /**
    * Finds the old cell through the stored color, so it must run before setSelectedColor
    * overwrites selectedColor.
    */
   private final void clearHighlightOnPreviousCell() {
      Integer color = this.selectedColor;
      if (color != null) {
         ColorWheelCellDrawable cell = this.findCell(color);
         if (cell != null) {
            cell.setHighlight(false);
         }
      }

   }

   /**
    * Only the selected cell itself is skipped here, matched by identity; with the flag off, every
    * cell is drawn.
    */
   private final void drawCell(Canvas canvas, ColorWheelCellDrawable cell) {
      // the selected cell is drawn last, on top of the others
      if (!this.showSelectedColorOnClose || cell != this.selectedCell) {
         cell.draw(canvas);
      }

   }

   /**
    * Draws nothing unless the flag is on and a color is selected; selectedCell can still be null
    * when no cell had that color.
    */
   private final void drawSelectedCell(Canvas canvas) {
      if (this.showSelectedColorOnClose && this.selectedColor != null) {
         ColorWheelCellDrawable selected = this.selectedCell;
         if (selected != null) {
            selected.draw(canvas);
         }
      }

   }

   /**
    * Linear search by exact int color in outer, middle, inner order, returning the first hit;
    * empty outer cells hold color 0, so a search for 0 can return one of them.
    */
   private final ColorWheelCellDrawable findCell(int color) {
      for (ColorWheelCellDrawable cell : this.outerCells) {
         if (cell.getColor() == color) {
            return cell;
         }
      }

      for (ColorWheelCellDrawable cell : this.middleCells) {
         if (cell.getColor() == color) {
            return cell;
         }
      }

      for (ColorWheelCellDrawable cell : this.innerCells) {
         if (cell.getColor() == color) {
            return cell;
         }
      }

      return null;
   }

   /**
    * One bitmap serves every inner cell, while each cell gets its own freshly built path and an
    * angle from its index. A second pass sets color and name from colors.innerSlice(index), so
    * cell i shows inner color i.
    */
   private final List<ColorWheelCellDrawable> generateInnerCells(PaletteColors colors, CopicWheelGeometry geometry, InnerGeometry innerGeometry) {
      int sliceCount = colors.innerSlices();
      List<ColorWheelCellDrawable> cells = new ArrayList<>();
      Bitmap bitmap = Companion.drawInnerColorCellPathInBitmap(geometry, innerGeometry, this.whiteFillPaint);

      for(int i = 0; i < sliceCount; ++i) {
         float drawPosition = innerGeometry.cellDrawPosition(bitmap.getWidth());
         float cellAngle = innerGeometry.cellAngle(i);
         Path path = geometry.buildInnerColorCellPath(innerGeometry);
         cells.add(new ColorWheelCellDrawable(drawPosition, bitmap, cellAngle, this.cellPaint, this.cellTextPaint, this.cellSelectedPaint, path, this.cellWirePaint));
      }

      Iterator iterator = RangesKt.until(0, cells.size()).iterator();

      while(iterator.hasNext()) {
         int index = ((IntIterator)iterator).nextInt();
         PaletteColor color = colors.innerSlice(index);
         cells.get(index).setColor(color.getHexValue());
         cells.get(index).setColorName(color.getName());
      }

      return cells;
   }

   /**
    * Same scheme as the inner ring, using the middle geometry and colors.middleSlice(index).
    */
   private final List<ColorWheelCellDrawable> generateMiddleCells(PaletteColors colors, CopicWheelGeometry geometry, MiddleGeometry middleGeometry) {
      int sliceCount = colors.middleSlices();
      List<ColorWheelCellDrawable> cells = new ArrayList<>();
      Bitmap bitmap = Companion.drawMiddleColorCellPathInBitmap(geometry, middleGeometry, this.whiteFillPaint);

      for(int i = 0; i < sliceCount; ++i) {
         float drawPosition = middleGeometry.cellDrawPosition(bitmap.getWidth());
         float cellAngle = middleGeometry.cellAngle(i);
         Path path = geometry.buildMiddleColorCellPath(middleGeometry);
         cells.add(new ColorWheelCellDrawable(drawPosition, bitmap, cellAngle, this.cellPaint, this.cellTextPaint, this.cellSelectedPaint, path, this.cellWirePaint));
      }

      Iterator iterator = RangesKt.until(0, cells.size()).iterator();

      while(iterator.hasNext()) {
         int index = ((IntIterator)iterator).nextInt();
         PaletteColor color = colors.middleSlice(index);
         cells.get(index).setColor(color.getHexValue());
         cells.get(index).setColorName(color.getName());
      }

      return cells;
   }

   /**
    * Cells are laid out slice by slice, ring within slice: with 4 rings per slice, cell 9 is ring
    * 9 % 4 = 1 of slice 9 / 4 = 2. Cells on the same ring share that ring's bitmap.
    */
   private final List<ColorWheelCellDrawable> generateOuterCells(CopicWheelGeometry geometry, OuterGeometry outerGeometry, PaletteColors colors) {
      int cellsCount = outerGeometry.cellsCount();
      List<ColorWheelCellDrawable> cells = new ArrayList<>();
      Iterable ringRange = RangesKt.until(0, outerGeometry.getMaxRingsInOuterSlice());
      List<Bitmap> ringBitmaps = new ArrayList<>();
      Iterator ringIterator = ringRange.iterator();

      // one bitmap per ring, shared by all cells of that ring
      while(ringIterator.hasNext()) {
         int ring = ((IntIterator)ringIterator).nextInt();
         ringBitmaps.add(Companion.drawOuterColorCellPathInBitmap(geometry, outerGeometry, ring, this.whiteFillPaint));
      }

      for(int i = 0; i < cellsCount; ++i) {
         Bitmap bitmap = ringBitmaps.get(i % outerGeometry.getMaxRingsInOuterSlice());
         float drawPosition = outerGeometry.cellDrawPosition(i, bitmap.getWidth());
         float cellAngle = outerGeometry.cellAngle(i);
         Path path = geometry.buildOuterColorCellPath(i, outerGeometry);
         cells.add(new ColorWheelCellDrawable(drawPosition, bitmap, cellAngle, this.cellPaint, this.cellTextPaint, this.cellSelectedPaint, path, this.cellWirePaint));
      }

      Iterator iterator = RangesKt.until(0, cells.size()).iterator();

      while(iterator.hasNext()) {
         int index = ((IntIterator)iterator).nextInt();
         int ring = index % outerGeometry.getMaxRingsInOuterSlice();
         List<PaletteColor> slice = colors.outerSlice(index / outerGeometry.getMaxRingsInOuterSlice());
         // rings beyond the slice's length stay empty
         int hexValue = ring < slice.size() ? slice.get(ring).getHexValue() : 0;
         String colorName = ring < slice.size() ? slice.get(ring).getName() : "";
         cells.get(index).setColor(hexValue);
         cells.get(index).setColorName(colorName);
      }

      return cells;
   }

   /**
    * Draws while visible and also while the animation runs, so a closing animation still shows.
    * Rings go outer, middle, inner, so later rings paint over earlier ones, and save/restore keeps
    * the rotation off the caller's canvas.
    */
   @Override
   public void draw(Canvas canvas) {
      if (this.visible || this.wheelAnimation.isRunning()) {
         float centerX = this.getBounds().exactCenterX();
         float centerY = this.getBounds().exactCenterY();
         canvas.save();
         canvas.rotate(this.angle, centerX, centerY);
         int size = this.outerCells.size();

         int i;
         for(i = 0; i < size; ++i) {
            this.drawCell(canvas, this.outerCells.get(i));
         }

         size = this.middleCells.size();

         for(i = 0; i < size; ++i) {
            this.drawCell(canvas, this.middleCells.get(i));
         }

         size = this.innerCells.size();

         for(i = 0; i < size; ++i) {
            this.drawCell(canvas, this.innerCells.get(i));
         }

         this.drawSelectedCell(canvas);
         canvas.restore();
      }

   }

   public final float getAngle() {
      return this.angle;
   }

   public final boolean getShowSelectedColorOnClose() {
      return this.showSelectedColorOnClose;
   }

   public final boolean getVisible() {
      return this.visible;
   }

   /**
    * 0 when nothing is selected or no cell matched.
    */
   public final float selectedCellAngle() {
      ColorWheelCellDrawable selected = this.selectedCell;
      return selected != null ? selected.getDisplayAngle() : 0.0F;
   }

   @Override
   public void setAlpha(int alpha) {
   }

   public final void setAngle(float angle) {
      this.angle = angle;
      this.invalidateSelf();
   }

   /**
    * Does nothing when the value is unchanged. Otherwise it clears the old highlight first,
    * because that lookup reads the old selectedColor, then finds and highlights the new cell and
    * redraws the wheel.
    */
   public final void setSelectedColor(Integer selectedColor) {
      if (!Intrinsics.areEqual(this.selectedColor, selectedColor)) {
         this.clearHighlightOnPreviousCell();
         this.selectedColor = selectedColor;
         ColorWheelCellDrawable cell;
         if (selectedColor != null) {
            cell = this.findCell(selectedColor);
         } else {
            cell = null;
         }

         this.selectedCell = cell;
         if (cell != null) {
            cell.setHighlight(true);
         }

         Timber.d("setSelectedColor: selectedCell " + (this.selectedCell != null));
         this.invalidateSelf();
      }

   }

   /**
    * Does not invalidate; the new value applies at the next draw or visibility change.
    */
   public final void setShowSelectedColorOnClose(boolean showSelectedColorOnClose) {
      this.showSelectedColorOnClose = showSelectedColorOnClose;
   }

   /**
    * Returns true only when visibility actually changes, and only then starts the animation; the
    * animation gets the selected cell only when showSelectedColorOnClose is set, and null
    * otherwise. An opening marks the cells of the recently picked colours.
    */
   public final boolean setVisible(boolean visible) {
      boolean changed;
      if (this.visible != visible) {
         changed = true;
      } else {
         changed = false;
      }

      this.visible = visible;
      if (changed) {
         if (visible) {
            for (List<ColorWheelCellDrawable> cells : this.allCellLists) {
               for (ColorWheelCellDrawable cell : cells) {
                  cell.setRecent(this.colors.colorIsRecent(cell.getColorName()));
               }
            }
         }

         CopicWheelAnimation animation = this.wheelAnimation;
         ColorWheelCellDrawable cell;
         if (this.showSelectedColorOnClose) {
            cell = this.selectedCell;
         } else {
            cell = null;
         }

         animation.animate(visible, cell);
         return true;
      } else {
         return false;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Translates path in place by offsets taken from its bounds, the ring thickness and
       * startRadius, then fills it onto a new bitmap one pixel larger than the bounds. With bounds
       * 40 by 20, thickness 30 and start radius 100, the shift is x = 40 - 30 - 100 = -90 and y =
       * 10.5, on a 41 by 21 bitmap. Callers pass freshly built paths, so the cells' own paths are
       * unaffected.
       */
      private final Bitmap drawCellPathInBitmap(float startRadius, Path path, CopicWheelGeometry geometry, Paint paint) {
         GeometryKt.vector(0.0F, startRadius, CopicWheelDrawable.cachePoint);
         RectF bounds = new RectF();
         path.computeBounds(bounds, true);
         Matrix matrix = new Matrix();
         matrix.postTranslate(bounds.width() - geometry.getRingThickness() + -startRadius, (bounds.height() + 1.0F) / 2.0F);
         path.transform(matrix);
         Bitmap bitmap = Bitmap.createBitmap(MathKt.roundToInt(bounds.width() + 1.0F), MathKt.roundToInt(bounds.height() + 1.0F), Bitmap.Config.ARGB_8888);
         (new Canvas(bitmap)).drawPath(path, paint);
         return bitmap;
      }

      /**
       * One animator per six outer slices, rounded down and never below 1: 24 slices give 4, 10
       * give 1, and 0 give 1.
       */
      public final int animatorCount(final OuterGeometry outerGeometry) {
         int count = outerGeometry.getSlicesCount() / 6;
         int result;
         if (1 < count) {
            result = count;
         } else {
            result = 1;
         }

         return result;
      }

      public final Bitmap drawInnerColorCellPathInBitmap(CopicWheelGeometry geometry, InnerGeometry innerGeometry, Paint paint) {
         return this.drawCellPathInBitmap(innerGeometry.getStartRadius(), geometry.buildInnerColorCellPath(innerGeometry), geometry, paint);
      }

      public final Bitmap drawMiddleColorCellPathInBitmap(CopicWheelGeometry geometry, MiddleGeometry middleGeometry, Paint paint) {
         return this.drawCellPathInBitmap(middleGeometry.getStartRadius(), geometry.buildMiddleColorCellPath(middleGeometry), geometry, paint);
      }

      /**
       * index picks the ring whose start radius and path are drawn; generateOuterCells calls this
       * once per ring.
       */
      public final Bitmap drawOuterColorCellPathInBitmap(CopicWheelGeometry geometry, OuterGeometry outerGeometry, int index, Paint paint) {
         return this.drawCellPathInBitmap(outerGeometry.cellStartRadius(index), geometry.buildOuterColorCellPath(index, outerGeometry), geometry, paint);
      }
   }
}
