/*
 * Maps each incoming total width to a ColumnDefinition and forwards it downstream, deriving the
 * maximum column count first and then the gap from both the width and that count.
 */
package com.dalvavel.concepts.objects

import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.calculateObjectCellGapForColumns
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.calculateObjectImageMaxColumns
import kotlinx.coroutines.flow.FlowCollector

internal class ObjectsViewModelColumnDefinitionCollector(
    private val downstream: FlowCollector<ColumnDefinition>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val columns = calculateObjectImageMaxColumns(value)
        // The gap result is wrapped as dp, while width keeps the raw incoming Int.
        downstream.emit(
            ColumnDefinition(
                width = value,
                maxColumns = columns,
                columnGap = calculateObjectCellGapForColumns(
                    value,
                    columns
                ).dp
            )
        )
    }
}
