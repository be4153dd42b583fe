// Stand-in for SwipeRevealLayout (the library is not served here), written from the app's
// callers: a row of two children, the second (main) dragged sideways to reveal the first
// (secondary) at the end edge, unless the drag is locked.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {

    private final int touchSlop;
    private boolean lockDrag;
    private boolean dragging;
    private float downX;
    private int startOffset;
    private int offset;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean main = i == getChildCount() - 1;
            // Always lays out for the end edge; the library's drag-edge and mode attributes are
            // not read.
            int left = main ? offset : width - child.getMeasuredWidth();
            child.layout(left, 0, left + (main ? width : child.getMeasuredWidth()), b - t);
        }
    }

    private int secondaryWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startOffset = offset;
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                offset = (int) Math.max(-secondaryWidth(),
                        Math.min(0, startOffset + event.getX() - downX));
                requestLayout();
                return true;
            // Release settles by position alone, while the library also opens or closes on a quick
            // fling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open past half of the secondary view, else closed.
                offset = offset < -secondaryWidth() / 2 ? -secondaryWidth() : 0;
                dragging = false;
                requestLayout();
                return true;
            default:
                return false;
        }
    }
}
