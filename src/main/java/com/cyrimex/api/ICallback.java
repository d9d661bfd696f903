/*
 * Four-method callback for an action's result: success, failure, cancel, and a finishing step.
 */
package com.cyrimex.api;

public interface ICallback {
    /**
     * 分享成功完成后的操作
     */
    void onSuccess();
    /**
     * 分享失败后的操作
     */
    void onFailed();
    /**
     * 分享取消后的操作
     */
    void onCancel();

    /**
     * 结束后的操作，不管成功失败都一定会被调用
     */
    void onFinally();
}
