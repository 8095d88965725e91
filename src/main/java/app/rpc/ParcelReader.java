package app.rpc;

import android.os.Parcel;
import android.os.Parcelable;

// Reads a parcelable written behind a presence flag (0 = null), as binder calls write them.
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
