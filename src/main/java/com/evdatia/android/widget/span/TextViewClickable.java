/*
 * Forwards taps on its text range to an optional listener and restyles that text on each draw. For
 * onClick to fire, the TextView needs a movement method such as LinkMovementMethod.
 */
package com.evdatia.android.widget.span;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdatia.android.R;

/**
 * A clickable part of a text, drawn in the accent colour without underline.
 */
public class TextViewClickable extends ClickableSpan {

    private View.OnClickListener listener;
    private Context context;

    public TextViewClickable(View.OnClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // A null listener leaves the span inert, though still drawn in the accent colour.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is resolved from the context's resources on every draw.
        ds.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
