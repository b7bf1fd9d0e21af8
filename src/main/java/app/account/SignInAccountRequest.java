/*
 * Carries a sign-in request across a parcel. writeToParcel writes each field under its id inside
 * one object header, and CREATOR rebuilds the object on the reading side.
 */
package app.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelableBase;
import serialization.ParcelWriter;

/**
 * Parcelable holding a version, an account, a code and a signed-in account, as fields 1 to 4 that
 * SignInAccountCreator reads.
 */
public final class SignInAccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new SignInAccountCreator();
    public final int version;
    public final Account account;
    public final int code;
    public final GoogleSignInAccount googleSignInAccount;

    public SignInAccountRequest(int version, Account account, int code, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.code = code;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // objectStart marks where the object began. finishHeader needs it, and it must be the last
        // call, after every field.
        int objectStart = ParcelWriter.beginHeader(parcel, 20293);
        // The ints follow their own field headers, while writeParcelable writes a header itself,
        // so ids 1 to 4 must stay in step with the reader.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelable(parcel, 4, this.googleSignInAccount, flags);
        ParcelWriter.finishHeader(parcel, objectStart);
    }
}
