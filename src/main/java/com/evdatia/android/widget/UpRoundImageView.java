package com.evdatia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evdatia.android.R;

public class UpRoundImageView extends ImageView {
    public UpRoundImageView(Context context) {
        super(context);
    }

    public UpRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run before this body, so this replaces the array that was built while
     * radius was still 0.
     */
    public UpRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius=getResources().getDimension(R.dimen.dp_6);
        radii = new float[]{radius, radius, radius, radius,0f,0f,0f,0f};
    }
    private float radius;
    private float[] radii = {radius, radius, radius, radius,0f,0f,0f,0f}; // 仅上方两角为圆角
    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        // radii holds x,y radius pairs clockwise from top-left, so only the top two corners are
        // rounded.
        path.addRoundRect(new RectF(0,0,w,h), radii, Path.Direction.CW);

        // Clipping before super.onDraw keeps the image inside the rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
