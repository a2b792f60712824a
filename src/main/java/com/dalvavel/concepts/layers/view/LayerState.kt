/*
 * Three enum states describing a layer's status.
 */
package com.dalvavel.concepts.layers.view

enum class LayerState {
    Active,
    HasActiveSelection,
    Normal
}
