package fenbetro.fun.xm.wxapi;

import app.client.lib.core.channel.activity.DispatchActivity;

/**
 * Declares no members of its own; all behavior is inherited from DispatchActivity.
 */
public class WXPayEntryActivity extends DispatchActivity {
}
