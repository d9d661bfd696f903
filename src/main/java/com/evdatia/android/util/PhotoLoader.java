/*
 * Wraps Glide bitmap loads into ImageViews. The variants are a circular crop, plain loads from a
 * URL or resource id, a load that fills the in-memory LruCacheUtils cache, and a load into a
 * caller's target. Each method calls GGlide.getGlide() before building its request. When the
 * holder argument is null, round images fall back to DEFAULT_HEADER and the others to
 * DEFAULT_HOLDER. The same drawable serves as placeholder and error image wherever both are set.
 */
package com.evdatia.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evdatia.android.AppContext;

import io.galvafen.library.core.image.GGlide;

/**
 * Desc: Glide工具类,控制Glide的相关操作
 */
public class PhotoLoader {

	/**
	 * Fallback placeholder and error image for the circular loader.
	 */
	private static final int DEFAULT_HEADER = com.evdatia.android.R.drawable.ic_common;
	/**
	 * Fallback placeholder and error image for the rectangular loaders.
	 */
	private static final int DEFAULT_HOLDER = com.evdatia.android.R.drawable.shape_grey_loading;

	public static void displayRoundImage(final Context context, ImageView imageView, String url, Drawable holder) {
		GGlide.getGlide();
		// DiskCacheStrategy.RESULT keeps the transformed bitmap on disk, so a repeat load skips
		// decoding and cropping.
		Glide.with(context).load(url)
				.asBitmap()
				.centerCrop()
				.placeholder(holder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HEADER) : holder)
				.error(holder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HEADER) : holder)
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(new BitmapImageViewTarget(imageView) {
					@Override
					protected void setResource(Bitmap resource) {
						// The superclass first sets the plain bitmap; the next lines replace it
						// with a circular drawable built from the same bitmap.
						super.setResource(resource);
						RoundedBitmapDrawable circularBitmapDrawable =
								RoundedBitmapDrawableFactory.create(context.getResources(), resource);
						circularBitmapDrawable.setCircular(true);
						imageView.setImageDrawable(circularBitmapDrawable);
					}
				});
	}

	public static void displayImage(final Context context, ImageView imageView, String url, Drawable holder) {
		GGlide.getGlide();
		Glide.with(context).load(url)
				.asBitmap()
				.placeholder(holder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HOLDER) : holder)
				.error(holder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HOLDER) : holder)
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(imageView);

	}

	public static void displayImage(final Context context, ImageView imageView, int res, Drawable holder) {

		GGlide.getGlide();
		// Loads a drawable resource id instead of a URL, with the same placeholder rules.
		Glide.with(context).load(res)
				.asBitmap()
				.placeholder(holder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HOLDER) : holder)
				.error(holder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HOLDER) : holder)
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(imageView);
	}

	public static void displayImageLruCache(ImageView imageView, final String url, Drawable placeHolder) {
		GGlide.getGlide();
		// Uses the view's context, so no context argument is needed. The disk cache is off, and
		// reuse relies on the memory cache filled below.
		Glide.with(imageView.getContext()).load(url)
				.asBitmap()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.placeholder(placeHolder == null ? AppContext.me().getResources().getDrawable(DEFAULT_HOLDER) : placeHolder)
				.into(new BitmapImageViewTarget(imageView) {
					@Override
					protected void setResource(Bitmap resource) {
						super.setResource(resource);
						// The URL is the cache key, so FanyuUtil.loadImageLruCache finds this
						// bitmap on its next call with the same URL.
						LruCacheUtils.getInstance().addBitmapToMemoryCache(url, resource);
					}
				});

	}

	/**
	 * The caller's target decides what happens with the bitmap. No placeholder or error image is
	 * set.
	 */
	public static void displayImageTarget(ImageView imageView, String url, BitmapImageViewTarget target) {
		GGlide.getGlide();
		Glide.with(imageView.getContext()).load(url)
				.asBitmap()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(target);

	}

	/**
	 * Without a placeholder or error drawable, the view keeps whatever it showed until the load
	 * succeeds.
	 */
	public static void displayImage(final Context context, ImageView imageView, String url) {
		GGlide.getGlide();
		Glide.with(context).load(url)
				.asBitmap()
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(imageView);

	}

	/**
	 * def is a drawable resource id used only as the placeholder. No error image is set.
	 */
	public static void displayImage(final Context context, int def, int resourceId, ImageView imageView) {
		GGlide.getGlide();
		Glide.with(context).load(resourceId)
				.asBitmap()
				.placeholder(def)
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(imageView);
	}
}
