/*
 * Clips its children to a rounded rectangle covering the whole canvas, using one corner radius
 * that every instance shares through a static field. Each draw builds the path, clips to it, draws
 * the children and restores the canvas. It then stores the path's filled area as a Region in the
 * public static r, so r holds the shape of whichever instance drew last.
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

public class RoundedCornerLayout extends RelativeLayout {

    Path clipPath;
    public static Region r;
    /**
     * Radius in pixels, used as both the x and the y radius of every corner; 0 gives square
     * corners, and it is shared by all instances.
     */
    public static float corners;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Changes the radius for every instance at once; the new value is read at the next
     * dispatchDraw.
     */
    public void corner_rad(float corners) {
        RoundedCornerLayout.corners = corners;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        //save the canvas
        canvas.save();

        //create a new path
        clipPath = new Path();

        //add round rect to the clip path
        clipPath.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), corners, corners, Path.Direction.CW);
        // The rectangle takes the canvas size, so with a 300 by 200 canvas and a radius of 20 each
        // corner curves 20 pixels each way, and r is bounded by (0,0)-(300,200).
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        //clip the canvas rectangle to the path
        canvas.clipPath(clipPath);

        //do dispatch draw
        super.dispatchDraw(canvas);

        //restore the canvas
        canvas.restore();

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }
}
