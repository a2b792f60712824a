/*
 * Applies a bitmap transformation to a drawable resource: the drawable is converted to a bitmap
 * resource, the wrapped transformation runs on that, and a changed result is wrapped again for the
 * caller. Equality, hash code and disk cache key all come from the wrapped transformation alone,
 * so isFallbackAllowed plays no part in them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation {
    public final Transformation wrapped;
    public final boolean isFallbackAllowed;

    public DrawableTransformation(Transformation originalTransformation, boolean z) {
        this.wrapped = originalTransformation;
        this.isFallbackAllowed = z;
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).q;
        Drawable drawable = (Drawable) resource.get();
        s70 bitmapResource = DrawableConverter.convert(bitmapPool, drawable, width, height);
        // When conversion gives null, a true isFallbackAllowed reports the failure and returns
        // null, while false hands back the original resource unchanged.
        if (bitmapResource == null) {
            if (this.isFallbackAllowed) {
                AssertionFailure.reportConversionFailure(drawable, " to a Bitmap", "Unable to convert ");
                return null;
            }
            return resource;
        }
        Resource transformed = this.wrapped.transform(context, bitmapResource, width, height);
        // A new result is wrapped with the context's Resources; an unchanged one is recycled and
        // the input resource is returned instead.
        if (!transformed.equals(bitmapResource)) {
            Resources resources = context.getResources();
            return new s70(resources, transformed);
        }
        transformed.recycle();
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            return this.wrapped.equals(((DrawableTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
