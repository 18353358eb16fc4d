/*
 * Clips the children of a RelativeLayout to a hexagon with flat top and bottom edges and points at
 * the middle of the left and right sides. dispatchDraw takes its path from shape_color(), which
 * spans the full view, and uses it both for the canvas clip and for the static Region r. That
 * field is shared by every instance and overwritten on each draw. shape() is a public variant of
 * the same hexagon, inset by ImagePadding.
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

public class HexaganLayout extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public HexaganLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HexaganLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HexaganLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // A software layer lets the canvas apply an arbitrary path as a clip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();
        clipPath = new Path();
        // The clip and the stored Region both come from shape_color(), not the padded shape().
        clipPath.addPath(shape_color());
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

    /**
     * For a 400 by 200 view the top edge runs from x 100 to 300 and the side points sit at (400 -
     * ImagePadding, 100) and (ImagePadding, 100); the top and bottom corners move in by half of
     * ImagePadding horizontally and by ImagePadding vertically.
     */
    public Path shape() {
        Path polyPath = new Path();
        int a = getWidth() / 2;
        int x = a / 2;
        int c = getHeight() / 2;
        int y = c / 2;
        float b = getWidth();
        float d = getHeight();


        // a and x are integers, so an odd width such as 401 gives a 200 and x 100, and the hexagon
        // sits slightly left of centre.
        polyPath.moveTo(x + (ImagePadding / 2), ImagePadding + 0);
        polyPath.lineTo(x + a - (ImagePadding / 2), ImagePadding + 0);
        polyPath.lineTo(b - ImagePadding, c);
        polyPath.lineTo(x + a - (ImagePadding / 2), d - ImagePadding);
        polyPath.lineTo(x + (ImagePadding / 2), d - ImagePadding);
        polyPath.lineTo(ImagePadding + 0, c);
        polyPath.lineTo(x + (ImagePadding / 2), 0 + ImagePadding);
        return polyPath;
    }

    public Path shape_color() {
        Path polyPath = new Path();
        // The width is divided as an integer before it becomes a float, so a width of 401 still
        // gives a 200 and x 100, while the right tip b stays at the full 401.
        float a = getWidth() / 2;
        float x = getWidth() / 4;
        float c = getHeight() / 2;
        int y = (int) (c / 2);
        float b = getWidth();
        float d = getHeight();


        polyPath.moveTo(x, 0);
        polyPath.lineTo(x + a, 0);
        polyPath.lineTo(b, c);
        polyPath.lineTo(x + a, d);
        polyPath.lineTo(x, d);
        polyPath.lineTo(0, c);
        // The final lineTo returns to the first vertex, closing the hexagon explicitly.
        polyPath.lineTo(x, 0);

        return polyPath;
    }
}
