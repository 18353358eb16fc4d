/*
 * Clips the children of a RelativeLayout to a trapezoid that narrows toward the right. A left edge
 * spanning nearly the full height meets a right edge that covers only the middle third of the
 * height. dispatchDraw rebuilds the trapezoid from the current size on each draw and clips the
 * children to it. It then keeps the result as a Region in the static field r, which all instances
 * share.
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

public class LeftLayout2 extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public LeftLayout2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // The software layer lets the canvas apply the trapezoid path as a clip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        int a = getWidth() / 2;
        int x = a / 2;
        float c = getHeight() / 2;
        int y = (int) (c / 2);
        float b = getWidth();
        float d = getHeight();


        // The left edge is inset by twice ImagePadding at the top and bottom; for a view 300 tall,
        // c is 150 and c / 3 is 50, so the right edge spans y 100 to 200, with each end pulled
        // toward the middle by half of ImagePadding.
        polyPath.moveTo(ImagePadding + 0, (ImagePadding*2) + 0);
        polyPath.lineTo(ImagePadding + 0, d - (ImagePadding*2));
        polyPath.lineTo(b-(ImagePadding/2), c + (c / 3) - (ImagePadding / 2));
        polyPath.lineTo(b-(ImagePadding/2), c - (c / 3) + (ImagePadding / 2));
        // Returning to the start point closes the trapezoid along the slanted top edge.
        polyPath.lineTo(ImagePadding + 0, (ImagePadding*2) + 0);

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
