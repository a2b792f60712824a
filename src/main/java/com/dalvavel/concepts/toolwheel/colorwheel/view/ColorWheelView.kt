/*
 * Builds a color wheel overlay that stacks four children: the Copic wheel, the HSL and RGB pickers
 * and a color menu. The wheel and picker sizes come from the fixed size when one is given,
 * otherwise from the screen's shortest edge. The HSL, RGB and menu children are centered on the
 * overlay's (0,0) by negative margins, and setPosition scrolls that origin to the wheel's
 * location, so positions are supplied later rather than at layout time. show and onPaletteTapped
 * switch the palette by closing the old one, opening the new one and recording it in
 * displayedPalette. Selected color and theme changes fan out to the children.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.extensions.windowSizeDp
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.CopicWheelGeometry
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.WheelRadii
import com.dalvavel.concepts.view.extensions.hidden

import kotlin.math.roundToInt

class ColorWheelView(
        context: Context, paletteColors: PaletteColors, fixedSizeDp: Int? = null, hasColorPicker: Boolean = true) : FrameLayout(context),
        ColorMenuView.ColorMenuPaletteListener {

    private val hasColorPicker = hasColorPicker
    /**
     * A fixed size means the wheel sits in a window, and that flag changes every radius lookup and
     * the menu's angle mode.
     */
    private val shownInWindow = fixedSizeDp != null
    private val screenShortestEdgeDp: Int
    private val copicRadii: Pair<Float, Float>

    /**
     * Property initializers run top to bottom, so this block must come before copicWheelView,
     * which reads copicRadii.
     */
    init {
        val screenSizeDp = windowSizeDp(resources)
        screenShortestEdgeDp = minOf(screenSizeDp.x, screenSizeDp.y)
        copicRadii = WheelRadii.INSTANCE.copicRadii(fixedSizeDp ?: screenShortestEdgeDp, shownInWindow)
    }

    private val arcEdgeDistanceNormal = dpToPx(55)
    private val arcEdgeDistanceSmall = dpToPx(30)
    private val headerBarHeight = context.resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height)

    private val containerBounds = Rect()

    private val copicWheelView = CopicWheelView(context, paletteColors, CopicWheelGeometry(
            CopicWheelGeometry.Radii(
                    copicRadii.first,
                    copicRadii.second,
                    resources.getDimensionPixelSize(com.dalvavel.concepts.toolwheel.R.dimen.color_wheel_section_gap)),

            paletteColors.findLongestOuterSlice(),
            CopicWheelGeometry.SliceCounts(paletteColors.outerSlices(), paletteColors.middleSlices(), paletteColors.innerSlices()),

            13f,
            CopicWheelGeometry.GapConfig(3f, 0f, paletteColors.middleGroupIndexes()),
            CopicWheelGeometry.GapConfig(3f, 17f, paletteColors.innerGroupIndexes())
    ))

    private val colorMenuView = ColorMenuView(context, this)

    /**
     * Sized from the screen's shortest edge even when a fixed size is given.
     */
    private val hslColorView = WheelRadii.INSTANCE.hslRadii(screenShortestEdgeDp, shownInWindow).let { hslRadii ->
        HSLColorView(context, hslRadii.first, hslRadii.second)
    }

    private val rgbColorView: RGBColorView

    init {
        val rgbRadius = WheelRadii.INSTANCE.rgbRadius(screenShortestEdgeDp, shownInWindow)
        rgbColorView = RGBColorView(context, rgbRadius)

        addView(copicWheelView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        with(hslColorView) {
            // hypot(r, r) is r·√2, so a radius of 100 gives 141 and a 282×282 child whose -141
            // margins center it on the parent's (0,0).
            val size = outerRadius.let { Math.hypot(it.toDouble(), it.toDouble()).toFloat() }.roundToInt()
            this@ColorWheelView.addView(this, LayoutParams(size * 2, size * 2).apply {
                leftMargin = -size
                topMargin = -size
            })
        }
        with(rgbColorView) {
            val size = rgbRadius.let { Math.hypot(it.toDouble(), it.toDouble()).toFloat() }.roundToInt()
            this@ColorWheelView.addView(this, LayoutParams(size * 2, size * 2).apply {
                leftMargin = -size
                topMargin = -size
            })
        }
        // The menu child is sized and centered the same way as the pickers.
        WheelRadii.INSTANCE.menuRadius(screenShortestEdgeDp, shownInWindow).toDouble()
                .let { Math.hypot(it, it).roundToInt() }
                .let {
                    addView(colorMenuView, LayoutParams(it * 2, it * 2).apply {
                        leftMargin = -it
                        topMargin = -it
                    })
                }

        // Only the Copic wheel stays visible here; its drawable starts invisible, so nothing shows
        // until a palette opens.
        colorMenuView.hidden(true)
        hslColorView.hidden(true)
        rgbColorView.hidden(true)

        // Children hang past the top-left edge through their negative margins and must not be
        // clipped.
        clipChildren = false
        setOnClickListener { onColorWheelDismissed() }
        // setOnClickListener turns clickability on, so it is reset here to keep a closed wheel
        // from swallowing taps; show re-enables it while a palette is open.
        isClickable = false
    }

    /**
     * Has no backing field; it reads and writes the menu's tool listener directly.
     */
    private var colorWheelActionListener: ColorMenuView.ColorMenuToolListener?
        get() {
            return colorMenuView.toolListener
        }
        set(includeColorMenuToolListener) {
            colorMenuView.toolListener = includeColorMenuToolListener
        }

    val isOpen get() = displayedPalette != null

    private var showHighlightedNewColorPickers = false
    private var colorChangeListener: ColorChangeListener? = null

    /**
     * The HSL and RGB pickers report color edits straight to this listener, bypassing this class.
     */
    private fun setColorChangeListener(listener: ColorChangeListener) {
        colorChangeListener = listener
        hslColorView.colorChangeListener = listener
        rgbColorView.colorChangeListener = listener
    }

    private var colorMenuPaletteListener: ColorMenuView.ColorMenuPaletteListener? = null

    fun setColorListeners(actionListener: ColorMenuView.ColorMenuToolListener?, changeListener: ColorChangeListener, listener: ColorMenuView.ColorMenuPaletteListener) {
        this.colorWheelActionListener = actionListener
        setColorChangeListener(changeListener)
        colorMenuPaletteListener = listener
    }

    /**
     * Negative scroll moves the children's shared origin to (leftPos, topPos). The margins act as
     * insets: at 1000 px wide with a 55 dp inset, the allowed area runs from 55 dp to 1000 px
     * minus 55 dp horizontally, and the top also drops by the header bar.
     */
    fun setPosition(leftPos: Int, topPos: Int, isRTL: Boolean, isToolBarShown: Boolean) {
        scrollX = -leftPos
        scrollY = -topPos

        // Widths under 600 dp use the smaller 30 dp inset.
        val isNarrow = pxToDp(width) < 600
        val edgeDistance = if (isNarrow) arcEdgeDistanceSmall else arcEdgeDistanceNormal
        val marginRect = Rect(edgeDistance, headerBarHeight + edgeDistance, edgeDistance, edgeDistance)

        containerBounds.set(marginRect.left, marginRect.top, width - marginRect.right, height - marginRect.bottom)
        if (isNarrow && isRTL) adjustForToolbarOverlap(leftPos, containerBounds)
        // If the insets leave no room, the children keep their previous positions.
        if (containerBounds.width() <= 0 || containerBounds.height() <= 0) return

        // The order matters: RTL wins over a shown toolbar, and that wins over window mode.
        val angleRestriction = when {
            isRTL -> ColorMenuView.AngleRestrictionMode.UsingToolbar
            isToolBarShown -> ColorMenuView.AngleRestrictionMode.CorneredToolWheel
            shownInWindow -> ColorMenuView.AngleRestrictionMode.Wide
            else -> ColorMenuView.AngleRestrictionMode.None
        }

        // The menu gets the unadjusted inset rectangle, while the pickers get containerBounds,
        // which may have been narrowed for the toolbar.
        colorMenuView.setPosition(leftPos, topPos, WheelRadii.INSTANCE.menuRadius(screenShortestEdgeDp, shownInWindow).roundToInt(),
                Rect(marginRect.left, marginRect.top, width - marginRect.right, height - marginRect.bottom),
                angleRestriction)
        hslColorView.setPosition(leftPos, topPos, containerBounds)
        rgbColorView.setPosition(leftPos, topPos, containerBounds)
    }

    // Pulls in the edge on the wheel's side so the area stays clear of it.
    private fun adjustForToolbarOverlap(leftPos: Int, marginRect: Rect) {
        // With bounds 30..570 (center 300) and leftPos 100, the left edge becomes 100 plus the
        // normal inset. A wheel at 400 would instead move the right edge to 400 minus it.
        if (leftPos < marginRect.centerX())
            marginRect.left = leftPos + arcEdgeDistanceNormal
        else
            marginRect.right = leftPos - arcEdgeDistanceNormal
    }

    fun touchInsideColorMenuButton(it: ViewGroup, x: Int, y: Int): Boolean {
        return colorMenuView.touchInsideAButton(it, x, y)
    }

    fun setSelectedColor(color: Int?) {
        copicWheelView.setSelectedColor(color)
        hslColorView.setSelectedColor(color)
        rgbColorView.setSelectedColor(color)
    }

    /**
     * Unlike setSelectedColor, this leaves the HSL and RGB pickers untouched.
     */
    fun setSelectedCopicColor(color: Int?) {
        copicWheelView.setSelectedColor(color)
    }

    fun selectedCellAngle() = copicWheelView.selectedCellAngle()

    fun setThemeColors(themeColors: TintColors, surfaceColor: Int) {
        colorMenuView.setThemeColors(themeColors, surfaceColor)
        hslColorView.setThemeColors(themeColors, surfaceColor)
        rgbColorView.setThemeColors(themeColors, surfaceColor)
        invalidate()
    }

    var angle: Float
        get() = copicWheelView.angle
        set(value) {
            copicWheelView.angle = value
        }

    fun copicWheelGeometry() = copicWheelView.copicWheelGeometry()

    fun setShowColorPickersHighlighted(showColorPickersHighlighted: Boolean) {
        showHighlightedNewColorPickers = showColorPickersHighlighted
    }

    private var displayedPalette: LayoutData.ColorPalette? = null

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)
        invalidate()
    }

    val isCopicOpen get() = displayedPalette == LayoutData.ColorPalette.COPIC

    /**
     * The menu and the palette children are only touched when the palette changes. The dim
     * background and clickability are recomputed on every call, so they can be toggled without
     * reopening anything.
     */
    fun show(palette: LayoutData.ColorPalette?, showDimState: Boolean) {
        if (displayedPalette != palette) {
            val edgeDistance = arcEdgeDistanceNormal
            val marginRect = Rect(edgeDistance, headerBarHeight + edgeDistance, edgeDistance, edgeDistance)
            marginRect.set(marginRect.left, marginRect.top, width - marginRect.right, height - marginRect.bottom)
            adjustForToolbarOverlap(-scrollX, marginRect)

            colorMenuView.show(palette, hasColorPicker, showHighlightedNewColorPickers)

            showColorPalette(palette)
        }

        // 0 gives a fully transparent background, and no dimming is shown while closed.
        setBackgroundColor(if (showDimState && palette != null) context.getColor(R.color.black_quarter_alpha) else 0)
        // Clicks on the overlay are dismissals, so they are accepted only while a palette is open.
        isClickable = palette != null
    }

    private fun closePalette(palette: LayoutData.ColorPalette?, showSelectedColorOnClose: Boolean) {
        when (palette) {
            null -> Unit
            LayoutData.ColorPalette.COPIC -> copicWheelView.show(false, showSelectedColorOnClose)
            LayoutData.ColorPalette.HSL -> hslColorView.close()
            LayoutData.ColorPalette.RGB -> rgbColorView.close()
        }
    }

    private fun showColorPalette(palette: LayoutData.ColorPalette?) {
        if (displayedPalette != palette) {
            // The selected color stays shown on close only when the wheel is fully dismissed
            // (null), not when switching to another palette.
            closePalette(displayedPalette, palette == null)
            openPalette(palette)
            displayedPalette = palette
        }
    }

    private fun openPalette(palette: LayoutData.ColorPalette?) {
        when (palette) {
            null -> Unit
            LayoutData.ColorPalette.COPIC -> copicWheelView.show(true)
            LayoutData.ColorPalette.HSL -> hslColorView.open()
            LayoutData.ColorPalette.RGB -> rgbColorView.open()
        }
    }

    /**
     * Switches the shown palette locally before telling the outer listener, so the listener sees
     * the new state.
     */
    override fun onPaletteTapped(palette: LayoutData.ColorPalette) {
        showColorPalette(palette)
        colorMenuPaletteListener?.onPaletteTapped(palette)
    }

    override fun onColorWheelDismissed() {
        colorMenuPaletteListener?.onColorWheelDismissed()
    }
}
