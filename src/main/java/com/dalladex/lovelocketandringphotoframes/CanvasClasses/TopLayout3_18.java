/*
 * Clips its children to a padded quadrilateral that keeps the full top and right edges and slants
 * from the top-left corner down to the middle of the bottom edge. dispatchDraw clips and draws the
 * children between save and restore. It then records the outline's area in the public static r,
 * which every instance shares and each draw replaces.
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

public class TopLayout3_18 extends RelativeLayout {
    Path clipPath;
    public static Region r;

    public TopLayout3_18(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout3_18(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout3_18(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path clipPath;
        clipPath = new Path();


        // ax is width/2 with integer division, so an odd width of 601 still places the bottom
        // vertex at 300 plus half the padding.
        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;

        float width = getWidth();
        float height = getHeight();

        // With width 600, height 400 and ImagePadding 10, the vertices are (20,10), (590,10),
        // (590,395) and (305,395). The left start is inset by twice the padding and the bottom
        // edge by half of it.
        clipPath.moveTo((float) (0 + (LayoutActivity.ImagePadding * 2)), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (width - LayoutActivity.ImagePadding), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (width - LayoutActivity.ImagePadding), (float) (height - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (ax + (LayoutActivity.ImagePadding/2)), (float) (height - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (0 + (LayoutActivity.ImagePadding * 2)), (float) (0 + LayoutActivity.ImagePadding));
        return clipPath;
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

        RectF rectF = new RectF();
        // The int casts below truncate fractional edges, so a right edge at 590.5 becomes 590 in
        // r's clip box.
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
