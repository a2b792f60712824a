package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Bridge to the FlowRow composable for Kotlin callers that hold an explicit composer: Kotlin can
 * neither name the FlowLayoutKt facade nor pass the composer and change flags itself.
 */
public final class FlowLayout {
    private FlowLayout() {
    }

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
     * maxItemsInEachRow, maxLines, content) with the compiled composer, changed and default-mask
     * arguments passed through unchanged.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment,
            int maxItemsInEachRow, int maxLines, Function3 content, Composer composer, int changed,
            int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
                maxItemsInEachRow, maxLines, content, composer, changed, defaults);
    }
}
