/*
 * Clips the children of a RelativeLayout to a lower-left triangle set in from the edges by
 * LayoutActivity.ImagePadding, and publishes that triangle as a Region. On each draw, dispatchDraw
 * builds the outline from the current size with shape(), clips the canvas to it while the children
 * draw, and then turns the same path into the static clipRegion, which a caller can test with
 * Region.contains. The field is static, so every instance writes to the same field and the last
 * one drawn replaces it.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class LeftLayout3_14  extends RelativeLayout {
    public static Region clipRegion;
    public LeftLayout3_14(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_14(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_14(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * All three constructors end here. The software layer makes the canvas honor clipPath on older
     * platform versions, whose hardware renderer cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding, the vertices are (p,2p), (W-p,H-p) and (p,H-p). For a 400x300 view
     * with p = 10 that gives (10,20), (390,290) and (10,290). Before layout W and H are 0, so the
     * path collapses.
     */
    private Path shape() {
        Path path = new Path();

        int w1 = getWidth()/2;
        int w = getWidth()/4;

        int h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding *2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding,barHeight- LayoutActivity.ImagePadding);

        path.lineTo(0+ LayoutActivity.ImagePadding ,barHeight- LayoutActivity.ImagePadding);

        path.lineTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding *2);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // save and restore limit the clip to the children's drawing, so content drawn after this
        // view is not cut.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        // The Region is clipped to the path's bounds, so it holds exactly the pixels inside the
        // triangle.
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
