/*
 * Draws a rotatable color wheel made of outer, middle and inner groups of cells plus a central
 * color picker button, with each cell a ColorWheelCellDrawable filled from PaletteColors. The
 * companion renders each distinct cell shape once into a bitmap that every cell of that shape
 * shares. The init block builds the cells, assigns their colors and names, and hands them to a
 * ColorWheelAnimation. Callers drive the wheel through setVisible, setSelectedColor, angle and
 * useBitmaps. draw rotates all cells by angle around the bounds center and paints the selected
 * cell last. Selection is tracked both as a color and as the first cell found with that color.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import androidx.annotation.ColorInt
import com.dalvavel.concepts.drawable.TranslucentDrawable
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.animator.ColorWheelAnimation
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.ColorWheelGeometry
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.InnerGeometry
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.MiddleGeometry
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.OuterGeometry
import com.dalvavel.concepts.toolwheel.drawable.ColorWheelButton
import com.dalvavel.concepts.toolwheel.geometry.vector
import kotlin.math.max

class ColorWheelDrawable(context: Context, private val paletteColors: PaletteColors, geometry: ColorWheelGeometry) : TranslucentDrawable() {
    companion object {
        private val cachePoint = PointF()

        // Renders the cell path, shifted to the origin, into a bitmap sized to its bounds
        private fun drawCellPathInBitmap(startDistance: Float, absolutePath:Path, colorWheelGeometry: ColorWheelGeometry, paint: Paint): Bitmap {
            vector(0f, startDistance, cachePoint)

            val cellRect = RectF()
            absolutePath.computeBounds(cellRect, true)
            val matrix = Matrix()
            // The path is moved left by startDistance less the extra width beyond one ring
            // thickness, and down by half the bitmap height; e.g. startDistance 100, width 40,
            // ringThickness 30 gives an x shift of -90, and height 20 gives a y shift of 10.5.
            matrix.postTranslate(-startDistance + (cellRect.width() - colorWheelGeometry.ringThickness), (cellRect.height()+1f)/2f)
            // transform mutates absolutePath in place, which is why each caller passes a freshly
            // built path rather than one it keeps.
            absolutePath.transform(matrix)
            // One pixel is added to each side of the bounds before rounding, so anti-aliased edges
            // are not clipped; a 40x20 bounds gives a 41x21 bitmap.
            val bitmap = Bitmap.createBitmap(Math.round(cellRect.width() + 1f), Math.round(cellRect.height() + 1f), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            canvas.drawPath(absolutePath, paint)
            return bitmap
        }

        /**
         * Integer division with a floor of one: 12 slices give 2 animators, and 4 slices give
         * max(1, 0) = 1.
         */
        fun animatorCount(outerGeometry: OuterGeometry) = max(1, outerGeometry.slicesCount / 6)
        fun drawOuterColorCellPathInBitmap(geometry: ColorWheelGeometry, outerGeometry: OuterGeometry, cellIndex: Int, paint: Paint): Bitmap {
            return drawCellPathInBitmap(
                outerGeometry.cellStartRadius(cellIndex),
                geometry.buildOuterColorCellPath(cellIndex, outerGeometry),
                geometry,
                paint)
        }
        fun drawMiddleColorCellPathInBitmap(geometry: ColorWheelGeometry, middleGeometry: MiddleGeometry, paint: Paint): Bitmap {
            return drawCellPathInBitmap(
                middleGeometry.startRadius,
                geometry.buildMiddleColorCellPath(middleGeometry),
                geometry,
                paint)
        }
        fun drawInnerColorCellPathInBitmap(geometry: ColorWheelGeometry, innerGeometry: InnerGeometry, paint: Paint): Bitmap {
            return drawCellPathInBitmap(
                innerGeometry.startRadius,
                geometry.buildInnerColorCellPath(innerGeometry),
                geometry,
                paint)
        }
    }

    private var debug = false


    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cellTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val cellSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whiteFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cellWirePaint = if (debug) Paint(Paint.ANTI_ALIAS_FLAG) else null
    private val outerCells: List<ColorWheelCellDrawable>
    private val middleCells: List<ColorWheelCellDrawable>
    private val innerCells: List<ColorWheelCellDrawable>
    private val allCellLists: List<List<ColorWheelCellDrawable>>
    private val colorPickerButton: ColorWheelButton


    /**
     * Stays null while selectedColor is set if no cell carries that color; drawSelectedCell then
     * draws nothing.
     */
    private var selectedCell: ColorWheelCellDrawable? = null
    private var selectedColor: Int? = null
    private val wheelAnimation: ColorWheelAnimation

    init {
        val resources = context.resources
        cellTextPaint.textSize = resources.getDimension(R.dimen.color_wheel_text_size)
        cellTextPaint.textAlign = Paint.Align.CENTER
        cellPaint.style = Paint.Style.FILL_AND_STROKE
        cellPaint.strokeWidth = resources.displayMetrics.density / 2f
        cellPaint.flags = cellPaint.flags or Paint.FILTER_BITMAP_FLAG
        cellSelectedPaint.style = Paint.Style.STROKE
        cellSelectedPaint.color = Color.WHITE
        cellSelectedPaint.strokeWidth = resources.getDimension(R.dimen.color_wheel_selected_stroke_width)
        cellSelectedPaint.strokeMiter = 20f
        cellSelectedPaint.strokeJoin = Paint.Join.ROUND
        cellWirePaint?.style = Paint.Style.STROKE
        cellWirePaint?.color = Color.BLACK
        whiteFillPaint.color = Color.WHITE
        whiteFillPaint.style = Paint.Style.FILL_AND_STROKE
        whiteFillPaint.strokeWidth = resources.displayMetrics.density / 2f
        val contentPadding = resources.getDimensionPixelSize(R.dimen.color_wheel_content_padding)
        val starStickerDrawable = resources.getDrawable(R.drawable.ic_star_black, context.theme)
        val clockStickerDrawable = resources.getDrawable(R.drawable.ic_time_black, context.theme)
        // Called before any cell is generated below, so the padding and sticker drawables are set
        // up ahead of the cell constructors.
        ColorWheelCellDrawable.initialise(contentPadding, starStickerDrawable, clockStickerDrawable)
        outerCells = generateOuterCells(geometry, geometry.outerGeometry, paletteColors)
        middleCells = generateMiddleCells(paletteColors, geometry, geometry.middleGeometry)
        innerCells = generateInnerCells(paletteColors, geometry, geometry.innerGeometry)

        allCellLists = listOf(outerCells, middleCells, innerCells)

        // Middle and inner cells are animated together as one list, while the outer cells go to
        // the animation separately.
        val animatedInnerCells = ArrayList<ColorWheelCellDrawable>().apply {
            addAll(middleCells)
            addAll(innerCells)
        }

        colorPickerButton = ColorWheelButton(context.getDrawable(R.drawable.ic_btn_colorpicker)!!)
        wheelAnimation = ColorWheelAnimation(this, outerCells, animatedInnerCells, colorPickerButton, animatorCount(geometry.outerGeometry), geometry.outerGeometry.maxRingsInOuterSlice)
    }

    private fun clearHighlightOnPreviousCell() {
        // Looks the cell up by the old color, so it must run before selectedColor is overwritten,
        // as setSelectedColor does.
        selectedColor?.let { prevColor ->
            findCell(prevColor)?.setHighlight(false)
        }
    }

    private fun drawCell(canvas:Canvas, cell:ColorWheelCellDrawable){
        // Only the selected cell itself is skipped here, matched by identity.
        // The selected cell is drawn last in drawSelectedCell so it sits on top.
        if(cell !== selectedCell) cell.draw(canvas)
    }

    /**
     * Searches outer, then middle, then inner and returns the first match, so a color present in
     * several groups resolves to the outer cell. Outer rings left without a swatch have color 0,
     * so a lookup for 0 can match one of them.
     */
    private fun findCell(colorInt: Int): ColorWheelCellDrawable? =
        outerCells.find { it.color == colorInt } ?:
            middleCells.find { it.color == colorInt } ?:
            innerCells.find{ it.color == colorInt }

    private fun generateInnerCells(paletteColors: PaletteColors, geometry: ColorWheelGeometry, innerGeometry: InnerGeometry): List<ColorWheelCellDrawable> {
        // Every inner cell shares one bitmap and gets the same draw position, because the position
        // depends only on that bitmap's width; only the angle varies by index.
        val cellCount = paletteColors.innerSlices()
        val cells = ArrayList<ColorWheelCellDrawable>()
        val bitmap = drawInnerColorCellPathInBitmap(geometry, innerGeometry, whiteFillPaint)
        for (i in 0 until cellCount) {
            val cellPosition = innerGeometry.cellDrawPosition(bitmap.width)
            val cellAngle = innerGeometry.cellAngle(i)
            val absolutePath = geometry.buildInnerColorCellPath(innerGeometry)

            cells.add(ColorWheelCellDrawable(cellPosition, bitmap, cellAngle, cellPaint, cellTextPaint, cellSelectedPaint, absolutePath, cellWirePaint))
        }

        // Colors and names are assigned by index, so cell i takes innerSlice(i).
        for(cell in (0 until cells.size)){
            paletteColors.innerSlice(cell).let{
                cells[cell].color = it.hexValue
                cells[cell].colorName = it.name
            }
        }

        return cells
    }

    private fun generateMiddleCells(paletteColors: PaletteColors, geometry: ColorWheelGeometry, middleGeometry: MiddleGeometry): List<ColorWheelCellDrawable> {
        // Built like the inner cells: one shared bitmap and position, a per-index angle, and the
        // color and name from middleSlice(i).
        val cellCount = paletteColors.middleSlices()
        val cells = ArrayList<ColorWheelCellDrawable>()
        val bitmap = drawMiddleColorCellPathInBitmap(geometry, middleGeometry, whiteFillPaint)
        for (i in 0 until cellCount) {
            val cellPosition = middleGeometry.cellDrawPosition(bitmap.width)
            val cellAngle = middleGeometry.cellAngle(i)
            val absolutePath = geometry.buildMiddleColorCellPath(middleGeometry)

            cells.add(ColorWheelCellDrawable(cellPosition, bitmap, cellAngle, cellPaint, cellTextPaint, cellSelectedPaint, absolutePath, cellWirePaint))
        }

        for(cell in (0 until cells.size)){
            paletteColors.middleSlice(cell).let{
                cells[cell].color = it.hexValue
                cells[cell].colorName = it.name
            }
        }

        return cells
    }

    private fun generateOuterCells(geometry: ColorWheelGeometry, outerGeometry: OuterGeometry, paletteColors: PaletteColors): List<ColorWheelCellDrawable> {
        val cellCount = outerGeometry.cellsCount()
        val cells = ArrayList<ColorWheelCellDrawable>()
        val cellBitmaps = ArrayList<Bitmap>()
        // Renders one bitmap per ring position in a slice; cells at the same ring position in
        // different slices reuse it.
        for (i in 0 until outerGeometry.maxRingsInOuterSlice) {
            cellBitmaps.add(drawOuterColorCellPathInBitmap(geometry, outerGeometry, i, whiteFillPaint))
        }
        // Cells are laid out slice by slice: with maxRingsInOuterSlice 3, cells 0 to 2 are slice 0
        // and cell 7 is ring 1 of slice 2, so it uses cellBitmaps[1].
        for (i in 0 until cellCount) {
            val cellBitmap = cellBitmaps[i % outerGeometry.maxRingsInOuterSlice]
            val cellPosition = outerGeometry.cellDrawPosition(i, cellBitmap.width)
            val cellAngle = outerGeometry.cellAngle(i)
            val absolutePath = geometry.buildOuterColorCellPath(i, outerGeometry)

            cells.add(ColorWheelCellDrawable(cellPosition, cellBitmap, cellAngle, cellPaint, cellTextPaint, cellSelectedPaint, absolutePath, cellWirePaint))
        }

        // Rings beyond the slice's swatch count get no color
        for(cell in (0 until cells.size)){
            val cellPosition = cell % outerGeometry.maxRingsInOuterSlice
            val cellsInSlice = cell / outerGeometry.maxRingsInOuterSlice
            // cell / maxRingsInOuterSlice picks the slice, whose swatch list is indexed by the
            // ring position.
            val swatchesInSlice = paletteColors.outerSlice(cellsInSlice)

            // A ring position past the slice's swatches gets color 0 and an empty name.
            val cellColor = if(cellPosition < swatchesInSlice.size) swatchesInSlice[cellPosition].hexValue else 0
            val cellColorName = if(cellPosition < swatchesInSlice.size) swatchesInSlice[cellPosition].name else ""
            cells[cell].apply {
                color = cellColor
                this.colorName = cellColorName
            }
        }

        return cells
    }

    /**
     * Recent and starred flags are looked up by colorName rather than by color value.
     */
    private fun setRecentsAndFavorites(){
        allCellLists.forEach {
            it.forEach {
                it.setRecent(paletteColors.colorIsRecent(it.colorName))
                it.setStarred(paletteColors.colorIsStarred(it.colorName))
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // Drawing continues while the animation runs, so the hide animation stays on screen after
        // visible turns false.
        if (visible || wheelAnimation.isRunning){
            val centerX = bounds.exactCenterX()
            val centerY = bounds.exactCenterY()
            canvas.save()

            // Only the cells are rotated; the color picker is drawn after restore, so it stays
            // upright.
            canvas.rotate(angle, centerX, centerY)
            outerCells.indices.forEach { drawCell(canvas, outerCells[it]) }
            middleCells.indices.forEach { drawCell(canvas, middleCells[it]) }
            innerCells.indices.forEach { drawCell(canvas, innerCells[it]) }
            // Drawn last, after the three groups, which skip this cell in drawCell, so the
            // selected cell and its highlight sit on top of its neighbours.
            drawSelectedCell(canvas)

            canvas.restore()
            drawColorPicker(centerX.toInt(), centerY.toInt(), canvas)
        }
    }

    /**
     * Returns 0 when no cell is selected.
     */
    fun selectedCellAngle() = selectedCell?.displayAngle ?: 0f

    private fun drawSelectedCell(canvas: Canvas) {
        if(selectedColor != null){
            selectedCell?.draw(canvas)
        }
    }

    private fun drawColorPicker(cx: Int, cy: Int, canvas: Canvas) {
        colorPickerButton.setPosition(cx, cy)
        colorPickerButton.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {}

    /**
     * Assigning visible directly skips the recents refresh and the animation that setVisible
     * performs.
     */
    var visible = false
    /**
     * Returns true only when the visibility actually changed; repeated calls with the same value
     * do nothing.
     */
    fun setVisible(visible: Boolean):Boolean {
        val visibilityChanged = this.visible != visible
        this.visible = visible

        if(visibilityChanged){
            if(visible){
                // Recent and starred flags are refreshed only when the wheel is shown, before the
                // show animation starts.
                setRecentsAndFavorites()
            }

            // The selected cell, possibly null, is passed to the animation for both showing and
            // hiding.
            wheelAnimation.animate(visible, selectedCell)
        }

        return visibilityChanged
    }

    fun useBitmaps(useBitmaps: Boolean) {
        // Switches every cell in all three groups, then invalidates so the change appears on the
        // next draw.
        allCellLists.forEach { it.forEach { it.setDrawBitmap(useBitmaps) } }
        invalidateSelf()
    }

    var angle = 0f
        set(value) {
            // Every assignment invalidates, even if the value is unchanged.
            field = value
            invalidateSelf()
        }

    fun setSelectedColor(@ColorInt colorInt: Int?) {
        // Setting the same color again is a no-op; null clears the selection and the highlight.
        if (selectedColor != colorInt) {
            clearHighlightOnPreviousCell()
            selectedColor = colorInt

            // If no cell has this color, selectedCell becomes null while selectedColor keeps the
            // value.
            selectedCell = colorInt?.let { findCell(it) }
            selectedCell?.setHighlight(true)
            invalidateSelf()
        }
    }

    fun setColorPickerProperties(angle: Float, distance: Int) {
        // Forwards both values to the button without invalidating, so the new position shows on
        // the next draw.
        colorPickerButton.setProperties(distance, angle)
    }
}
