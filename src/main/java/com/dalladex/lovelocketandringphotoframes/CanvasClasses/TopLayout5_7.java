/*
 * Clips its children to a padded trapezoid whose wide side runs along the top, with a narrower
 * bottom edge centred under it. It then stores the trapezoid's area in the public static r, which
 * all instances share and each draw replaces. The children are drawn inside a save/restore pair,
 * so the clip ends with dispatchDraw.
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

public class TopLayout5_7 extends RelativeLayout {
    Path clipPath;
    public static Region r;

    public TopLayout5_7(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout5_7(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout5_7(Context context, AttributeSet attrs, int defStyle) {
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


        // ax is integer-divided but ax / 3.0f is float division. Width 601 gives ax 300 and a
        // third of exactly 100, while width 602 gives ax 301 and about 100.33.
        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;

        float width = getWidth();
        float height = getHeight();


        clipPath.moveTo((float) (0 + (LayoutActivity.ImagePadding * 2)), (float) (0 + LayoutActivity.ImagePadding));
        // The bottom edge spans from ax minus a third of ax to ax plus a third, roughly the middle
        // third of the width. With width 600, height 400 and ImagePadding 10, the vertices are
        // (20,10), (205,395), (395,395) and (580,10).
        clipPath.lineTo((float) (ax - (ax / 3.0f) + (LayoutActivity.ImagePadding/2)), (float) (height - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (ax + (ax / 3.0f) - (LayoutActivity.ImagePadding/2)), (float) (height - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (width - (LayoutActivity.ImagePadding * 2)), (float) (0 + LayoutActivity.ImagePadding));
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
        // Fractional edges from the third of ax are truncated by the int casts when the clip box
        // for r is built.
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
