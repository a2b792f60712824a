/*
 * Turns an ML Kit ink segmentation tree into a flat list of SegmentationGroup values: the tree is
 * walked depth-first to pick the nodes to keep, then each kept node becomes zero or more Text or
 * Drawing values by its classification. Strokes are cast to MLStroke throughout.
 */
package com.dalvavel.concepts.ml.segmentation

import com.dalvavel.concepts.ml.MLStroke
import com.dalvavel.concepts.ml.model.SegmentationGroup
import com.dalvavel.concepts.ml.model.SegmentationGroups
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation.Group.Classification
import timber.log.Timber
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation

/**
 * Gives the top recognition candidate with the ids of the group's strokes, or null when there is
 * no result, no candidate or the text is blank.
 */
fun DigitalInkSegmentation.Group.textLine(): Pair<String, List<Long>>? =
    recognitionResult?.candidates?.firstOrNull()?.text?.takeIf { it.isNotBlank() }?.let { text ->
        text to strokes.map { seg -> (seg as MLStroke).id }
    }

fun gatherRelevantSegmentationGroups(
    tm: DigitalInkSegmentation.Group,
    list: MutableList<DigitalInkSegmentation.Group> = mutableListOf(),
    depth: Int = 0
): List<DigitalInkSegmentation.Group> {
    // skip into paragraphs, tables, etc.
    // put lines, drawings, etc into list
    val indent = "".padStart(2 * depth)
    val mlg = SegmentationGroups.fromClassification(tm.classification)
    // A TextBlock with children is caught first, so it is kept whole rather than descended into; a
    // TextLine or childless node is kept, and any other node with children is only descended into.
    when {
        mlg == SegmentationGroups.TextBlock && tm.children.isNotEmpty() -> {
            Timber.d(indent + "leaf " + tm.classification)
            list.add(tm)
        }

        tm.children.isNotEmpty() && mlg != SegmentationGroups.TextLine -> {
            Timber.d(indent + "parent " + tm.classification)
            tm.children.forEach { child -> gatherRelevantSegmentationGroups(child, list, depth + 1) }
            return list
        }

        else -> {
            Timber.d(indent + "leaf " + tm.classification)
            list.add(tm)
        }
    }
    return list
}

internal fun processSegmentationGroups(um: DigitalInkSegmentation): List<SegmentationGroup> {
    // A missing root gives an empty list.
    val groups = um.root?.let { root ->
        gatherRelevantSegmentationGroups(root)
    } ?: emptyList()

    Timber.d("got ${groups.size} groups")

    return groups
        .map { root ->
            when (SegmentationGroups.fromClassification(root.classification)) {
                SegmentationGroups.TextBlock -> {
                    val texts = root.children
                        .filter { it.classification == Classification.TEXTLINE }
                        .mapNotNull { seg ->
                            seg.textLine()
                        }
                    // Lines "a" with strokes 1, 2 and "b" with stroke 3 give Text("a\nb", [1, 2,
                    // 3]); with no non-blank line, no Text is made.
                    val text = texts.joinToString("\n", transform = { it.first }).takeIf { it.isNotBlank() }?.let {
                        SegmentationGroup.Text(it, texts.map { it.second }.flatten().toTypedArray())
                    }
                    // Each child that maps to a known classification other than TextLine becomes
                    // its own Drawing; children that map to null are dropped.
                    val drawings = root.children
                        .mapNotNull { seg ->
                            SegmentationGroups.fromClassification(seg.classification)?.let {
                                Pair(seg, it)
                            }
                        }
                        .filter { (_, tag) ->
                            tag != SegmentationGroups.TextLine
                        }
                        .map { (seg, _) ->
                            SegmentationGroup.Drawing(seg.strokes.map { it as MLStroke }.toTypedArray())
                        }

                    // The block's Text, if any, comes before its drawings.
                    buildList {
                        text?.let(::add)
                        addAll(drawings)
                    }
                }

                SegmentationGroups.TextLine -> {
                    root.textLine()?.let { (text, strokes) ->
                        listOf(SegmentationGroup.Text(text, strokes.toTypedArray()))
                    } ?: emptyList()
                }

                SegmentationGroups.Drawing -> {
                    listOf(SegmentationGroup.Drawing(root.strokes.map { it as MLStroke }.toTypedArray()))
                }

                else -> emptyList()
            }
        }
        .flatten()
}
