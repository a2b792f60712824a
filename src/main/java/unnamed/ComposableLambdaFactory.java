package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * ComposableLambdaKt.rememberComposableLambda(key, tracked = true, block, composer, 54) for the non-@Composable
 * Kotlin callers (rememberComposableLambda is @Composable); Java callers call it directly.
 */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }
}
