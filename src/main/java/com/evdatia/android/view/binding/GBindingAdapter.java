/*
 * Static data-binding adapters that let layout XML attributes load images, web pages and text
 * resources into views. Most image methods pass the work to PhotoLoader. The methods that check
 * their input skip loading when the URL is empty or fails Regs.isUrl, which leaves the view's
 * current image in place. Several methods share an attribute name, and data binding picks among
 * them by the type of the bound value.
 */
package com.evdatia.android.view.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.util.PhotoLoader;
import com.evdatia.android.viewmodel.base.WebViewModel;

import io.galvafen.utils.util.Regs;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class GBindingAdapter {

    private static Logger logger = LoggerFactory.getLogger(GBindingAdapter.class.getSimpleName());

    @BindingAdapter(value = {"android:src", "placeHolder"}, requireAll = false)
    public static void loadImage(ImageView imageView, String imgUrl, Drawable placeHolder) {
        // Because requireAll is false, either attribute may be left out. A missing placeHolder
        // arrives as null.
        PhotoLoader.displayImage(imageView.getContext(), imageView, imgUrl, placeHolder);
    }

    @BindingAdapter(value = {"src"})
    public static void loadRawImage(ImageView view, int src) {
        view.setImageResource(src);
    }

    @BindingAdapter(value = {"urlLoading"})
    public static void loadImageLoading(ImageView view, String url) {
        // Every load through this attribute uses the grey loading shape as its placeholder and
        // goes through PhotoLoader's LRU-cache path.
        PhotoLoader.displayImageLruCache(view,url,view.getContext().getResources().getDrawable(R.drawable.shape_grey_loading));
    }

    @BindingAdapter(value = {"roundSrc", "placeHolder"}, requireAll = false)
    public static void loadRoundImage(ImageView imageView, String imgUrl, Drawable placeHolder) {
        PhotoLoader.displayRoundImage(imageView.getContext(), imageView, imgUrl, placeHolder);
    }

    @BindingAdapter(value = {"roundUrl", "placeHolder"}, requireAll = false)
    public static void displayRoundImage(ImageView view, String roundUrl, @DrawableRes int placeHolder) {
        if (!Strings.isEmpty(roundUrl) && Regs.isUrl(roundUrl)) {
            Drawable placeDrawable = null;
            // A resource id of 0, which data binding passes when placeHolder is left out, means no
            // placeholder drawable is used.
            if (placeHolder != 0) {
                placeDrawable = view.getResources().getDrawable(placeHolder);
            }
            PhotoLoader.displayRoundImage(view.getContext(), view, roundUrl, placeDrawable);
        }
    }

    @BindingAdapter(value = {"imageurl", "placeHolder"}, requireAll = false)
    public static void displayImage(ImageView view, String url, @DrawableRes int placeHolder) {
        if (!Strings.isEmpty(url) && Regs.isUrl(url)) {
            Drawable placeDrawable=null;
            if(placeHolder!=0){
               placeDrawable=view.getResources().getDrawable(placeHolder);
            }

            PhotoLoader.displayImage(view.getContext(), view, url,placeDrawable);
        }
    }


    @BindingAdapter(value = {"UrlLoadingListener"}, requireAll = false)
    public static void displayImage(ImageView view, String url) {
        if (!Strings.isEmpty(url) && Regs.isUrl(url)) {
            PhotoLoader.displayImage(view.getContext(), view, url);
        }
    }

    @BindingAdapter(value = {"url"})
    public static void loadImageUrl(ImageView view, String url) {
        // Unlike the imageurl and cardurl adapters, this one passes the URL through without
        // checking it.
        PhotoLoader.displayImage(view.getContext(), view, url);
    }

    @BindingAdapter(value = {"cardurl"})
    public static void loadCardImageUrl(ImageView view, String url) {
        if (!Strings.isEmpty(url) && Regs.isUrl(url)) {
            PhotoLoader.displayImage(view.getContext(), view, url, view.getResources().getDrawable(R.drawable.shape_grey_loading));
        }
    }


    @BindingAdapter("android:src")
    public static void loadImage(final ImageView imageView, String imgUrl) {
        PhotoLoader.displayImage(imageView.getContext(), imageView, imgUrl);
    }

    /**
     * Uses the same attribute as the String overload. An int expression, such as a drawable
     * resource reference, selects this overload instead.
     */
    @BindingAdapter("android:src")
    public static void loadImage(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter("src")
    public static void loadImage(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter(value = {"loadUrl"})
    public static void loadUrl(WebView view, WebViewModel webViewModel) {
        // Loads only once. The finish flag is set before loading, so when the same model is bound
        // again later, the method returns here and does not reload.
        if (webViewModel == null || webViewModel.getIsFinish().get()) {
            return;
        }
        webViewModel.getIsFinish().set(true);
        // An empty URL hides a WebView that is currently visible.
        if (Strings.isEmpty(webViewModel.getUrl()) && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        view.loadUrl(webViewModel.getUrl());
    }

    @BindingAdapter(value = {"text"})
    public static void setText(TextView view, @StringRes int resId) {
        // A resource id of 0 means no text, so the view's text is left unchanged and no lookup is
        // attempted.
        if(0 != resId){
            view.setText(view.getResources().getText(resId));
        }
    }

}
