/*
 * Saved view state that adds a single boolean to the state kept by SavedStateBase, stored in the
 * parcel as an int after the base fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanSavedState extends SavedStateBase {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new ParcelableCreatorFactory(2);

    public boolean value;

    public BooleanSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the base fields, matching the write order. Only 1 reads as true, and any
        // other int gives false.
        this.value = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.value ? 1 : 0);
    }

    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }
}
