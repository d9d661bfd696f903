/*
 * Supplies the header view for a pull-to-refresh container and updates it through the drag,
 * release and refresh stages. getView must run first, since it inflates the layout and sets the
 * text and progress-bar fields that the later callbacks use. Prompt texts depend on the
 * orientation given at construction. A determinate ring follows the drag and is swapped for an
 * indeterminate spinner while refreshing, and cancel or completion swaps them back and hides the
 * header.
 */
package com.evdatia.android.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.enums.Orientation;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.brinerex.lib.RefreshHeader;

import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class SimpleRefreshHeader implements RefreshHeader {
    private View view;
    private CircularProgressBar ciProgressbar;
    private fr.castorflex.android.circularprogressbar.CircularProgressBar smoothProgressBar;
    private Logger logger = LoggerFactory.getLogger(SimpleRefreshHeader.class);
    private TextView textView;
    private final Context context;
    private Orientation orientation;

    public SimpleRefreshHeader(Context context, Orientation orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    @Override
    public View getView(ViewGroup parent) {
        //一般获取view的方法
        view = LayoutInflater.from(context).inflate(R.layout.widget_refresh_header, parent, false);
        textView = (TextView) view.findViewById(R.id.text);
        smoothProgressBar = (fr.castorflex.android.circularprogressbar.CircularProgressBar) view.findViewById(R.id.loading);
        ciProgressbar = (CircularProgressBar) view.findViewById(R.id.circularProgressbar);
        // Starts hidden; onDragging makes it visible once progress is above 0.
        view.setVisibility(View.INVISIBLE);

        return view;
    }

    private String getString(@StringRes int id) {
        return context.getResources().getString(id);
    }

    @Override
    public void onStart(int scrollOrientation, View headerView) {
        // The scrollOrientation argument is ignored; the text follows the constructor's
        // orientation.
        String text = "";
        if (orientation == Orientation.LEFT) {
            text = getString(R.string.right_scroll_text);
        } else {
            text = getString(R.string.left_scroll_text);
        }
        textView.setText(text);
    }

    @Override
    public void onDragging(float fraction, float dstDragDistance, View headerView) {
        view.setVisibility(View.VISIBLE);
        // Progress is fraction as a percentage of dstDragDistance, truncated: 30 of 120 gives 25,
        // 0.5 of 120 gives 0 and hides the header again, and 120 or more gives 100.
        if (fraction >= dstDragDistance) {
            ciProgressbar.setProgress(100f);
        } else {

            float value = (fraction / dstDragDistance) * 100f;
            int progress = (int) (value);
            ciProgressbar.setProgress(progress);
            if (progress <= 0) {

                view.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onReadyToRelease(View headerView) {
        // Same orientation choice as onStart, with the texts for a drag past the release point.
        String text = "";
        if (orientation == Orientation.LEFT) {
            text = getString(R.string.refresh_text);
        } else {
            text = getString(R.string.loading_text);
        }
        textView.setText(text);
    }

    @Override
    public void onRefreshing(View headerView) {
        ciProgressbar.setVisibility(View.INVISIBLE);
        smoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancleRefreshing(View headerView) {
        resetView(headerView);
    }

    @Override
    public void completeRefreshing(View headerView) {
        resetView(headerView);
    }

    /**
     * Restores the ring so the next drag shows progress again.
     */
    private void resetView(View headerView) {
        headerView.setVisibility(View.INVISIBLE);
        smoothProgressBar.setVisibility(View.INVISIBLE);
        ciProgressbar.setVisibility(View.VISIBLE);
    }
}
