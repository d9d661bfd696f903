package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the old WeChat SDK's ConstantsAPI: the command types.
 */
public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
}
