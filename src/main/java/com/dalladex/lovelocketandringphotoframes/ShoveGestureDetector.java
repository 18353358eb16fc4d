package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger shove: on every move the listener gets how many pixels the first two fingers went
 * up or down together (their mean y, downwards positive) since the previous event.
 */
public class ShoveGestureDetector {

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnShoveGestureListener listener;
    private boolean inProgress;
    private float previousY;
    private float shovePixelsDelta;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int[] fingers = RotateGestureDetector.firstTwoFingers(event);
        int first = fingers[0], second = fingers[1];
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || second == -1) {
            inProgress = false;
            return true;
        }
        float y = (event.getY(first) + event.getY(second)) / 2;
        if (inProgress && action == MotionEvent.ACTION_MOVE) {
            shovePixelsDelta = y - previousY;
            listener.onShove(this);
        }
        previousY = y;
        inProgress = true;
        return true;
    }

    public float getShovePixelsDelta() {
        return shovePixelsDelta;
    }
}
