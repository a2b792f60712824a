/*
 * Shows a popup for picking images from the device's media store, switching its content between a
 * gallery, a permission rationale and a no-images message. setDependencies must run first, because
 * it fills the lateinit view model and callbacks that show, hide, onResume and permissionResult
 * read. show fades the popup in and calls openMediaStore, which checks the permission and then
 * either loads images or shows the rationale. After that, the view model's image LiveData drives
 * what is displayed. Every way of closing (cancel, import, a touch outside the container, or
 * another control starting) clears selections before fading out.
 */
package com.dalvavel.concepts.importsupport

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.importsupport.databinding.ImportImagesViewBinding
import com.dalvavel.concepts.view.extensions.displayedView
import com.dalvavel.concepts.view.extensions.fade
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.setPopupBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout

class ImportImagesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ControlsSection {

    private val binding: ImportImagesViewBinding = ImportImagesViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var grantPermissionAction: () -> Unit

    private lateinit var noPermissionAction: () -> Unit

    private lateinit var viewModel: MediaStoreImagesViewModel

    private val gridMinHeight = resources.getDimensionPixelSize(R.dimen.photo_grid_min_height)

    private fun haveStoragePermission() = ContextCompat.checkSelfPermission(context, importImagesPermission) == PackageManager.PERMISSION_GRANTED

    /**
     * startingUp is true only when called from show, so noPermissionAction fires when the popup
     * opens without permission but not on each onResume.
     */
    private fun openMediaStore(startingUp: Boolean = false) {
        if (haveStoragePermission()) {
            showImages()
        } else {
            showNoAccess()
            if (startingUp) {
                noPermissionAction()
            }
        }
    }

    private fun showImages() {
        binding.content.displayedView(binding.galleryList)
        viewModel.loadImages()
    }

    private fun showNoAccess() {
        binding.content.displayedView(binding.permissionRationaleView)
    }

    fun hide() {
        // Selections are cleared first so the next show starts with nothing picked.
        viewModel.clearSelections()
        fade(0.0f) {
            hidden(true)
        }
    }

    fun onResume() {
        // While visible, the permission is checked again on every resume, so a permission changed
        // while paused is picked up without reopening.
        if (visibility == VISIBLE) {
            openMediaStore()
        }
    }

    /**
     * Caps the content height at 70% of this view's height, but never below gridMinHeight unless
     * the view itself is shorter. With gridMinHeight 800, h 2000 gives 1400, h 1000 gives 800 and
     * h 500 gives 500. The layout request is posted to run after the current pass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        (binding.content.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = maxOf(minOf(h, gridMinHeight), (h * 0.7f).roundToInt())
        with(binding.content) {
            post {
                requestLayout()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // init makes the container clickable, so touches inside it are consumed there and only
        // touches elsewhere reach this method and dismiss the popup. Returning false leaves the
        // event unconsumed.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            hide()
        }
        return false
    }

    override fun otherControlInteractionStarted() {
        hide()
    }

    fun permissionResult(granted: Boolean) {
        if (granted) {
            showImages()
        } else {
            showNoAccess()
        }
    }

    /**
     * Must be called before any method that reads viewModel, since the lateinit property throws
     * until it is assigned here.
     */
    fun setDependencies(
            viewModel: MediaStoreImagesViewModel,
            allowMultipleImages: Boolean,
            lifecycleOwner: LifecycleOwner,
            grantPermissionAction: () -> Unit,
            noPermissionAction: () -> Unit,
            handleSelectedImages: (List<Uri>) -> Unit
    ) {
        this.viewModel = viewModel
        viewModel.allowMultiple = allowMultipleImages
        this.grantPermissionAction = grantPermissionAction
        this.noPermissionAction = noPermissionAction
        binding.galleryList.viewModel = viewModel
        binding.cancelButton.setOnClickListener {
            hide()
        }
        binding.galleryList.importButton.apply {
            setText(if (allowMultipleImages) R.string.import_confirm else R.string.import_single_confirm)
            setOnClickListener {
                handleSelectedImages(viewModel.selectedImageUris())
                hide()
            }
        }
        // An empty list switches to the no-images message only while permission is held; otherwise
        // the gallery list stays displayed.
        viewModel.images.observe(lifecycleOwner, { images ->
            binding.galleryList.updateList(images)
            binding.content.displayedView(if (images.isEmpty() && haveStoragePermission()) binding.noImagesFound else binding.galleryList)
        })
        binding.grantPermissionButton.setOnClickListener {
            grantPermissionAction()
        }
    }

    fun setThemeColors(bgColor: Int, colorInt: Int) {
        binding.container.setPopupBackground(bgColor)
        binding.galleryList.setThemeColors(colorInt)
        binding.noImagesFound.setTextColor(colorInt)
        binding.cancelButton.setTintColor(colorInt)
        binding.cancelButton.foreground = context.getDrawable(
                if (lightColor(colorInt)) com.dalvavel.concepts.common.R.drawable.button_ripple_white else com.dalvavel.concepts.common.R.drawable.button_ripple_black
        )
        binding.permissionRequiredText.setTextColor(colorInt)
    }

    fun show() {
        // Alpha is zeroed before unhiding so the fade starts from fully transparent.
        alpha = 0.0f
        hidden(false)
        fade(1.0f)
        openMediaStore(true)
    }

    init {
        binding.container.elevation = resources.getDimension(R.dimen.popup_elevation)
        binding.container.clipToOutline = true
        binding.container.isClickable = true
        binding.grantPermissionButton.clipToOutline = true
    }
}
