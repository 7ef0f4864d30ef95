/*
 * Stand-in for the swipe row widget (its library is not served). The last child, the surface,
 * follows the finger to the left to show the first child, the view beneath. Let go past half of
 * that view's width, the row stays open; short of it, it closes again.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float startX;
    private float startTranslation;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        surface().setTranslationX(0);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startTranslation = surface().getTranslationX();
            return false;
        }
        boolean dragging = event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - startX) > touchSlop;
        if (dragging) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        int hiddenWidth = getChildAt(0).getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startTranslation = surface().getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getX() - startX;
                // Only a leftward drag, limited to the first child's width, is supported here; the
                // library's SwipeLayout also takes other drag edges and show modes.
                surface().setTranslationX(Math.max(-hiddenWidth, Math.min(0, translation)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = surface().getTranslationX() < -hiddenWidth / 2f;
                surface().setTranslationX(open ? -hiddenWidth : 0);
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        surface().setTranslationX(0);
    }
}
