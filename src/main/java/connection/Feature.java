/*
 * Carries a feature name and a long version through a Parcel. writeToParcel writes the string and
 * then the long, and CREATOR reads them back in that order, so both must change together. There is
 * no equals, so two Features compare by identity.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

/**
 * A named feature of a service and its version.
 */
public final class Feature extends ParcelableBase {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            return new Feature(parcel.readString(), parcel.readLong());
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeLong(version);
    }
}
