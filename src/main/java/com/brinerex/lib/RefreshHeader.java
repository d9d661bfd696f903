/*
 * Contract for a refresh header: getView returns a View for a given parent, and the other methods
 * receive a View plus header width, drag distance or threshold.
 */
package com.brinerex.lib;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {

	void onStart(int headerWidth, View view);

	void onDragging(float distance, float threshold, View view);

	void onReadyToRelease(View view);

	void onRefreshing(View headView);

	void completeRefreshing(View view);

	/**
	 * 取消刷新
	 *
	 * @param view
	 */
	void cancleRefreshing(View view);

	View getView(ViewGroup viewroot);

}
