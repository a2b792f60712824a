/*
 * Limits input to numbers from 0 to 100.
 */
package com.dalvavel.concepts

class PercentageInputFilter : NumberInputFilter(0F..100F)
