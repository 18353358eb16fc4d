/*
 * PointF with in-place normalization and an angle in degrees between two vectors.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.PointF;

public class Vector2D  extends PointF {

    public Vector2D() {
        super();
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Mutates both arguments. (1,0) then (0,1) gives 90, and results are not wrapped into ±180.
     */
    public static float getAngle(Vector2D v1, Vector2D v2) {
        v1.normalize();
        v2.normalize();
        double a1 = Math.atan2(v1.y, v1.x);
        double a2 = Math.atan2(v2.y, v2.x);
        return (float) ((a2 - a1) * (180 / Math.PI));
    }

    /**
     * A zero vector becomes NaN.
     */
    public void normalize() {
        float mag = (float) Math.sqrt(x * x + y * y);
        x /= mag;
        y /= mag;
    }
}
