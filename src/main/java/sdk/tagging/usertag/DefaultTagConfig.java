/*
 * Supplies a fallback tag configuration: a session id decoded from stored bytes, a privacy flag
 * read from the device, tagging always enabled, and no channel or user id.
 */
package sdk.tagging.usertag;

import sdk.core.base.util.DeviceInfo;
import sdk.core.base.util.NibbleCodec;

public class DefaultTagConfig implements TagConfigProvider {
    public static final byte[] ENCODED_SESSION_ID = new byte[]{};

    @Override
    public String getSessionId() {
        // Decodes again on every call; the result is not cached.
        return NibbleCodec.decode(ENCODED_SESSION_ID);
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public boolean isPrivacyMode() {
        return DeviceInfo.isPrivacyMode();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getUserId() {
        return null;
    }
}
