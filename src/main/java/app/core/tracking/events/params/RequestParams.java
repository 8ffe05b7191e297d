package app.core.tracking.events.params;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;
import base.common.text.util.TextChecks;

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
    public Integer priority;
    public String subtitle;
    public Integer maxResults;
    public String category;
    public Integer countValue;
    public String retryCount;
    public String summary;
    public String details;
    public String contentType;

    @Override
    public String getKeyName() {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public RequestParams setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public RequestParams setStatusText(String statusText) {
        this.tagLine = statusText;
        return this;
    }

    @Override
    public int getVersion() {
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

    public RequestParams setTheme(String theme) {
        this.theme = theme;
        return this;
    }

    // Empty strings and null numbers are left out of the bundle.
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!TextChecks.isEmpty(this.title)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.title);
        }
        if (!TextChecks.isEmpty(this.subtitle)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.subtitle);
        }
        if (this.countValue != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.countValue);
        }
        if (!TextChecks.isEmpty(this.contentType)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.contentType);
        }
        if (!TextChecks.isEmpty(this.details)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.details);
        }
        if (!TextChecks.isEmpty(this.retryCount)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.retryCount);
        }
        if (!TextChecks.isEmpty(this.extraInfo)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.extraInfo);
        }
        if (!TextChecks.isEmpty(this.category)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.category);
        }
        if (this.priority != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.priority);
        }
        if (this.maxResults != null) {
            bundle.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), this.maxResults);
        }
        if (!TextChecks.isEmpty(this.summary)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.summary);
        }
        if (!TextChecks.isEmpty(this.headerText)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.headerText);
        }
        if (!TextChecks.isEmpty(this.tagLine)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.tagLine);
        }
        if (!TextChecks.isEmpty(this.nickname)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.nickname);
        }
        if (!TextChecks.isEmpty(this.secondaryLabel)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.secondaryLabel);
        }
        if (!TextChecks.isEmpty(this.notes)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.notes);
        }
        if (!TextChecks.isEmpty(this.theme)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.theme);
        }
        if (!TextChecks.isEmpty(this.statusText)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.statusText);
        }
        if (!TextChecks.isEmpty(this.label)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.label);
        }
        if (!TextChecks.isEmpty(this.caption)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.caption);
        }
        if (!TextChecks.isEmpty(this.footer)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.footer);
        }
        return bundle;
    }
}
