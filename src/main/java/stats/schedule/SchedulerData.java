/*
 * Wraps the StalenessPolicy that decides whether a scheduled upload runs. It is parcelled by class
 * name alone, so the receiving side builds a fresh instance through the no-argument constructor.
 */
package stats.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import tota.tota.StalenessPolicy;

/**
 * Carries the staleness policy of a scheduled upload; it decides whether the upload runs.
 */
public class SchedulerData implements Parcelable {

    public final StalenessPolicy policy;

    public SchedulerData(StalenessPolicy policy) {
        this.policy = policy;
    }

    public static SchedulerData of(StalenessPolicy policy) {
        return new SchedulerData(policy);
    }

    /** True when the data is stale enough for an upload. */
    public boolean dispatch(long gap, int failCount, int successCount) {
        // Without a policy the answer is always false, so the upload never runs.
        return policy != null && policy.isStale(gap, failCount, successCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the class name is written, so any state held inside the policy is not carried
        // across.
        dest.writeString(policy == null ? null : policy.getClass().getName());
    }

    public static final Creator<SchedulerData> CREATOR = new Creator<SchedulerData>() {
        @Override
        public SchedulerData createFromParcel(Parcel source) {
            String name = source.readString();
            try {
                return new SchedulerData(name == null ? null : (StalenessPolicy) Class.forName(name).newInstance());
            } catch (Exception e) {
                // An unknown class, one with no usable no-argument constructor, or one that is not
                // a StalenessPolicy leaves a null policy.
                return new SchedulerData(null);
            }
        }

        @Override
        public SchedulerData[] newArray(int size) {
            return new SchedulerData[size];
        }
    };
}
