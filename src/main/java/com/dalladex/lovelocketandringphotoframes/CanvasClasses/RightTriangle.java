/*
 * Clips a RelativeLayout's children to a triangle whose base lies on the padded right edge and
 * whose apex touches the middle of the left side, and publishes that area as a Region. Every
 * dispatchDraw recomputes the outline from the current size and LayoutActivity.ImagePadding, clips
 * only around the child drawing, then stores the region in the static r that all instances share.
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

public class RightTriangle extends RelativeLayout {
    public static Region r;
    Path path;




    private static final float CORNER_RADIUS = 180.0f;

    public RightTriangle(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor calls this; the software layer lets the path clip take effect where
     * hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * For 300 x 200 with padding 10 the vertices are (290,20), (290,180), (10,100), (290,10). The
     * last vertex sits one padding above the start on the same x, so the implicit close runs along
     * the right edge and the base spans y 10 to 180.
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
        path.lineTo(width2 - LayoutActivity.ImagePadding, height2 - LayoutActivity.ImagePadding * 2);

        path.lineTo(0 + LayoutActivity.ImagePadding, height);

        path.lineTo(width2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding );
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first lets restore lift the clip after the children draw.
        canvas.save();
        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // The int-truncated bounds become the clip for setPath, so r is the triangle's interior
        // within its bounding box.
        path.computeBounds(rectf, true);
        RightTriangle.r = null;
        RightTriangle.r = new Region();
        RightTriangle.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }

}
