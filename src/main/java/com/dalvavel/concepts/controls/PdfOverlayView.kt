/*
 * Hosts the PDF import screen as an overlay panel: a view-binding layout supplies the top bar and
 * buttons, and a ComposeView inside it renders PdfImportContent from the view model's state,
 * colors, thumbnails and screen-size values. Input flows one way into PdfImportViewModel, whether
 * from the close and info buttons, the composed UI, width changes or tint changes. The binding is
 * created in a property initializer so it exists before the init block wires listeners and
 * composes content.
 */
package com.dalvavel.concepts.controls

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.databinding.PdfOverlayViewContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.compose.PdfImportContent
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.tintRippleBackground
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PdfOverlayView(
  context: Context,
  private val viewModel: PdfImportViewModel,
) : Hilt_PdfOverlayView(
  context,
  null,
  0,
  Overlay.Pdf,
) {

  /**
   * Inflated with attachToParent set, so the layout becomes this view's child; declaring it above
   * init matters because Kotlin runs initializers in order.
   */
  private val binding =
    PdfOverlayViewContentBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    binding.closeBtn.setOnClickListener(this::onCloseClick)
    binding.infoBtn.setOnClickListener(this::onInfoClick)
    composeImportContent()
  }

  override val topBar: View get() = binding.dialogTopBar
  override val closeButton: ImageButton get() = binding.closeBtn

  public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The view model works in dp, so the new pixel width is converted first.
    viewModel.widthChanged(w.pxToDp())
  }

  fun tintContentCanvas(backgroundColor: Int, contentColor: Int, shellColor: Int) {
    tintShell(contentColor, shellColor)
    binding.infoBtn.tintRippleBackground(contentColor.lightColor())
    binding.infoBtn.setTintColor(shellColor.alpha(127))
    viewModel.backgroundColorChanged(backgroundColor)
  }

  private fun onCloseClick(v: View) {
    viewModel.uiEvent(PdfImportViewModel.UIEvent.CloseTapped)
  }

  private fun onInfoClick(v: View) {
    viewModel.uiEvent(PdfImportViewModel.UIEvent.InfoTapped)
  }

  private fun composeImportContent() {
    // Uses the same minimum width as ObjectsOverlayView.
    val minWidth =
      ObjectsOverlayView.minimumWidth(resources)
        .pxToDp()
    binding.composeView.apply {
      // Keeps the composition alive across detach and reattach, disposing it only when the view
      // tree's lifecycle is destroyed.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        val state by viewModel.state.collectAsState()
        val colors by viewModel.colors.collectAsState()
        val thumbnails = viewModel.thumbnails
        val isSmallScreen by viewModel.isSmallScreen.collectAsState()
        // Nothing is composed while colors is null, so the panel stays empty until the view model
        // publishes a color set.
        colors?.apply {
          PdfImportContent(
            state,
            this,
            thumbnails,
            isSmallScreen,
            minWidth.dp,
            viewModel::uiEvent
          )
        }
      }
    }
  }

  companion object {
    /**
     * Width may range from the objects panel minimum upward without limit, and the default size
     * uses the overlay width with a zero height.
     */
    fun sizeDefinition(resources: Resources) =
      SizeDefinition(
        ObjectsOverlayView.minimumWidth(resources)..Int.MAX_VALUE,
        resources.getDimensionPixelSize(R.dimen.objects_panel_min_height),
        Size(resources.getDimensionPixelSize(R.dimen.overlay_width), 0),
        SizeDefinition.Side.Right,
      )
  }
}
