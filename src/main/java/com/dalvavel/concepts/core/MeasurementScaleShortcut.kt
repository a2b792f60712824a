/*
 * Eighteen preset 1:N scale ratios, declared in ascending order of N.
 */
package com.dalvavel.concepts.core

/**
 * value is the index 0 to 17 in declaration order, while scaleValue holds N, so R_1_50 carries 50.
 */
enum class MeasurementScaleShortcut(val value: Int, val scaleValue: Int) {
    R_1_1(0, 1),
    R_1_2(1, 2),
    R_1_4(2, 4),
    R_1_5(3, 5),
    R_1_8(4, 8),
    R_1_10(5, 10),
    R_1_12(6, 12),
    R_1_16(7, 16),
    R_1_20(8, 20),
    R_1_25(9, 25),
    R_1_32(10, 32),
    R_1_50(11, 50),
    R_1_64(12, 64),
    R_1_100(13, 100),
    R_1_128(14, 128),
    R_1_200(15, 200),
    R_1_500(16, 500),
    R_1_1000(17, 1000)
}
