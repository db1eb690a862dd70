package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge: an open arc filled up to the progress, a point at the progress end, the progress value in the middle and
 * a suffix text (such as "/max") under it.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;
    private static final float STROKE_DP = 8f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float progress;
    private int max = 100;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.GRAY;
    private int finishedPointColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private int suffixColor = Color.BLACK;
    private String suffixTextBottom = "";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(stroke);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedStrokeColor = color;
        invalidate();
    }

    public void setFinishedPointColor(int color) {
        finishedPointColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSuffixColor(int color) {
        suffixColor = color;
        invalidate();
    }

    public void setSuffixTextBottom(String text) {
        suffixTextBottom = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float start = 270f - ARC_ANGLE / 2f;
        float sweep = progress <= 0 ? 0 : ARC_ANGLE * progress / max;

        arcPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, start, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedStrokeColor);
        canvas.drawArc(rect, start, sweep, false, arcPaint);

        double end = Math.toRadians(start + sweep);
        pointPaint.setColor(finishedPointColor);
        canvas.drawCircle(rect.centerX() + (float) (rect.width() / 2 * Math.cos(end)),
                rect.centerY() + (float) (rect.height() / 2 * Math.sin(end)), inset / 3, pointPaint);

        textPaint.setColor(textColor);
        textPaint.setTextSize(rect.height() / 4);
        canvas.drawText(String.valueOf(Math.round(progress)), rect.centerX(), rect.centerY(), textPaint);
        textPaint.setColor(suffixColor);
        textPaint.setTextSize(rect.height() / 9);
        canvas.drawText(suffixTextBottom, rect.centerX(), rect.centerY() + rect.height() / 6, textPaint);
    }
}
