/*
 * Parcelable value holder for one crash, carried in CrashDialogFragment arguments and saved state
 * and handed to SendReportTask. writeToParcel and the Parcel constructor must use the same field
 * order and types. They do, but that order differs from the declaration order: stackTrace and
 * deviceInfo come before version and threadName. The copying constructor builds a second report
 * whose stack trace is reformatted.
 */
package sii.enSttlcpf;

import android.os.Parcel;
import android.os.Parcelable;

import hera.store.CacheStore;
import hera.trace.StackTraces;

import java.util.ArrayList;

public final class CrashReport implements Parcelable {
    public String id;
    public String appName;
    public String version;
    public String threadName;
    public String stackTrace;
    public String deviceInfo;
    public String userComment;
    public ArrayList<String> entries;
    public String versionName;
    public String versionCode;
    public long timestamp;
    public String buildInfo;
    public String processName;
    /**
     * transient affects only Java serialization; this field is still written to and read from the
     * Parcel like the others.
     */
    public transient CacheStore extras;

    public CrashReport() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. extras is read with CacheStore's class loader.
     */
    public CrashReport(Parcel parcel) {
        this.id = parcel.readString();
        this.appName = parcel.readString();
        this.stackTrace = parcel.readString();
        this.deviceInfo = parcel.readString();
        this.version = parcel.readString();
        this.threadName = parcel.readString();
        this.userComment = parcel.readString();
        this.entries = parcel.createStringArrayList();
        this.versionName = parcel.readString();
        this.versionCode = parcel.readString();
        this.timestamp = parcel.readLong();
        this.buildInfo = parcel.readString();
        this.processName = parcel.readString();
        this.extras = (CacheStore) parcel.readParcelable(CacheStore.class.getClassLoader());
    }

    /**
     * Copies every field except stackTrace, which is rebuilt by StackTraces.format with the given
     * formatter. entries and extras are assigned by reference, so the copy and the source share
     * the same list and cache store.
     */
    public CrashReport(CrashReport crashReport, StackTraces.Formatter formatter) {
        this.id = crashReport.id;
        this.appName = crashReport.appName;
        this.stackTrace = StackTraces.format(crashReport.stackTrace, formatter);
        this.deviceInfo = crashReport.deviceInfo;
        this.version = crashReport.version;
        this.threadName = crashReport.threadName;
        this.userComment = crashReport.userComment;
        this.entries = crashReport.entries;
        this.versionName = crashReport.versionName;
        this.versionCode = crashReport.versionCode;
        this.timestamp = crashReport.timestamp;
        this.buildInfo = crashReport.buildInfo;
        this.processName = crashReport.processName;
        this.extras = crashReport.extras;
    }

    /**
     * Always returns an empty string, so printing a report shows none of its fields.
     */
    @Override
    public String toString() {
        return "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.appName);
        dest.writeString(this.stackTrace);
        dest.writeString(this.deviceInfo);
        dest.writeString(this.version);
        dest.writeString(this.threadName);
        dest.writeString(this.userComment);
        // The list is written with writeStringList, which the constructor pairs with
        // createStringArrayList.
        dest.writeStringList(this.entries);
        dest.writeString(this.versionName);
        dest.writeString(this.versionCode);
        dest.writeLong(this.timestamp);
        dest.writeString(this.buildInfo);
        dest.writeString(this.processName);
        dest.writeParcelable(this.extras, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Bundle.getParcelable needs this to rebuild reports through the Parcel constructor.
     */
    public static final Creator<CrashReport> CREATOR = new Creator<CrashReport>() {
        @Override
        public CrashReport createFromParcel(Parcel source) {
            return new CrashReport(source);
        }

        @Override
        public CrashReport[] newArray(int size) {
            return new CrashReport[size];
        }
    };

}
