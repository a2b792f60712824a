/*
 * Implements one Kotlin Function0 whose behavior is chosen by an integer kind, with a single
 * payload cast to whatever type that kind needs. Most kinds pass the payload to one helper or
 * method and return its result, a few return the payload itself or Unit, and kind 22 returns true.
 * Kind 16 holds a whole bitmap decode: a bounds pass, an EXIF orientation pass, the choice of
 * config, sample size and density scaling, the full decode, then a flip or rotation redraw. Every
 * Throwable is rethrown unchanged through sneakyThrow, so checked exceptions leave invoke without
 * being wrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.extensions.xr.XrExtensions;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.apple.view.AppleSignInView;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.controller.AirActionShortcuts;
import com.dalvavel.concepts.controls.CanvasOverlaysContainerView;
import com.dalvavel.concepts.core.AppAnalyticsNetwork;
import com.dalvavel.concepts.di.AppModule;
import com.dalvavel.concepts.dialog.AddPasswordView;
import com.dalvavel.concepts.dialog.ChangePasswordView;
import com.dalvavel.concepts.dialog.DeleteAccountView;
import com.dalvavel.concepts.gallery.view.ActionsView;
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView;
import com.dalvavel.concepts.objects.ImageDrop;
import com.dalvavel.concepts.objects.ObjectDrop;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.xr.AndroidXRFeature;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction03 implements Function0<Object> {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * runs the DeleteAccountView callback after the switch.
     */
    public final int kind;
    /**
     * Cast inside invoke to the type the chosen kind expects, so a payload of the wrong type
     * raises ClassCastException when invoked, not when constructed.
     */
    public final Object payload;
    public SwitchFunction03(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // The catch below covers every branch, including the exceptions that kind 16 rethrows from
        // catchingSource.
        try {
            switch (this.kind) {
                case 0:
                    payload: {
                        return ((ComputedValue)this.payload).compute();
                    }
                case 1:
                    payload: {
                        return AccountsViewModel.openGoogleAccountsSettingFaq((AccountsViewModel)this.payload);
                    }
                case 2:
                    payload: {
                        return ActionsView.onEntryClick((ActionsView.Entry)this.payload);
                    }
                case 3:
                    payload: {
                        return AddPasswordView.notifyResult((AddPasswordView)this.payload);
                    }
                case 4:
                    payload: {
                        return AirActionShortcuts.identityAction((AirActionShortcuts.Action)this.payload);
                    }
                case 5:
                    payload: {
                        // Unit is returned because a Function0 must yield a value even when the
                        // kind only has a side effect.
                        PendingActions.execute((PendingAction)this.payload);
                        return Unit.INSTANCE;
                    }
                case 6:
                    payload: {
                        return ((StateHolder)this.payload).getState();
                    }
                case 7:
                    payload: {
                        return AndroidXRFeature.readDensity((AndroidXRFeature)this.payload);
                    }
                case 8:
                    payload: {
                        return AppAnalyticsNetwork.createInstance((AppAnalyticsNetwork)this.payload);
                    }
                case 9:
                    payload: {
                        return AppModule.fromActivityManager((ActivityManager)this.payload);
                    }
                case 10:
                    payload: {
                        return AppViewModel.identityNotificationType((AppViewModel.HeaderBarNotificationType)this.payload);
                    }
                case 11:
                    payload: {
                        return AppleSignInView.fadeInView((WebView)this.payload);
                    }
                case 12:
                    payload: {
                        return BackupViewModel.createReplaceRootFolders((BackupViewModel)this.payload);
                    }
                case 13:
                    payload: {
                        OverlayAttachment p = (OverlayAttachment)this.payload;
                        // Either reference may already be cleared. The view is removed from the
                        // decor view only when the context is still an Activity and the view is
                        // still reachable.
                        Context context = (Context)p.contextRef.get();
                        Activity activity = context instanceof Activity ? (Activity)context : null;
                        ViewGroup viewGroup = (ViewGroup)p.viewRef.get();
                        if (activity != null && viewGroup != null) {
                            View view = activity.getWindow().getDecorView();
                            ((ViewGroup)view).removeView((View)viewGroup);
                        }
                        // Both references are reset even when nothing was removed, so running this
                        // kind again finds nulls and removes nothing.
                        p.viewRef = new WeakReference<>(null);
                        p.contextRef = new WeakReference<>(null);
                        return Unit.INSTANCE;
                    }
                case 14:
                    payload: {
                        XrExtensions xrExtensions = (XrExtensions)this.payload;
                        // Above extensions level 2, the pixels-per-meter default comes from the
                        // underlying object's config. Otherwise the stable device density is
                        // turned into a scale factor and passed in, for example 480 dpi / 160 =
                        // 3.0.
                        return XrExtensionsVersion.current() > 2 ? xrExtensions.getUnderlyingObject().getConfig().defaultPixelsPerMeter() : xrExtensions.getConfig().defaultPixelsPerMeter(DisplayMetrics.DENSITY_DEVICE_STABLE / 160.0f);
                    }
                case 15:
                    payload: {
                        // The payload is returned as it is; the cast only checks its type.
                        return (ValueHolder)this.payload;
                    }
                case 16:
                    payload: {
                        // Decodes an image from one buffered source in stages: bounds, EXIF
                        // orientation, then full pixels. The result is a drawable image plus a
                        // flag that tells whether it was downsampled or scaled.
                        BitmapDecodeTask task = (BitmapDecodeTask)this.payload;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        DecodeOptions decodeOptions = task.options;
                        ByteSource byteSource = ((ImageSourceHandle)task.source).source();
                        // The code reads catchingSource.exception after each pass and throws it if
                        // set, so read failures surface between the stages.
                        CatchingSource catchingSource = new CatchingSource(byteSource);
                        BufferedByteSource bufferedSource = new BufferedByteSource(catchingSource);
                        // First pass only reads the image bounds and mime type.
                        options.inJustDecodeBounds = true;
                        // The pre-passes read through peeks of bufferedSource, and only the final
                        // decode reads bufferedSource directly.
                        BufferedByteSource boundsSource = bufferedSource.peek();
                        BitmapFactory.decodeStream(new SourceInputStream(boundsSource, 1), null, options);
                        Exception boundsException = (Exception)catchingSource.exception;
                        if (boundsException != null) {
                            throw boundsException;
                        }
                        // Cleared so the later decode produces pixels. outMimeType, outWidth,
                        // outHeight and outConfig from the bounds pass stay in options for the
                        // decisions below.
                        options.inJustDecodeBounds = false;
                        Paint paint = BitmapPaints.paint;
                        String outMimeType = options.outMimeType;
                        ExifOrientation exifOrientation;
                        // Only JPEG, WebP, HEIC and HEIF are probed for EXIF. Other types, and a
                        // null type from a failed bounds pass, get no orientation change.
                        if (outMimeType != null && (outMimeType.equals("image/jpeg")
                                || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                                || outMimeType.equals("image/heif"))) {
                            boolean exifEnabled = ExifReader.enabled;
                            BufferedByteSource exifSource = bufferedSource.peek();
                            SourceInputStream exifStream = new SourceInputStream(exifSource, 1);
                            ExifInputStream exifInput = new ExifInputStream(exifStream);
                            ExifReader exifReader = new ExifReader(exifInput);
                            int orientation = exifReader.orientation();
                            // These are the standard EXIF orientation codes. Codes 2, 4, 5 and 7
                            // are mirrored, and the rotation is 180 for 3 and 4, 270 for 5 and 8,
                            // and 90 for 6 and 7. For example, code 7 yields a flip plus 90
                            // degrees.
                            boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                            int rotation;
                            switch (exifReader.orientation()) {
                                case 3:
                                case 4:
                                    rotation = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotation = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotation = 90;
                                    break;
                                default:
                                    rotation = 0;
                                    break;
                            }
                            exifOrientation = new ExifOrientation(flipped, rotation);
                        } else {
                            exifOrientation = ExifOrientation.NONE;
                        }
                        int rotationDegrees = exifOrientation.rotationDegrees;
                        boolean isFlipped = exifOrientation.flipped;
                        Exception exifException = (Exception)catchingSource.exception;
                        if (exifException != null) {
                            throw exifException;
                        }
                        // Immutable output is requested; the transform path below draws into a new
                        // bitmap instead of changing the decoded one.
                        options.inMutable = false;
                        ExtraKey colorSpaceKey = BitmapExtras.colorSpace;
                        ColorSpace colorSpace = (ColorSpace)ExtrasAccess.get(decodeOptions, colorSpaceKey);
                        Context context = decodeOptions.context;
                        // The preferred color space is set only when the extra supplies one;
                        // otherwise options keeps its own value.
                        if (colorSpace != null) {
                            options.inPreferredColorSpace = (ColorSpace)ExtrasAccess.get(decodeOptions, colorSpaceKey);
                        }
                        options.inPremultiplied = (Boolean)ExtrasAccess.get(decodeOptions, BitmapExtras.premultiplied);
                        Bitmap.Config config = (Bitmap.Config)ExtrasAccess.get(decodeOptions, BitmapExtras.bitmapConfig);
                        // Transformed bitmaps have to be drawn into, so hardware bitmaps are not usable.
                        if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // RGB_565 replaces ARGB_8888 only for JPEG and only when the allowRgb565
                        // extra is true, and this also applies after the transform fallback above.
                        if ((Boolean)ExtrasAccess.get(decodeOptions, BitmapExtras.allowRgb565) && config == Bitmap.Config.ARGB_8888
                                && ObjectUtils.areEqual(options.outMimeType, "image/jpeg")) {
                            config = Bitmap.Config.RGB_565;
                        }
                        // outConfig was filled by the bounds pass. A half-float source gets
                        // RGBA_F16 in place of the computed config, except when that config is
                        // HARDWARE.
                        Bitmap.Config outConfig = options.outConfig;
                        Bitmap.Config halfFloatConfig = Bitmap.Config.RGBA_F16;
                        options.inPreferredConfig = outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE ? halfFloatConfig
                                : config;
                        int srcWidth = options.outWidth;
                        int srcHeight;
                        // Sampling and scaling are computed only when the bounds pass reported a
                        // positive width and height.
                        if (srcWidth > 0 && (srcHeight = options.outHeight) > 0) {
                            // Width and height swap for images rotated by a quarter turn.
                            int width;
                            if (rotationDegrees != 90 && rotationDegrees != 270) {
                                width = srcWidth;
                            } else {
                                width = srcHeight;
                            }
                            int height = srcWidth;
                            if (rotationDegrees != 90 && rotationDegrees != 270) {
                                height = srcHeight;
                            }
                            // Sizes here are taken after orientation. For example, a 4000 x 3000
                            // source rotated 90 degrees becomes 3000 x 4000 before the target size
                            // is computed.
                            TargetSize targetSize = decodeOptions.size;
                            ScaleMode scale = decodeOptions.scale;
                            ExtraKey maxSizeKey = SizeExtras.maxSize;
                            long dstSize = SizeMath.computeDstSize(width, height, targetSize, scale, (TargetSize)ExtrasAccess.get(decodeOptions, maxSizeKey));
                            // The destination size is packed as width in the high and height in the low 32 bits.
                            int dstWidth = (int)(dstSize >> 32);
                            int dstHeight = (int)(dstSize & 0xffffffffL);
                            // highestOneBit rounds each source-to-target ratio down to a power of
                            // two. For example, 3000 / 1000 = 3 gives 2, and a ratio below 1 gives
                            // 0, which is raised to 1 further down.
                            int widthSample = Integer.highestOneBit(width / dstWidth);
                            int heightSample = Integer.highestOneBit(height / dstHeight);
                            int ordinal = scale.ordinal();
                            int sampleSize;
                            // Ordinal 0 takes the smaller per-axis sample, so neither decoded axis
                            // drops below its target. Ordinal 1 takes the larger one, and any
                            // other ordinal goes to Unreachable.fail.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    Unreachable.fail();
                                    return null;
                                }
                                sampleSize = Math.max(widthSample, heightSample);
                            } else {
                                sampleSize = Math.min(widthSample, heightSample);
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }
                            options.inSampleSize = sampleSize;
                            double sample = sampleSize;
                            double sampledWidth = width / sample;
                            double sampledHeight = height / sample;
                            TargetSize maxSize = (TargetSize)ExtrasAccess.get(decodeOptions, maxSizeKey);
                            // Compares each target with the sampled size. For example, a 3000-wide
                            // source sampled by 2 is 1500 wide, so a 1000 target gives widthScale
                            // of about 0.667.
                            double widthScale = dstWidth / sampledWidth;
                            double heightScale = dstHeight / sampledHeight;
                            int scaleOrdinal = scale.ordinal();
                            double multiplier;
                            // Ordinal 0 scales by the larger axis ratio so the image covers the
                            // target, and ordinal 1 by the smaller ratio so it fits inside it.
                            if (scaleOrdinal != 0) {
                                if (scaleOrdinal != 1) {
                                    Unreachable.fail();
                                    return null;
                                }
                                multiplier = Math.min(widthScale, heightScale);
                            } else {
                                multiplier = Math.max(widthScale, heightScale);
                            }
                            // When the max size extra gives a pixel count for an axis, it caps the
                            // multiplier so that the sampled size times the multiplier stays
                            // within that count.
                            Dimension maxWidth = maxSize.width;
                            if (maxWidth instanceof PixelDimension) {
                                double limit = ((PixelDimension)maxWidth).pixels / sampledWidth;
                                if (multiplier > limit) {
                                    multiplier = limit;
                                }
                            }
                            Dimension maxHeight = maxSize.height;
                            if (maxHeight instanceof PixelDimension) {
                                double limit = ((PixelDimension)maxHeight).pixels / sampledHeight;
                                if (multiplier > limit) {
                                    multiplier = limit;
                                }
                            }
                            // In INEXACT mode the decode never enlarges past the sampled size.
                            if (decodeOptions.precision == PrecisionMode.INEXACT && multiplier > 1.0) {
                                multiplier = 1.0;
                            }
                            boolean unscaled;
                            if (multiplier == 1.0) {
                                unscaled = true;
                            } else {
                                unscaled = false;
                            }
                            // inScaled is set only when the multiplier differs from exactly 1.0.
                            options.inScaled = !unscaled;
                            if (!unscaled) {
                                // The remaining scale is applied through the density ratio.
                                if (multiplier > 1.0) {
                                    // BitmapFactory scales by inTargetDensity / inDensity.
                                    // 2.147483647E09 equals Integer.MAX_VALUE, and holding one
                                    // side at that value keeps the other side large, so the ratio
                                    // stays precise. For a multiplier of 0.5, inTargetDensity
                                    // becomes about half of Integer.MAX_VALUE.
                                    options.inDensity = Rounding.roundToInt(2.147483647E09 / multiplier);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = Rounding.roundToInt(2.147483647E09 * multiplier);
                                }
                            }
                        } else {
                            // With no usable dimensions the image decodes at full size and
                            // unscaled, so isSampled ends up false.
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                        Bitmap bitmap;
                        // If decoding throws, the source is closed with that throwable passed
                        // along and the throwable is rethrown. On success the source is closed
                        // normally below.
                        try {
                            bitmap = BitmapFactory.decodeStream(new SourceInputStream(bufferedSource, 1), null, options);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(bufferedSource, e);
                            }
                        }
                        bufferedSource.close();
                        // An error recorded during the full read is thrown even when a bitmap came
                        // back.
                        Exception decodeException = (Exception)catchingSource.exception;
                        if (decodeException != null) {
                            throw decodeException;
                        }
                        if (bitmap != null) {
                            // The bitmap takes the display density, which matches the resources
                            // the BitmapDrawable below is built with.
                            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                            if (isFlipped || rotationDegrees > 0) {
                                // Flip and rotation both pivot on the center, and then the mapped
                                // bounds are moved back to the origin. For 90 degrees on a 400 x
                                // 300 bitmap, the bounds map to left 50 and top -50, so the matrix
                                // is translated by (-50, 50) into a 300 x 400 target.
                                Matrix matrix = new Matrix();
                                float centerX = bitmap.getWidth() / 2.0f;
                                float centerY = bitmap.getHeight() / 2.0f;
                                if (isFlipped) {
                                    matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                                }
                                if (rotationDegrees > 0) {
                                    matrix.postRotate(rotationDegrees, centerX, centerY);
                                }
                                float bitmapWidth = bitmap.getWidth();
                                float bitmapHeight = bitmap.getHeight();
                                RectF bounds = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
                                matrix.mapRect(bounds);
                                float left = bounds.left;
                                if (left != 0.0f || bounds.top != 0.0f) {
                                    matrix.postTranslate(-left, -bounds.top);
                                }
                                Bitmap transformed;
                                if (rotationDegrees != 90 && rotationDegrees != 270) {
                                    int targetWidth = bitmap.getWidth();
                                    int targetHeight = bitmap.getHeight();
                                    // getConfig can return null, and ARGB_8888 is used in that
                                    // case.
                                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                                    transformed = Bitmap.createBitmap(targetWidth, targetHeight,
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                } else {
                                    int targetWidth = bitmap.getHeight();
                                    int targetHeight = bitmap.getWidth();
                                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                                    transformed = Bitmap.createBitmap(targetWidth, targetHeight,
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                }
                                new Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.paint);
                                // The decoded bitmap is recycled once it has been drawn; only the
                                // transformed copy is kept.
                                bitmap.recycle();
                                bitmap = transformed;
                            }
                            Resources resources = context.getResources();
                            DrawableImage image = Images.fromDrawable(new BitmapDrawable(resources, bitmap));
                            // Reports sampling when a sample size above 1 or density scaling was
                            // applied.
                            boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                            return new DecodeOutcome(image, isSampled);
                        }
                        // Reached when BitmapFactory returned null and no read error was recorded.
                        Errors.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        return null;
                    }
                case 17:
                    payload: {
                        // The payload is returned as it is; the cast only checks its type.
                        return (InstanceHolder)this.payload;
                    }
                case 18:
                    payload: {
                        return CanvasOverlaysContainerView.imageDropEvent((ImageDrop)this.payload);
                    }
                case 19:
                    payload: {
                        return CanvasOverlaysContainerView.objectDropEvent((ObjectDrop)this.payload);
                    }
                case 20:
                    payload: {
                        return ChangePasswordView.invokeResultCallback((ChangePasswordView)this.payload);
                    }
                case 21:
                    payload: {
                        return ColorMenuView.hideAfterAnimation((ColorMenuView)this.payload);
                    }
                case 22:
                    payload: {
                        // Runs the node's click handler if one is set, and returns true either
                        // way.
                        Function0 function0 = ((ClickHandlerNode)this.payload).onClick;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                    return true;
                case 23:
                    payload: {
                        return ListFactory.create((Credentials)this.payload);
                    }
                case 24:
                    payload: {
                        return ConceptsForBusinessView.handleDismiss((ConceptsForBusinessView)this.payload);
                    }
                case 25:
                    payload: {
                        return ((CompletionFuture)this.payload).open(":memory:");
                    }
                case 26:
                    payload: {
                        return ((ResultBuilder)this.payload).build();
                    }
                case 27:
                    payload: {
                        StateSource stateSource = (StateSource)this.payload;
                        return new OffsetState(stateSource, 0.0f);
                    }
                case 28:
                    payload: {
                        ((ClosableResource)this.payload).close();
                        return Unit.INSTANCE;
                    }
            }
            // Reached only by kinds outside 0 to 28, since every case returns. The payload must
            // then be a DeleteAccountView.
            return DeleteAccountView.invokeResultCallback((DeleteAccountView)this.payload);
        } catch (Throwable thrown) {
            // sneakyThrow throws the original Throwable itself, so this throw is never reached and
            // callers see the exception unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, which invoke() cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through as it is.
        throw (T) thrown;
    }
}
