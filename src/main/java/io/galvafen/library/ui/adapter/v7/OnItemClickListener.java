package io.galvafen.library.ui.adapter.v7;

import android.view.View;

/**
 * Click on an adapter row.
 */
public interface OnItemClickListener {

    /**
     * @param position the holder's adapter position, or -1 without a holder
     */
    void onItemClick(View view, int position);
}
