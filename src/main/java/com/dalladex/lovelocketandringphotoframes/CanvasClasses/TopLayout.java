/*
 * Clips its children to a four-sided band across the top of the view, inset by
 * LayoutActivity.ImagePadding. Its lower edge slopes from a quarter of the height on the left to
 * three quarters on the right. dispatchDraw builds the padded outline from shape, then clips and
 * draws the children inside a save/restore pair. It then stores the outline's area in the public
 * static r, which every instance overwrites on each draw. shape_color traces the same
 * quadrilateral without padding.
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

public class TopLayout extends RelativeLayout {
    Path clipPath;
    public static Region r;

    public TopLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout(Context context, AttributeSet attrs, int defStyle) {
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
        // cy and by come from integer division, so dy is height/4 plus height/2; a height of 402
        // gives 100 + 201 = 301 rather than 301.5.
        int dy = this.getHeight() / 4 + by;
        float width = getWidth();
        float height = getHeight();
        // With width 600, height 400 and ImagePadding 10, the corners are (10,10), (10,95),
        // (590,295) and (590,10); the sloped edge's endpoints are raised by half the padding.
        clipPath.moveTo((float) (0 + LayoutActivity.ImagePadding), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (0 + LayoutActivity.ImagePadding), (float) (cy - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (width - LayoutActivity.ImagePadding), (float) (dy - (LayoutActivity.ImagePadding/2)));
        clipPath.lineTo((float) (width - LayoutActivity.ImagePadding), (float) (0 + LayoutActivity.ImagePadding));
        clipPath.lineTo((float) (0 + LayoutActivity.ImagePadding), (float) (0 + LayoutActivity.ImagePadding));
        return clipPath;
    }

    private Path shape_color() {
        Path clipPath;
        clipPath = new Path();

        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;
        int dy = this.getHeight() / 4 + by;
        float width = getWidth();
        float height = getHeight();
        // Unpadded corners for the same 600 by 400 view are (0,0), (0,100), (600,300) and (600,0).
        clipPath.moveTo((float) (0), (float) (0));
        clipPath.lineTo((float) (0), (float) (cy));
        clipPath.lineTo((float) (width), (float) (dy));
        clipPath.lineTo((float) (width), (float) (0));
        clipPath.lineTo((float) (0), (float) (0));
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
        // The padded outline starts at the padding, so in that example r's clip box is
        // (10,10)-(590,295).
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
