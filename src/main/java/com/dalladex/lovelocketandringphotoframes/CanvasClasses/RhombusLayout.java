/*
 * Clips the children of a RelativeLayout to a rhombus whose corners touch the midpoints of the
 * four sides. Two outlines are defined: shape() is inset by LayoutActivity.ImagePadding, and
 * shape_color() reaches the view edges. dispatchDraw clips with shape_color(), so both the drawn
 * area and the static clipRegion use the full-size rhombus. That field is shared by every instance
 * and rebuilt on each draw.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class RhombusLayout  extends RelativeLayout {
    public static Region clipRegion;
    public RhombusLayout(Context context) {
        super(context);

        init(context, null, 0);
    }

    public RhombusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public RhombusLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    /**
     * The software layer type makes canvas.clipPath effective on older platforms where hardware
     * rendering cannot clip to paths.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * This is the inset rhombus. With p = 10 and a 400x300 view, the corners are (200,10),
     * (10,150), (200,290) and (390,150).
     */
    private Path shape() {
        Path path = new Path();


        float w2 = getWidth()/2;



        float h2 = getHeight()/2;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(w2,0+LayoutActivity.ImagePadding);
        path.lineTo(0+LayoutActivity.ImagePadding,h2);
        path.lineTo(w2,barHeight-LayoutActivity.ImagePadding);

        path.lineTo(barWidth-LayoutActivity.ImagePadding,h2);
        path.lineTo(w2,0+LayoutActivity.ImagePadding);

        return path;
    }

    /**
     * Here the corners touch the edges. For 400x300 they are (200,0), (0,150), (200,300) and
     * (400,150). w2 and h2 are halves taken by integer division, so an odd width such as 401 puts
     * the top corner at 200.
     */
    private Path shape_color() {
        Path path = new Path();


        float w2 = getWidth()/2;



        float h2 = getHeight()/2;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(w2,0);
        path.lineTo(0,h2);
        path.lineTo(w2,barHeight);

        path.lineTo(barWidth,h2);
        path.lineTo(w2,0);

        return path;
    }


    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The clip is set after save and undone by restore, so it masks only the children.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape_color());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The rhombus bounds equal the view's full rectangle. The Region therefore covers the
        // whole diamond, and it is empty before layout.
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
