/*
 * Gathers up to twenty optional values for one event, fifteen strings and five Integers, and
 * flattens them into a Bundle. Ten fields have chainable setters, and the rest are assigned
 * directly as public fields. The inherited build() calls toBundle() and pairs the result with
 * getKeyName() as the event name and getVersion() as its code, so every field must be set before
 * build() is called.
 */
package app.core.tracking.events.params;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;
import android.text.TextUtils;

public class DetailParams extends BaseParams {
    public String hint;
    public String mimeType;
    public String headline;
    public String captionText;
    public String mode;
    public String logo;
    /**
     * The Integer fields (pageSize, position, rank, limit, weight) use null for not set, which
     * lets toBundle() tell an unset value from zero.
     */
    public Integer pageSize;
    public String altSubtitle;
    public String footnote;
    public String region;
    public String channel;
    public String heading;
    public Integer position;
    public String altTitle;
    public Integer rank;
    public Integer limit;
    public String note;
    public Integer weight;
    public String group;
    public String subheading;

    @Override
    public String getKeyName() {
        // Returned by build() as the event's name; it is decoded on every call rather than stored.
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public DetailParams setAltTitle(String altTitle) {
        this.altTitle = altTitle;
        return this;
    }

    public DetailParams setHeadline(String headline) {
        this.headline = headline;
        return this;
    }

    public DetailParams setRegion(String region) {
        this.region = region;
        return this;
    }

    public DetailParams setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DetailParams setSubheading(String subheading) {
        this.subheading = subheading;
        return this;
    }

    @Override
    public int getVersion() {
        // A constant code, independent of the field values, reported by build() as getCode().
        return 67244405;
    }

    public DetailParams setNote(String note) {
        this.note = note;
        return this;
    }

    public DetailParams setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public DetailParams setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public DetailParams setGroup(String group) {
        this.group = group;
        return this;
    }

    /**
     * The setter name differs from the field: it stores into logo.
     */
    public DetailParams setLogoUrl(String logo) {
        this.logo = logo;
        return this;
    }

    // Empty strings and null numbers are left out of the bundle.
    @Override
    public Bundle toBundle() {
        // Each call builds a new Bundle from the current fields; a string is left out when
        // TextUtils.isEmpty finds it null or "", so an all-space value is still written.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(this.heading)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.heading);
        }
        if (!TextUtils.isEmpty(this.altTitle)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.altTitle);
        }
        if (!TextUtils.isEmpty(this.logo)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.logo);
        }
        if (!TextUtils.isEmpty(this.mode)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.mode);
        }
        // The null check must come before putInt, because putInt takes an int and unboxing a null
        // Integer throws NullPointerException; a value of 0 or a negative passes the check and is
        // written.
        if (this.limit != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.limit);
        }
        if (this.rank != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.rank);
        }
        if (!TextUtils.isEmpty(this.group)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.group);
        }
        if (this.pageSize != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.pageSize);
        }
        if (!TextUtils.isEmpty(this.hint)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.hint);
        }
        if (!TextUtils.isEmpty(this.headline)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.headline);
        }
        if (!TextUtils.isEmpty(this.captionText)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.captionText);
        }
        if (!TextUtils.isEmpty(this.region)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.region);
        }
        if (!TextUtils.isEmpty(this.footnote)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.footnote);
        }
        if (!TextUtils.isEmpty(this.channel)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.channel);
        }
        // weight and position follow the same rule: null is skipped, and any other number, zero
        // included, is put as an int.
        if (this.weight != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.weight);
        }
        if (this.position != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.position);
        }
        if (!TextUtils.isEmpty(this.note)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.note);
        }
        if (!TextUtils.isEmpty(this.mimeType)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.mimeType);
        }
        if (!TextUtils.isEmpty(this.altSubtitle)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.altSubtitle);
        }
        // subheading is the last entry, and the filled Bundle is returned without further checks,
        // so an object with no field set yields an empty Bundle.
        if (!TextUtils.isEmpty(this.subheading)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.subheading);
        }
        return bundle;
    }
}
