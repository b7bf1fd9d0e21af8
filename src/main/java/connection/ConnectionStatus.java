/*
 * Carries a status code and a nullable message across a Parcel: writeToParcel writes the int and
 * then the string, and CREATOR reads them back in that order. Two statuses are equal when both
 * code and message match, where a null message equals only null. hashCode uses the same two
 * fields.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcel.ParcelableBase;

/**
 * A connection's status code and optional message.
 */
public final class ConnectionStatus extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new Parcelable.Creator<ConnectionStatus>() {
        @Override
        public ConnectionStatus createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes; changing one side without the other would
            // misread the parcel.
            return new ConnectionStatus(parcel.readInt(), parcel.readString());
        }

        @Override
        public ConnectionStatus[] newArray(int size) {
            return new ConnectionStatus[size];
        }
    };
    public final int statusCode;
    public final String message;

    public ConnectionStatus(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConnectionStatus)) {
            return false;
        }
        ConnectionStatus other = (ConnectionStatus) obj;
        return statusCode == other.statusCode && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, message);
    }
}
