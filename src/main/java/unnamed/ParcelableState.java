/*
 * A Parcelable on i2 whose CREATOR is hp7(9); writing passes n79.p(20293, dest) straight to n79.r,
 * with nothing written between.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends i2 {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new hp7(9);

    /** Writes an object header with no fields. */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // getClass throws on a null parcel before n79 is reached.
        dest.getClass();
        n79.r(n79.p(20293, dest), dest);
    }

}
