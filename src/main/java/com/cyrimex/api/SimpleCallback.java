package com.cyrimex.api;

/**
 * ICallback with empty bodies, so callers override only what they need.
 */
public class SimpleCallback implements ICallback {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinally() {
    }
}
