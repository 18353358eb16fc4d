/*
 * Clips its children to a padded right triangle with its right angle at the top-left corner and
 * its long side running from near the top-right to near the bottom-left. It stores that triangle's
 * area in the public static r, which every instance shares and each draw replaces. dispatchDraw
 * wraps the children's drawing in a canvas save and restore, so the clip ends there.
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

public class TopTriangleLayout extends RelativeLayout {
    Path clipPath;
    public static Region r;

    public TopTriangleLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangleLayout(Context context, AttributeSet attrs, int defStyle) {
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

        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;

        float width = getWidth();
        float height = getHeight();

        // With width 600, height 400 and ImagePadding 10, the corners are (5,10), (580,10) and
        // (5,380). The left edge is inset by half the padding, and the right and bottom ends by
        // twice it.
        clipPath.moveTo((float) (0 + LayoutActivity.ImagePadding/2), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (width - (LayoutActivity.ImagePadding * 2)), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (0 + (LayoutActivity.ImagePadding/2)), (float) (height - (LayoutActivity.ImagePadding * 2)));
        clipPath.lineTo((float) (0 + (LayoutActivity.ImagePadding/2)), (float) (0 + (LayoutActivity.ImagePadding)));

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
        // In that example the bounds are (5,10)-(580,380), which become r's clip box after the int
        // casts.
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
