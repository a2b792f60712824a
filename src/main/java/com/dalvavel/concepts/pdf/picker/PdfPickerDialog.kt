/*
 * Shows a side panel of PDF page thumbnails that the user can drag out as pages or swipe away.
 * onCreateView sets up the recycler and the gesture container callbacks, then feeds the panel
 * width to the activity-scoped view model; each page list the view model emits is turned into
 * bitmaps for the adapter. Rightward drags move the window's decor view, and on release
 * handleActionUp either dismisses through the controller or animates back to the x saved on touch
 * down. Adapter selections flow to the view model until onDestroyView clears the subscription.
 */
package com.dalvavel.concepts.pdf.picker

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.CanvasPDFPickerController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlin.math.max

class PdfPickerDialog(
    private val controller: CanvasPDFPickerController,
    initialScrollPosition: Int
) : DialogFragment(), RecyclerView.OnItemTouchListener {

    companion object {
        val TAG: String = PdfPickerDialog::class.java.simpleName

        const val RESTORE_ANIMATION_DURATION = 200L
        /**
         * Fraction of pickerWidth that decor.x must pass for a release to dismiss; with a 300 px
         * panel that is 100 px.
         */
        const val SCROLL_DISMISS_THRESHOLD = 1f / 3f
    }

    private val disposables = CompositeDisposable()
    private val pickerWidth: Float by lazy {
        requireContext().resources.getDimension(R.dimen.pdf_picker_width)
    }

    private val adapter: PdfPickerAdapter = PdfPickerAdapter()

    /**
     * Pending page to scroll to once enough items load; 0 means none pending, and it is reset to 0
     * after scrolling.
     */
    private var scrollToIndex: Int = initialScrollPosition

    /**
     * Decor x captured on touch down: right drags are clamped so they never go left of it, and the
     * restore animation returns to it.
     */
    private var saveX: Float = 0.toFloat()
    private lateinit var pickerContainer: GestureInterceptContainer

    private lateinit var viewModel: PdfPickerViewModel

    /**
     * Acts only while the container reports a rightward scroll, and compares the decor's absolute
     * x rather than its offset from saveX.
     */
    private fun handleActionUp() {
        val decor = dialog?.window?.decorView ?: return
        if (pickerContainer.scrollingRight) {
            if (decor.x > pickerWidth * SCROLL_DISMISS_THRESHOLD) {
                controller.dismiss()
            } else {
                val animator =
                    ObjectAnimator.ofFloat(decor, "translationX", saveX).apply {
                        duration = RESTORE_ANIMATION_DURATION
                    }
                animator.start()
            }
        }
    }

    /**
     * Immersive flags hide the status and navigation bars; applied in both onActivityCreated and
     * onResume.
     */
    private fun hideSystemUI() {
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    // Retries until the adapter holds enough items to scroll to the requested page
    private fun scrollToInitialPosition(layoutManager: LinearLayoutManager, handler: Handler) {
        // Rechecks every 50 ms on the given handler. With scrollToIndex 5 it needs itemCount of at
        // least 5 before it scrolls.
        handler.postDelayed({
            if (layoutManager.itemCount >= scrollToIndex) {
                layoutManager.scrollToPositionWithOffset(scrollToIndex, 0)
                scrollToIndex = 0
            } else {
                scrollToInitialPosition(layoutManager, handler)
            }
        }, 50L)
    }

    private fun toBitmapItem(item: PdfPageItem): PdfBitmapItem {
        val pageIndex = item.pageIndex
        // Copying needs a buffer of at least width*height*4 bytes for ARGB_8888, or
        // copyPixelsFromBuffer throws.
        val bitmap = Bitmap.createBitmap(item.width, item.height, Bitmap.Config.ARGB_8888)
        // Rewinding makes the copy start at position 0 even if the buffer was read before.
        item.buffer.rewind()
        bitmap.copyPixelsFromBuffer(item.buffer)

        return PdfBitmapItem(pageIndex, bitmap)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.PdfPickerDialogAnimation
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        hideSystemUI()
        // Not-touch-modal lets touches outside the panel reach the windows behind it.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // Back and outside taps cannot close the dialog, so it is closed only through
        // controller.dismiss().
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same view model instance is shared with the activity's
        // other users.
        viewModel = ViewModelProviders.of(requireActivity()).get(PdfPickerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature must run before the dialog's content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.pdf_picker_content, container, false)
        view.findViewById<View>(R.id.pdf_picker_close_button).setOnClickListener {
            controller.dismiss()
        }

        val recycler = view.findViewById<RecyclerView>(R.id.pdf_pages_recycler)
        val layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        // The layout root must be a GestureInterceptContainer, or this cast throws.
        pickerContainer = view as GestureInterceptContainer
        // Registered so onInterceptTouchEvent can take the ACTION_UP that ends a rightward drag.
        recycler.addOnItemTouchListener(this)

        // With a current item it starts a global drag whose clip carries the page index and
        // returns true; otherwise it returns false.
        pickerContainer.onScrollLeft = onScrollLeft@{ _, _, _, _ ->
            adapter.currentItemView?.let {
                val intent = Intent()
                intent.putExtra("pdf_picker_page_index", it.pageIndex)

                val clipData = ClipData.newIntent("pdf_picker_page_drop", intent)
                val dragShadow = View.DragShadowBuilder(it.view)
                it.view.startDragAndDrop(clipData, dragShadow, view, View.DRAG_FLAG_GLOBAL)
                return@onScrollLeft true
            }

            return@onScrollLeft false
        }

        pickerContainer.onScrollRight = { _: MotionEvent, _: MotionEvent, distanceX: Float, _: Float ->
            dialog?.window?.decorView?.let {
                // A rightward move gives a negative distanceX, so x grows: saveX 0 and distanceX
                // -20 give x 20, and leftward moves stop at saveX.
                it.x = max(it.x - distanceX, saveX)
            }
            false
        }

        pickerContainer.onFlingRight = {
            controller.dismiss()
            true
        }

        pickerContainer.onActionDown = {
            saveX = dialog?.window?.decorView?.x ?: saveX
        }

        pickerContainer.onActionUp = {
            handleActionUp()
        }

        adapter.observeSelection()
            .subscribe {
                viewModel.selectPdfPage(it)
            }
            .addTo(disposables)

        viewModel.pagesObserver.observe(viewLifecycleOwner, Observer<List<PdfPageItem>> {
            it?.let {
                adapter.submitList(it.map { toBitmapItem(it) })
                // Each emission schedules the scroll only while an index is pending and the list
                // is large enough.
                if (scrollToIndex != 0 && it.size >= scrollToIndex) {
                    scrollToInitialPosition(layoutManager, Handler(Looper.getMainLooper()))
                }
            }
        })

        viewModel.setController(controller)
        viewModel.setPageData(pickerWidth)

        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val action = e.action
        // Returning true takes the release away from the recycler so the panel decides between
        // dismissing and restoring.
        if (pickerContainer.scrollingRight && action == MotionEvent.ACTION_UP) {
            handleActionUp()
            return true
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.let {
            // Places the window at the top end, below the top margin, at the panel width and with
            // no dimming.
            it.y = requireContext().resources.getDimensionPixelSize(R.dimen.pdf_picker_top_margin)
            it.width = resources.getDimensionPixelSize(R.dimen.pdf_picker_width)
            it.dimAmount = 0.0f
        }
        dialog?.window?.attributes = params
        dialog?.window?.setGravity(Gravity.END or Gravity.TOP)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }
}
