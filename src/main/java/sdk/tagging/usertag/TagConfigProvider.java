/*
 * Contract for a tag configuration: session id, channel, privacy and enabled flags, and user id.
 */
package sdk.tagging.usertag;

import sdk.core.base.appinfo.ChannelProvider;

public interface TagConfigProvider extends ChannelProvider {

    String getSessionId();

    String getChannel();

    boolean isPrivacyMode();

    boolean isEnabled();

    String getUserId();
}
