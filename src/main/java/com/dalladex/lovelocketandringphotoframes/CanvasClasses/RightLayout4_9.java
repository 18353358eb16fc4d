/*
 * Clips a RelativeLayout's children to a pentagon: the padded rectangle with its top-left corner
 * cut diagonally. The area is also published as a Region. On each draw the outline is rebuilt from
 * the current width, height and LayoutActivity.ImagePadding and applied as a clip only around the
 * child drawing. It is then turned into the static r, which every instance shares and which is
 * null before any draw.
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

public class RightLayout4_9 extends RelativeLayout {
    public static Region r;
    Path path;


    public RightLayout4_9(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_9(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout4_9(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Called from all constructors; the software layer makes the non-rectangular clip take effect
     * where hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    /**
     * For 400 x 300 with padding 20 the vertices are (10,160), (10,280), (380,280), (380,10),
     * (210,10), then back to (10,160). The cut runs from the middle of the top edge to just below
     * the middle of the left edge.
     */
    private Path shape() {
        Path path = new Path();
        float width = (getWidth()) / 2;
        int integerWidth = getWidth() / 4;
        float height = (getHeight()) / 2;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());

        path.moveTo(0 + LayoutActivity.ImagePadding/2, height + LayoutActivity.ImagePadding/2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2, height2 - LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, height2 - LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding/2);
        path.lineTo( width + LayoutActivity.ImagePadding/2 , 0 + LayoutActivity.ImagePadding/2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2, height  + LayoutActivity.ImagePadding/2);
        return path;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving before clipping lets restore remove the clip once the children are drawn.
        canvas.save();

        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        RightLayout4_9.r = null;
        RightLayout4_9.r = new Region();
        RightLayout4_9.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
