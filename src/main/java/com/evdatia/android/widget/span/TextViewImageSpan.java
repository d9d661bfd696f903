/*
 * Draws its drawable centred on the text line, not on the baseline.
 */
package com.evdatia.android.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.style.ImageSpan;

/**
 * An image inside a text, centred on the text line.
 */
public class TextViewImageSpan extends ImageSpan {

    public TextViewImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Line centre is the midpoint of y+ascent and y+descent (ascent is negative). Example: y
        // 100, ascent -40, descent 10 gives 85; a 30 px tall drawable is shifted to 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // The translate is undone by restore, so text drawn after the span is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
