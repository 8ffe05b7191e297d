/*
 * Wraps a StalenessPolicy in a Parcelable so it can travel through Android parcel APIs, and
 * forwards staleness questions to that policy through dispatch. Instances come from either
 * constructor or the static factory.
 */
package analytics.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import tota.tota.StalenessPolicy;

public class EventPolicyParcel implements Parcelable {
    public static final Creator<EventPolicyParcel> CREATOR = new Creator<EventPolicyParcel>() {
        @Override
        public EventPolicyParcel createFromParcel(Parcel parcel) {
            return new EventPolicyParcel(parcel);
        }

        @Override
        public EventPolicyParcel[] newArray(int i) {
            return new EventPolicyParcel[i];
        }
    };
    /**
     * Every constructor path sets this field, and dispatch reads it.
     */
    public StalenessPolicy policy;

    public EventPolicyParcel(Parcel parcel) {
        // The parcel's class loader comes from StalenessPolicy, so the nested Parcelable resolves
        // against that type's loader.
        this.policy = (StalenessPolicy) parcel.readParcelable(StalenessPolicy.class.getClassLoader());
    }

    public EventPolicyParcel(StalenessPolicy stalenessPolicy) {
        this.policy = stalenessPolicy;
    }

    public static EventPolicyParcel create(StalenessPolicy stalenessPolicy) {
        return new EventPolicyParcel(stalenessPolicy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * Passes all three arguments unchanged to the policy; if the policy is null, the call throws
     * NullPointerException.
     */
    public boolean dispatch(long j, int i, int i2) {
        return this.policy.isStale(j, i, i2);
    }
}
