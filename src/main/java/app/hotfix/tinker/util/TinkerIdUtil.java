/*
 * Reads the Tinker ID from the manifest through the SDK context, mapping null to an empty string
 * and dropping the first ten characters when the ID starts with a set prefix.
 */
package app.hotfix.tinker.util;

import sdk.client.core.SdkFacade;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.mobile.core.main.util.ByteStrings;

public class TinkerIdUtil {
    public static String getTinkerId() {
        String tinkerId = ShareTinkerInternals.getManifestTinkerID(SdkFacade.getContext());
        return stripPrefix(tinkerId);
    }

    public static String stripPrefix(String tinkerId) {
        if (tinkerId == null) {
            return "";
        } else if (tinkerId.startsWith(ByteStrings.text(new byte[]{}, new byte[]{})) && tinkerId.length() > 10) {
            return tinkerId.substring(10);
        }
        return tinkerId;
    }

}
