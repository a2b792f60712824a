package com.dalvavel.concepts.core.memory

/**
 * Estimates how much memory the app may keep *visible*, picked from a fixed set of buckets by the
 * device's total memory.
 *
 * The policy is kept as data so each bucket can be exercised with an exact total memory size.
 *
 * [headroomBytes] only reports a value while the limiter is enforcing.
 */
class MemoryBudget(
    // Supplies the device's total memory in bytes.
    readTotalMemory: () -> Long,
    // `true` once the limiter is enforcing.
    private val limiterEnforced: () -> Boolean,
    private val processMemory: ProcessMemory,
) {
    private val totalMemory by lazy(readTotalMemory)
    /**
     * Computed once from the first total-memory read. For example, 8192 MiB total falls in the
     * 6800 bucket, giving 5120 MiB = 5368709120 bytes.
     */
    private val visibleBudget by lazy { bucketFor(totalMemory).visibleMib * BYTES_PER_MIB }

    fun totalMemoryBytes(): Long =
        totalMemory

    fun visibleBudgetBytes(): Long =
        visibleBudget

    /**
     * How many bytes can still be added, given the current anon+swap working set:
     * `max(0, visibleBudgetBytes() - anonSwapBytes - reservedBytes)`. A value of `0` means "shrink,
     * do not grow".
     * Returns null when the limiter is not enforcing or the process usage is unknown.
     */
    fun headroomBytes(reservedBytes: Long): Long? {
        // Process usage is only read while the limiter is enforcing.
        val used = if (limiterEnforced()) processMemory.anonSwapBytes() else null
        return if (used != null) {
            // Clamped so an over-budget process reads as 0, never negative. For example, a 4096
            // MiB budget with 3500 MiB used and 700 MiB reserved gives 0.
            maxOf(0L, visibleBudget - used - reservedBytes)
        } else {
            null
        }
    }

    data class Bucket(val minTotalMib: Long, val visibleMib: Long)

    /**
     * Relies on BUCKETS being ordered largest first, so the first match is the biggest fitting
     * tier. A 3000 MiB device matches none and gets the fallback.
     */
    private fun bucketFor(totalBytes: Long): Bucket =
        (totalBytes / BYTES_PER_MIB).let { totalMib ->
            BUCKETS.firstOrNull { totalMib >= it.minTotalMib } ?: FALLBACK_BUCKET
        }

    companion object {
        const val BYTES_PER_MIB = 1024L * 1024L

        // Android SDK level from which the memory limiter applies.
        const val FIRST_LIMITED_SDK_INT = 37

        // Five tiers, largest first.
        private val BUCKETS = listOf(
            Bucket(minTotalMib = 14336, visibleMib = 10240),
            Bucket(minTotalMib = 9216, visibleMib = 8192),
            Bucket(minTotalMib = 6800, visibleMib = 5120),
            Bucket(minTotalMib = 4800, visibleMib = 4096),
            Bucket(minTotalMib = 3200, visibleMib = 2048),
        )

        // Anything below the lowest bucket still gets the smallest visible budget.
        private val FALLBACK_BUCKET = BUCKETS.last()
    }
}
