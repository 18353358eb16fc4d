/*
 * Clips the children of a RelativeLayout to a polygon with a straight top edge and a zigzag bottom
 * edge, inset by ImagePadding. On each draw, dispatchDraw builds the polygon from the current
 * width and height with shape() and clips the canvas to it while the children draw. It then stores
 * the same polygon as a Region in the static field r. Because r is static, every instance shares
 * it, and it holds the shape of whichever instance drew last.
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

public class CuttedEdgesLayout extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public CuttedEdgesLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Children draw through a software layer, so the software canvas applies the arbitrary
        // path clip in dispatchDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        int a = getWidth() / 2;
        int x = a / 2;
        float c = getHeight() / 2;
        float y = getHeight() / 4;
        float g = getWidth();
        float h = getHeight();

        polyPath.moveTo(0 + ImagePadding, 0 + ImagePadding);
        polyPath.lineTo(0 + ImagePadding, h - ImagePadding);
        // The bottom edge alternates between h - ImagePadding and three quarters of the height;
        // for a 600 by 400 view the raised points sit at x 100, 300 and 500 with y 300 less
        // ImagePadding, and the low points between them are at x 200 and 400.
        polyPath.lineTo((g / 6), c + y - ImagePadding);
        polyPath.lineTo((g / 3), h - ImagePadding);
        polyPath.lineTo(a, c + y - ImagePadding);
        polyPath.lineTo((g / 3) * 2, h - ImagePadding);
        polyPath.lineTo((g / 6)*5, c + y - ImagePadding);
        polyPath.lineTo(g - ImagePadding, h - ImagePadding);

        // The path is not closed explicitly; filling it for the clip closes it back to the start
        // point.
        polyPath.lineTo(g - ImagePadding, 0 + ImagePadding);
        return polyPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Save and restore bracket only the children's drawing, so the clip does not leak into
        // later drawing on the same canvas.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        // setPath keeps only the part of the path inside its bounding box, whose edges are
        // truncated to whole pixels by the casts.
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));


    }

}
