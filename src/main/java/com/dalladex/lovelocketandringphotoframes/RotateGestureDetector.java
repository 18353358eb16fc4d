package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger rotation: on every move the line between the first two fingers is compared with its
 * angle on the previous event, and the listener gets the turn in degrees (counter-clockwise on
 * screen is positive).
 */
public class RotateGestureDetector {

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnRotateGestureListener listener;
    private boolean inProgress;
    private float previousAngle;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int[] fingers = firstTwoFingers(event);
        int first = fingers[0], second = fingers[1];
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || second == -1) {
            inProgress = false;
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first),
                event.getX(second) - event.getX(first)));
        if (inProgress && action == MotionEvent.ACTION_MOVE) {
            float delta = previousAngle - angle;
            if (delta > 180) delta -= 360;
            else if (delta < -180) delta += 360;
            rotationDegreesDelta = delta;
            listener.onRotate(this);
        }
        // A finger going down or up starts the angle afresh, so the turn does not jump.
        previousAngle = angle;
        inProgress = true;
        return true;
    }

    /** Indexes of the first two fingers that stay down (a finger lifting now is left out); -1 where there is none. */
    static int[] firstTwoFingers(MotionEvent event) {
        int lifting = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int[] fingers = {-1, -1};
        for (int i = 0, found = 0; i < event.getPointerCount() && found < 2; i++) {
            if (i != lifting) fingers[found++] = i;
        }
        return fingers;
    }

    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }
}
