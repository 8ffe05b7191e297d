/*
 * Holds optional event fields and turns them into a Bundle. The setters for term, level, source
 * and mode return this so calls can be chained, and the other fields are assigned directly.
 * toBundle adds a string field only when TextUtils.isEmpty is false for it, so null and empty
 * strings are left out. It adds an Integer field only when it is not null, each under a key
 * produced by ByteStrings.text.
 */
package sdk.core.common.integration.events;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;

import android.text.TextUtils;

public class BundleEvent extends BaseBundleEvent {

    public String title;
    public String name;
    public String source;

    public String term;

    public Integer level;
    public Integer mode;

    public String tag;

    public String detail;

    public String message;

    public String content;

    @Override
    public String getKeyName() {
        // The key name comes from ByteStrings.text, like every bundle key in this class.
        return ByteStrings.text(new byte[]{}, new byte[]{});
    }

    public BundleEvent setTerm(String term) {
        this.term = term;
        return this;
    }

    public BundleEvent setLevel(Integer level) {
        this.level = level;
        return this;
    }

    @Override
    public int getEventCode() {
        // A constant, so every BundleEvent reports the same event code whatever its fields hold.
        return 67240565;
    }

    public BundleEvent setSource(String source) {
        this.source = source;
        return this;
    }

    public BundleEvent setMode(Integer mode) {
        this.mode = mode;
        return this;
    }


    @Override
    public Bundle toBundle() {
        // A new Bundle is built on each call, so changing fields later does not alter a Bundle
        // already returned.
        Bundle bundle = new Bundle();
        // For example, title "" and name "a" give a Bundle with only the name entry.
        if (!TextUtils.isEmpty(title)) {
            String value = title;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(name)) {
            String value = name;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(source)) {
            String value = source;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(tag)) {
            String value = tag;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(term)) {
            String value = term;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(detail)) {
            String value = detail;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(message)) {
            String value = message;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (!TextUtils.isEmpty(content)) {
            String value = content;
            bundle.putString(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (level != null) {
            // Unboxing cannot throw here because of the null check, and a level of 0 is still
            // written, unlike an empty string.
            int value = level;
            bundle.putInt(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        if (mode != null) {
            int value = mode;
            bundle.putInt(ByteStrings.text(new byte[]{}, new byte[]{}), value);
        }
        return bundle;
    }
}
