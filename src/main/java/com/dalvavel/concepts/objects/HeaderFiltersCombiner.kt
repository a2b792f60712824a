package com.dalvavel.concepts.objects

/**
 * Combines the images header, the section filters and the flag into a triple.
 */
val headerFiltersCombiner: suspend (imagesHeader: ImagesHeader?,
                                    sectionFilters: SectionFilters,
                                    showSubscriptionSheet: Boolean) -> Triple<ImagesHeader?, SectionFilters, Boolean>
    get() = { imagesHeader, sectionFilters, showSubscriptionSheet -> Triple(imagesHeader, sectionFilters, showSubscriptionSheet) }
