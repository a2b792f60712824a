/*
 * Parcelable saved state that adds error text and an error-enabled flag to the base state and
 * writes and reads them in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends SavedStateBase {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelableCreatorFactory(5);
    public CharSequence error;
    public boolean errorEnabled;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow writeToParcel's order exactly: the base state first, then the text,
        // then the int.
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any value other than 1 reads back as false.
        this.errorEnabled = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        // Shows the identity hash and the error text, but not the errorEnabled flag.
        StringBuilder sb = new StringBuilder("TextInputLayout.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.error);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.error, parcel, i);
        parcel.writeInt(this.errorEnabled ? 1 : 0);
    }

    /**
     * Wraps the superclass state when saving; error stays null and errorEnabled false until they
     * are assigned.
     */
    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
