/*
 * Static binding adapters that map custom layout attributes onto view setters for visibility,
 * compound drawables, text size and length, margins and sizes, backgrounds, clicks and
 * RecyclerView setup. Each method acts only on the view it is given and holds no state. The
 * layout-param setters change the existing params in place and set them back so the view lays out
 * again.
 */
package io.galvafen.library.ui.binding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.galvafen.library.ui.adapter.BaseFilterAdapter;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

/**
 * Binding adapters used by the generated binding classes.
 */
public class BaseBindingAdapter {

    private BaseBindingAdapter() {
    }

    @BindingAdapter("visibility")
    public static void visibility(View view, int visibility) {
        // visibility must be one of View.VISIBLE, INVISIBLE or GONE.
        view.setVisibility(visibility);
    }

    @BindingAdapter("visible")
    public static void visible(View view, boolean visible) {
        // false gives GONE, so the view takes no room, rather than INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Left compound drawable; res <= 0 clears it.
     */
    @BindingAdapter("drawableLeft")
    public static void drawableLeft(TextView view, int res) {
        view.setCompoundDrawablesWithIntrinsicBounds(res > 0 ? res : 0, 0, 0, 0);
    }

    @BindingAdapter({"textSizeUnit", "textSize"})
    public static void setTextSize(TextView view, int unit, int size) {
        // unit is a TypedValue unit such as COMPLEX_UNIT_SP, and size is read in that unit.
        view.setTextSize(unit, size);
    }

    /**
     * Margins in px.
     */
    @BindingAdapter({"marginLeft", "marginTop", "marginRight", "marginBottom"})
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params carry no margins are left as they are.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            // Setting the params back makes the view request a new layout; changing them alone
            // would not.
            view.setLayoutParams(params);
        }
    }

    /**
     * Width in px; px <= 0 leaves it unchanged.
     */
    @BindingAdapter("layoutWidth")
    public static void setWidth(View view, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Also skips views that have no layout params yet.
        if (px > 0 && params != null) {
            params.width = px;
            view.setLayoutParams(params);
        }
    }

    /**
     * Height in px; px <= 0 leaves it unchanged.
     */
    @BindingAdapter("layoutHeight")
    public static void setHeight(View view, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (px > 0 && params != null) {
            params.height = px;
            view.setLayoutParams(params);
        }
    }

    /**
     * max > 0 limits the text length; otherwise no limit.
     */
    @BindingAdapter("maxLength")
    public static void setMaxLength(TextView view, int max) {
        // The empty array drops every input filter on the view, not only an earlier length filter.
        view.setFilters(max > 0 ? new InputFilter[]{new InputFilter.LengthFilter(max)} : new InputFilter[0]);
    }

    @BindingAdapter("background")
    public static void background(View view, int res) {
        view.setBackgroundResource(res);
    }

    @BindingAdapter("onClick")
    public static void onClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @BindingAdapter("filterAdapter")
    public static void setFilterAdapter(AutoCompleteTextView view, BaseFilterAdapter adapter) {
        view.setAdapter(adapter);
    }

    /**
     * A square of sizePx by sizePx.
     */
    @BindingAdapter("viewSize")
    public static void setViewLayoutParams(View view, int sizePx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // sizePx is used as is, so 0 or a negative such as MATCH_PARENT (-1) applies to both
        // sides.
        if (params != null) {
            params.width = sizePx;
            params.height = sizePx;
            view.setLayoutParams(params);
        }
    }

    /**
     * Adds or removes CENTER_IN_PARENT on a view inside a RelativeLayout.
     */
    @BindingAdapter("centerInParent")
    public static void setLayoutCenterInParent(View view, boolean center) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (center) {
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
            }
            view.setLayoutParams(params);
        }
    }

    /**
     * Top margin. value may be a dimen resource id (as the models bind) or px; 0 or less means none.
     */
    @BindingAdapter("layoutMarginTop")
    public static void setLayoutMarginTop(View view, int value) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int px = 0;
        if (value > 0) {
            // Resource ids carry a nonzero package byte in their top 8 bits, while plain pixel
            // counts stay below 2^24. So 16 has a zero top byte and becomes 16 px, and an id is
            // resolved through getDimensionPixelSize.
            px = (value >>> 24) != 0 ? view.getResources().getDimensionPixelSize(value) : value;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // A value of 0 or less reaches here as px 0 and clears the top margin.
        params.topMargin = px;
        view.setLayoutParams(params);
    }

    /**
     * Adds the decoration once, however often the binding runs.
     */
    @BindingAdapter("itemDecoration")
    public static void itemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        if (decoration == null) {
            return;
        }
        // Compares by identity, so an equal but distinct decoration object is still added.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) == decoration) {
                return;
            }
        }
        recyclerView.addItemDecoration(decoration);
    }

    @BindingAdapter("overScroll")
    public static void overScroll(RecyclerView recyclerView, boolean enabled) {
        recyclerView.setOverScrollMode(enabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    /**
     * Sets the layout manager and the adapter, each only when it differs from the current one.
     */
    @BindingAdapter({"adapter", "layoutManager"})
    public static void initRecyclerView(RecyclerView recyclerView, ViewModelAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        // A null layoutManager keeps the current one.
        if (layoutManager != null && recyclerView.getLayoutManager() != layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // A null adapter differs from one already set, so it removes that adapter. Setting the
        // same adapter again is skipped, so its views are not dropped and rebound.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }
}
