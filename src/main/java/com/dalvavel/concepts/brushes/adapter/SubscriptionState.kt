package com.dalvavel.concepts.brushes.adapter

/**
 * User subscription state
 */
data class SubscriptionState(val subscribed: Boolean, val inTrial: Boolean)
