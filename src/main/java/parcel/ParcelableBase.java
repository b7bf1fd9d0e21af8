/*
 * Fixes describeContents at 0 for every subclass, so no parcel reports special contents.
 */
package parcel;

import android.os.Parcelable;

/**
 * Base of the parcels written with serialization.ParcelWriter; none holds file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
