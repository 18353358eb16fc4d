/*
 * Clips a RelativeLayout's children to a slanted trapezoid against its right side and publishes
 * that area as a Region. Each draw rebuilds the outline from the current size and
 * LayoutActivity.ImagePadding, clips only while the children draw, then stores the path's region
 * in the static r. Every instance shares r, so it reflects the last instance drawn and is null
 * before any draw.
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

public class RightLayout2_16 extends RelativeLayout {
    public static Region r;

    public RightLayout2_16(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2_16(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2_16(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor calls this; the software layer lets the path clip in dispatchDraw take
     * effect where hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Get display metrics
        context.getResources().getDisplayMetrics();

        // Set layer type
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * For a 400 x 400 view with padding 20 the vertices are (310,20), (380,20), (380,380),
     * (110,380), (310,20). Start and end x differ when height and width differ, but both lie on
     * the top edge, so the implicit closing segment keeps the same trapezoid.
     */
    private Path shape() {
        Path path = new Path();
        float width = (getWidth()) / 2;
        int height = (getHeight()) / 2;
        float integerWidth = getWidth() / 4;
        float integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());


        path.moveTo(integerHeight + width + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, height2 - LayoutActivity.ImagePadding);
        path.lineTo( integerWidth + LayoutActivity.ImagePadding / 2, height2 - LayoutActivity.ImagePadding);
        path.lineTo(width + integerWidth + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding);


        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first lets restore drop the clip once the children are drawn, so later drawing on
        // this canvas is not clipped.
        canvas.save();
        Path path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // The bounds, truncated to ints, become the clip for setPath, so r covers the path's
        // interior inside its bounding box.
        path.computeBounds(rectf, true);
        RightLayout2_16.r = null;
        RightLayout2_16.r = new Region();
        RightLayout2_16.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
