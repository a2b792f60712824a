/*
 * Parcelable holder for a Bundle, written as an object header plus a single field, and unparceled
 * by a SafeParcelCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleWrapper extends SafeParcelableBase {
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new SafeParcelCreator(23);
    public final Bundle bundle;
    public BundleData data;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to finishObjectHeader to close the header. Only the
        // bundle is written, as field 2, and the data field is not parceled.
        int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 2, this.bundle);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
