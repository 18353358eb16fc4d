// Stand-in for com.zomato.photofilters.geometry.Point: a knot (input, output) of a tone curve.
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
