/*
 * Event carrying one boolean flag, which stays false until setFromAttention is called; subscribers
 * read it to tell which source the field comment describes.
 */
package com.evdatia.android.event;

import io.galvafen.library.core.event.Event;

public class UnAttentionEvent implements Event {
    //来自关注处的取消关注
    private boolean isFromAttention;

    public boolean isFromAttention() {
        return isFromAttention;
    }

    public void setFromAttention(boolean fromAttention) {
        isFromAttention = fromAttention;
    }
}
