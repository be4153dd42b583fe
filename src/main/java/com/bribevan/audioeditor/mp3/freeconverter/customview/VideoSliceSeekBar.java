/*
 * Draws and edits a two-thumb range in which setters and touches change leftProgress and
 * rightProgress, and every change goes through changed(), which repaints and reports both values.
 * Values map to x through start() and span(), which leave a 12dp inset at each end. A touch picks
 * the nearer thumb on ACTION_DOWN and keeps moving that thumb for the rest of the gesture.
 * setMaxValue is meant to come first, since the setters clamp against maxValue and rightProgress.
 */
package com.bribevan.audioeditor.mp3.freeconverter.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs over 0..max (milliseconds in this app). Every change of either
 * thumb, by the user or by a setter, reports the new left and right values to the listener.
 */
public class VideoSliceSeekBar extends View {

    public interface OnRangeChangeListener {
        void onRangeChanged(int left, int right);
    }

    /**
     * One Paint serves every shape, and onDraw sets its colour before each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnRangeChangeListener listener;
    private int maxValue;
    private int leftProgress;
    private int rightProgress;
    private int progressMinDiff;
    /**
     * Chosen on ACTION_DOWN and kept for the moves and the up of the same gesture.
     */
    private boolean draggingLeft;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the range's end and selects all of it.
     */
    public void setMaxValue(int maxValue) {
        // A negative end becomes 0, which disables touches and draws both thumbs at start().
        this.maxValue = Math.max(0, maxValue);
        leftProgress = 0;
        rightProgress = this.maxValue;
        changed();
    }

    /**
     * The smallest distance the user can leave between the two thumbs.
     */
    public void setProgressMinDiff(int progressMinDiff) {
        // Only touch drags keep this gap; setLeftProgress and setRightProgress ignore it.
        this.progressMinDiff = Math.max(0, progressMinDiff);
    }

    public void setLeftProgress(int progress) {
        // Clamped to 0..rightProgress; with right at 5000, a request for 7000 gives 5000.
        leftProgress = Math.max(0, Math.min(progress, rightProgress));
        changed();
    }

    public void setRightProgress(int progress) {
        // Clamped to leftProgress..maxValue, so the right thumb never sits before the left one.
        rightProgress = Math.max(leftProgress, Math.min(progress, maxValue));
        changed();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    private void changed() {
        // Repaints and notifies on every call, even when neither value actually changed.
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
    }

    private float start() {
        // The 12dp inset leaves room for the 10dp-radius thumbs at both ends of the track.
        return getPaddingLeft() + 12 * density;
    }

    private float span() {
        // At least 1, so the division in onTouchEvent never divides by zero on a view that is not
        // yet laid out or is very narrow.
        return Math.max(1, getWidth() - getPaddingRight() - 12 * density - start());
    }

    private float xOf(int value) {
        // With max 10000 and span 300, value 2500 lands at start()+75; a max of 0 puts every value
        // at start().
        return start() + (maxValue == 0 ? 0 : span() * value / maxValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height is 40dp unless the spec says otherwise.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(6 * density);
        paint.setColor(0xFF9E9E9E);
        // Draws the base track across the whole span, then the selected segment over it, then the
        // two thumbs on top.
        canvas.drawLine(start(), y, start() + span(), y, paint);
        paint.setColor(0xFFFF6F00);
        canvas.drawLine(xOf(leftProgress), y, xOf(rightProgress), y, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(xOf(leftProgress), y, 10 * density, paint);
        paint.setColor(0xFFFFC107);
        canvas.drawCircle(xOf(rightProgress), y, 10 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || maxValue == 0) {
            return false;
        }
        // Turns x into a fraction clamped to 0..1; with start 12, span 300 and max 10000, x=162
        // gives 0.5 and so value 5000.
        float fraction = Math.max(0, Math.min(1, (event.getX() - start()) / span()));
        int value = Math.round(fraction * maxValue);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Ties go to the left thumb; with left 2000, right 8000 and value 4000, the distances
            // are 2000 against 4000, so the left thumb moves.
            draggingLeft = Math.abs(value - leftProgress) <= Math.abs(value - rightProgress);
        }
        if (draggingLeft) {
            // Keeps the left thumb at least progressMinDiff below the right and never under 0;
            // with right 8000, a gap of 1000 and value 7500, left becomes 7000.
            leftProgress = Math.max(0, Math.min(value, rightProgress - progressMinDiff));
        } else {
            // Keeps the right thumb at least progressMinDiff above the left and never past
            // maxValue.
            rightProgress = Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff));
        }
        // Reported on every event of the gesture, including up and cancel.
        changed();
        return true;
    }
}
