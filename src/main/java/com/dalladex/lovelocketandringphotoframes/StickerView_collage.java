/*
 * Wraps a main view supplied by a subclass in a FrameLayout that can be dragged, rotated and
 * resized, with a translucent border and four corner handles. One touch listener is attached to
 * the group and to the rotate and scale handles, and it branches on the touched view's tag. The
 * body drags the sticker within the root layout, the bottom-left handle rotates it around its
 * centre, and the bottom-right handle changes its layout width and height. Each gesture keeps its
 * progress in fields between DOWN and MOVE events; the rotation centre and angle are static, so
 * every instance shares them. An OperationListener hears about deletes, presses and quick repeat
 * presses, and the edit handle passes the current text view to the app-wide collage editor.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class StickerView_collage extends FrameLayout {
    public static final String TAG = "com.dalladex.instantquotes";
    public OperationListener operationListener;
    public StickerTextView_collage textView;
    /**
     * Used as the starting inset of the rectangle in BorderView.onDraw, where all four sides are
     * then overwritten.
     */
    int borderInset = 70;
    int extraOffset = 0;
    /**
     * Sticker position recorded when a scale gesture starts.
     */
    private float this_orgX = -1;
    private float this_orgY = -1;
    private float this_orgZ = -1;
    /**
     * Last raw screen point of the scale gesture (or rotate gesture); each MOVE compares against
     * it and then overwrites it, so size changes are incremental.
     */
    private float scale_orgX = -1;
    private float scale_orgY = -1;
    private float scale_orgZ = -1;
    private double scale_orgWidth = -1;
    private double scale_orgHeight = -1;
    private float rotate_orgX = -1;
    private float rotate_orgY = -1;
    private float rotate_newX = -1;
    private float rotate_newY = -1;
    /**
     * Raw screen point of the previous drag event; each MOVE adds only the delta since this point
     * to the sticker's position.
     */
    private float move_orgX = -1;
    private float move_orgY = -1;
    private BorderView iv_border;
    private ImageView iv_scale, iv_delete, iv_edit, iv_rotate;
    private static final int SELF_SIZE_DP = 150;
    private static final int BUTTON_SIZE_DP = 26;

    /**
     * Time of the last press that counted as a first click; it is updated only when the gap since
     * it exceeds doubleClickTimeLimit.
     */
    private long preClicktime;
    boolean isRotating = false;

    /**
     * Static, so the values are shared by every sticker instance; the rotate gesture recomputes
     * them on each MOVE, and the scale gesture sets them once on DOWN.
     */
    static double rotateCenterX, rotateCenterY, rotateAngle;

    public StickerView_collage(Context context) {
        super(context);
        init(context);
    }

    public StickerView_collage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView_collage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Scales dp by densityDpi/180. For example, at densityDpi 360 the factor is 2, so 26 dp gives
     * 52 px and 150 dp gives 300 px; the cast to int truncates any fraction.
     */
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 180f);
        return (int) px;
    }

    /**
     * Euclidean distance between the two points; the scale gesture uses it to tell whether the
     * finger moved away from or toward the anchor point.
     */
    private double getLength(double x1, double y1, double x2, double y2){
        return Math.sqrt(Math.pow(y2-y1,2) + Math.pow(x2-x1,2));
    }

    /**
     * Computes the same distance as getLength, so the width and height decisions in the scale
     * gesture always agree.
     */
    private double getWidth1(double x1, double y1, double x2, double y2){
        return Math.sqrt(Math.pow(x2-x1,2) + Math.pow(y2-y1,2));
    }

    /**
     * Converts raw screen coordinates to coordinates relative to the parent view by subtracting
     * the parent's X and Y; it requires a parent, since getParent() is cast and dereferenced.
     */
    private float[] getRelativePos(float absX, float absY) {
        Log.v("sticker", "getRelativePos getX:" + ((View) getParent()).getX());
        Log.v("sticker", "getRelativePos getY:" + ((View) getParent()).getY());
        return new float[]{absX - ((View) getParent()).getX(), absY - ((View) getParent()).getY()};
    }

    public abstract StickerTextView_collage getCurrentTextView();

    /**
     * getMainView() is called here during construction, before any subclass field initializers
     * have run, so implementations must not depend on their own instance fields being set yet.
     */
    private void init(Context context) {
        iv_border = new BorderView(context);
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_edit = new ImageView(context);
        iv_rotate = new ImageView(context);

        iv_scale.setImageResource(R.drawable.zoom_sticker);
        iv_delete.setImageResource(R.drawable.cancel_sticker);
        iv_edit.setImageResource(R.drawable.edit_sticker);
        iv_rotate.setImageResource(R.drawable.rotate_sticker);

        // The tags set here are what mTouchListener compares against to choose the drag, rotate or
        // scale branch, so changing one string without the other disables that gesture.
        setTag("DraggableViewGroup");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_edit.setTag("iv_edit");
        iv_rotate.setTag("iv_rotate");

        iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        iv_border.setAlpha((float) 0.30);

        // Main view and border are inset by a third of a button on every side, so the corner
        // buttons overlap their edges; at 52 px buttons the margin is 17 px after integer
        // division.
        int offset = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 3;

        LayoutParams params = new LayoutParams(convertDpToPixel(SELF_SIZE_DP, getContext()), convertDpToPixel(SELF_SIZE_DP, getContext()));

        LayoutParams main_iv_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        main_iv_params.setMargins(offset, offset, offset, offset);

        LayoutParams border_iv_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        border_iv_params.setMargins(offset, offset, offset, offset);

        LayoutParams scale_iv_params = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        scale_iv_params.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        LayoutParams delete_iv_params = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        delete_iv_params.gravity = Gravity.RIGHT | Gravity.TOP;

        LayoutParams edit_iv_params = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        edit_iv_params.gravity = Gravity.LEFT | Gravity.TOP;

        LayoutParams rotate_iv_params = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        rotate_iv_params.gravity = Gravity.LEFT | Gravity.BOTTOM;

        // Add order sets z-order: the main view sits at the bottom, the border above it, and the
        // four buttons on top, so button touches reach the buttons before the group.
        this.setLayoutParams(params);
        this.addView(getMainView(), main_iv_params);
        this.addView(iv_border, border_iv_params);
        this.addView(iv_scale, scale_iv_params);
        this.addView(iv_delete, delete_iv_params);
        this.addView(iv_edit, edit_iv_params);
        this.addView(iv_rotate, rotate_iv_params);
        // Only the group, rotate and scale views get the touch listener; delete and edit react to
        // clicks instead.
        this.setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the listener first, then detaches this sticker from its parent if it is
                // still attached.
                operationListener.onDelete();
                if (getParent() != null)
                    ((ViewGroup) getParent()).removeView(StickerView_collage.this);
            }
        });
        iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores this sticker's text view in the shared editor before showing it, so the
                // editor acts on this sticker's text.
                My_Application.collageEditor.textView = getCurrentTextView();
                My_Application.collageEditor.showTextForEdit();
            }
        });
    }

    protected void setEditMode(boolean editMode) { setControlItemsHidden(!editMode); }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden border and buttons keep their layout space
     * and the sticker does not change size when edit mode toggles.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            iv_border.setVisibility(INVISIBLE);
            iv_scale.setVisibility(INVISIBLE);
            iv_delete.setVisibility(INVISIBLE);
            iv_edit.setVisibility(INVISIBLE);
            iv_rotate.setVisibility(INVISIBLE);
        } else {
            iv_border.setVisibility(VISIBLE);
            iv_scale.setVisibility(VISIBLE);
            iv_delete.setVisibility(VISIBLE);
            iv_edit.setVisibility(VISIBLE);
            iv_rotate.setVisibility(VISIBLE);
        }
    }

    protected abstract View getMainView();

    /**
     * Inner view drawn above the main view; its gray background at 30% alpha is what marks the
     * selected area.
     */
    private class BorderView extends View {

        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();

            // The four assignments below replace every side of this rectangle, taking each from
            // the view's edge in its parent minus the matching margin.
            Rect rec = new Rect(borderInset, borderInset, canvas.getWidth() - borderInset, canvas.getHeight() - borderInset);
            rec.left = this.getLeft() - layoutParams.leftMargin;
            rec.top = this.getTop() - layoutParams.topMargin;
            rec.right = this.getRight() - layoutParams.rightMargin;
            rec.bottom = this.getBottom() - layoutParams.bottomMargin;
            Paint localPaint;
            localPaint = new Paint();
            localPaint.setStrokeWidth(7);
            localPaint.setColor(0x00000000);
            localPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rec, localPaint);
        }
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Hook called after each rotate MOVE; the base class does nothing.
     */
    protected void onRotationChanged() {

    }

    /**
     * Hook called after each size change; the flag is true only when width grows and false for
     * height changes and width shrinking.
     */
    protected void onResized(boolean isRight) {

    }

    /**
     * Milliseconds within which a second press on the body counts as a repeat click.
     */
    private final long doubleClickTimeLimit = 200;

    public OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Chooses the gesture by tag: the sticker body drags, "iv_rotate" rotates and
            // "iv_scale" resizes.
            if (view.getTag().equals("DraggableViewGroup")) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        move_orgX = motionEvent.getRawX();
                        move_orgY = motionEvent.getRawY();

                        if (operationListener != null) {
                            // Inside this anonymous class "this" is the touch listener, not the
                            // sticker view, so onEdit and onTop receive the listener object.
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }

                        long clickTime = System.currentTimeMillis();
                        // Example: a press at 1000 ms after an old one at 0 ms is stored; a press
                        // at 1150 ms is 150 ms later, within 200, so onClick fires and
                        // preClicktime stays 1000.
                        if (clickTime - preClicktime > doubleClickTimeLimit) {
                            preClicktime = clickTime;
                        } else {
                            if (operationListener != null) {
                                operationListener.onClick(motionEvent);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = motionEvent.getRawX() - move_orgX;
                        float y = motionEvent.getRawY() - move_orgY;

                        float newX = getX();
                        float newY = getY();
                        // New position is the current position plus the finger's movement since
                        // the previous event.
                        newX = newX + x;
                        newY = newY + y;
                        // keep the sticker mostly inside the root layout
                        if (newX < -100) {
                            newX = -100;
                        }
                        // Clamps X to the range -100 to root width minus 150; with a root 1080 px
                        // wide, an X of 1050 becomes 930.
                        if (newX > StickerCollage.root_layout.getWidth() - 150) {
                            newX = StickerCollage.root_layout.getWidth() - 150;
                        }
                        if (newY < -100) {
                            newY = -100;
                        }
                        if (newY > StickerCollage.root_layout.getHeight() - 50) {
                            newY = StickerCollage.root_layout.getHeight()  - 50 ;
                        }
                        setX(newX);
                        setY(newY);

                        // Resetting the reference point keeps the next MOVE incremental, so deltas
                        // are not added twice.
                        move_orgX = motionEvent.getRawX();
                        move_orgY = motionEvent.getRawY();

                        break;
                }

            } else if (view.getTag().equals("iv_rotate")) {
                isRotating = true;
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // Centre in raw screen coordinates is the sticker position plus the parent's
                    // offset plus half the size; the status bar height is added to Y because raw
                    // touch coordinates include the status bar.
                    rotateCenterX = getX() + ((View) getParent()).getX() + getWidth() / 2f;
                    int statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    rotateCenterY = (double) (getY() + ((View) getParent()).getY()) + statusBarHeight + getHeight() / 2f;
                    // Angle in degrees from the centre to the finger, with Y pointing down; a
                    // finger straight to the right gives 0, and straight below gives 90.
                    rotateAngle = Math.atan2(motionEvent.getRawY() - rotateCenterY, motionEvent.getRawX() - rotateCenterX) * 180 / Math.PI;

                    // the rotate handle sits at the bottom-left corner, 135 degrees from the x axis
                    setRotation((float) rotateAngle - 135);
                    // Runs after setRotation, so subclasses see the new angle.
                    onRotationChanged();

                    scale_orgX = motionEvent.getRawX();
                    scale_orgY = motionEvent.getRawY();
                    rotate_orgX = rotate_newX;
                    rotate_orgY = rotate_newY;

                }
            } else if (view.getTag().equals("iv_scale")) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Records the starting state of the resize: position, touch point and
                        // layout size.
                        this_orgX = getX();
                        this_orgY = getY();

                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;

                        rotate_orgX = motionEvent.getRawX();
                        rotate_orgY = motionEvent.getRawY();

                        // The anchor for resizing is a quarter of the way into the sticker, not
                        // its centre; MOVE events measure distances from this point.
                        rotateCenterX = getX() + ((View) getParent()).getX() + getWidth() / 4f;
                        int statusBarHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        rotateCenterY = (double) (getY() + ((View) getParent()).getY()) + statusBarHeight + getHeight() / 4f;

                        break;
                    case MotionEvent.ACTION_MOVE:

                        float oldX = getX();
                        float oldY = getY();

                        float oldParentX = ((View) getParent()).getX();
                        float oldParentY = ((View) getParent()).getY();

                        float oldWidth = getWidth();

                        statusBarHeight = 0;
                        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }

                        float oldHeight = getHeight();

                        double oldLen = getLength(rotateCenterX, rotateCenterY, (double) scale_orgX, (double) scale_orgY);
                        double newLen = getLength(rotateCenterX, rotateCenterY, (double) motionEvent.getRawX(), (double) motionEvent.getRawY());

                        double oldWidth1 = getWidth1(rotateCenterX, rotateCenterY, (double) scale_orgX, (double) scale_orgY);
                        double newWidth1 = getWidth1(rotateCenterX, rotateCenterY, (double) motionEvent.getRawX(), (double) motionEvent.getRawY());

                        int minScaleSize = convertDpToPixel(SELF_SIZE_DP, getContext());
                        // Touches left of or above the anchor are rejected with false, so this
                        // event is not consumed and no size change happens.
                        if (motionEvent.getRawX() <= rotateCenterX || motionEvent.getRawY() <= rotateCenterY) {
                            return false;
                        }
                        // Height grows by the vertical finger movement when the finger moves away
                        // from the anchor. For example, a move of dx 4 and dy 10 away from it adds
                        // 10 to the height and 4 to the width.
                        if (newLen > oldLen) {
                            double increasing = Math.abs(motionEvent.getRawY() - scale_orgY);
                            System.out.println("@@@@@@@@@@@");
                            // The compound assignment converts the double result back to the int
                            // layout field, dropping any fraction.
                            getLayoutParams().height += increasing;
                            onResized(false);

                        } else if (newLen < oldLen && getLayoutParams().height > minScaleSize/2) {
                            System.out.println("!!!!!!!");
                            double increasing = Math.abs(motionEvent.getRawY() - scale_orgY);
                            getLayoutParams().height -= increasing;
                            onResized(false);
                        }
                        if (newWidth1 > oldWidth1) {
                            double increasing = Math.abs(motionEvent.getRawX() - scale_orgX);
                            System.out.println("^^^^^^^");
                            getLayoutParams().width += increasing;
                            onResized(true);

                        }
                        if (newWidth1 < oldWidth1 && getLayoutParams().width > minScaleSize/2) {
                            System.out.println("%%%%%%");
                            double increasing = Math.abs(motionEvent.getRawX() - scale_orgX);
                            getLayoutParams().width -= increasing;
                            onResized(false);
                        }
                        // Updates the reference point so the next MOVE compares against this
                        // event, not the gesture start.
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();

                        // The layout params were changed in place, so requestLayout is needed for
                        // the new size to take effect.
                        postInvalidate();
                        requestLayout();

                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        break;
                }
            }

            // Returning true consumes the event, which is required to keep receiving the MOVE and
            // UP events of the same gesture.
            return true;
        }
    };

    /**
     * Callbacks from the sticker to its owner; onEdit and onTop are called on each press of the
     * body, and onClick only on a quick repeat press.
     */
    public interface OperationListener {
        void onDelete();

        void onEdit(OnTouchListener onTouchListener);

        void onTop(OnTouchListener onTouchListener);

        void onClick(MotionEvent event);
    }

    /**
     * Always returns false, so a view using this listener does not consume the touch, and the
     * view's own handling still runs.
     */
    public OnTouchListener mTouchlistener = new OnTouchListener() {
        @Override

        public boolean onTouch(View view, MotionEvent event) {


            return false;
        }
    };

    /**
     * Delegates to FrameLayout; the visible chrome comes from the child views, not from drawing
     * here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

}
