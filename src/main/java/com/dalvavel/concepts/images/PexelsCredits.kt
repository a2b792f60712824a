/*
 * Shows a card with an imported image's author, license and source, plus a tappable logo link when
 * the source is known. setDetails fills the rows, hides rows whose values are null, and stores the
 * tap callback. setThemeColors colours the text and stores foregroundColor, which setDetails also
 * uses to tint the logo. If setDetails runs first, the logo is tinted with 0 until setThemeColors
 * re-tints it. The callback is dropped when the view detaches.
 */
package com.dalvavel.concepts.images

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ui.Attribution
import com.dalvavel.concepts.databinding.PexelsCreditsBinding
import com.dalvavel.concepts.importsupport.KnownImageSources
import com.dalvavel.concepts.iso8601Date
import com.dalvavel.concepts.view.conceptsSubdued
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables
import com.dalvavel.concepts.view.extensions.setDrawableTint
import com.dalvavel.concepts.view.extensions.setPopupBackground
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.visible

public class PexelsCredits @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private var foregroundColor = 0
  private val binding = PexelsCreditsBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Used only to format the optional source date in the source row.
   */
  private val dateFormat = SimpleDateFormat("d MMM y")
  /**
   * Held from setDetails until detach and called through onLinkTapped when the logo link is
   * tapped.
   */
  private var linkTapped: (() -> Unit)? = null

  init {
    elevation = 5f
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onLinkTapped(view: TextView) {
    linkTapped?.invoke()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Releasing the callback here means the view no longer holds the caller after detach, and any
    // later tap does nothing.
    linkTapped = null
  }

  public fun setDetails(attribution: Attribution, linkTapped: () -> Unit) {
    this@PexelsCredits.linkTapped = linkTapped
    with(binding) {
      // Each title and value pair is shown only when its value is non-null, so a null authorName
      // hides both author rows.
      author.visible(attribution.authorName != null)
      authorTitle.visible(attribution.authorName != null)
      if (attribution.authorName != null) {
        author.text = attribution.authorName
      }
      license.visible(attribution.licenseName != null)
      licenseTitle.visible(attribution.licenseName != null)
      if (attribution.licenseName != null) {
        license.text = attribution.licenseName
      }
      val showSourceSore = attribution.sourceName != null
      source.visible(showSourceSore)
      sourceTitle.visible(showSourceSore)
      pexelsLogo.visible(showSourceSore)
      if (showSourceSore) {
        val sourceName = attribution.sourceName
        // With a date, the date string is parsed by iso8601Date and formatted with dateFormat into
        // image_import_source_date. Without one, image_import_source shows only the name.
        source.text = attribution.date?.let { date ->
          context.getString(
            R.string.image_import_source_date,
            sourceName,
            dateFormat.format(iso8601Date(date))
          )
        } ?: context.getString(R.string.image_import_source, sourceName)
        // The link and logo are only shown for a known image source.
        val knownSource = KnownImageSources.entries.find { it.name == sourceName }

        // The match is an exact comparison with the enum entry name. With no match, pexelsLogo
        // stays visible, but no link or logo is set here.
        knownSource?.let {
          // This shadows the outer sourceName: the label from the known source is passed as both
          // text arguments of styleSingleLink.
          val sourceName = context.getString(it.imageSourceLabel)
          pexelsLogo.styleSingleLink(
            sourceName,
            sourceName,
            context.getColor(com.dalvavel.concepts.common.R.color.link_color),
            false
          ) { view -> onLinkTapped(view) }
          pexelsLogo.intrinsicCompoundDrawables(context.getDrawable(it.logoResId))
          // Uses whatever foregroundColor holds now, which is 0 if setThemeColors has not yet run.
          pexelsLogo.setDrawableTint(foregroundColor)
        }
      }
    }
  }

  public fun setThemeColors(colors: TintColors) {
    setPopupBackground(colors.backgroundColor)
    val background = colors.lightBackgroundColor

    // Text colours come from lightBackgroundColor, while the popup itself uses backgroundColor.
    foregroundColor = context.conceptsText(background)
    val subdued = context.conceptsSubdued(background)

    binding.heading.setTextColor(foregroundColor)
    binding.authorTitle.setTextColor(foregroundColor)
    binding.author.setTextColor(subdued)
    binding.licenseTitle.setTextColor(foregroundColor)
    binding.license.setTextColor(subdued)
    binding.sourceTitle.setTextColor(foregroundColor)
    binding.source.setTextColor(subdued)
    // Re-tints the logo so that a theme change after setDetails still applies to it.
    binding.pexelsLogo.setDrawableTint(foregroundColor)
  }
}
