/*
 * Empty subclass exposing WechatEntryActivity under the com.evdatia.android.wxapi package.
 */
package com.evdatia.android.wxapi;

import com.cyrimex.api.share.tencent.wechat.WechatEntryActivity;

public class WXEntryActivity extends WechatEntryActivity {

}
