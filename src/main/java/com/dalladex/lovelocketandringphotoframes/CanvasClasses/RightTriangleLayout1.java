/*
 * Clips a RelativeLayout's children to a right triangle with its right angle at the padded
 * bottom-right corner, and publishes that area as a Region. Each draw rebuilds the outline from
 * the current size and LayoutActivity.ImagePadding and clips only while the children draw. The
 * region is then stored in the static r, which all instances share and which is null before any
 * draw.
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

public class RightTriangleLayout1 extends RelativeLayout {
    public static Region r;
    Path path;
    public RightTriangleLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor ends here; the software layer lets the path clip take effect where
     * hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * For 300 x 200 with padding 20 the vertices are (290,10), (290,180), (40,180), back to
     * (290,10). The insets are half a padding at the top and right, a full padding at the bottom
     * and two paddings at the left.
     */
    private Path shape() {
        Path path = new Path();
        int width = (getWidth()) / 2;
        int height = (getHeight()) / 2;
        int integerWidth = getWidth() / 4;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());
        path.moveTo(width2 - LayoutActivity.ImagePadding/2 , 0 + LayoutActivity.ImagePadding/2);
        path.lineTo(width2 - LayoutActivity.ImagePadding/2 , height2 - LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding*2 , height2 - LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding/2 , 0 + LayoutActivity.ImagePadding/2);
        return path;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The save/restore pair confines the clip to the children.
        canvas.save();
        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // The int-cast bounds become the clip for setPath, so r covers the triangle inside its
        // bounding box.
        path.computeBounds(rectf, true);

        RightTriangleLayout1.r = null;
        RightTriangleLayout1.r = new Region();
        RightTriangleLayout1.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
