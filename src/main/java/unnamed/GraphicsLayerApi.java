/*
 * Describes a drawable graphics layer. It covers the layer's transform (pivot, rotation, scale,
 * translation, matrix), alpha, shadows, clipping, outline, size and position. It also has
 * lifecycle calls to record, draw, invalidate, reset, discard and release. Size, position and
 * pivot are passed as packed long values. supportsCompositing defaults to true.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayerApi {
    /**
     * Shared default configuration that every implementation can reach through the interface.
     */
    LayerConfig DEFAULT_LAYER_CONFIG = LayerConfig.DEFAULT;

    int getCompositingStrategy();

    void discardDisplayList();

    float getAlpha();

    int getAmbientShadowColor();

    float getPivotX();

    Matrix getMatrix();

    LayerEffect getRenderEffect();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    float getScaleX();

    float getScaleY();

    float getShadowElevation();

    long getSize();

    long getTopLeft();

    float getTranslationX();

    float getTranslationY();

    void invalidate();

    void release();

    void reset();

    void setAlpha(float alpha);

    void setAmbientShadowColor(int ambientShadowColor);

    void setClip(boolean clip);

    void setCompositingStrategy(int compositingStrategy);

    /**
     * The size is passed together with the outline rather than read from getSize, so the two
     * values can differ.
     */
    void setOutline(Outline outline, long size);

    void setColorFilter(LayerColorFilter colorFilter);

    void setPivotOffset(long pivotOffset);

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setRotationZ(float rotationZ);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    /**
     * The shadow colour here is a long, while the ambient shadow colour setter takes an int, so
     * the two use different encodings.
     */
    void setShadowLayer(long color, int shadowOffsetX, int shadowOffsetY);

    void setSize(long size);

    void setTopLeft(long topLeft);

    void setTranslationY(float translationY);

    void draw(DrawTarget target, LayoutDirectionKind layoutDirection, DensityInfo density, DrawBlock scope);

    void recordDrawing();

    /**
     * An implementation that cannot composite overrides this to return false.
     */
    default boolean supportsCompositing() {
        return true;
    }
}
