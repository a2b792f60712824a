/*
 * Pairs a group's static content with its pricing. The getters below read staticContent on each
 * access and have no backing fields.
 */
package com.dalvavel.concepts.store.model

data class StoreGroupContent(
    val staticContent: StoreGroupStaticContent,
    val pricing: Pricing
) {
    /**
     * Falls back to title, which tabText also shows, when headingTitle is null.
     */
    val headingTitle: Int
        get() = staticContent.headingTitle ?: staticContent.title

    val bulletPoints: List<BulletPoint>
        get() = staticContent.bulletPoints

    val tabText: Int
        get() = staticContent.title

    val strapLine: Int
        get() = staticContent.strapLine

    val viewFeatures: ViewFeatures
        get() = staticContent.viewFeatures

    val color: Long
        get() = staticContent.color
}
