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

public class RightLayout3_12 extends RelativeLayout {
    public static Region r;
    /**
     * Holds the outline from the latest dispatchDraw; shape builds into its own local of the same
     * name.
     */
    Path path;

    public RightLayout3_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_12(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The software layer set by every constructor lets the path clip take effect where hardware
     * rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {


        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * For 300 x 200 with padding 20 the vertices are (280,40), (280,180), (40,180), back to the
     * start, so the hypotenuse runs from top-right to bottom-left. Sizes are read at draw time, so
     * the triangle follows layout changes.
     */
    private Path shape() {
        Path path = new Path();
        int width = (getWidth()) / 2;
        int height = (getHeight()) / 2;
        int integerWidth = getWidth() / 4;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());
        path.moveTo(width2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2);
        path.lineTo(width2 - LayoutActivity.ImagePadding, height2 - LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding * 2, height2 - LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2);


        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The save/restore pair confines the clip to the children, leaving later drawing on this
        // canvas unclipped.
        canvas.save();

        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        RightLayout3_12.r = null;
        RightLayout3_12.r = new Region();
        RightLayout3_12.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
