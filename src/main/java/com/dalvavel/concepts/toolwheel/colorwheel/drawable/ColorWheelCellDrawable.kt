/*
 * Draws one cell of a color wheel: a shared bitmap tinted with the cell's color, the color's name
 * written along the cell, optional starred and recent icons, and a highlight outline. The
 * companion's initialise must run before any instance is built, because the icon position fields
 * read its lateinit icons and padding during construction. Each cell draws in a canvas frame
 * rotated by displayAngle and shifted outward along x by positionProgress. move() animates that
 * shift and the alpha together. A cell whose color is still None draws nothing.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import com.dalvavel.concepts.drawable.TranslucentDrawable
import com.dalvavel.concepts.drawable.extensions.setPosition
import com.dalvavel.concepts.extensions.ascentSize
import com.dalvavel.concepts.extensions.isBlack
import kotlin.math.min
import kotlin.math.roundToInt

class ColorWheelCellDrawable(
    private val pos: Float,
    private val bitmap: Bitmap,
    val displayAngle: Float,
    private val cellPaint: Paint,
    private val textPaint: Paint,
    private val highlightedPaint: Paint,
    path: Path?,
    private val debugPaint: Paint?
) : TranslucentDrawable() {

    companion object {
        /**
         * Marks a cell with no color assigned; draw skips the cell while color equals this value.
         */
        const val None = 0

        private lateinit var starredIcon: Drawable
        private lateinit var recentIcon: Drawable
        private var iconPadding: Int = 0
        /**
         * Stores the icons and padding once for every cell. It must be called before the first
         * instance is constructed.
         */
        fun initialise(iconPadding: Int, starredIcon: Drawable, recentlyUsedIcon: Drawable) {
            this.iconPadding = iconPadding
            this.starredIcon = starredIcon
            this.recentIcon = recentlyUsedIcon
        }
    }

    private val textPosY = bitmap.width / 2f - textPaint.fontMetrics.ascentSize()
    /**
     * Centres the bitmap vertically on the cell's axis. For example, a bitmap 40 px high is drawn
     * with its top at -20.
     */
    private val bitmapDrawY = -bitmap.height / 2f

    private val starredIconX = (bitmap.width / 2f).roundToInt()
    /**
     * Icons sit at the bitmap's horizontal centre, measured up from half its height. With height
     * 40, icon width 12 and padding 2, y = 20 - 12 - 2 = 6.
     */
    private val starredIconY = bitmap.height / 2 - starredIcon.intrinsicWidth - iconPadding
    private val recentIconX = (bitmap.width / 2f).roundToInt() + 1
    private val recentIconY = bitmap.height / 2 - recentIcon.intrinsicWidth - iconPadding

    private var textWidth: Float = 0f
    private var textPosOffset: Float = 0f
    private var progress: Float = 1f
    /**
     * Holds the current outward offset along the cell's axis. It starts at pos and is scaled down
     * by move().
     */
    private var positionProgress: Float = pos
    private var alphaInt: Int = 255

    /**
     * A copy of the given path, translated by -[pos] so it lines up with the bitmap when drawn.
     */
    private val path = Path().apply {
        val matrix = Matrix().apply { setTranslate(-pos, 0f) }
        // With a null path, the copy stays empty and only the translation is applied to it.
        if (path != null) {
            set(path)
        }
        transform(matrix)
    }

    private var pathScaleByBy: Float = 0f
    private var tintFilter: ColorFilter? = null

    var starred: Boolean = false
    var recent: Boolean = false

    var highlight: Boolean = false
    var colorName = "001"
        set(value) {
            field = value
            textWidth = textPaint.measureText(field)
            // Centres the text along the bitmap's height once it is rotated. With height 40 and a
            // text width of 24, the offset is (40 - 24) / 4 = 4.
            textPosOffset = (bitmap.height - textWidth) / 4f
        }
    var color: Int = None
        set(value) {
            field = value
            // SRC_IN replaces the bitmap's pixel colors with this color but keeps its alpha shape,
            // so one bitmap can serve every cell.
            tintFilter = PorterDuffColorFilter(field, PorterDuff.Mode.SRC_IN)
        }

    fun positionProgress() = positionProgress

    fun move(transformProgress: Float, positionProgressVal: Float? = null) {
        // Sets progress to 1 - transformProgress. With transformProgress 0.5, the position is
        // halved and alpha becomes round(0.5 × 1.5 × 255) = 191. Alpha stays at 255 until progress
        // drops below two thirds.
        progress = 1f - transformProgress
        positionProgress = (positionProgressVal ?: pos) * progress
        setAlpha(min(255, (progress * 1.5f * 255f).roundToInt()))
    }

    override fun draw(canvas: Canvas) {
        if (isVisible && color != None) {
            // The filter and alpha are set on the passed-in paints at every draw, so they carry
            // this cell's values at the moment it is drawn.
            cellPaint.colorFilter = tintFilter
            cellPaint.alpha = alphaInt

            // Picks label contrast: white text on black cells, black text on all others.
            textPaint.color = if (color.isBlack()) Color.WHITE else Color.BLACK
            textPaint.alpha = alphaInt

            // This outer save is matched by the final restore, so the rotation and translation do
            // not carry over to later drawing on the caller's canvas.
            canvas.save() // 2

            canvas.rotate(displayAngle, 0f, 0f)
            canvas.translate(positionProgress, 0f) // TODO check why positionProgress change at rotate.

            if (highlight) {
                // The highlight scale applies only to the bitmap and outline; it is restored
                // before the text and icons are drawn.
                canvas.save() // 3

                // Scale around the horizontal centre of the bitmap.
                canvas.scale(1f + pathScaleByBy, 1f + pathScaleByBy, bitmap.width / 2f, 0f)
            }

            canvas.drawBitmap(bitmap, 0f, bitmapDrawY, cellPaint)

            if (highlight) {
                val path = path
                canvas.drawPath(path, highlightedPaint)
                canvas.restore() // 3
            }

            canvas.save()

            // Rotating by 270 degrees runs the name along the cell's axis, and textPosOffset
            // centres it there.
            canvas.rotate(270f, 0f, 0f)
            canvas.drawText(colorName, -textPosOffset, textPosY, textPaint)

            canvas.restore() // 3

            if (starred) {
                starredIcon.setPosition(starredIconX, starredIconY)
                starredIcon.draw(canvas)
            }
            if (recent) {
                // When both icons are shown, the recent icon moves up by the starred icon's height
                // plus padding so the two stack instead of overlapping.
                val offsetY = if (starred) starredIcon.intrinsicHeight + iconPadding else 0
                recentIcon.setPosition(recentIconX, recentIconY - offsetY)
                recentIcon.draw(canvas)
            }

            debugPaint?.let {
                // The debug outline is drawn only when the cell is almost at rest, with progress
                // above 0.99.
                if (progress > .99f) {
                    canvas.drawPath(path, debugPaint)
                }
            }

            canvas.restore() // 2
        }
    }

    fun scaleUpBy(pathScaleByBy: Float) {
        // This only has an effect while highlight is true. For example, 0.1 scales the bitmap and
        // outline to 1.1 times their size.
        this.pathScaleByBy = pathScaleByBy
    }

    override fun setAlpha(alpha: Int) {
        // The alpha is only stored here; draw applies it to both paints. move() sets it through
        // this method.
        alphaInt = alpha
    }
}
