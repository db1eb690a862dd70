/*
 * Draws a vertical dotted line centred in the view. init builds a grey fill paint whose path
 * effect stamps a small circle at fixed steps along any line drawn with it. onDraw draws one line
 * from top to bottom at half the width using that paint. All four constructors call init, so the
 * paint is ready however the view is created.
 */
package com.pritalia.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.pritalia.R;
import com.pritalia.ui.utils.ImageUtils;

public class DottedLine extends View {

    private Paint mPaint;

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        Resources res = getResources();

        mPaint = new Paint();
        mPaint.setColor(res.getColor(R.color.MEDIUM_GREY));

        int BOLD_NORMAL = ImageUtils.convertDiptoPix(1, getContext());
        int DASH_WIDTH_NORMAL = ImageUtils.convertDiptoPix(12, getContext());

        mPaint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        // Each dot has a 1dp radius and the stamp advances 12dp. A 120dp tall view therefore gets
        // a dot about every 12dp, roughly ten to eleven dots.
        path.addCircle(0.0F, 0.0F, BOLD_NORMAL, Path.Direction.CW);

        PathDashPathEffect effect = new PathDashPathEffect(path, DASH_WIDTH_NORMAL, 0.0F, PathDashPathEffect.Style.ROTATE);
        mPaint.setPathEffect(effect);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // half the absolute width
        canvas.drawLine(getWidth() / 2, 0F, getWidth() /2, getHeight(), mPaint);
    }
}
