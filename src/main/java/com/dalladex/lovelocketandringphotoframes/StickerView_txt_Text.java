/*
 * A sticker container that the user can drag, rotate and resize, built as a FrameLayout that
 * stacks a subclass-supplied main view, a translucent border and three handle images. One touch
 * listener serves the container, the rotate handle and the scale handle, and it picks its
 * behaviour from the touched view's tag. Dragging moves the container within limits taken from
 * Textedit.root_layout. The rotate handle turns the container by the finger's angle around its
 * center. The scale handle grows or shrinks the layout height and width. The static centerX,
 * centerY and angle are shared by every instance, and the edit handle passes the subclass's text
 * view to My_Application.textEditor.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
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

abstract public class StickerView_txt_Text extends FrameLayout {
    /**
     * Used as the log tag in most log calls; it is longer than 23 characters, which is why those
     * methods carry the LongLogTag lint suppression.
     */
    public static final String TAG = "com.dalladex.policephotosuit";

    /**
     * The container's ACTION_DOWN fires these callbacks; onEdit and onTop receive the touch
     * listener itself, not the view, so the parameter type is OnTouchListener.
     */
    public interface OperationListener {

        void onEdit(View.OnTouchListener view);

        void onClick(MotionEvent ev);

        void onTop(View.OnTouchListener view);
    }


    /**
     * Initial width and height of the sticker in dp; half of its pixel size is also the floor the
     * scale handle shrinks to.
     */
    private static final int SELF_SIZE_DP = 200;
    /**
     * Handle size in dp; half of it becomes the margin around the main view and border, so each
     * handle straddles a corner of the content.
     */
    private static final int BUTTON_SIZE_DP = 32;
    public OperationListener operationListener;
    private BorderView iv_border;
    private ImageView iv_delete;
    private ImageView iv_scale;
    private ImageView iv_edit;
    private ImageView iv_rotate;
    /**
     * Static, so all stickers share one reference point and angle; rotate moves and scale downs
     * recompute them before use.
     */
    static double centerX, centerY, angle;
    public StickerTextViewText textView;
    int screenWidth;
    int screenHeight;
    int borderInset = 70;
    int extraOffset = 0;

    /**
     * A value of -1 marks a position that has not been recorded yet; the scale handle's
     * ACTION_DOWN fills this_orgX and this_orgY.
     */
    private float this_orgX = -1, this_orgY = -1, this_orgZ = -1;
    /**
     * scale_orgX/Y hold the finger's last raw position during a scale or rotate gesture and are
     * refreshed after each step, so size changes are computed from small per-event deltas.
     */
    private float scale_orgX = -1, scale_orgY = -1, scale_orgZ = -1;
    private double scale_orgWidth = -1, scale_orgHeight = -1;
    private float rotate_orgX = -1, rotate_orgY = -1, rotate_newX = -1, rotate_newY = -1;
    private float move_orgX = -1, move_orgY = -1;

    /**
     * Time in ms of the last ACTION_DOWN that began a possible double tap, compared against
     * doubleClickTimeLimit.
     */
    private long preClicktime;
    private final long doubleClickTimeLimit = 200;

    public StickerView_txt_Text(Context context) {

        super(context);
        init(context);
    }

    public StickerView_txt_Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView_txt_Text(Context context, AttributeSet attrs, int defStyleAttr) {


        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Scales by densityDpi/180 and truncates; for example at 480 dpi, 200 dp gives 533.33, so 533
     * px, and 32 dp gives 85 px, so the handle offset is 42 px.
     */
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 180f);
        return (int) px;
    }

    @SuppressLint("LongLogTag")
    private float[] getRelativePos(final float absX, final float absY) {
        Log.v("ken", "getRelativePos getX:" + ((View) getParent()).getX());

        Log.v("ken", "getRelativePos getY:" + ((View) getParent()).getY());
        float[] pos = new float[2];
        pos[0] = absX - ((View) getParent()).getX();
        pos[1] = absY - ((View) getParent()).getY();
        Log.v(TAG, "getRelativePos absY:" + absY);
        Log.v(TAG, "getRelativePos relativeY:" + pos[1]);
        return pos;
    }

    /**
     * Euclidean distance between two points.
     */
    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));
    }

    /**
     * Same formula as getLength with the terms swapped, so it returns the same value for the same
     * arguments.
     */
    private double getWidth1(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    private void init(Context context) {
        iv_border = new BorderView(context);
        iv_scale = new ImageView(context);

        iv_edit = new ImageView(context);
        iv_rotate = new ImageView(context);

        DisplayMetrics metrics2 = getResources().getDisplayMetrics();
        screenWidth = metrics2.widthPixels;
        screenHeight = metrics2.heightPixels;
        System.out.println("hei--------------- " + screenWidth + "" + "wei--------------------- " + screenHeight);
        // Reduces the usable height by 100 dp; for example at density 2.0 this subtracts 200 px.
        screenHeight -= 100 * getResources().getDisplayMetrics().density;
        iv_scale.setImageResource(R.drawable.zoom_text);

        iv_edit.setImageResource(R.drawable.edit);


        iv_rotate.setImageResource(R.drawable.rotate);

        // The touch listener dispatches on these exact tag strings, so changing any of them
        // changes which branch handles that view.
        setTag("DraggableViewGroup");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_edit.setTag("iv_edit");
        iv_rotate.setTag("iv_rotate");

        iv_border.setBackgroundDrawable(getResources().getDrawable((R.drawable.gray_back)));
        iv_border.setAlpha(0.3f);

        // Half a handle's width, used as the margin for the main view and the border so the
        // handles sit half outside the content.
        int offset = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
        int stickerSizePx = convertDpToPixel(SELF_SIZE_DP, getContext());

        LayoutParams lpView = new LayoutParams(stickerSizePx, stickerSizePx);

        LayoutParams lpMainView = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpMainView.setMargins(offset, offset, offset, offset);

        LayoutParams lpBorder = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpBorder.setMargins(offset, offset, offset, offset);

        LayoutParams lpScale = new LayoutParams(
                convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        lpScale.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        LayoutParams lpDelete = new LayoutParams(
                convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        lpDelete.gravity = Gravity.TOP | Gravity.LEFT;


        LayoutParams lpFlip = new LayoutParams(
                convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        lpFlip.gravity = Gravity.BOTTOM | Gravity.LEFT;


        // These params set the initial square size; the scale handler later mutates this same
        // object in place.
        setLayoutParams(lpView);
        // The order of addView sets the z-order: the main view is at the bottom, then the border,
        // and the handles are on top so they receive touches first.
        addView(getMainView(), lpMainView);
        addView(iv_border, lpBorder);
        addView(iv_scale, lpScale);
        // The edit handle sits at the top-left using lpDelete, and the rotate handle sits at the
        // bottom-left using lpFlip.
        addView(iv_edit, lpDelete);
        addView(iv_rotate, lpFlip);
        // The container and both drag handles share one listener; the edit handle instead uses a
        // click listener.
        setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);


        iv_edit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The sticker's text view is set before showTextForEdit so the editor acts on this
                // sticker's text.
                My_Application.textEditor.currentSticker = StickerView_txt_Text.this.getCurrentTextView();
                My_Application.textEditor.showTextForEdit();


            }


        });


    }

    public abstract StickerTextViewText getCurrentTextView();

    protected abstract View getMainView();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Only its gray_back background at alpha 0.3 shows, because onDraw strokes with a transparent
     * color.
     */
    private class BorderView extends View {

        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LayoutParams params = (LayoutParams) getLayoutParams();

            Log.v(TAG, "params.leftMargin: " + params.leftMargin);
            // The rect starts inset by borderInset, but the next four lines replace every edge
            // with this view's bounds in its parent, expanded by the layout margins.
            Rect rect = new Rect(borderInset, borderInset, canvas.getWidth() - borderInset, canvas.getHeight() - borderInset);
            rect.left = getLeft() - params.leftMargin;
            rect.top = getTop() - params.topMargin;
            rect.right = getRight() - params.rightMargin;
            rect.bottom = getBottom() - params.bottomMargin;
            Paint mPaint = new Paint();
            mPaint.setStrokeWidth(7);
            mPaint.setColor(Color.TRANSPARENT);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, mPaint);
        }
    }

    /**
     * Being editable means the controls are shown, so the flag is inverted for
     * setControlItemsHidden.
     */
    protected void setEditable(boolean editable) { setControlItemsHidden(!editable); }

    /**
     * INVISIBLE rather than GONE keeps the children in the layout, so the main view's margins and
     * size stay the same while the handles are hidden.
     */
    public void setControlItemsHidden(boolean isHidden) {
        int visibility;
        if (isHidden) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }
        iv_border.setVisibility(visibility);
        iv_scale.setVisibility(visibility);
        iv_edit.setVisibility(visibility);
        iv_rotate.setVisibility(visibility);
    }

    /**
     * Set to true whenever the rotate handle receives a touch event.
     */
    boolean rotating = false;

    @SuppressLint("LongLogTag")
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {


        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View v, MotionEvent event) {

            // getTag is read without a null check, so every view using this listener must carry
            // one of the tags set in init.
            if (v.getTag().equals("DraggableViewGroup")) {


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        Log.v(TAG, "sticker view action down");


                        // Raw screen coordinates are used because they are not affected by the
                        // container's own movement or rotation during the drag.
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();


                        if (operationListener != null) {

                            operationListener.onEdit(this);
                        }
                        // bring to front
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }
                        // Double-tap check: a down more than 200 ms after the stored time starts a
                        // new pair, and a quicker one fires onClick without updating the stored
                        // time. For example, downs at 1000, 1150 and 1300 ms store 1000, fire
                        // onClick at 1150, then store 1300.
                        long currentClickTime = System.currentTimeMillis();
                        long elapsedTime = currentClickTime - preClicktime;
                        Log.d(TAG, "" + elapsedTime);

                        if (elapsedTime > doubleClickTimeLimit) {
                            preClicktime = currentClickTime;
                        } else {
                            if (operationListener != null) {
                                operationListener.onClick(event);
                            }
                        }


                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        Log.v(TAG, "sticker view action move");
                        // Offset since the previous event, not since the gesture began, because
                        // move_orgX/Y are reset after each move.
                        float absOffsetX = event.getRawX() - move_orgX;
                        float absOffsetY = event.getRawY() - move_orgY;

                        System.out.println("offsetX  +++++++++++++++++++++++++++++ " + absOffsetX);
                        System.out.println("offsetY  ---------------------------- " + absOffsetY);

                        float absNewX = StickerView_txt_Text.this.getX() + absOffsetX;
                        float absNewY = StickerView_txt_Text.this.getY() + absOffsetY;

                        // Keeps the sticker no more than 100 px past the top-left and at least 150
                        // px inside the root layout's right and bottom edges; for example, a root
                        // width of 1080 caps X at 930.
                        if(absNewX < -100 ){
                            absNewX = -100;
                        }
                        if(absNewX > Textedit.root_layout.getWidth() - 150){
                            absNewX = Textedit.root_layout.getWidth() - 150;
                        }
                        if(absNewY < -100 ){
                            absNewY = -100;
                        }
                        if(absNewY > Textedit.root_layout.getHeight() - 150){
                            absNewY = Textedit.root_layout.getHeight() - 150;
                        }

                        StickerView_txt_Text.this.setX(absNewX);
                        StickerView_txt_Text.this.setY(absNewY);

                        // Resetting the reference point here is what makes each move add only the
                        // new movement.
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();

                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        Log.v(TAG, "sticker view action up");
                        break;
                    }

                }
            } else if (v.getTag().equals("iv_rotate")) {
                rotating = true;
                // Action 2 is ACTION_MOVE, so only moves rotate the sticker; down and up events
                // are ignored here.
                if (event.getAction() == 2) {
                    // The center is in screen terms: the container's X plus the parent's X plus
                    // half the width. The Y value adds the status bar height to match getRawY.
                    centerX = StickerView_txt_Text.this.getX() + ((View) StickerView_txt_Text.this.getParent()).getX() + StickerView_txt_Text.this.getWidth() / 2f;
                    int statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }

                    centerY = StickerView_txt_Text.this.getY() + ((View) StickerView_txt_Text.this.getParent()).getY() + (double) statusBarHeight + (double) (StickerView_txt_Text.this.getHeight() / 2f);

                    // atan2 returns the angle in degrees between -180 and 180. Subtracting 135
                    // maps the handle's resting direction to no rotation: a finger down-left at 45
                    // degrees gives 135, so the rotation is 0, and a finger straight below gives
                    // 90, so the rotation is -45.
                    angle = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180.0 / 3.141592653589793D;
                    Log.v(TAG, "log angle: " + angle);
                    setRotation((float) angle - 135);

                    Log.v(TAG, "getRotation(): " + getRotation());

                    onRotated();

                    scale_orgX = event.getRawX();
                    scale_orgY = event.getRawY();

                    rotate_orgX = rotate_newX;
                    rotate_orgY = rotate_newY;
                }
            }
            else if (v.getTag().equals("iv_scale")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        Log.v(TAG, "iv_scale action down");
                        // Records the starting position, finger point and size for this scale
                        // gesture. The reference point here uses a quarter of the width and
                        // height, not a half.
                        this_orgX = StickerView_txt_Text.this.getX();
                        this_orgY = StickerView_txt_Text.this.getY();
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();
                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;
                        rotate_orgX = event.getRawX();
                        rotate_orgY = event.getRawY();


                        centerX = StickerView_txt_Text.this.getX() + ((View) StickerView_txt_Text.this.getParent()).getX() + (StickerView_txt_Text.this.getWidth() / 4f);

                        int statusBarHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }

                        centerY = StickerView_txt_Text.this.getY() + ((View) StickerView_txt_Text.this.getParent()).getY() + (double) statusBarHeight + (double) (StickerView_txt_Text.this.getHeight() / 4f);
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        Log.v(TAG, "iv_scale action move");

                        float this_curX = StickerView_txt_Text.this.getX();
                        float this_curY = ((View) StickerView_txt_Text.this.getParent()).getX();

                        float curWidth = StickerView_txt_Text.this.getWidth();
                        float curHeight = StickerView_txt_Text.this.getHeight();
                        int statusBarHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        float this_curScreenY = StickerView_txt_Text.this.getY() + ((View) StickerView_txt_Text.this.getParent()).getY();


                        /*get the linear length from the current finger position to the center of the image ,
                         * i.e. the distance from scale_org to center , we call it dist0 here
                         * */
                        double distance0 = getLength(centerX, centerY, scale_orgX, scale_orgY);
                        //calculate the linear distance from the new finger position to the center of the image, i.e. dist1
                        double distance1 = getLength(centerX, centerY, event.getRawX(), event.getRawY());
                        // These equal distance0 and distance1 because getWidth1 computes the same
                        // distance.
                        double dis0 = getWidth1(centerX, centerY, scale_orgX, scale_orgY);
                        double dis1 = getWidth1(centerX, centerY, event.getRawX(), event.getRawY());


                        // With the earlier 480 dpi example this is 533 px, so shrinking stops at
                        // 266 px in either dimension.
                        int minSize = convertDpToPixel(SELF_SIZE_DP, getContext());

                        // Resizing happens only while the finger is right of and below the
                        // reference point; otherwise the event is not consumed, and scale_orgX/Y
                        // keep their old values.
                        if (event.getRawX() > centerX && event.getRawY() > centerY) {

                            if (distance1 > distance0) {

                                //to enlarge
                                double dif_Y = Math.abs(event.getRawY() - scale_orgY);
                                System.out.println("@@@@@@@@@@@");
                                ViewGroup.LayoutParams params = getLayoutParams();
                                params.height = (int) (params.height + dif_Y);

                                onResized(false);
                            } else if (distance1 < distance0
                                    && getLayoutParams().height > minSize / 2) {
                                //to shrink
                                System.out.println("!!!!!!!");


                                double dif_Y = Math.abs(event.getRawY() - scale_orgY);

                                ViewGroup.LayoutParams params = getLayoutParams();
                                // Shrinks by the vertical step but never below half of minSize.
                                params.height = (int) Math.max(minSize / 2, params.height - dif_Y);

                                onResized(false);
                            }


                            // Width is decided by the same distance comparison, so a single move
                            // changes height and width together.
                            if (dis1 > dis0) {
                                //to enlarge
                                System.out.println("^^^^^^^");

                                double dif_X = Math.abs(event.getRawX() - scale_orgX);
                                int dif_Y = (int) event.getRawX();
                                ViewGroup.LayoutParams params2 = getLayoutParams();
                                params2.width = (int) (params2.width + dif_X);

                                // Only the width-enlarge path reports true to onResized; every
                                // other size change reports false.
                                onResized(true);
                            }

                            if (dis1 < dis0
                                    && getLayoutParams().width > minSize / 2) {

                                //to shrink
                                System.out.println("%%%%%%");

                                double dif_X = Math.abs(event.getRawX() - scale_orgX);
                                int dif_Y = (int) event.getRawX();
                                ViewGroup.LayoutParams params2 = getLayoutParams();
                                params2.width = (int) Math.max(minSize / 2, params2.width - dif_X);
                                onResized(false);
                            }

                        } else {
                            return false;
                        }


                        // Resetting the finger reference keeps the next step incremental.
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();


                        postInvalidate();
                        // The layout params were changed in place, so a new layout pass is needed
                        // for the new size to apply.
                        requestLayout();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        Log.v(TAG, "iv_scale action up");
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        break;
                    }
                }
                // Returns true so later move and up events of this gesture keep arriving here.
                return true;
            }
            return true;
        }


    };

    /**
     * Differs from mTouchListener only by the case of one letter; it returns false, so it consumes
     * no events.
     */
    public View.OnTouchListener mTouchlistener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            return false;
        }
    };

    /**
     * Hook called after each rotation step so subclasses can react; it does nothing here.
     */
    protected void onRotated() {
    }

    /**
     * Hook called after each size change; the flag is true only when the width has grown.
     */
    protected void onResized(boolean isScale) {
    }

    /**
     * Replaces any earlier listener; passing null turns off the ACTION_DOWN callbacks.
     */
    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }
}
