/*
 * Clips a RelativeLayout's children to a quadrilateral whose bottom edge slopes from near the
 * bottom-right corner up to the middle of the left side, and publishes that area as a Region.
 * dispatchDraw rebuilds the outline from the current size and LayoutActivity.ImagePadding on every
 * pass and clips only around the child drawing. It then stores the region in the static r, shared
 * by all instances and null before any draw.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class RightTriangleLayout3_13 extends RelativeLayout {

    public static Region r;
    Path path;



    public RightTriangleLayout3_13(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout3_13(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout3_13(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Called by all constructors; the software layer lets the path clip work where hardware
     * rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    /**
     * For 400 x 300 with padding 20 the vertices are (10,20), (380,20), (380,260), (10,140),
     * (10,10). The last vertex sits half a padding above the first, so the implicit close runs
     * along the left edge.
     */
    private Path shape() {

        Path path = new Path();
        int width = (getWidth()) / 2;
        int height = (getHeight()) / 2;
        int integerWidth = getWidth() / 4;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());
        path.moveTo(0 + LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding );
        path.lineTo(width2  - LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding );
        path.lineTo(width2 - LayoutActivity.ImagePadding , height2 - LayoutActivity.ImagePadding * 2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2 , height - LayoutActivity.ImagePadding/2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2 , 0 + LayoutActivity.ImagePadding/2 );
        return path;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first lets restore lift the clip once the children have drawn.
        canvas.save();

        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // The bounds, truncated to ints, form the clip for setPath, so r is the path's interior
        // inside its bounding box.
        path.computeBounds(rectf, true);
        RightTriangleLayout3_13.r = null;
        RightTriangleLayout3_13.r = new Region();
        RightTriangleLayout3_13.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
