package com.alipay.share.sdk.openapi;

/**
 * Stand-in for the Alipay share SDK's SendMessageToZFB (share request and its answer).
 */
public final class SendMessageToZFB {

    public static final int TYPE = 1;

    private SendMessageToZFB() {
    }

    public static class Req extends BaseReq {

        public APMediaMessage message;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
