/*
 * Clips the children of a RelativeLayout to a staircase polygon whose top edge steps down twice
 * from left to right, with no padding inset. dispatchDraw rebuilds the polygon from the current
 * size on each draw and clips the children to it. It then stores the polygon as a Region in the
 * static field r, shared by all instances and overwritten on each draw.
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

public class LeftLayout3 extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public LeftLayout3(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // The software layer lets the canvas apply the stepped path as a clip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        float a = getWidth() / 2;
        int x = (int) (a / 2);
        float c = getHeight() / 2;
        int y = (int) (c / 2);
        float b = getWidth();
        float d = getHeight();


        // For a 600 by 600 view, a and c are both 300, so the steps fall at x 200 and 400 and at y
        // 200 and 400: the top runs to x 200 at y 0, then to x 400 at y 200, then to the right
        // side at y 400.
        polyPath.moveTo(0, 0);
        polyPath.lineTo(a - (a / 3), 0);
        polyPath.lineTo(a - (a / 3), c - (c / 3));
        polyPath.lineTo(a + (a / 3), c - (c / 3));
        polyPath.lineTo(a + (a / 3), c + (c / 3));
        polyPath.lineTo(b, c + (c / 3));
        polyPath.lineTo(b, d);
        // The path ends at the bottom left corner; filling it for the clip closes the left edge
        // back up to (0, 0).
        polyPath.lineTo(0, d);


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
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }

}
