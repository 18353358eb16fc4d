/*
 * An abstract, draggable sticker frame that wraps a main view supplied by a subclass with a
 * translucent border and four corner handles: scale at bottom-right, delete at top-right, edit at
 * top-left and rotate at bottom-left. One touch listener, mTouchListener, is attached to the frame
 * itself and to the rotate and scale handles, and it works out which one was touched from the view
 * tags set in init. Dragging the body moves the frame within bounds taken from
 * EditSingleImage.canvasLayout, the rotate handle turns the frame to follow the finger, and the
 * scale handle changes the layout width and height. Delete and edit use click listeners instead:
 * delete tells the OperationListener and removes the frame from its parent, while edit hands the
 * current text view to EditSingleImage for the single-image editor. The rotation and scale pivot
 * is kept in static fields, so every sticker shares it and it holds only for the gesture in
 * progress.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Subclasses supply the content view and the text view used for editing; every other behaviour,
 * including the touch handling, lives in this class.
 */
public abstract class StickerView_single extends FrameLayout {
    public static final String TAG = "com.dalladex.instantquotes";
    /**
     * Both sizes go through convertDpToPixel; at 360 dpi a handle becomes 26 * 2 = 52 px and the
     * frame starts at 300 px square.
     */
    private static final int BUTTON_SIZE_DP = 26;
    private static final int SELF_SIZE_DP = 150;
    private BorderView iv_border;
    private ImageView iv_rotate;
    /**
     * Only the first values of BorderView's rectangle use this inset, and they are replaced before
     * drawing.
     */
    int borderInset = 70;
    private ImageView iv_scale;
    public OperationListener operationListener;
    /**
     * These are static, so every sticker shares them. The scale handle's ACTION_DOWN writes them,
     * then its ACTION_MOVE steps read them, and the rotate handle rewrites them on each move.
     */
    static double centerX, centerY;
    static double rotationAngle = 0;
    private long preClicktime;
    /**
     * If two ACTION_DOWNs on the body come within this many milliseconds, the second counts as a
     * double click.
     */
    private final long doubleClickTimeLimit = 200;
    private ImageView iv_edit;
    private float this_orgX = -1, this_orgY = -1, this_orgZ = -1;
    private float scale_orgX = -1, scale_orgY = -1, scale_orgZ = -1;
    private double scale_orgWidth = -1, scale_orgHeight = -1;
    private float rotate_orgX = -1, rotate_orgY = -1;
    private float rotate_newX = -1, rotate_newY = -1;
    private float move_orgX = -1, move_orgY = -1;
    boolean isRotating = false;

    public StickerTextView_collage textView;
    private ImageView iv_delete;

