/*
 * Holds a version code, an Android account, a session id and a Google sign-in account, and writes
 * them into a Parcel as numbered fields. The CREATOR field is the Parcelable hook Android uses to
 * rebuild instances from a Parcel.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountParcelable extends ParcelableBase {
    public static final Parcelable.Creator<AccountParcelable> CREATOR = new ParcelableCreators((byte) 12);
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountParcelable(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Keeps the value returned here because finishObjectHeader needs it at the end, so every
        // field write must sit between these two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, dest);
        // Each int field is written as a header with its field number and size 4, then the raw
        // value. Fields 2 and 4 get their headers from writeParcelable.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.account, flags);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.sessionId);
        ParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(beginObjectHeader, dest);
    }
}
