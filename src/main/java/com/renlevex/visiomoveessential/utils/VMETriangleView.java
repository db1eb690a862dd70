/*
 * Draws a filled triangle pointing down inside the view. Its top edge spans the full width, and
 * its apex sits at the horizontal centre, three quarters of the way down. The fill uses the
 * theme's primary colour, or red when no theme is set. A border in the theme's dark primary colour
 * is drawn only when a theme is present.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renlevex.visiomoveessential.model.VMETheme;

/**
 * This class is a triangle drawing.
 */

public class VMETriangleView extends View {
    private final int paintColor = Color.BLUE;
    private Paint drawPaint;
    private VMETheme mTheme;

    /**
     * Default constructor.
     * @param context context to use.
     * @param attrs attributes to use.
     */
    public VMETriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        Point a = new Point(0, 0);
        Point b = new Point(canvas.getWidth(),0);
        // The apex height is height minus a quarter of it; on a 200x100 canvas the apex is at
        // (100, 75).
        Point c = new Point(canvas.getWidth()/2, canvas.getHeight() - canvas.getHeight()/4);

        Path p = new Path();
        p.setFillType(Path.FillType.EVEN_ODD);
        p.moveTo(0f,0f);
        p.lineTo(b.x, b.y);
        p.lineTo(c.x, c.y);
        p.lineTo(a.x, a.y);
        p.close();

        // Clear Background with Transparent Color
        paint.setColor(Color.TRANSPARENT);
        canvas.drawPaint(paint);
        // draw fill
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Without a theme the fill falls back to red and the border step below is skipped.
        if (null != mTheme) {
            paint.setColor(mTheme.getColorPrimary());
        }
        else {
            paint.setColor(Color.RED);
        }
        canvas.drawPath(p,paint);
        // draw border
        if (null != mTheme) {
            // Converts 1 dp to pixels using the display density, so the border keeps the same
            // physical width on any screen.
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,getResources().getDisplayMetrics()));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mTheme.getColorPrimaryDark());
            canvas.drawPath(p, paint);
        }
    }

    /**
     * This defines the view theme.
     * @param theme to set.
     */
    public void setTheme(VMETheme theme) {
        // Only stores the theme and does not request a redraw, so the new colours appear on the
        // next onDraw.
        mTheme = theme;
    }
}
