/*
 * Wraps a PendingIntent so it can travel in a Parcel; writeToParcel opens a header, writes the
 * intent as field 1 and then closes the header.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePendingIntent extends SafeParcelableBase {

    public static final Parcelable.Creator<ParcelablePendingIntent> CREATOR = new IndexedCreator((byte) 21);

    public final PendingIntent pendingIntent;

    public ParcelablePendingIntent(PendingIntent pendingIntent) {
        super();
        // getClass() rejects null with NullPointerException, so writeToParcel always has an intent
        // to write.
        pendingIntent.getClass();
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        // Must receive the exact value beginHeader returned, and must come after every field
        // write.
        ParcelWriter.finishHeader(header, parcel);
    }
}
