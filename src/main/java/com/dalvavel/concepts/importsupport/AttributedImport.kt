/*
 * Describes an image imported from a known outside source, holding its download and source links,
 * and turns it into the engine's Attribution record. Each subclass fixes its source tag and
 * implements toEngine, which needs Android Resources to load the localized license name.
 */
package com.dalvavel.concepts.importsupport

import android.content.res.Resources
import com.dalvavel.concepts.core.ui.Attribution
import com.dalvavel.concepts.iso8601Format
import java.util.Date

sealed class AttributedImport(
    open val downloadLink: String,
    open val sourceLink: String,
    val knownImageSource: KnownImageSources
) {
    companion object {
        const val PEXELS_LICENSE_LINK = "https://www.pexels.com/license/"
    }

    data class Pexels(
        override val downloadLink: String,
        override val sourceLink: String,
        val authorName: String
    ) : AttributedImport(downloadLink, sourceLink, KnownImageSources.Pexels) {
        /**
         * Stamps the record with the current time in ISO 8601 form at each call, so two
         * conversions of the same import get different timestamps.
         */
        override fun toEngine(resources: Resources): Attribution =
            Attribution(
                knownImageSource.name,
                sourceLink,
                authorName,
                resources.getString(R.string.attribution_pexels_license_name),
                PEXELS_LICENSE_LINK,
                iso8601Format(Date())
            )
    }

    abstract fun toEngine(resources: Resources): Attribution
}
