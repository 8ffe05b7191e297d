/*
 * Gathers up to eight optional text values for one event and flattens them into a Bundle. Callers
 * fill the public fields directly or through the chainable setters, then call the inherited
 * build(), which calls toBundle() and pairs the result with getKeyName() as the name and
 * getVersion() as the code.
 */
package app.core.tracking.events.params;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;
import android.text.TextUtils;

public class CompactParams extends BaseParams {
    /**
     * extra, prefix and label have no setter in this class, so callers assign these public fields
     * directly.
     */
    public String extra;
    public String prefix;
    public String label;
    public String imageRef;
    public String altLabel;
    public String sourceTag;
    public String group;
    public String theme;

    @Override
    public String getKeyName() {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public CompactParams setAltLabel(String altLabel) {
        this.altLabel = altLabel;
        return this;
    }

    public CompactParams setImageRef(String image) {
        this.imageRef = image;
        return this;
    }

    @Override
    public int getVersion() {
        // A constant code, so every event built from this class carries the same value whatever
        // the fields hold.
        return 67280245;
    }

    public CompactParams setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    public CompactParams setGroup(String group) {
        this.group = group;
        return this;
    }

    /**
     * The setter name and the field name differ; this one stores into theme.
     */
    public CompactParams setThemeName(String theme) {
        this.theme = theme;
        return this;
    }

    // Empty strings are left out of the bundle; the label is written twice.
    @Override
    public Bundle toBundle() {
        // A fresh Bundle on each call; TextUtils.isEmpty is true for both null and "", so either
        // one leaves its key out, while a value of only spaces is still written.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(this.prefix)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.prefix);
        }
        if (!TextUtils.isEmpty(this.group)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.group);
        }
        if (!TextUtils.isEmpty(this.label)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.label);
        }
        if (!TextUtils.isEmpty(this.label)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.label);
        }
        if (!TextUtils.isEmpty(this.altLabel)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.altLabel);
        }
        if (!TextUtils.isEmpty(this.imageRef)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.imageRef);
        }
        if (!TextUtils.isEmpty(this.theme)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.theme);
        }
        if (!TextUtils.isEmpty(this.sourceTag)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.sourceTag);
        }
        if (!TextUtils.isEmpty(this.extra)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), this.extra);
        }
        return bundle;
    }
}
