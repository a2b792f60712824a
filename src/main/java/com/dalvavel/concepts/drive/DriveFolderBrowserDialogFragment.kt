/*
 * Shows a Compose folder browser in a dialog whose state lives in a view model owned by the parent
 * fragment. The view model is opened on creation; the composed view then collects its state and
 * sends navigation back to it, reports a chosen folder to the parent and dismisses on cancel.
 */
package com.dalvavel.concepts.drive

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.isLargeScreenWidth
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.isDarkMode
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Displays a DriveFolderBrowser in a DialogFragment. The parent fragment provides
 * the [DriveFolderBrowserViewModel] instance; this dialog fragment just proxies
 * events to that viewmodel.
 *
 * The parent fragment may implement [Listener] to be notified when a folder is chosen.
 */
@AndroidEntryPoint
internal class DriveFolderBrowserDialogFragment : Hilt_DriveFolderBrowserDialogFragment() {

    /**
     * Scoped to the parent fragment, so the parent sees the same state; requireParentFragment
     * throws if this dialog has no parent fragment.
     */
    private val viewModel by viewModels<DriveFolderBrowserViewModel>(ownerProducer = { requireParentFragment() })

    interface Listener {
        fun onDriveFolderChosen()
    }

    @Inject
    lateinit var colorStates: ColorStates

    override fun maxWidth() = dpToPx(600)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fillWidthUpToMax = true
        // Runs on every creation, including recreation after a configuration change.
        viewModel.open()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the view tree's lifecycle is destroyed, not just when
        // the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Read once when the view is built, so a theme change mid-display takes effect only when
        // the view is recreated.
        val useDarkIcons = !requireContext().isDarkMode()
        setContent {
            val state = viewModel.state.collectAsState()
            val colors = colorStates.appColors(isSelected = useDarkIcons)
            DriveFolderBrowser(
                state = state.value,
                colors = colors,
                driveRootFolderId = viewModel.myDriveRootId,
                navigateInto = viewModel::enter,
                navigateUpTo = viewModel::navigateTo,
                onDismiss = ::notifyDriveFolderChosen,
                onCancel = ::dismiss,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_fragment_background)
    }

    override fun updateDialogHeight(layoutParams: WindowManager.LayoutParams?) {
        layoutParams?.apply {
            // Uses the full device height, so a 2000 px tall device gives a 1700 px dialog.
            height = if (isLargeScreenWidth(resources)) {
                val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
                (deviceHeight * LARGE_SCREEN_HEIGHT_FRACTION).toInt()
            } else {
                WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * A parent that does not implement Listener is silently ignored.
     */
    private fun notifyDriveFolderChosen() {
        (parentFragment as? Listener)?.onDriveFolderChosen()
    }

    companion object {
        const val TAG = "DriveFolderBrowserDialog"

        // Fraction of the device height used for the dialog on large screens
        private const val LARGE_SCREEN_HEIGHT_FRACTION = 0.85f
    }
}
