package com.dalvavel.concepts.core.ui

/**
 * @property value The numeric value shown in the status bar
 * @property unit The unit the value is expressed in
 */
data class StatusBarValue(val value: Float, val unit: StatusBarUnit)
