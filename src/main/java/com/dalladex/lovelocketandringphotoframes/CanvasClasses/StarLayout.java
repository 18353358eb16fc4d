/*
 * Clips its children to a five-pointed star fitted to the view's width and height. It publishes
 * the star's area as a Region in the public static r, which all instances share and every draw
 * overwrites. Two builders trace the same ten vertices: shape_color uses the full bounds and is
 * the one dispatchDraw clips with, while shape pulls each vertex inward by
 * LayoutActivity.ImagePadding or half of it. Both read getWidth and getHeight when called, so
 * shape_color collapses to a single point at (0,0) while the view has no size.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class StarLayout extends RelativeLayout {
    Path clipPath;
    public static Region r;

    public StarLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The same star inset by the padding: with width 600, height 700 and ImagePadding 10, the top
     * tip is (300,10), the outer left tip (10,205) and the lower left tip (110,690).
     */
    private Path shape() {
        Path clipPath;
        clipPath = new Path();

        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;

        float width = getWidth();
        float height = getHeight();

        clipPath.moveTo((float) (ax), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (width / 3 + (LayoutActivity.ImagePadding/2)), (float) (2 * (height / 7) + (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (0 + LayoutActivity.ImagePadding), (float) (2 * (height / 7) + (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (width / 3 + (LayoutActivity.ImagePadding/2)), (float) (4 * (height / 7) - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (width / 6 + LayoutActivity.ImagePadding), (float) (height - LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (ax), (float) (5 * (height / 7) - LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (5 * (width / 6)), (float) (height - LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (4 * (width / 6) - (LayoutActivity.ImagePadding/2)), (float) (4 * (height / 7) - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (width - LayoutActivity.ImagePadding), (float) (2 * (height / 7) + (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (4 * (width / 6) - (LayoutActivity.ImagePadding/2)), (float) (2 * (height / 7) + (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (ax), (float) (0 + LayoutActivity.ImagePadding));
        return clipPath;
    }

    private Path shape_color() {
        Path clipPath;
        clipPath = new Path();

        // ax uses integer division, so an odd width such as 601 places the top tip and the inner
        // bottom vertex at x 300 rather than 300.5.
        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;

        float width = getWidth();
        float height = getHeight();

        // Vertices start at the top tip and go round the left side first, alternating outer tips
        // and inner corners. With width 600 and height 700 they are (300,0), (200,200), (0,200),
        // (200,400), (100,700), (300,500), (500,700), (400,400), (600,200) and (400,200).
        clipPath.moveTo((float) (ax), (float) (0));
        clipPath.lineTo((float) (width / 3), (float) (2 * (height / 7)));
        clipPath.lineTo((float) (0), (float) (2 * (height / 7)));
        clipPath.lineTo((float) (width / 3), (float) (4 * (height / 7)));
        clipPath.lineTo((float) (width / 6), (float) (height));
        clipPath.lineTo((float) (ax), (float) (5 * (height / 7)));
        clipPath.lineTo((float) (5 * (width / 6)), (float) (height));
        clipPath.lineTo((float) (4 * (width / 6)), (float) (4 * (height / 7)));
        clipPath.lineTo((float) (width), (float) (2 * (height / 7)));
        clipPath.lineTo((float) (4 * (width / 6)), (float) (2 * (height / 7)));
        clipPath.lineTo((float) (ax), (float) (0));
        return clipPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape_color());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The unpadded star touches all four edges, so its bounds are the whole view, e.g.
        // (0,0)-(600,700), and r holds only the star's pixels inside that box.
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
