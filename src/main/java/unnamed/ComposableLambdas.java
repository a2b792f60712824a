/*
 * Offers three more names for the same remembered composable lambda. Each forwards key, block and
 * composer to ComposableLambdaFactory.create, so all three share its tracked setting and fixed
 * changed value of 54.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Same rememberComposableLambda call under the names ImagesSection.kt and ConceptsTextFieldKt.kt use. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.create(key, block, composer);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.create(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.create(key, block, composer);
    }
}
