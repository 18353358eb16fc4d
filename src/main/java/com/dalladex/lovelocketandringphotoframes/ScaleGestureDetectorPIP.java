package com.dalladex.lovelocketandringphotoframes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch detector for the PIP picture. It follows the first two fingers in the coordinates of the
 * touched view: the focus is their midpoint, the span vector runs from the first to the second,
 * and the scale factor is the span now over the span last taken. The span is taken afresh when a
 * finger goes down or up, and after a move only when onScale returns true, so a listener that
 * returns false gets the factor since the start of the pinch.
 */
public class ScaleGestureDetectorPIP {

    public static class SimpleOnScaleGestureListener {
        public boolean onScaleBegin(View view, ScaleGestureDetectorPIP detector) {
            return true;
        }

        public boolean onScale(View view, ScaleGestureDetectorPIP detector) {
            return false;
        }
    }

    private final SimpleOnScaleGestureListener listener;
    private final Vector2D currentSpanVector = new Vector2D();
    private boolean inProgress;
    private float focusX, focusY;
    private float previousSpan, currentSpan;

    public ScaleGestureDetectorPIP(SimpleOnScaleGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        int[] fingers = RotateGestureDetector.firstTwoFingers(event);
        int first = fingers[0], second = fingers[1];
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || second == -1) {
            inProgress = false;
            return true;
        }
        float dx = event.getX(second) - event.getX(first);
        float dy = event.getY(second) - event.getY(first);
        focusX = (event.getX(first) + event.getX(second)) / 2;
        focusY = (event.getY(first) + event.getY(second)) / 2;
        // Set anew on each event: Vector2D.getAngle normalizes the vector it is given.
        currentSpanVector.set(dx, dy);
        currentSpan = (float) Math.hypot(dx, dy);
        if (!inProgress || action != MotionEvent.ACTION_MOVE) {
            previousSpan = currentSpan;
            inProgress = listener.onScaleBegin(view, this);
        } else if (listener.onScale(view, this)) {
            previousSpan = currentSpan;
        }
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getScaleFactor() {
        return previousSpan > 0 ? currentSpan / previousSpan : 1;
    }

    public Vector2D getCurrentSpanVector() {
        return currentSpanVector;
    }
}
