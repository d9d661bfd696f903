package com.evdatia.android.apshare;

import com.cyrimex.api.share.alipay.AlipayEntryActivity;

/**
 * 支付宝分享
 */
public class ShareEntryActivity extends AlipayEntryActivity {}
