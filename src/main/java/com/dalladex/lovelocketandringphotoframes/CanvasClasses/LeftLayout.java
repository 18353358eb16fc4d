/*
 * Clips the children of a RelativeLayout to a four-sided shape whose top edge slants downward from
 * left to right, inset by ImagePadding. dispatchDraw builds the shape from the current size on
 * each draw and clips the canvas to it while the children draw. It then records the shape as a
 * Region in the static field r, which all instances share.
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

public class LeftLayout extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public LeftLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // The software layer lets the canvas honour the non-rectangular clip path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        final Path polyPath = new Path();

        int a = getWidth() / 2;
        int x = a / 2;
        float c = getHeight() / 2;
        float y = getHeight() / 4;
        float b = getWidth();
        float d = getHeight();


        // For a 400 by 400 view y is 100, so the top edge runs from (ImagePadding, 100) on the
        // left down to (400 - ImagePadding, 300) on the right, each shifted down by half of
        // ImagePadding; the bottom corners sit at 400 - ImagePadding.
        polyPath.moveTo(ImagePadding + 0, (ImagePadding / 2) + y);
        polyPath.lineTo(ImagePadding + 0, d - ImagePadding);
        polyPath.lineTo(b - ImagePadding, d - ImagePadding);
        polyPath.lineTo(b - ImagePadding, c + y + (ImagePadding / 2));
        // This point equals the start point, so the slanted top edge closes the outline.
        polyPath.lineTo(ImagePadding + 0, y + (ImagePadding / 2));


        return polyPath;

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // Restoring before the Region is built leaves the canvas unclipped for whatever draws
        // after this view's children.
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }

}
