package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags for Kotlin callers: the function is
 * @PublishedApi internal, so only Java (and compiled code) can call it. Java callers use it directly.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
