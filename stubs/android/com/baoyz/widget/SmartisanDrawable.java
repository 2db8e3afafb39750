// Stand-in for baoyz's SmartisanDrawable: a spinner picture for PullRefreshLayout, an arc in the layout's first scheme colour that turns while refreshing.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class SmartisanDrawable extends Drawable {
    private static final long TURN_MILLIS = 1000;

    private final PullRefreshLayout layout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int alpha = 255;

    public SmartisanDrawable(Context context, PullRefreshLayout layout) {
        this.layout = layout;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int[] colors = layout.getColorSchemeColorsSet();
        int color = colors.length > 0 ? colors[0] : Color.DKGRAY;
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        float inset = Math.min(bounds.width(), bounds.height()) / 4f;
        arcBounds.set(bounds);
        arcBounds.inset(inset, inset);
        float start = -90;
        if (layout.isRefreshing()) {
            start += 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
            invalidateSelf();
        }
        canvas.drawArc(arcBounds, start, 300, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
