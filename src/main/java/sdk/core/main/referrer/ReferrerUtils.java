/*
 * Parses referrer query strings and chooses which referrer to keep. refreshReferrer runs only
 * while a stored counter is positive. It picks between the stored entry and the install referrer
 * candidates, URL-decodes the choice and reads a value from its query parameters, with fallbacks.
 * It then reports and stores that value and lowers the counter.
 */
package sdk.core.main.referrer;

import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import sdk.common.util.prefs.ChannelInfo;
import sdk.common.util.prefs.SessionStore;
import sdk.core.base.util.PackageInspector;
import sdk.core.main.report.EventReporter;
import app.mobile.core.main.util.ByteStrings;

import java.net.URLDecoder;
import java.util.HashMap;

public class ReferrerUtils {

    /**
     * Splits into pairs and each pair into key and value on decoded separators. A pair that does
     * not give exactly two parts is dropped, and a repeated key keeps its last value.
     */
    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> params = new HashMap<>();
        String[] pairs = query.split(ByteStrings.decode(new byte[]{}, new byte[]{}));
        for (String pair : pairs) {
            String[] parts = pair.split(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (parts.length == 2) {
                params.put(parts[0], parts[1]);
            }
        }
        return params;
    }

    public static void refreshReferrer() {
        // A counter at zero or below stops the refresh, and each run lowers it by one, so it
        // limits how many refreshes happen.
        if (SessionStore.getLong(ByteStrings.decode(new byte[]{}, new byte[]{}), 0L) <= 0) {
            return;
        }
        String entry = "";
        String incoming = "";
        SessionStore.getStoredEntry();
        SessionStore.getCandidates();
        String selected = selectReferrer(SessionStore.getStoredEntry(), SessionStore.getCandidates());
        if (selected != null) {
            entry = selected;
            try {
                // A decoding failure is ignored, and the undecoded entry is parsed instead.
                entry = URLDecoder.decode(entry, ByteStrings.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
            HashMap<String, String> params = parseQuery(entry);
            if (!params.isEmpty()) {
                // A first key is tried, then a second. If both are empty, one of two fixed values
                // is used, depending on whether the entry contains a marker string. With no
                // selected entry or no parameters, incoming stays empty and nothing is reported.
                incoming = params.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(incoming)) {
                    incoming = params.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(incoming)) {
                        if (entry.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                            incoming = ByteStrings.decode(new byte[]{}, new byte[]{});
                        } else {
                            incoming = ByteStrings.decode(new byte[]{}, new byte[]{});
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(incoming)) {
            EventReporter.report(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    ByteStrings.decode(new byte[]{}, new byte[]{}),
                    ChannelInfo.getChannel(SdkFacade.getContext()), incoming,
                    ByteStrings.decode(new byte[]{}, new byte[]{}));
            SessionStore.putStringSync(incoming);
        }
        // The counter drops even when nothing was stored in this run.
        long flag = SessionStore.getLong(ByteStrings.decode(new byte[]{}, new byte[]{}), 0L) - 1L;
        SessionStore.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), flag);
    }

    /**
     * The order of preference is as follows. With no stored referrer, it returns the first install
     * referrer, or null if there is none. Otherwise it returns an install referrer equal to the
     * stored one, then the stored one if the installer package equals a fixed name. Next comes the
     * first install referrer, then the stored one if its lowercased text lacks a fixed string, and
     * otherwise null.
     */
    public static String selectReferrer(SessionStore.ReferrerEntry stored, String[] installRefs) {
        if (stored == null || TextUtils.isEmpty(stored.referrer)) {
            if (installRefs != null && installRefs.length >= 1) {
                return installRefs[0];
            }
            return null;
        }

        if (installRefs != null && installRefs.length > 0) {
            for (String ref : installRefs) {
                if (ref.equals(stored.referrer)) {
                    return ref;
                }
            }
        }

        String installer = PackageInspector.getInstaller(SdkFacade.getContext());
        if (ByteStrings.decode(new byte[]{}, new byte[]{}).equals(installer)) {
            return stored.referrer;
        }
        if (installRefs != null && installRefs.length > 0) {
            return installRefs[0];
        }
        if (!stored.referrer.toLowerCase().contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
            return stored.referrer;
        }
        return null;
    }
}
