/*
 * Implements about ten callback interfaces in one final class. The int mode, fixed at
 * construction, picks the branch in apply, statusCodeFor, createDelegates, provide and invoke,
 * while release, get, handleGalleryEvent, onComplete and onFailure ignore it. The static throw
 * helpers each build a message by appending a value and then throw, so none of them returns
 * normally. sneakyThrow lets a checked FileNotFoundException leave throwFileNotFound without a
 * throws clause.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.dalvavel.concepts.GalleryFragment;
import com.dalvavel.concepts.store.GooglePlayProductsKt;
import com.dalvavel.concepts.support.FirebasePushTokenProvider;

import java.io.FileNotFoundException;
import java.util.Objects;

// One class serving many callback roles; the mode picks which behaviour applies.
public final class DispatchingAdapter implements OptionsProvider,
                                                 TaskContinuation
        , ValueFunction
        , CompletionListener
        , ListenerEvent
        , ExtractorFactory, ValueReleaser, ResultCallback, ValueSupplier, Disposable {
    /**
     * Any value that no switch below matches takes that method's default branch.
     */
    public final int mode;

    public DispatchingAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Appends missingBits to the message, so ("bad: ", 5) throws IllegalArgumentException with the
     * text "bad: 5".
     */
    public static void throwIllegalArgument(int missingBits, String message) {
        String fullMessage = new StringBuilder(message).append(missingBits).toString();
        throw new IllegalArgumentException(fullMessage);
    }

    public static void throwFileNotFound(Object path, String message) {
        String fullMessage = new StringBuilder(message).append(path).toString();
        // sneakyThrow throws before returning, so the outer throw is never reached; it only
        // satisfies the compiler.
        throw sneakyThrow(new FileNotFoundException(fullMessage));
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwSecurity(String message, Object name, Throwable cause) {
        // Keeps cause as the exception's cause while the name is appended to the text.
        String fullMessage = new StringBuilder(message).append(name).toString();
        throw new SecurityException(fullMessage, cause);
    }

    public static void throwIllegalStateWithMessage(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalState(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    /**
     * The options argument is not read; mode becomes 24, which matches no case in any switch here,
     * so every mode-dependent method takes its default branch.
     */
    public DispatchingAdapter(FactoryOptions options) {
        mode = 24;
    }


    @Override
    public void release(CachedValue action) {
        // Null fails here, and any CachedValue that is not an ExpiringValue is accepted and left
        // untouched.
        Objects.requireNonNull(action);
        ExpiringValue expiringValue;
        if (action instanceof ExpiringValue) {
            expiringValue = (ExpiringValue)action;
        }
        else {
            expiringValue = null;
        }
        if (expiringValue != null) {
            expiringValue.invalidate();
        }
    }
    @Override
    public Object apply(Object task) {
        // Mode 6 wraps a HandlerFactory, and mode 21 formats a NamedValue, so name "x" with value
        // 3 gives "x: 3". Any other mode casts task to MappedValue and returns it, throwing
        // ClassCastException when it is not one.
        switch (mode) {
            case 6:
                return new HandlerFactoryAdapter((HandlerFactory)task);
            case 21:
                NamedValue option = (NamedValue)task;
                return option.name + ": " + option.value;
                
            default:
                return (MappedValue)task;
        }
    }
    @Override
    public Object statusCodeFor(PendingTask task) {
        // Only mode 9 yields 403; every other mode returns -1, whatever the task is.
        switch (mode) {
            case 9:
                return 403;

            default:
                return -1;
        }
    }
    @Override
    public StreamExtractor[] createDelegates() {
        // Each call returns a new one-element array: mode 19 gets the alternate extractor, and
        // every other mode gets the default one.
        switch (mode) {
            case 19:
                return new StreamExtractor[]{new AlternateStreamExtractor()};

            default:
                return new StreamExtractor[]{new DefaultStreamExtractor()};
        }
    }
    @Override
    public void handleGalleryEvent(Object baseEvent) {
        GalleryFragment.handleResult((ActivityOutcome)baseEvent);
    }
    @Override
    public Object provide(RequestOptions opts) {
        // Modes 2, 3 and 4 read the a, c and b providers. Mode 5 returns the SharedExecutor
        // singleton, and every other mode delegates to FirebaseInstallationsRegistrar with opts.
        switch (mode) {
            case 2:
                return ExecutorsRegistrar.a.get();
            case 3:
                return ExecutorsRegistrar.c.get();
            case 4:
                return ExecutorsRegistrar.b.get();
            case 5:
                LazyProvider provider = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
                
            default:
                return FirebaseInstallationsRegistrar.a(opts);
        }
    }
    @Override
    public Object get() {
        // On API level 34 only, it copies a 1x1 ALPHA_8 bitmap to HARDWARE config and reports true
        // when that copy comes back null. Every other level returns false without allocating.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardwareBitmap = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // Both bitmaps are recycled at once to free their memory; the hardware copy is
            // recycled only when it was created.
            bitmap.recycle();
            boolean result = hardwareBitmap == null;
            // The result is logged only when the tag is enabled at VERBOSE level.
            if (Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + result);
            }
            if (hardwareBitmap != null) {
                hardwareBitmap.recycle();
            }
            return result;
        }
        return false;
    }
    @Override
    public void invoke(Object listener) {
        // Mode 7 reports a PlaybackError built from the codes 2 and 1003 and wrapping a timeout
        // exception; every other mode signals that the first frame was rendered. listener must be
        // a PlayerListener in both cases.
        switch (mode) {
            case 7:
                PlayerTimeoutException cause = new PlayerTimeoutException("Player release timed out.", 3);
                ((PlayerListener)listener).onPlayerError(new PlaybackError(2, 1003, cause));
                return;

            default:
                ((PlayerListener)listener).onRenderedFirstFrame();
                return;
        }
    }
    @Override
    public void onComplete(PendingTask task) {
        GooglePlayProductsKt.onProductsTaskComplete(task);
    }
    @Override
    public void onFailure(Exception throwable) {
        FirebasePushTokenProvider.onTokenFetchFailed(throwable);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
