/*
 * An immutable pair of non-null title and subtitle strings shown by one tab content row, with
 * value equality over both fields.
 */
package lti.app.base.common.main.content;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

public final class TabItem {
    public final String subtitle;
    public final String title;

    public TabItem(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str2, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.title = str;
        this.subtitle = str2;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabItem)) {
            return false;
        }
        TabItem tabItem = (TabItem) obj;
        // The title is compared first. Two items are equal only when both strings match, which
        // keeps equal items consistent with hashCode.
        if (!Intrinsics.areEqual(this.title, tabItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, tabItem.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 times the title hash plus the subtitle hash. Title "a" (97)
        // and subtitle "b" (98) give 97*31+98 = 3105.
        return (this.title.hashCode() * 31) + this.subtitle.hashCode();
    }

    @Override
    public String toString() {
        // Builds a prefix, the title, a separator, the subtitle and a closing parenthesis, in that
        // order.
        StringBuilder sb = new StringBuilder();
        sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        sb.append(this.title);
        sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        sb.append(this.subtitle);
        sb.append(')');
        return sb.toString();
    }
}
