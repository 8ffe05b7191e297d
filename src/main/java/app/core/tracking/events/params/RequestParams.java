/*
 * Gathers up to twenty-three optional values for one event, twenty strings and three Integers, and
 * flattens them into a Bundle. Eight chainable setters fill some fields, the others are assigned
 * directly, and the inherited build() calls toBundle() and pairs the result with getKeyName() and
 * getVersion(). Two entries use plain literal keys, page and action, while every other key comes
 * from ByteStrings.decode.
 */
package app.core.tracking.events.params;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;
import android.text.TextUtils;

public class RequestParams extends BaseParams {
    public String notes;
    public String tagLine;
    public String nickname;
    public String secondaryLabel;
    public String theme;
    public String label;
    public String statusText;
    public String caption;
    public String headerText;
    public String footer;
    public String extraInfo;
    public String title;
    /**
     * priority, maxResults and countValue are Integers so that null can mean not set; toBundle()
     * writes only the non-null ones.
     */
    public Integer priority;
    public String subtitle;
    public Integer maxResults;
    public String category;
    public Integer countValue;
    /**
     * retryCount is a String, not an Integer, so it goes through the isEmpty check and putString
     * like the text fields.
     */
    public String retryCount;
    public String summary;
    public String details;
    public String contentType;

    @Override
    public String getKeyName() {
        // Returned by build() as the event's name, decoded again on each call.
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public RequestParams setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    /**
     * This setter stores into tagLine, not into the field statusText; statusText is set by
     * setStatusLabel below.
     */
    public RequestParams setStatusText(String statusText) {
        this.tagLine = statusText;
        return this;
    }

    @Override
    public int getVersion() {
        // A constant code reported by build() as getCode(); it does not depend on any field.
        return 67262581;
    }

    public RequestParams setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public RequestParams setStatusLabel(String statusLabel) {
        this.statusText = statusLabel;
        return this;
    }

    /**
     * These two fields are the only ones written under literal keys in toBundle(), as page and
     * action.
     */
    public String pageName;
    public String action;

    public RequestParams setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    /**
     * setName stores into label; there is no field called name.
     */
    public RequestParams setName(String name) {
        this.label = name;
        return this;
    }

    public RequestParams setAction(String action) {
        this.action = action;
        return this;
    }

    public RequestParams setTheme(String theme) {
        this.theme = theme;
        return this;
    }

    // Empty strings and null numbers are left out of the bundle.
    @Override
    public Bundle toBundle() {
        // A new Bundle per call, so each build() gets its own copy of the current values;
        // TextUtils.isEmpty skips null and "" strings, and a null check guards each putInt against
        // unboxing a null Integer.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(this.pageName)) {
            bundle.putString("page", this.pageName);
        }
        if (!TextUtils.isEmpty(this.action)) {
            bundle.putString("action", this.action);
        }
        if (!TextUtils.isEmpty(this.title)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.title);
        }
        if (!TextUtils.isEmpty(this.subtitle)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.subtitle);
        }
        // countValue passes when it is 0 or negative too; only null is skipped.
        if (this.countValue != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.countValue);
        }
        if (!TextUtils.isEmpty(this.contentType)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.contentType);
        }
        if (!TextUtils.isEmpty(this.details)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.details);
        }
        if (!TextUtils.isEmpty(this.retryCount)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.retryCount);
        }
        if (!TextUtils.isEmpty(this.extraInfo)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.extraInfo);
        }
        if (!TextUtils.isEmpty(this.category)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.category);
        }
        if (this.priority != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.priority);
        }
        if (this.maxResults != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.maxResults);
        }
        if (!TextUtils.isEmpty(this.summary)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.summary);
        }
        if (!TextUtils.isEmpty(this.headerText)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.headerText);
        }
        if (!TextUtils.isEmpty(this.tagLine)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.tagLine);
        }
        if (!TextUtils.isEmpty(this.nickname)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.nickname);
        }
        if (!TextUtils.isEmpty(this.secondaryLabel)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.secondaryLabel);
        }
        if (!TextUtils.isEmpty(this.notes)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.notes);
        }
        if (!TextUtils.isEmpty(this.theme)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.theme);
        }
        // statusText holds whatever setStatusLabel was given, while the value from setStatusText
        // was written above as tagLine.
        if (!TextUtils.isEmpty(this.statusText)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.statusText);
        }
        if (!TextUtils.isEmpty(this.label)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.label);
        }
        if (!TextUtils.isEmpty(this.caption)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.caption);
        }
        if (!TextUtils.isEmpty(this.footer)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.footer);
        }
        return bundle;
    }
}
