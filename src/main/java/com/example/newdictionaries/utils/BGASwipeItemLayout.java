/*
 * Lets a list row be swiped open sideways by moving its topmost child's translationX between 0 and
 * minus the first child's width. onInterceptTouchEvent takes the gesture away from the children
 * once the finger has moved past the touch slop. onTouchEvent then follows the finger and, on
 * release, animates the row open or closed. The delegate hears when a drag starts from closed and
 * when the row is set open or closed.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose top view (the last child) slides left under a sideways swipe, showing the view
 * beneath it (the first child, such as a delete button). Past half of that view's width it opens,
 * otherwise it closes again.
 */
public class BGASwipeItemLayout extends FrameLayout {
    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    private BGASwipeItemLayoutDelegate delegate;
    private final int touchSlop;
    private float downX, startTranslation;
    private boolean dragging;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    private View top() {
        // In a FrameLayout the last child is drawn on top, so it is the part that slides.
        return getChildAt(getChildCount() - 1);
    }

    private int range() {
        // With a single child there is nothing beneath it, so the range is 0 and the row cannot
        // move.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void closeWithAnim() {
        top().animate().translationX(0).start();
        // The delegate is told when the animation starts, not when it ends.
        if (delegate != null) delegate.onBGASwipeItemLayoutClosed(this);
    }

    public void openWithAnim() {
        top().animate().translationX(-range()).start();
        if (delegate != null) delegate.onBGASwipeItemLayoutOpened(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startTranslation = top().getTranslationX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // Start-open is reported only for a drag that began fully closed.
            if (startTranslation == 0 && delegate != null) delegate.onBGASwipeItemLayoutStartOpen(this);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a 200 px range and the row closed, a drag 150 px left gives -150. A drag
                // 300 px left is clamped to -200, and any drag to the right is clamped to 0.
                float x = startTranslation + ev.getX() - downX;
                top().setTranslationX(Math.max(-range(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the range decides the outcome: at -150 of 200, 150 > 100, so the row opens;
                // at -80 it closes.
                if (-top().getTranslationX() > range() / 2f) openWithAnim();
                else closeWithAnim();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
