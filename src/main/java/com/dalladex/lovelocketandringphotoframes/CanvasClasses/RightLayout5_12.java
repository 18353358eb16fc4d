/*
 * Clips a RelativeLayout's children to a quadrilateral whose bottom edge slopes, sitting lower on
 * the right than on the left, and publishes that area as a Region. Each dispatchDraw rebuilds the
 * outline from the current size and LayoutActivity.ImagePadding and clips only while the children
 * draw. It then stores the region in the static r, shared by all instances and null before any
 * draw.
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

public class RightLayout5_12 extends RelativeLayout {

    public static Region r;
    Path path;

    public RightLayout5_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout5_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout5_12(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Shared by all constructors; the software layer lets the path clip in dispatchDraw work where
     * hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Get display metrics
        context.getResources().getDisplayMetrics();

        // Set layer type
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * height is an integer half of the view height, so height/3 + height puts the lower-left
     * corner about two thirds down. For 400 x 300 with padding 20 the vertices are (10,20),
     * (380,20), (380,260), (10,190), back to (10,20).
     */
    private Path shape() {
        Path path = new Path();
        int width = (getWidth()) / 2;
        float height = (getHeight()) / 2;
        int integerWidth = getWidth() / 4;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());

        path.moveTo(0 + LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding );
        path.lineTo(width2 - LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, height2 - LayoutActivity.ImagePadding*2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2, height/3 + height - LayoutActivity.ImagePadding/2);
        path.lineTo( 0 + LayoutActivity.ImagePadding/2 , 0 + LayoutActivity.ImagePadding );
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The save/restore pair keeps the clip limited to the children.
        canvas.save();
        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // The bounds, truncated to ints, form the clip for setPath, so r covers the path's
        // interior inside its bounding box.
        path.computeBounds(rectf, true);
        RightLayout5_12.r = null;
        RightLayout5_12.r = new Region();
        RightLayout5_12.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
