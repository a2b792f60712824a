/*
 * A popup layer holding one options list with copy, rename, share and delete buttons for a gallery
 * drawing or folder. `show` copies the config into the inner view and sets which buttons are
 * visible, then posts the positioning step. That step centres the list horizontally on the
 * element, keeps it inside the view, and picks above or below through `calculatePopupPosition`
 * before animating it in. Button clicks run through companion handlers that take the listener only
 * once per `show`. As a result, at most one listener action fires for each display, and `hide` or
 * a size change closes the popup.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.databinding.DrawingOptionsPopupContentBinding
import com.dalvavel.concepts.gallery.model.GalleryElementPosition
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.view.TouchThroughFrameLayout
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.visible
import kotlin.math.max
import timber.log.Timber
import androidx.transition.TransitionManager
import androidx.transition.TransitionInflater

internal class DrawingOptionsPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TouchThroughFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Describes what the popup acts on. A null drawingId means folder options, so copy and share
     * are hidden and rename and delete fall through to the folder branches.
     */
    data class ShowConfig(
        val projectSource: ProjectSource,
        val popUpPosition: GalleryElementPosition,
        val source: Source,
        val folderId: GalleryId,
        val drawingId: GalleryId? = null
    ) {
        /**
         * For folder popups, this decides which rename callback `onRenameClick` invokes.
         */
        enum class Source {
            SidePanelFolder,
            MainPanelDrawing,
            MainPanelSubFolder,
            MainPanelGroupedFolder,
            MainPanelFolderHeading
        }
    }

    interface DrawingOptionsListener {
        fun duplicateDrawing(source: ProjectSource, folderId: GalleryId, drawingId: GalleryId)
        fun renameDrawing(drawingId: GalleryId)
        fun renameFolderSidePanel(source: ProjectSource, folderId: GalleryId)

        fun renameFolderMainPanel(folderId: GalleryId)
        fun renameFolderHeadingMainPanel()
        fun renameGroupedFolderMainPanel(folderId: GalleryId)

        fun shareDrawing(source: ProjectSource, drawingId: GalleryId)
        fun deleteDrawing(source: ProjectSource, folderId: GalleryId, drawingId: GalleryId)
        fun deleteFolder(source: ProjectSource, folderId: GalleryId)
    }

    private val drawingOptionsView = GalleryItemOptionsView(context)

    /**
     * This is the smallest left margin the popup may get in `applyShowConfig`.
     */
    private val popupMargin = resources.getDimensionPixelSize(R.dimen.drawing_options_popup_margin)
    /**
     * This is the top margin used when the popup is anchored to the top. It is also a floor for
     * the above-element position.
     */
    private val headerBarHeight =
        resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height) +
                resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_margin)

    /**
     * The listener is stored only on the inner view, where `takeListener` hands it out.
     */
    var listener: DrawingOptionsListener?
        get() = drawingOptionsView.listener
        set(value) {
            drawingOptionsView.listener = value
        }

    // Returns (top margin, bottom margin, vertical gravity) for the popup
    private fun calculatePopupPosition(
        viewHeight: Int,
        position: GalleryElementPosition,
        popupHeight: Int
    ): Triple<Int, Int, Int> {
        // popUpYSpace is the room left below the popup if its top sits at the element's bottom.
        // yTop is where the popup's top lands if it ends at the element's top. Example: viewHeight
        // 1000, element top 600, bottom 800, popupHeight 300 gives popUpYSpace −100 and yTop 300.
        // With headerBarHeight 150, the result is a top margin of 300 with TOP gravity.
        val popUpYSpace = viewHeight - (position.bottom + popupHeight)
        val yTop = position.top - popupHeight

        // A popUpYSpace of exactly 0 counts as no room below. In the else case, a bottom margin of
        // popUpYSpace puts the popup's top at position.bottom. Example: viewHeight 1000, bottom
        // 400, height 300 gives margin 300, so the popup spans 400 to 700.
        return when {
            popUpYSpace <= 0 && yTop >= 0 -> {

                val extraLargeSidePopupTopSpacing = headerBarHeight

                Triple(max(yTop, extraLargeSidePopupTopSpacing), 0, Gravity.TOP)
            }

            // The popup fits neither below nor above. An element in the upper half gets the popup
            // pinned to the bottom edge; otherwise it is pinned under the header bar.
            popUpYSpace <= 0 && position.centreY < viewHeight / 2 -> Triple(0, 0, Gravity.BOTTOM)
            popUpYSpace <= 0 -> Triple(headerBarHeight, 0, Gravity.TOP)
            else -> Triple(0, popUpYSpace, Gravity.BOTTOM)
        }
    }

    init {
        // The width is fixed from a dimension, while the height follows the content up to the
        // scroll limit.
        addView(
            drawingOptionsView,
            FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.gallery_actions_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        drawingOptionsView.elevation =
            context.resources.getDimension(com.dalvavel.concepts.common.R.dimen.popup_elevation)
        // The popup starts hidden, so `hide` does nothing until the first `show`.
        drawingOptionsView.hidden(true)

        // The base layout's dismiss callback is routed to `hide`, which animates only when the
        // popup is visible.
        dismissListener = {
            hide()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The margins set by `applyShowConfig` were computed from the old width and height, so the
        // popup is closed rather than left misplaced.
        dismiss()
    }

    fun show(config: ShowConfig) {
        // This re-arms the one-shot listener, so the first button click of this display reaches
        // the listener.
        drawingOptionsView.listenerEnabled = true
        drawingOptionsView.popupSource = config.source
        drawingOptionsView.source = config.projectSource
        drawingOptionsView.folderId = config.folderId
        drawingOptionsView.elementId = config.drawingId
        // A non-null drawingId shows the file title with copy and share. The Trash source hides
        // rename for both files and folders.
        drawingOptionsView.setVisibilities(config.drawingId != null, config.projectSource == ProjectSource.Trash)

        // Posting the step lets positioning read this view's width and height and the options
        // view's measurement after the pending layout has run.
        post { applyShowConfig(config) }
    }

    fun hide() {
        // Hiding an already hidden popup starts no transition.
        if (drawingOptionsView.visibility == View.VISIBLE) {
            val transition = TransitionInflater.from(context).inflateTransition(R.transition.popup_out)?.also {
                it.setDuration(100)
            }
            // The delayed transition must begin before the visibility change so that the change is
            // animated.
            TransitionManager.beginDelayedTransition(drawingOptionsView, transition)
            drawingOptionsView.hidden(true)
        }
    }

    private fun applyShowConfig(config: ShowConfig) {
        // Example: width 1000, measured width 300, x 950. The default position is 800 and passes
        // the popupMargin floor. The right overflow is 1000 − 1100 = −100, so the final x is 700,
        // flush with the right edge.
        val drawingOptionsWidth = drawingOptionsView.measuredWidth
        val defaultXPosition = config.popUpPosition.x - drawingOptionsWidth / 2
        val popupXPosition = max(popupMargin, defaultXPosition)
        val viewRightMargin = (width - (drawingOptionsView.measuredWidth + popupXPosition))
        val xPosition = popupXPosition + (if (viewRightMargin < 0) viewRightMargin else 0)

        // `getDesiredHeight` re-measures the inner view, so the width reads above must come first.
        val (yTopPosition, yBottomPosition, verticalGravity) = calculatePopupPosition(
            height, config.popUpPosition,
            drawingOptionsView.getDesiredHeight()
        )

        val layoutParams = drawingOptionsView.layoutParams as FrameLayout.LayoutParams
        // START gravity makes the left margin xPosition an absolute offset. The vertical gravity
        // decides whether the top or the bottom margin takes effect.
        layoutParams.gravity = Gravity.START or verticalGravity
        layoutParams.setMargins(xPosition, yTopPosition, 0, yBottomPosition)

        drawingOptionsView.requestLayout()

        // The entry animation is chosen to match the anchoring. TOP uses popup_in_up and BOTTOM
        // uses popup_in_down.
        val transition = TransitionInflater.from(context)
            .inflateTransition(if (verticalGravity == Gravity.TOP) R.transition.popup_in_up else R.transition.popup_in_down)
            ?.also { it.setDuration(100) }
        TransitionManager.beginDelayedTransition(drawingOptionsView, transition)
        drawingOptionsView.hidden(false)
    }

    /**
     * This is the scrollable button list. Its fields are overwritten by each `show` and read by
     * the click handlers.
     */
    class GalleryItemOptionsView(context: Context) : ScrollView(context) {

        companion object {
            /**
             * Copy applies only to a non-root element. Folder popups never reach the listener
             * here, and the one-shot stays armed.
             */
            private fun onCopyClick(view: GalleryItemOptionsView, clickedView: View) {
                view.elementId?.takeIf { !it.isRoot }?.apply {
                    view.takeListener()?.duplicateDrawing(view.source, view.folderId, this)
                }
            }

            /**
             * A non-root element is renamed as a drawing first. Otherwise a non-root folder is
             * renamed through the callback that matches popupSource. A root folder with no
             * non-root element does nothing.
             */
            private fun onRenameClick(view: GalleryItemOptionsView, clickedView: View) {
                when {
                    view.elementId?.isRoot == false -> {
                        view.takeListener()?.renameDrawing(view.elementId!!)
                    }
                    !view.folderId.isRoot -> {
                        when (view.popupSource) {
                            ShowConfig.Source.MainPanelDrawing -> {
                                view.takeListener()?.renameDrawing(view.elementId!!)
                            }
                            ShowConfig.Source.SidePanelFolder -> {
                                view.takeListener()?.renameFolderSidePanel(view.source, view.folderId)
                            }
                            ShowConfig.Source.MainPanelSubFolder -> {
                                view.takeListener()?.renameFolderMainPanel(view.folderId)
                            }
                            ShowConfig.Source.MainPanelFolderHeading -> {
                                view.takeListener()?.renameFolderHeadingMainPanel()
                            }
                            ShowConfig.Source.MainPanelGroupedFolder -> {
                                view.takeListener()?.renameGroupedFolderMainPanel(view.folderId)
                            }
                            null -> Unit
                        }
                    }
                }
            }

            /**
             * Share fires for any non-null element, including a root one.
             */
            private fun onShareClick(view: GalleryItemOptionsView, clickedView: View) {
                view.elementId?.apply {
                    view.takeListener()?.shareDrawing(view.source, this)
                }
            }

            /**
             * Delete prefers the element: a non-root element is deleted as a drawing. Otherwise a
             * non-root folder is deleted, and with a root folder no callback fires.
             */
            private fun onDeleteClick(view: GalleryItemOptionsView, clickedView: View) {
                val elementId = view.elementId
                val folderId = view.folderId
                Timber.d("deleteBtn onclick elementId:${elementId} folderId:${folderId}")
                when {

                    view.elementId?.isRoot == false -> {
                        view.takeListener()?.deleteDrawing(view.source, view.folderId, view.elementId!!)
                    }
                    !view.folderId.isRoot -> {
                        view.takeListener()?.deleteFolder(view.source, view.folderId)
                    }
                }
            }
        }

        /**
         * The content is inflated straight into this ScrollView.
         */
        private val binding: DrawingOptionsPopupContentBinding =
            DrawingOptionsPopupContentBinding.inflate(LayoutInflater.from(context), this)

        init {
            clipToOutline = true
            setBackgroundResource(R.drawable.gallery_actions_view_background)

            binding.copyBtn.setOnClickListener { onCopyClick(this, it) }
            binding.renameBtn.setOnClickListener { onRenameClick(this, it) }
            binding.shareBtn.setOnClickListener { onShareClick(this, it) }
            binding.deleteBtn.setOnClickListener { onDeleteClick(this, it) }
        }

        /**
         * These defaults hold only until the first `show` overwrites them.
         */
        var folderId: GalleryId = GalleryId(ProjectSource.LocalPrivate)
        var elementId: GalleryId? = null
        var popupSource: ShowConfig.Source? = null
        var source: ProjectSource = ProjectSource.LocalPrivate
        var listener: DrawingOptionsListener? = null
        var listenerEnabled = false

        // Hands out the listener once per show, so a popup triggers at most one action
        private fun takeListener(): DrawingOptionsListener? {
            // The listener is disarmed even when it is null, so a later click in the same display
            // still gets nothing.
            if (listenerEnabled) {
                listenerEnabled = false
                return listener
            }
            return null
        }

        /**
         * Both specs are UNSPECIFIED, so the result is the full content height rather than a
         * scroll-limited one. This call also replaces measuredWidth until the next layout.
         */
        fun getDesiredHeight(): Int {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(20000, MeasureSpec.UNSPECIFIED)
            )

            return measuredHeight
        }

        /**
         * Rename is shown or hidden only by the trash flag, regardless of whether the popup is for
         * a file or a folder.
         */
        fun setVisibilities(isForElement: Boolean, isTrash: Boolean) {
            binding.titleView.text =
                context.getString(if (isForElement) R.string.file_options else R.string.folder_options)
            binding.copyBtn.visible(isForElement)
            binding.shareBtn.visible(isForElement)
            binding.renameBtn.visible(!isTrash)
        }
    }
}