    /**
     * All three constructors run init. Because init calls getMainView while the superclass
     * constructor is still running, a subclass's getMainView must not rely on that subclass's own
     * instance fields.
     */
    public StickerView_single(Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    public StickerView_single(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    public StickerView_single(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    /**
     * Multiplies by densityDpi / 180 and truncates toward zero, so 26 dp at 360 dpi comes to 52
     * px, and at 240 dpi it comes to (int) 34.67 = 34 px.
     */
    private static int convertDpToPixel(float paramFloat, Context paramContext) {
        return (int) (paramFloat * (paramContext.getResources().getDisplayMetrics().densityDpi / 180.0F));
    }

    /**
     * Gives the Euclidean distance between (x1, y1) and (x2, y2); for example, from (0, 0) to (3,
     * 4) it returns 5.
     */
    private double getLength(double paramFloat1, double paramFloat2, double paramFloat3, double paramFloat4) {
        return Math.sqrt(Math.pow(paramFloat4 - paramFloat2, 2.0D) + Math.pow(paramFloat3 - paramFloat1, 2.0D));
    }

    /**
     * Changes a point into coordinates relative to the parent by subtracting the parent's position
     * within its own container, and logs that position first.
     */
    private float[] getRelativePos(float paramFloat1, float paramFloat2) {
        Log.v("ken", "getRelativePos getX:" + ((View) getParent()).getX());
        Log.v("ken", "getRelativePos getY:" + ((View) getParent()).getY());
        return new float[]{paramFloat1 - ((View) getParent()).getX(), paramFloat2 - ((View) getParent()).getY()};
    }

    /**
     * Gives the same Euclidean distance as getLength, with the differences squared in the other
     * order. That is why the width and height checks in the scale handler always agree on whether
     * the finger moved away from the pivot.
     */
    private double getWidth1(double paramFloat1, double paramFloat2, double paramFloat3, double paramFloat4) {
        return Math.sqrt(Math.pow(paramFloat3 - paramFloat1, 2.0D) + Math.pow(paramFloat4 - paramFloat2, 2.0D));
    }

    /**
     * Builds the child views, gives each one the tag the touch listener dispatches on, and adds
     * them in a set order: main view, border, then the handles. Later children draw on top, so the
     * handles stay above the content.
     */
    private void init(Context paramContext) {
        this.iv_border = new BorderView(paramContext);
        this.iv_scale = new ImageView(paramContext);
        this.iv_delete = new ImageView(paramContext);
        this.iv_edit = new ImageView(paramContext);
        this.iv_rotate = new ImageView(paramContext);
        this.iv_scale.setImageResource(R.drawable.zoom_sticker);
        this.iv_delete.setImageResource(R.drawable.cancel_sticker);
        this.iv_edit.setImageResource(R.drawable.edit_sticker);
        this.iv_rotate.setImageResource(R.drawable.rotate_sticker);
        setTag("DraggableViewGroup");
        this.iv_border.setTag("iv_border");
        this.iv_scale.setTag("iv_scale");
        this.iv_delete.setTag("iv_delete");
        this.iv_edit.setTag("iv_edit");
        this.iv_rotate.setTag("iv_rotate");
        // The visible frame comes from this background at 30% opacity, because BorderView draws
        // its outline with a transparent paint.
        this.iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        this.iv_border.setAlpha(0.3f);
        // The main view and the border are inset by a third of a handle size on each side, so the
        // corner handles overlap their edges. At 360 dpi that inset is 52 / 3 = 17 px.
        int handleInset = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 3;
        int stickerSizePx = convertDpToPixel(SELF_SIZE_DP, getContext());
        FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams(stickerSizePx, stickerSizePx);
        FrameLayout.LayoutParams localLayoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        localLayoutParams2.setMargins(handleInset, handleInset, handleInset, handleInset);
        FrameLayout.LayoutParams localLayoutParams3 = new FrameLayout.LayoutParams(-1, -1);
        localLayoutParams3.setMargins(handleInset, handleInset, handleInset, handleInset);
        // Android's gravity values decode as 85 = BOTTOM|RIGHT, 53 = TOP|RIGHT, 51 = TOP|LEFT and
        // 83 = BOTTOM|LEFT, which places scale, delete, edit and rotate at the four corners.
        FrameLayout.LayoutParams localLayoutParams4 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        localLayoutParams4.gravity = 85;
        FrameLayout.LayoutParams localLayoutParams5 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        localLayoutParams5.gravity = 53;
        FrameLayout.LayoutParams localLayoutParams6 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        localLayoutParams6.gravity = 51;
        FrameLayout.LayoutParams localLayoutParams7 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        localLayoutParams7.gravity = 83;
        // Sets the frame to a fixed square size. The scale handler later changes these same layout
        // params in place.
        setLayoutParams(localLayoutParams1);
        addView(getMainView(), localLayoutParams2);
        addView(this.iv_border, localLayoutParams3);
        addView(this.iv_scale, localLayoutParams4);
        addView(this.iv_delete, localLayoutParams5);
        addView(this.iv_edit, localLayoutParams6);
        addView(this.iv_rotate, localLayoutParams7);
        // The delete and edit handles use click listeners instead, so mTouchListener only ever
        // sees the frame, the rotate handle and the scale handle.
        setOnTouchListener(this.mTouchListener);
        this.iv_rotate.setOnTouchListener(this.mTouchListener);
        this.iv_scale.setOnTouchListener(this.mTouchListener);
        // The listener is called without a null check, so setOperationListener has to be called
        // before the delete handle can be tapped.
        this.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationListener.onDelete();
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerView_single.this);
                }
            }
        });
        this.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the text view through a static field on EditSingleImage, so it must
                // be set before showTextForEdit reads it.
                EditSingleImage.textView = getCurrentTextView();
                My_Application.singleImageEditor.showTextForEdit();
            }
        });
    }

    /**
     * Gives the edit handler the text view it passes to the single-image editor.
     */
    public abstract StickerTextView_single getCurrentTextView();

    /**
     * Called once, from init, during construction. The view it returns fills the frame, less the
     * handle inset.
     */
    protected abstract View getMainView();

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
    }

    /**
     * Does nothing here; the scale handler calls it after each size change, passing true only when
     * the width grows.
     */
    protected void onResize(boolean paramBoolean) {
    }

    /**
     * Does nothing here; the rotate handler calls it after each setRotation.
     */
    protected void onRotated() {
    }

    /**
     * Edit mode shows the handles and the border, and leaving it hides them.
     */
    protected void setEditMode(boolean editMode) { setControlItemsHidden(!editMode); }

    /**
     * Passing true hides the border and all four handles, and passing false shows them.
     */
    public void setControlItemsHidden(boolean paramBoolean) {
        if (paramBoolean) {
            // INVISIBLE keeps the hidden handles in the layout, so hiding them does not shift or
            // resize the main view.
            this.iv_border.setVisibility(View.INVISIBLE);
            this.iv_scale.setVisibility(View.INVISIBLE);
            this.iv_delete.setVisibility(View.INVISIBLE);
            this.iv_edit.setVisibility(View.INVISIBLE);
            this.iv_rotate.setVisibility(View.INVISIBLE);
            return;
        }
        this.iv_border.setVisibility(View.VISIBLE);
        this.iv_scale.setVisibility(View.VISIBLE);
        this.iv_delete.setVisibility(View.VISIBLE);
        this.iv_edit.setVisibility(View.VISIBLE);
        this.iv_rotate.setVisibility(View.VISIBLE);
    }


    public void setOperationListener(OperationListener paramOperationListener) {
        this.operationListener = paramOperationListener;
    }

    /**
     * Draws a rectangle outline over the sticker, but its paint is transparent, so only the
     * background set in init can be seen.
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

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // These are FrameLayout params because init adds this view to the sticker frame with a
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getLayoutParams();
            Rect rect = new Rect(borderInset, borderInset, canvas.getWidth() - borderInset, canvas.getHeight() - borderInset);
            // The inset-based corners are replaced here by the view's own bounds in the sticker
            // frame, less its margins.
            rect.left = getLeft() - p.leftMargin;
            rect.top = getTop() - p.topMargin;
            rect.right = getRight() - p.rightMargin;
            rect.bottom = getBottom() - p.bottomMargin;
            Paint localPaint = new Paint();
            localPaint.setStrokeWidth(7.0f);
            localPaint.setColor(Color.TRANSPARENT);
            localPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, localPaint);
        }
    }


    /**
     * The sticker reports to the editing screen through this interface. onEdit and onTop get the
     * touch listener itself on every ACTION_DOWN on the body, and onClick gets the event on a
     * double click.
     */
    public interface OperationListener {
        void onClick(MotionEvent motionEvent);

        void onDelete();

        void onEdit(View.OnTouchListener onTouchListener);

        void onTop(View.OnTouchListener onTouchListener);
    }

    int unusedValue = 0;

    /**
     * Consumes no events, since it returns false; init does not attach it to any view.
     */
    public OnTouchListener mTouchlistener = new OnTouchListener() {

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            return false;
        }
    };
    /**
     * Chooses the behaviour by the tag of the view that was touched, so the tags set in init must
     * stay exactly as they are.
     */
    public OnTouchListener mTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The tag "DraggableViewGroup" belongs to the sticker frame itself, so this branch
            // handles dragging and double clicks.
            if (view.getTag().equals("DraggableViewGroup")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because they are not affected by the
                        // frame's own movement or rotation, which keeps each drag offset steady.
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        if (operationListener != null) {
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }

                        // preClicktime changes only when the gap exceeds 200 ms. Taps at 0 and 150
                        // ms make a double click, and a tap at 400 ms then becomes the new
                        // reference.
                        long thisClickTime = System.currentTimeMillis();
                        if (thisClickTime - preClicktime > doubleClickTimeLimit) {
                            preClicktime = thisClickTime;
                        } else {// DoubleClick
                            if (operationListener != null) {
                                operationListener.onClick(event);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each move adds only the offset since the last event, because move_orgX
                        // and move_orgY are reset at the end of every move.
                        float move_offX = event.getRawX() - move_orgX;
                        float move_offY = event.getRawY() - move_orgY;
                        float newXF = getX() + move_offX;
                        float newYF = getY() + move_offY;
                        // Keep the sticker roughly within the canvas bounds
                        if (newXF < -100) {
                            newXF = -100;
                        }
                        // With a canvas 1000 px wide, a wanted x of 900 is clamped to 850. The
                        // vertical limits are -100 and the canvas height less 50.
                        if (newXF > EditSingleImage.canvasLayout.getWidth() - 150) {
                            newXF = EditSingleImage.canvasLayout.getWidth() - 150;
                        }
                        if (newYF < -100) {
                            newYF = -100;
                        }
                        if (newYF > EditSingleImage.canvasLayout.getHeight() - 50) {
                            newYF = EditSingleImage.canvasLayout.getHeight() - 50;
                        }
                        setX(newXF);
                        setY(newYF);
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                }
            } else if (view.getTag().equals("iv_rotate")) {
                // This is set on any event from the rotate handle, but only ACTION_MOVE changes
                // the rotation.
                isRotating = true;
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Gives the frame's centre as a screen-space guess: the frame's position plus
                    // its parent's position plus half the size. The status bar height is added to
                    // y so it matches the event's raw coordinates.
                    centerX = getX() + ((View) getParent()).getX() + StickerView_single.this.getWidth() / 2f;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    double statusBarHeight = 0;
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    centerY = getY() + ((View) getParent()).getY() + statusBarHeight + StickerView_single.this.getHeight() / 2f;
                    // Gives the angle, in degrees, of the finger around the centre. The y axis
                    // points down, so a finger directly down and to the left gives atan2(1, -1) =
                    // 135.
                    rotationAngle = Math.atan2((event.getRawY() - centerY), (event.getRawX() - centerX)) * 180.0 / Math.PI;
                    // Subtracting 135 leaves the rotation at 0 when the finger is where the
                    // bottom-left rotate handle sits on an unrotated frame, so the handle follows
                    // the finger.
                    StickerView_single.this.setRotation((float) rotationAngle - 135);
                    onRotated();
                    scale_orgX = event.getRawX();
                    scale_orgY = event.getRawY();
                    rotate_orgX = rotate_newX;
                    rotate_orgY = rotate_newY;
                }
            } else if (view.getTag().equals("iv_scale")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN must come before the ACTION_MOVE steps, since it sets the
                        // last finger position and the static pivot they compare against.
                        this_orgX = getX();
                        this_orgY = getY();
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();
                        scale_orgWidth = StickerView_single.this.getLayoutParams().width;
                        scale_orgHeight = StickerView_single.this.getLayoutParams().height;
                        rotate_orgX = event.getRawX();
                        rotate_orgY = event.getRawY();
                        // For scaling, the pivot sits a quarter of the width and height in from
                        // the frame's top-left corner, in screen space, not at its centre.
                        centerX = getX() + ((View) getParent()).getX() + StickerView_single.this.getWidth() / 4f;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = 0;
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        centerY = getY() + ((View) getParent()).getY() + statusBarHeight + StickerView_single.this.getHeight() / 4f;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float tempLocationX = getX();
                        float tempParentlocationX = ((View) getParent()).getX();
                        int tempWidth = StickerView_single.this.getWidth();
                        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        statusBarHeight = 0;
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        float tempLocationY = getY();
                        float tempParentlocationY = ((View) getParent()).getY();
                        int tempHeight = StickerView_single.this.getHeight();
                        // Compares the distance from the pivot to the last finger position with
                        // the distance to the current one; if the finger moved further away the
                        // frame grows, and if it came closer the frame shrinks.
                        double unselectedLength = getLength(centerX, centerY, scale_orgX, scale_orgY);
                        double selectedLength = getLength(centerX, centerY, event.getRawX(), event.getRawY());
                        double unselectedLength_width = getWidth1(centerX, centerY, scale_orgX, scale_orgY);
                        double selectedLength_width = getWidth1(centerX, centerY, event.getRawX(), event.getRawY());
                        int minimumLength = convertDpToPixel(SELF_SIZE_DP, getContext());
                        // If the finger is left of or above the pivot, the event is rejected
                        // without updating scale_orgX and scale_orgY, so the next accepted move is
                        // measured from the last accepted position.
                        if (event.getRawX() <= centerX || event.getRawY() <= centerY) {
                            return false;
                        }
                        // Height changes by the vertical finger movement, not by the change in
                        // distance. Moving 12 px down while moving away from the pivot adds 12 px.
                        if (selectedLength > unselectedLength) {
                            double distance = Math.abs(event.getRawY() - scale_orgY);
                            System.out.println("@@@@@@@@@@@");
                            ViewGroup.LayoutParams p = StickerView_single.this.getLayoutParams();
                            // The compound assignment truncates the sum to int, so 200 + 12.7
                            // gives 213.
                            p.height += distance;
                            onResize(false);
                        } else if (selectedLength < unselectedLength) {
                            // Shrinking stops once height is no longer above half of 150dp; one
                            // large step stops at that floor.
                            if (StickerView_single.this.getLayoutParams().height > minimumLength / 2) {
                                System.out.println("!!!!!!!");
                                double distance = Math.abs(event.getRawY() - scale_orgY);
                                ViewGroup.LayoutParams p = StickerView_single.this.getLayoutParams();
                                // With a minimum of 300 px, the floor is 150. A height of 170 with
                                // a step of 40 gives max(150, 130) = 150.
                                p.height = (int) Math.max(minimumLength / 2, p.height - distance);
                                onResize(false);

                            }
                        }
                        // Width follows the same rule using the horizontal movement, and only
                        // growth passes true to onResize.
                        if (selectedLength_width > unselectedLength_width) {
                            System.out.println("^^^^^^^");
                            double distance = Math.abs(event.getRawX() - scale_orgX);
                            double distance1 = event.getRawX();
                            ViewGroup.LayoutParams p = StickerView_single.this.getLayoutParams();
                            p.width += distance;
                            onResize(true);
                        }
                        if (selectedLength_width < unselectedLength_width) {
                            if (StickerView_single.this.getLayoutParams().width > minimumLength / 2) {
                                System.out.println("%%%%%%");
                                double distance = Math.abs(event.getRawX() - scale_orgX);
                                double distance1 = event.getRawX();
                                ViewGroup.LayoutParams p = StickerView_single.this.getLayoutParams();
                                // This uses the same floor as height, so at 360 dpi the width
                                // cannot shrink below 150 px.
                                p.width = (int) Math.max(minimumLength / 2, p.width - distance);
                                onResize(false);

                            }
                        }

                        // Resetting the previous position makes each move step build on the last
                        // one instead of on the ACTION_DOWN point.
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();
                        // requestLayout is needed for the changed layout params to take effect,
                        // since editing width and height in place does not re-measure the view.
                        postInvalidate();
                        requestLayout();
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        break;
                }
            }


            // Returning true keeps the rest of the gesture coming to this listener, so drags,
            // rotations and resizes get their later move events.
            return true;
        }
    };
}
