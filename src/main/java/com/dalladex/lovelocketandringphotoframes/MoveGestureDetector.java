package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Drag with any number of fingers: the focus is the mean of the fingers that are down, and on
 * every move the listener gets how far it went since the previous event.
 */
public class MoveGestureDetector {

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnMoveGestureListener listener;
    private final PointF focusDelta = new PointF();
    private float focusX, focusY;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int lifting = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == lifting) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        if (count == 0) return true;
        x /= count;
        y /= count;
        if (action == MotionEvent.ACTION_MOVE) {
            focusDelta.set(x - focusX, y - focusY);
            listener.onMove(this);
        }
        // On down, up and a change in the number of fingers only the new focus is taken.
        focusX = x;
        focusY = y;
        return true;
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }
}
