/*
 * Clips a RelativeLayout's children to a right triangle with its right angle at the padded
 * bottom-right corner, and publishes that area as a Region. On each draw, dispatchDraw builds the
 * outline through shape, clips around the child drawing, then writes the region into the static r.
 * Every instance shares r, and it is null until one of them draws.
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

public class RightTriangleLayout extends RelativeLayout {
    public static Region r;
    Path path;

    public RightTriangleLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Reached from every constructor; the software layer lets the path clip work where hardware
     * rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * For 300 x 200 with padding 20 the vertices are (280,20), (280,190), (10,190), back to
     * (280,20). The top and right insets are a full padding; the bottom and left insets are only
     * half.
     */
    private Path shape() {
        Path path = new Path();
        int width = (getWidth()) / 2;
        int height = (getHeight()) / 2;
        int integerWidth = getWidth() / 4;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());
        path.moveTo(width2 - LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding );
        path.lineTo(width2 - LayoutActivity.ImagePadding , height2 - LayoutActivity.ImagePadding/2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2 , height2 - LayoutActivity.ImagePadding/2);
        path.lineTo(width2 - LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding);
        return path;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving before the clip lets restore undo it once the children are drawn.
        canvas.save();
        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // Truncating the bounds to ints gives the clip that setPath needs, so r matches the
        // triangle inside its bounding box.
        path.computeBounds(rectf, true);
        RightTriangleLayout.r = null;
        RightTriangleLayout.r = new Region();
        RightTriangleLayout.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }

}
