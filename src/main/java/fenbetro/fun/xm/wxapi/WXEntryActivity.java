package fenbetro.fun.xm.wxapi;

import app.client.lib.core.channel.activity.BroadcastActivity;

/**
 * Declares no members of its own; all behavior is inherited from BroadcastActivity.
 */
public class WXEntryActivity extends BroadcastActivity {
}
