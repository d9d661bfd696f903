/*
 * Static helpers for screens: a back action, share and push channel strings, zero-padded date
 * parts, a points check, thumbnail URLs, cached image loading and a past-date check. The share
 * link and the points check read the logged-in user from AppContext.
 */
package com.evdatia.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.evdatia.android.AppContext;
import com.evdatia.android.model.User;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class FanyuUtil {

	/**
	 * The returned action ignores its view and finishes the captured activity.
	 */
	public static Action1<View> back(Activity activity) {
		return new Action1<View>() {
			@Override
			public void call(View view) {
				activity.finish();
			}
		};
	}

	public static String createShareUrl(String newsId, String sharePlatform) {
		// A logged-in user must exist, because its id is read directly.
		User user = AppContext.getMe().getLoginUser();
		return String.format("http://share.example/api/v1/share/news/%s?uid=%s&pt=%s", newsId, user.getId(), sharePlatform);
	}

	public static String getPushChannel(String starId) {
		return String.format("star_%s_funs", starId);
	}

	public static String getMonth(int month) {
		// The month is zero-based: 0 gives "01", 8 gives "09" and 9 gives "10".
		return (month < 9) ? "0" + (month + 1) : "" + (month + 1);
	}

	public static String getDay(int day) {
		// The day is used as given: 5 gives "05" and 10 gives "10".
		return (day < 10) ? "0" + day : "" + day;
	}

	public static boolean isBonusPoint(int points) {
		boolean isBonusPoint = false;
		if (!Strings.isEmpty(AppContext.getMe().getLoginUser().getPoints())) {
			// Points are stored as a string. The check is true only when they are positive and at
			// least the request: 50 against 30 is true, but 0 is false even against 0.
			int po = Integer.valueOf(AppContext.getMe().getLoginUser().getPoints());
			if (po > 0 && po >= points)
				isBonusPoint = true;
		}
		return isBonusPoint;
	}

	public static String getThumbnailUrl(final String url) {
		// For a screen width of 1080, "a.jpg" becomes "a.jpg?imageView2/2/w/1080". An empty URL
		// yields "".
		return Strings.isEmpty(url) ? "" : url + "?imageView2/2/w/" + Systems.getScreenWidth(AppContext.getMe());
	}


	/**
	 * 优先从内存缓存加载图片，未命中时通过 Glide 加载
	 **/
	public static void loadImageLruCache(String url, ImageView imageView, Drawable drawable) {
		Bitmap bitmap = LruCacheUtils.getInstance().getBitmapFromMemCache(url);
		// Recycled bitmaps cannot be drawn, so they count as a miss. On a miss, PhotoLoader loads
		// the image and stores it under this URL.
		if (bitmap != null && !bitmap.isRecycled())
			imageView.setImageBitmap(bitmap);
		else

			PhotoLoader.displayImageLruCache(imageView, url, drawable);

	}

	public static boolean checkDate(String date) {
		boolean isLeave = false;
		if (!Strings.isEmpty(date)) {
			Date d = io.galvafen.utils.util.date.Date.parseFor(date);
			Date now = Calendar.getInstance().getTime();
			 // The result is true when the parsed date is before now. An empty date gives false.
			 isLeave = d.before(now);
		}
		return isLeave;
	}

}
