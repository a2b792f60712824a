/*
 * Maps core layer state onto the metadata record used by the layers UI.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.core.LayerState
import com.dalvavel.concepts.layers.LayerMetaData
import java.util.UUID

/**
 * Without a uuid, each call makes a new random layerId. Pass one to keep the id stable. hasContent
 * is the inverse of isBlank.
 */
fun LayerState.toUI(uuid: String? = null): LayerMetaData = LayerMetaData(
    layerId = uuid ?: UUID.randomUUID().toString(),
    type = type,
    name = name,
    opacity = opacity,
    locked = isLocked,
    visible = isVisible,
    hasContent = !isBlank,
    active = isActive,
    containsSelection = containsSelection,
    dimmed = isDimmed,
    focused = isFocused
)
