/*
 * Wraps an IBinder so it can be carried inside a Bundle. writeToParcel and the Parcel constructor
 * write and read the same single strong binder, and CREATOR rebuilds the wrapper on the receiving
 * side.
 */
package ipc.service.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBinder implements Parcelable {
    public static final Creator<ParcelableBinder> CREATOR = new Creator<ParcelableBinder>() {
        @Override
        public final ParcelableBinder createFromParcel(Parcel source) {
            return new ParcelableBinder(source);
        }

        @Override
        public final ParcelableBinder[] newArray(int paramInt) {
            return new ParcelableBinder[paramInt];
        }
    };
    public final IBinder binder;

    @Override
    public int describeContents() {
        return 0;
    }

    public ParcelableBinder(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Called through CREATOR. A null binder written by the sender comes back as null here.
     */
    public ParcelableBinder(Parcel in) {
        this.binder = in.readStrongBinder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(this.binder);
    }
}
