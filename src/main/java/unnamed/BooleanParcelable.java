/*
 * Wraps one boolean so it can be sent as a Parcelable, written as a single int field inside a
 * framed object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableCreator(7);
    public final boolean value;

    public BooleanParcelable(boolean z) {
        this.value = z;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Null check: a null parcel throws NullPointerException here, before any header is
        // written.
        parcel.getClass();
        int objectHeader = ParcelHeaderWriter.beginHeader(20293, parcel);
        ParcelHeaderWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ParcelHeaderWriter.finishHeader(objectHeader, parcel);
    }
}
