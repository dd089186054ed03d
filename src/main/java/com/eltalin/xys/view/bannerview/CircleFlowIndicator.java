/*
 * ViewFlow updates it through setCurrent, which reduces a position to one of count dots and asks
 * for a redraw. onDraw sizes the dots from the view's height and centres the row horizontally.
 */
package com.eltalin.xys.view.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per banner, the current one filled.
 */
public class CircleFlowIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private int count;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    void setCurrent(int position, int count) {
        this.count = count;
        // Positions from a looping adapter wrap: position 7 with 3 dots marks dot 1. A count of 0
        // draws nothing.
        this.current = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        // The dots are 2r wide and 2r apart, so the row is (4 * count - 2) * r wide. With height
        // 20 (r = 5), 3 dots and width 100, the centres fall at 30, 50 and 70.
        float left = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
