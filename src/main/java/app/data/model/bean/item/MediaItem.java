/*
 * Holds one media entry as ten immutable string fields and gives it value semantics. equals and
 * hashCode both walk all ten fields in declaration order, so two items holding the same strings
 * compare equal and hash alike. The bitmask constructor lets a caller leave chosen fields as empty
 * strings, and the no-argument constructor uses it to build an item whose fields are all empty.
 * The fields are public and final, so getUrl and the component accessors return exactly what
 * direct field access would.
 */
package app.data.model.bean.item;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

public final class MediaItem {
    public final String id;
    public final String alias;
    public final String title;
    public final String url;
    public final String path;
    public final String codec;
    public final String container;
    public final String quality;
    public final String bitrate;
    public final String size;

    public final String getUrl() {
        return this.url;
    }

    /**
     * Stores each argument exactly as given and does not replace nulls; within this class only the
     * bitmask constructor substitutes empty strings.
     */
    public MediaItem(String id, String alias, String title, String url, String path, String codec, String container, String quality, String bitrate, String size) {
        this.id = id;
        this.alias = alias;
        this.title = title;
        this.url = url;
        this.path = path;
        this.codec = codec;
        this.container = container;
        this.quality = quality;
        this.bitrate = bitrate;
        this.size = size;
    }

    // Every bit set in defaults replaces the matching argument with an empty string
    public MediaItem(String id, String alias, String title, String url, String path, String codec, String container, String quality, String bitrate, String size, int defaults, DefaultConstructorMarker marker) {
        // The bit worth 2^k tests the parameter at zero-based position k. For example, defaults 9
        // is 1 | 8, so id and url become "" while the other eight arguments pass through
        // unchanged. The marker argument is never read; it only keeps this signature apart from
        // the ten-string one.
        this((defaults & 1) != 0 ? "" : id,
                (defaults & 2) != 0 ? "" : alias,
                (defaults & 4) != 0 ? "" : title,
                (defaults & 8) != 0 ? "" : url,
                (defaults & 16) != 0 ? "" : path,
                (defaults & 32) != 0 ? "" : codec,
                (defaults & 64) != 0 ? "" : container,
                (defaults & 128) != 0 ? "" : quality,
                (defaults & 256) != 0 ? "" : bitrate,
                (defaults & 512) != 0 ? "" : size);
    }

    public MediaItem() {
        // 1023 is 2^10 − 1, which sets all ten bits, so every null passed here is discarded and
        // every field becomes "".
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * component1 to component3 return id, alias and title, in that order.
     */
    public final String component1() {
        return this.id;
    }

    public final String component2() {
        return this.alias;
    }

    public final String component3() {
        return this.title;
    }

    /**
     * Puts a ByteStrings.decode result before each field value in declaration order and closes
     * with ")". A null field appears as the text null because of string concatenation.
     */
    public String toString() {
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + this.id
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.alias
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.title
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.url
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.path
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.codec
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.container
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.quality
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.bitrate
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.size + ")";
    }

    /**
     * Folds the ten field hashes with the multiplier 31 in declaration order, so the same strings
     * placed in different fields usually hash differently. It must stay in step with equals, which
     * compares the same ten fields.
     */
    public int hashCode() {
        int idHash = this.id.hashCode();
        int result = (idHash * 31 + this.alias.hashCode()) * 31 + this.title.hashCode();
        result = (result * 31 + this.url.hashCode()) * 31 + this.path.hashCode();
        result = (result * 31 + this.codec.hashCode()) * 31 + this.container.hashCode();
        result = (result * 31 + this.quality.hashCode()) * 31 + this.bitrate.hashCode();
        result = result * 31 + this.size.hashCode();
        return result;
    }

    /**
     * Checks identity first, then type, then each field through Intrinsics.areEqual, which treats
     * two nulls as equal and otherwise uses String.equals. The first field that differs ends the
     * comparison with false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaItem)) {
            return false;
        } else {
            MediaItem that = (MediaItem)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alias, that.alias)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.path, that.path)) {
                return false;
            } else if (!Intrinsics.areEqual(this.codec, that.codec)) {
                return false;
            } else if (!Intrinsics.areEqual(this.container, that.container)) {
                return false;
            } else if (!Intrinsics.areEqual(this.quality, that.quality)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bitrate, that.bitrate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.size, that.size);
            }
        }
    }
}
