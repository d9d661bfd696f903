/*
 * Callback contract reporting bytes written against total length, plus completion.
 */
package com.evdatia.android.view.progress;

interface ProgressListener {
    public void update(long bytesWrite, long contentLength, boolean done);
}
