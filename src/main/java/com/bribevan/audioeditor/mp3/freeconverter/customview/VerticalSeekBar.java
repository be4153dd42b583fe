/*
 * Turns a stock SeekBar upright by handing the base class swapped width and height, rotating the
 * canvas before it draws, and working out progress from the touch height itself. The listener is
 * kept in a field so that a touch can send the start and stop tracking callbacks directly.
 */
package com.bribevan.audioeditor.mp3.freeconverter.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn upright: the bottom is 0 and the top is the maximum.
 */
public class VerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base class measures as if the bar were horizontal, with the two specs exchanged, and
        // the swapped result is then reported so the view fills a tall slot.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing the height as the width makes the base class lay out its track along the view's
        // long side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and then shifting by the height maps the base class's horizontal drawing
        // into the tall box.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // Y grows downward, so the top gives max and the bottom gives 0; with max 100 and
            // height 400, a touch at y=100 gives 100 - round(25) = 75.
            setProgress(getMax() - Math.round(getMax() * event.getY() / getHeight()));
            // Running the size change again with the current size makes the base class place the
            // thumb for the new progress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && listener != null) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }
}
