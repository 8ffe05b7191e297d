package fenbetro.fun.xm.wxapi;

import core.support.base.common.share.wechat.EntryActivity;

public class WXEntryActivity extends EntryActivity {
}
