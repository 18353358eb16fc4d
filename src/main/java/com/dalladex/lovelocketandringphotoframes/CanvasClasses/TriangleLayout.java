package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The apex-up triangle slot of the 2-image design 14 and the 3-image design 13: the same clip as
 * BottomTriangle, whose static Region r it shares (TriangleLayout.r is BottomTriangle.r).
 */
public class TriangleLayout extends BottomTriangle {

    public TriangleLayout(Context context) {
        super(context);
    }

    public TriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
