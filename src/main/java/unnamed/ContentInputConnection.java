/*
 * Intercepts commitContent calls from an input method and repackages the committed
 * InputContentInfo as a ClipData-based content payload. It offers that payload to the listener's
 * receiver before the wrapped connection sees it. A null dispatch result reports success without
 * reaching the wrapped connection. Any other result, or a failed permission request, passes the
 * original arguments to super.commitContent.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentListener listener;

    public ContentInputConnection(InputConnection target, ContentListener listener) {
        // Passing false makes the wrapper non-mutable, so its target cannot later be replaced
        // through setTarget.
        super(target, false);
        this.listener = listener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo value, int flags, Bundle opts) {
        ContentInfoWrapper wrapper;
        if (value == null) {
            wrapper = null;
        } else {
            wrapper = new ContentInfoWrapper(23, new ContentInfoImpl(23, value));
        }
        ContentReceiver receiver = (ContentReceiver) this.listener.receiver;
        // Flag bit 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION, so read access to the content URI
        // is requested before any receiver sees it; a failure falls back to the wrapped
        // connection.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((ContentInfoImpl) wrapper.impl).info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(value, flags, opts);
            }
        }
        InputContentInfo info = (InputContentInfo) ((ContentInfoImpl) wrapper.impl).info;
        Bundle extras = opts;
        if ((flags & 1) != 0) {
            // The Bundle is copied so the caller's opts is left unmodified when the content info
            // is stored under the extra key.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoBuilderCompat apiPicker;
        // Platform 31 and later use MultiTypeWrapper; older releases set the clip and source
        // fields on the legacy builder directly. Both get source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            apiPicker = new MultiTypeWrapper(clip, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            apiPicker = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        apiPicker.setLinkUri(info.getLinkUri());
        apiPicker.setExtras(extras);
        return ContentCommitter.dispatch(receiver, apiPicker.build()) == null || super.commitContent(value, flags, opts);
    }
}
