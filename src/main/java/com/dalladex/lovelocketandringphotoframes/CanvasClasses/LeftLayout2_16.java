/*
 * Clips the children of a RelativeLayout to a quadrilateral with a vertical left edge and a right
 * edge that slants from three quarters of the width at the top to one quarter at the bottom.
 * dispatchDraw builds the path into a local Path on each draw, clips the children to it and stores
 * it as the static Region r. That field is shared by all instances and overwritten by whichever
 * one draws last.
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

public class LeftLayout2_16 extends RelativeLayout {

    public static Region r;

    public LeftLayout2_16(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2_16(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2_16(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // The software layer lets the canvas apply the slanted path as a clip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        // Both divisions happen on integers before conversion to float, so a width of 402 gives a
        // 201 and x 100.
        float a = getWidth() / 2;
        float x = getWidth() / 4;
        int c = getHeight() / 2;
        // Here y is a quarter of the height.
        int y = (int) (c / 2);
        float b = getWidth();
        float d = getHeight();


        polyPath.moveTo(ImagePadding + 0, ImagePadding+0);
        polyPath.lineTo(ImagePadding+0, d-ImagePadding);
        // The bottom right corner sits at a quarter of the width, so the right edge leans left
        // toward the bottom; for a width of 400 the bottom edge ends at x 100, less half of
        // ImagePadding.
        polyPath.lineTo(x-(ImagePadding / 2), d - ImagePadding);
        // a + x is half the width plus a quarter of the width; for 400 by 400 that is 300, less
        // half of ImagePadding.
        polyPath.lineTo(a + x - (ImagePadding/2), ImagePadding+0);
        // This line returns to the first vertex, so the top edge closes the outline.
        polyPath.lineTo(ImagePadding + 0, ImagePadding+0);


        return polyPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF bounds = new RectF();
        // The bounds, truncated to whole pixels, give the clip rectangle against which setPath
        // turns the path into a Region.
        path.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
