/*
 * Clips the children of a RelativeLayout to a five-sided shape: a rectangle whose top right corner
 * is cut off by a diagonal running from the top middle to the middle of the right side.
 * dispatchDraw rebuilds the shape from the current size on each draw and clips the children to it.
 * It then stores the shape as a Region in the static field r, which all instances share and the
 * last one to draw overwrites.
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

public class LeftLayout1 extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public LeftLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        // getWidth() / 2 is integer division done before conversion to float, so a width of 401
        // gives a 200, not 200.5.
        float a = getWidth() / 2;
        float x = a / 2;
        float c = getHeight() / 2;
        float y = c / 2;
        float h = getWidth();
        // This local r holds the height and hides the static Region r inside shape().
        float r = getHeight();

    // With a 400 by 400 view the path visits the top left, bottom left and bottom right corners,
    // then (400, 200) on the right side and (200, 0) on the top, each pulled inward by
    // ImagePadding or half of it; only the bottom uses the full ImagePadding.
    polyPath.moveTo((ImagePadding/2)+0,(ImagePadding/2)+0);
        polyPath.lineTo((ImagePadding/2)+0, r-ImagePadding);
        polyPath.lineTo(h-(ImagePadding/2), r-ImagePadding);
        polyPath.lineTo(h-(ImagePadding/2), c + (ImagePadding/2));
        polyPath.lineTo(a-(ImagePadding/2), (ImagePadding/2)+0);
        // The final point repeats the start, so the diagonal cut is followed by a closing edge
        // along the top.
        polyPath.lineTo((ImagePadding/2)+0, (ImagePadding/2)+0);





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
