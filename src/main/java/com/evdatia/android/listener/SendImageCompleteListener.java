/*
 * Callback that receives the URL string once an image send completes.
 */
package com.evdatia.android.listener;

public interface SendImageCompleteListener {
    void complete(String url);
}
