// Stand-in for SmoothBottomBar (the library is not served here), written from the app's callers:
// a bar of the items of its app:menu that shows the active one and reports taps.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class SmoothBottomBar extends View {

    private final List<CharSequence> titles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int active;
    private OnItemSelectedListener listener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                // Only titles are kept; the library also draws each item's icon.
                titles.add(menu.getItem(i).getTitle());
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setActiveItem(int pos) {
        active = pos;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        float w = (float) getWidth() / titles.size();
        float h = getHeight();
        for (int i = 0; i < titles.size(); i++) {
            // The active pill jumps to the new item with no slide, while the library animates it
            // between items.
            if (i == active) {
                paint.setColor(0xFFFF6F00);
                canvas.drawRoundRect(i * w + 8 * density, h / 2 - 18 * density,
                        (i + 1) * w - 8 * density, h / 2 + 18 * density, 18 * density,
                        18 * density, paint);
            }
            paint.setColor(i == active ? Color.WHITE : 0xFFBDBDBD);
            canvas.drawText(titles.get(i).toString(), i * w + w / 2,
                    h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !titles.isEmpty()) {
            int pos = Math.min(titles.size() - 1,
                    (int) (event.getX() * titles.size() / getWidth()));
            if (pos >= 0 && pos != active) {
                setActiveItem(pos);
                if (listener != null) {
                    listener.onItemSelect(pos);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
