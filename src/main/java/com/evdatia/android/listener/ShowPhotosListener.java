/*
 * Click callback that passes a position from which to show photos.
 */
package com.evdatia.android.listener;

public interface ShowPhotosListener  {

    void onShowPhotosClick(int position);
}
