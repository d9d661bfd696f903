package com.chauthai.swipereveallayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for chauthai's ViewBinderHelper: remembers which rows are open by key, so a recycled
 * SwipeRevealLayout shows the state of the row it is bound to.
 */
public class ViewBinderHelper {

    private final Set<String> mOpenedKeys = new HashSet<>();

    public void bind(SwipeRevealLayout swipeLayout, final String id) {
        swipeLayout.setOnStateChangedListener(null);
        if (mOpenedKeys.contains(id)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        swipeLayout.setOnStateChangedListener(new SwipeRevealLayout.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean opened) {
                if (opened) {
                    mOpenedKeys.add(id);
                } else {
                    mOpenedKeys.remove(id);
                }
            }
        });
    }
}
