/*
 * Three unit display styles with integer values 0 to 2, in declaration order.
 */
package com.dalvavel.concepts.core

enum class MeasurementDisplayUnitFormat(val value: Int) {
    Full(0),
    Abbreviated(1),
    Symbol(2)
}
