// Stand-in for BubbleSeekBar (the library is not served here), written from the app's callers:
// a seek bar over a range (app:bsb_min, bsb_max, bsb_progress), in whole steps unless
// app:bsb_is_float, that shows its value above the thumb.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        /**
         * The library's listener also has getProgressOnFinally, called when the value settles;
         * this stub has only these two methods.
         */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                boolean fromUser);

        /**
         * Called when the user lifts the finger off the bar.
         */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    /**
     * A listener that overrides only what it needs.
     */
    public abstract static class OnProgressChangedListenerAdapter
            implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress,
                float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress,
                float progressFloat) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float min;
    private final float max;
    private final boolean isFloat;
    private float progress;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Only these four attributes are read; the library's colors, sizes, section marks and
        // bubble settings are ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100);
        isFloat = a.getBoolean(R.styleable.BubbleSeekBar_bsb_is_float, false);
        float start = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min);
        progress = Math.max(min, Math.min(max, start));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + 16 * density;
    }

    private float span() {
        return Math.max(1, getWidth() - getPaddingRight() - 16 * density - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f;
        float x = left() + span() * (max > min ? (progress - min) / (max - min) : 0);
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFF9E9E9E);
        canvas.drawLine(left(), y, left() + span(), y, paint);
        paint.setColor(0xFFFF6F00);
        canvas.drawLine(left(), y, x, y, paint);
        canvas.drawCircle(x, y, 9 * density, paint);
        paint.setColor(0xFFFFFFFF);
        // The value is always drawn as text above the thumb, while the library by default shows it
        // in a bubble only while the thumb is dragged.
        canvas.drawText(!isFloat ? String.valueOf(getProgress())
                : String.format(Locale.US, "%.2f", progress), x, y - 16 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        float fraction = Math.max(0, Math.min(1, (event.getX() - left()) / span()));
        progress = min + fraction * (max - min);
        if (!isFloat) {
            progress = Math.round(progress);
        }
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.getProgressOnActionUp(this, getProgress(), progress);
            }
        }
        return true;
    }
}
