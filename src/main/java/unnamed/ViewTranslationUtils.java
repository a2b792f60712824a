/*
 * Static helpers that forward to Android view APIs for window rounded corners, blur render
 * effects, and view translation requests and responses. They fix the arguments that callers would
 * otherwise repeat.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewTranslationUtils {
	/**
	 * Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when the display reports
	 * no corner there.
	 */
	public static RoundedCorner getTopLeftCorner(final WindowInsets windowInsets) {
		return windowInsets.getRoundedCorner(0);
	}

	/**
	 * MIRROR tiling reflects edge pixels for samples taken outside the bounds.
	 */
	public static RenderEffect createBlur(final float radiusX, final float radiusY) {
		return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
	}

	public static void setTextValue(final ViewTranslationRequest.Builder builder, final TranslationRequestValue translationRequestValue) {
		// android:text is the key the platform uses for a view's text value, and getTranslatedText
		// reads the response under the same key.
		builder.setValue("android:text", translationRequestValue);
	}

	/**
	 * Position 1 is the top-right corner.
	 */
	public static RoundedCorner getTopRightCorner(final WindowInsets windowInsets) {
		return windowInsets.getRoundedCorner(1);
	}

	public static void noOp() {
	}

	public static TranslationResponseValue getTranslatedText(final ViewTranslationResponse viewTranslationResponse) {
		return viewTranslationResponse.getValue("android:text");
	}

	public static ViewTranslationRequest.Builder newTranslationRequestBuilder(final AutofillId autofillId, final long taskId) {
		return new ViewTranslationRequest.Builder(autofillId, taskId);
	}

	public static RenderEffect createBlurWithInput(final float radiusX, final float radiusY, final RenderEffect renderEffect) {
		return RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.MIRROR);
	}
}
