package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.compose.model.calculateObjectCellGapForColumns
import com.dalvavel.concepts.objects.compose.model.calculateObjectImageMaxColumns
import kotlinx.coroutines.flow.FlowCollector

internal class ObjectsViewModelSpecialMap8Collector(
    private val downstream: FlowCollector<ColumnDefinition>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The column count is computed first because the gap calculation needs both the total
        // width and that count.
        val columns = calculateObjectImageMaxColumns(value)
        downstream.emit(
            ColumnDefinition(
                totalWidth = value,
                columns = columns,
                gap = calculateObjectCellGapForColumns(
                    totalWidth = value,
                    columns = columns
                )
            )
        )
    }
}
