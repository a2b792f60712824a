/*
 * Subtype of Behavior that adds no members beyond supported().
 */
package com.dalvavel.concepts.variants

interface StoreBehavior: Behavior
