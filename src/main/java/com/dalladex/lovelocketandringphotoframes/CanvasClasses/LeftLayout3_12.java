/*
 * Clips the children of a RelativeLayout to a right triangle in the top left corner, whose long
 * side runs from the top right to the bottom left. dispatchDraw rebuilds the triangle from the
 * current size on each draw and clips the canvas to it while the children draw. It then stores the
 * triangle as a Region in the static field r, which all instances share.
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

import static com.dalladex.lovelocketandringphotoframes.LayoutActivity.ImagePadding;

public class LeftLayout3_12 extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public LeftLayout3_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_12(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // The software layer lets the canvas apply the triangular path as a clip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        int a = getWidth() / 2;
        int x = a / 2;
        int c = getHeight() / 2;
        int y = (int) (c / 2);
        float b = getWidth();
        float d = getHeight();


        // The right-angle corner is inset by ImagePadding, while the far ends of both legs are
        // inset by twice ImagePadding; a 400 by 300 view puts them at x 400 - 2 * ImagePadding and
        // y 300 - 2 * ImagePadding.
        polyPath.moveTo(0+ImagePadding, 0+ImagePadding);
        polyPath.lineTo(b-(ImagePadding*2), 0+ImagePadding);
        polyPath.lineTo(0+ImagePadding, d-(ImagePadding*2));
        // Returning to the corner closes the triangle along its left leg.
        polyPath.lineTo(0+ImagePadding, 0+ImagePadding);

        return polyPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // The clip is undone before the Region is built, so only the children's drawing is cut to
        // the triangle.
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }

}
