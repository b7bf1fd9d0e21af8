/*
 * Rebuilds a SignInAccountRequest from a parcel by walking fields by id up to the end given in the
 * object header: 1 is a version int, 2 an Account, 3 another int and 4 a GoogleSignInAccount,
 * while other ids are skipped.
 */
package app.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Absent fields keep these defaults: 0 for both ints and null for both accounts.
        int version = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
            } else if (fieldId == 3) {
                code = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            }
        }
        // Checks the final position against the header's end before the request is built.
        ParcelReader.checkEnd(parcel, end);
        return new SignInAccountRequest(version, account, code, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccountRequest[size];
    }
}
