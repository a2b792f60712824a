package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import kotlin.coroutines.cancellation.CancellationException

object SupportUtils {
    fun checkAppPermission(context: Context, str: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var currentPackage = context.packageName
        // -1 is a denied permission; it returns before any app-op check is made.
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1
        }
        // A permission with no app op counts as granted once the check above has passed.
        val manifestPermission = AppOpsManager.permissionToOp(str) ?: return 0

        // With no package name, the first package for this uid is used. A uid with no packages is
        // denied.
        if (currentPackage == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(myUid)
            if (packagesForUid == null || packagesForUid.size <= 0) {
                return -1
            }
            currentPackage = packagesForUid[0]
        }
        // myUid was read from Process.myUid(), so only the package comparison can send this to the
        // proxy-op branch.
        val mode = if (Process.myUid() == myUid && context.packageName == currentPackage) {
            // From API 29 the op is only checked; below that, and in the other branch,
            // noteProxyOpNoThrow also records the op.
            if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager =
                    context.getSystemService(AppOpsManager::class.java)

                // The op is checked for the calling uid first, then for this app's own uid.
                // A missing AppOpsManager counts as an ignored op.
                var appOpMode = appOpsManager?.checkOpNoThrow(
                    manifestPermission, Binder.getCallingUid(), currentPackage
                ) ?: AppOpsManager.MODE_IGNORED
                if (appOpMode == AppOpsManager.MODE_ALLOWED) {
                    appOpMode = appOpsManager?.checkOpNoThrow(
                        manifestPermission, myUid, PermissionUtils.attributionTag(context)
                    ) ?: AppOpsManager.MODE_IGNORED
                }
                appOpMode
            } else {
                // This throws if no AppOpsManager is available.
                context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(manifestPermission, currentPackage)
            }
        } else {
            context.getSystemService(AppOpsManager::class.java)!!
                .noteProxyOpNoThrow(manifestPermission, currentPackage)
        }
        // Every mode except MODE_ALLOWED (0) maps to -2; for example, MODE_IGNORED gives -2.
        return if (mode != 0) -2 else 0
    }

    /**
     * Emits every element of [owner]. When [cancelOriginChannel] is set, [owner] is cancelled
     * afterwards, also when emitting fails.
     */
    suspend fun <T> Flow2<T>.emitAll(
        owner: BaseChannelContext<T>, cancelOriginChannel: Boolean,
    ) {
        (this as? ClosedFailure)?.let { throw it.exception }
        try {
            for (element in owner) emit(element)
        } catch (cause: Throwable) {
            // A failure that is not already a CancellationException is wrapped, so owner is
            // cancelled with the original cause attached. The original is then rethrown.
            if (cancelOriginChannel) {
                val exception = cause as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").apply {
                        initCause(cause)
                    }
                owner.cancel(exception)
            }
            throw cause
        }
        if (cancelOriginChannel) {
            owner.cancel(null)
        }
    }

    /**
     * Checks `index` is a valid element index of `size`
     *
     * @param index  a user-supplied index identifying an element of an array, list or string
     * @param size   the size of that array, list or string
     */
    fun checkElementIndex(index: Int, size: Int) {
        // The valid indices are 0 to size - 1; size 3 accepts 0, 1 and 2, and size 0 accepts none.
        if (index in 0 until size) {
            return
        }
        val message = if (index >= 0) {
            // A negative size is reported as such, not as an index out of range.
            if (size < 0) {
                Checks.fail("negative size: $size")
                return
            }
            MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            MessageFormatter.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Checks `index` is a valid position index for an iterator or list iterator of `size`.
     *
     * @param index  a user-supplied index identifying a position of an iterator for an array, list or string
     * @param size   the size of that array, list or string
     */
    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size; size 3 accepts 0 through 3.
        if (index !in 0..size) {
            throwIndexOutOfBounds(badPositionIndex(index, "index", size))
        }
    }

    /**
     * Bad position index
     */
    fun badPositionIndex(index: Int, desc: String, size: Int): String? = when {
        // A negative index is reported before a negative size is looked at.
        index < 0 -> MessageFormatter.format("%s (%s) must not be negative", desc, index)
        size < 0 -> {
            Checks.fail("negative size: $size")
            null
        }
        else -> MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * Checks that [index] and [size] are the start and end of a valid range of positions
     * within [length].
     *
     * @param index start position
     * @param size end position
     * @param length size of the array, list or string
     */
    fun checkPositionIndexes(index: Int, size: Int, length: Int) {
        // This requires 0 <= index <= size <= length; with length 5, (2, 5) passes and (3, 2)
        // fails.
        if (index < 0 || size < index || size > length) {
            throw IndexOutOfBoundsException(
                when {
                    // The message names the first bad bound: the start, then the end, and
                    // otherwise their order.
                    index < 0 || index > length -> badPositionIndex(index, "start index", length)
                    size < 0 || size > length -> badPositionIndex(size, "end index", length)
                    else -> MessageFormatter.format("end index (%s) must not be less than start index (%s)", size, index)
                }
            )
        }
    }

    fun checkNotNull(value_: Any?, requireMode: String) {
        if (value_ == null) {
            // requireMode becomes the exception message as it is.
            throwNullPointer(requireMode)
        }
    }

    fun checkNotNullMessage(value: PendingResult?, messageGenerator: String, args: Any?) {
        if (value == null) {
            throwNullPointer(MessageFormatter.format(messageGenerator, args))
        }
    }

    fun checkState(condition: Boolean) {
        if (!condition) {
            // This fails without a message; use checkStateMessage when one is needed.
            AssertionFailure.fail()
        }
    }

    fun checkStateMessage(condition: Boolean, messageGenerator: String, args: Any?) {
        if (!condition) {
            Checks.fail(MessageFormatter.format(messageGenerator, args))
        }
    }

    fun checkCondition(message: String, condition: Boolean) {
        if (!condition) {
            Checks.failState(message)
        }
    }

    // Attribute sets for reading transition declarations.
    val TRANSITION_TARGET_ATTRS = intArrayOf(
        android.R.attr.targetClass,
        android.R.attr.targetId,
        android.R.attr.excludeId,
        android.R.attr.excludeClass,
        android.R.attr.targetName,
        android.R.attr.excludeName
    )

    /**
     * Each array's order fixes the index of its attribute in a TypedArray obtained with it.
     */
    val TRANSITION_ATTRS = intArrayOf(
        android.R.attr.interpolator,
        android.R.attr.duration,
        android.R.attr.startDelay,
        android.R.attr.matchOrder
    )

    val CHANGE_BOUNDS_ATTRS = intArrayOf(
        android.R.attr.resizeClip
    )

    val VISIBILITY_ATTRS = intArrayOf(
        android.R.attr.transitionVisibilityMode
    )

    val FADE_ATTRS = intArrayOf(
        android.R.attr.fadingMode
    )

    val CHANGE_TRANSFORM_ATTRS = intArrayOf(
        android.R.attr.reparent,
        android.R.attr.reparentWithOverlay
    )

    val SLIDE_ATTRS = intArrayOf(
        android.R.attr.slideEdge
    )
    val TRANSITION_SET_ATTRS = intArrayOf(
        android.R.attr.transitionOrdering
    )
    val ARC_MOTION_ATTRS = intArrayOf(
        android.R.attr.minimumHorizontalAngle,
        android.R.attr.minimumVerticalAngle,
        android.R.attr.maximumAngle
    )
    val PATTERN_PATH_DATA_ATTRS = intArrayOf(
        android.R.attr.patternPathData
    )
}
