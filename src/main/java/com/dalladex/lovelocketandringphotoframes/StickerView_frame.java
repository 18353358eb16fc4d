/*
 * Implements a draggable sticker: a FrameLayout that wraps a content view from a subclass with a
 * translucent border and four corner handles for scaling, deleting, editing and rotating. One
 * shared touch listener is attached to the sticker body and to the rotate and scale handles, and
 * it picks a branch by each view's tag. Dragging the body moves the sticker within limits taken
 * from SingleFrameEditor.parentlayout. The rotate handle turns the sticker around its centre, and
 * the scale handle grows or shrinks the sticker's own layout params. The pivot fields are static,
 * so every sticker shares them, and a scale move uses the pivot stored at its touch-down.
 * Touch-down, click and delete events go to the registered OperationListener, and the edit handle
 * passes the subclass's text view to the application's editor.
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
 * Subclasses supply the content view and the text view used by the edit handle, and init asks for
 * the content view while each constructor runs.
 */
public abstract class StickerView_frame extends FrameLayout {
    public static final String TAG = "com.example.stickerapp";
    /**
     * Handle size in dp; at 480 dpi convertDpToPixel turns 26 into 69 px (26 × 480 / 180 = 69.3,
     * truncated).
     */
    private static final int BUTTON_SIZE_DP = 26;
    /**
     * Default side of the square sticker, and when halved, the smallest width or height the scale
     * gesture allows: 400 px and 200 px at 480 dpi. The drag clamp uses the bare number 150 as
     * pixels.
     */
    private static final int SELF_SIZE_DP = 150;
    private BorderView iv_border;
    private ImageView iv_delete;
    private ImageView iv_edit;
    /**
     * Set to true by every event that reaches the rotate branch; no code in this class sets it
     * back to false.
     */
    boolean isRotating;
    private ImageView iv_rotate;
    private ImageView iv_scale;
    /**
     * Receives touch-down, click and delete events. The delete handle calls it without a null
     * check, so it must be set before that handle is tapped.
     */
    public OperationListener operationListener;
    /**
     * Time in ms of the touch-down that opened the current click window. It starts at 0, so the
     * first touch-down always opens a window.
     */
    private long preClicktime;
    /**
     * These start at -1, and each rotate move copies them into rotate_orgX/Y.
     */
    private float rotate_newX;
    private float rotate_newY;
    private float rotate_orgX;
    private float rotate_orgY;
    /**
     * Raw screen point of the previous scale event. It is set at scale touch-down and after each
     * handled scale or rotate move, and each scale step measures its size change against it.
     */
    private float scale_orgX;
    private float scale_orgY;
    private float scale_orgZ;
    /**
     * Layout width and height recorded at scale touch-down.
     */
    private double scale_orgWidth;
    private double scale_orgHeight;
    public StickerTextView_frame textView;
    /**
     * Sticker position recorded at scale touch-down.
     */
    private float this_orgX;
    private float this_orgY;
    private float this_orgZ;
    /**
     * Raw screen point of the previous drag event, so each move adds only the travel since that
     * point.
     */
    private float move_orgX;
    private float move_orgY;
    /**
     * Static, so one pivot is shared by every sticker. Rotate moves set it to the sticker centre,
     * and scale touch-down sets it a quarter of the way in from the top-left corner. Both use
     * screen coordinates that include the status bar height.
     */
    static double pivotX;
    static double pivotY;
    static double rotationAngle;
    /**
     * Read by BorderView.onDraw as the starting inset of its rectangle.
     */
    int borderPadding;
    /**
     * Holds 200 ms, the same window as the literal used in the click test.
     */
    private final long doubleClickTimeLimit;
    int reservedValue;
    /**
     * Attached in init to the sticker and to its rotate and scale handles. The branch is chosen by
     * the tag that init gave each view, so every view it is attached to needs a non-null tag.
     */
    public View.OnTouchListener mTouchListener;
    /**
     * Always returns false, so a view using it does not consume touches.
     */
    public View.OnTouchListener mTouchlistener;

    /**
     * Sets every gesture origin to -1 and builds both listeners before calling init. init attaches
     * mTouchListener, so calling it earlier would attach null.
     */
    public StickerView_frame(Context context) {
        super(context);
        this.borderPadding = 70;
        this.reservedValue = 0;
        this.this_orgX = -1f;
        this.this_orgY = -1f;
        this.this_orgZ = -1f;
        this.scale_orgX = -1f;
        this.scale_orgY = -1f;
        this.scale_orgZ = -1f;
        this.scale_orgWidth = -1d;
        this.scale_orgHeight = -1d;
        this.rotate_orgX = -1f;
        this.rotate_orgY = -1f;
        this.rotate_newX = -1f;
        this.rotate_newY = -1f;
        this.move_orgX = -1f;
        this.move_orgY = -1f;
        this.isRotating = false;
        this.doubleClickTimeLimit = 200;
        this.mTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sticker body: dragging and tap detection.
                if (view.getTag().equals("DraggableViewGroup")) {
                    int action = motionEvent.getAction();
                    float rawX;
                    float rawY;
                    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. ACTION_UP and any other action
                    // fall through here and are still consumed by the final return true.
                    if (action != 0) {
                        if (action == 2) {
                            // Offset since the previous event; adding it to the current position
                            // moves the sticker by exactly the finger's travel.
                            rawX = motionEvent.getRawX() - move_orgX;
                            rawY = motionEvent.getRawY() - move_orgY;
                            float x = getX() + rawX;
                            float y = getY() + rawY;
                            // Clamps x to the range -100 to parent width minus 150, and y to the
                            // range -100 to parent height minus 50. Example: with a parent 1080
                            // wide, a computed x of 1000 becomes 930.
                            if (x < -100) {
                                x = -100;
                            }
                            if (x > SingleFrameEditor.parentlayout.getWidth() - SELF_SIZE_DP) {
                                x = SingleFrameEditor.parentlayout.getWidth() - SELF_SIZE_DP;
                            }
                            if (y < -100)
                                y = -100;
                            if (y > SingleFrameEditor.parentlayout.getHeight() - 50) {
                                y = SingleFrameEditor.parentlayout.getHeight() - 50;
                            }
                            setX(x);
                            setY(y);
                            // Store this point so the next move adds only the new travel.
                            move_orgX = motionEvent.getRawX();
                            move_orgY = motionEvent.getRawY();
                        }
                    } else {
                        // Touch-down seeds the drag origin. Without it, the first move would jump
                        // by the distance from where the last gesture ended.
                        move_orgX = motionEvent.getRawX();
                        move_orgY = motionEvent.getRawY();
                        // onEdit and onTop receive this anonymous listener, not the sticker view,
                        // because the interface takes an OnTouchListener.
                        if (operationListener != null) {
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }
                        // Example: touch-downs at 1000 and 1150 ms fire onClick on the second.
                        // preClicktime stays 1000, so a third at 1190 fires again, while one at
                        // 1250 opens a new window.
                        long currentTimeMillis = System.currentTimeMillis();
                        // a second touch within 200 ms counts as a click
                        if (currentTimeMillis - preClicktime > 200) {
                            preClicktime = currentTimeMillis;
                        } else if (operationListener != null) {
                            operationListener.onClick(motionEvent);
                        }
                    }
                } else if (view.getTag().equals("iv_rotate")) {
                    // Set for down and up events too, but only moves rotate the sticker.
                    isRotating = true;
                    if (motionEvent.getAction() == 2) {
                        // Pivot is the sticker centre in screen terms: its own x plus the parent's
                        // x plus half its width. The y adds the status bar height to line up with
                        // raw touch coordinates, which include it.
                        pivotX = getX() + ((View) getParent()).getX() + ((float) getWidth() / 2);
                        // The status bar height is looked up by name in the platform resources; an
                        // id of 0 means not found, and the height is then taken as 0.
                        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = identifier > 0 ? (double) getResources().getDimensionPixelSize(identifier) : 0;
                        pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + ((double) getHeight() / 2);
                        // atan2 gives the finger's angle around the centre, converted from radians
                        // to degrees; screen y grows downward, so angles run clockwise. Example: a
                        // finger 100 px left of and 100 px below the centre gives atan2(100, -100)
                        // = 135 degrees, so the rotation is 0.
                        rotationAngle = (Math.atan2(motionEvent.getRawY() - pivotY, motionEvent.getRawX() - pivotX) * 180) / 3.141592653589793d;
                        // the rotate handle sits at the bottom-left corner, 135 degrees from the centre
                        setRotation((float) rotationAngle - 135);
                        // Hook for subclasses, called once per rotation step; it is empty in this
                        // class.
                        onRotated();
                        // Keeps the scale origin on the finger, so a later scale step measures
                        // from this point.
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        rotate_orgX = rotate_newX;
                        rotate_orgY = rotate_newY;
                    }
                } else if (view.getTag().equals("iv_scale")) {
                    double d;
                    double d2;
                    int statusBarResId;
                    // Action 0 records the origin and pivot, 1 (ACTION_UP) only prints, and 2
                    // resizes.
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 2) {
                                // these position reads do not affect the result
                                getX();
                                ((View) getParent()).getX();
                                getWidth();
                                int identifier2 = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                if (identifier2 > 0) {
                                    getResources().getDimensionPixelSize(identifier2);
                                }
                                getY();
                                ((View) getParent()).getY();
                                getHeight();
                                // Distances from the pivot to the previous and to the current
                                // touch point. getWidth1 computes the same distance, so d2 equals
                                // length and width equals d.
                                double length = getLength(pivotX, pivotY, scale_orgX, scale_orgY);
                                d = getLength(pivotX, pivotY, motionEvent.getRawX(), motionEvent.getRawY());
                                double width = getWidth1(pivotX, pivotY, scale_orgX, scale_orgY);
                                d2 = width;
                                width = getWidth1(pivotX, pivotY, motionEvent.getRawX(), motionEvent.getRawY());
                                // Half of this is the floor for width and height: 400 / 2 = 200 px
                                // at 480 dpi.
                                int minSizePx = convertDpToPixel(SELF_SIZE_DP, getContext());
                                // A touch left of or above the pivot returns false without
                                // updating scale_orgX/Y, so the next step is measured from the
                                // last accepted point.
                                if (motionEvent.getRawX() <= pivotX || motionEvent.getRawY() <= pivotY) {
                                    return false;
                                } else if (d > length) {
                                    // Moving away from the pivot adds only the vertical travel to
                                    // the height. Example: going from 300,600 to 320,640 adds 40
                                    // to the height and, further down, 20 to the width.
                                    length = (double) Math.abs(motionEvent.getRawY() - scale_orgY);
                                    System.out.println("@@@@@@@@@@@");
                                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                    layoutParams.height = (int) (((double) layoutParams.height) + length);
                                    onResized(false);
                                } else if (d < length && getLayoutParams().height > minSizePx / 2) {
                                    System.out.println("!!!!!!!");
                                    length = (double) Math.abs(motionEvent.getRawY() - scale_orgY);
                                    ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
                                    layoutParams2.height = (int) Math.max(minSizePx / 2, ((double) layoutParams2.height) - length);
                                    onResized(false);
                                }
                                // Width uses the same distance test but changes by the horizontal
                                // travel; only this growth case passes true to onResized.
                                if (width > d2) {
                                    System.out.println("^^^^^^^");
                                    double widthDelta = (double) Math.abs(motionEvent.getRawX() - scale_orgX);
                                    motionEvent.getRawX();
                                    ViewGroup.LayoutParams layoutParams3 = getLayoutParams();
                                    layoutParams3.width = (int) (((double) layoutParams3.width) + widthDelta);
                                    onResized(true);
                                }
                                // Shrinks the width as the height branch does, with the same floor
                                // and clamp.
                                if (width < d2) {
                                    if (getLayoutParams().width > minSizePx / 2) {
                                        System.out.println("%%%%%%");
                                        double widthDelta = (double) Math.abs(motionEvent.getRawX() - scale_orgX);
                                        motionEvent.getRawX();
                                        ViewGroup.LayoutParams layoutParams4 = getLayoutParams();
                                        layoutParams4.width = (int) Math.max(minSizePx / 2, ((double) layoutParams4.width) - widthDelta);
                                        onResized(false);
                                    }
                                }
                                // Advance the origin so each move applies only its own travel.
                                scale_orgX = motionEvent.getRawX();
                                scale_orgY = motionEvent.getRawY();
                                // The layout params were changed in place, so requestLayout is
                                // needed for the new size to take effect.
                                postInvalidate();
                                requestLayout();
                            }
                        } else {
                            System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        }
                    } else {
                        // Touch-down records the origins and sets the pivot that later moves use.
                        // The pivot is static, so a rotate move on any sticker before the next
                        // scale move replaces it.
                        this_orgX = getX();
                        this_orgY = getY();
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;
                        rotate_orgX = motionEvent.getRawX();
                        rotate_orgY = motionEvent.getRawY();
                        // Pivot sits a quarter of the width and height in from the top-left
                        // corner, in the same screen coordinates as the rotate pivot.
                        pivotX = getX() + ((View) getParent()).getX() + ((float) getWidth() / 4);
                        statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = statusBarResId > 0 ? (double) getResources().getDimensionPixelSize(statusBarResId) : 0;
                        d2 = getY() + ((View) getParent()).getY();
                        double viewHeight = getHeight();
                        d = viewHeight / 4;
                        pivotY = d2 + statusBarHeight + d;
                    }
                }
                // Every path consumes the event except a scale move that lands left of or above
                // the pivot.
                return true;
            }
        };
        this.mTouchlistener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        };
        // init relies on the listeners assigned above.
        init(context);
    }

    /**
     * Inflation constructor. It sets the same defaults and listener logic as the one-argument
     * constructor and passes the attribute set only to FrameLayout.
     */
    public StickerView_frame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.borderPadding = 70;
        this.reservedValue = 0;
        this.this_orgX = -1f;
        this.this_orgY = -1f;
        this.this_orgZ = -1f;
        this.scale_orgX = -1f;
        this.scale_orgY = -1f;
        this.scale_orgZ = -1f;
        this.scale_orgWidth = -1d;
        this.scale_orgHeight = -1d;
        this.rotate_orgX = -1f;
        this.rotate_orgY = -1f;
        this.rotate_newX = -1f;
        this.rotate_newY = -1f;
        this.move_orgX = -1f;
        this.move_orgY = -1f;
        this.isRotating = false;
        this.doubleClickTimeLimit = 200;
        this.mTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getTag().equals("DraggableViewGroup")) {
                    int action = motionEvent.getAction();
                    float rawX;
                    float rawY;
                    if (action != 0) {
                        if (action == 2) {
                            rawX = motionEvent.getRawX() - move_orgX;
                            rawY = motionEvent.getRawY() - move_orgY;
                            float x = getX() + rawX;
                            float y = getY() + rawY;
                            if (x < -100) {
                                x = -100;
                            }
                            // If the editor's parent layout has not been measured, its width is 0.
                            // Every x then ends at -150, because this upper clamp runs after the
                            // lower one.
                            if (x > SingleFrameEditor.parentlayout.getWidth() - SELF_SIZE_DP) {
                                x = SingleFrameEditor.parentlayout.getWidth() - SELF_SIZE_DP;
                            }
                            if (y < -100)
                                y = -100;
                            if (y > SingleFrameEditor.parentlayout.getHeight() - 50) {
                                y = SingleFrameEditor.parentlayout.getHeight() - 50;
                            }
                            setX(x);
                            setY(y);
                            move_orgX = motionEvent.getRawX();
                            move_orgY = motionEvent.getRawY();
                        }
                    } else {
                        move_orgX = motionEvent.getRawX();
                        move_orgY = motionEvent.getRawY();
                        if (operationListener != null) {
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // a second touch within 200 ms counts as a click
                        if (currentTimeMillis - preClicktime > 200) {
                            preClicktime = currentTimeMillis;
                        } else if (operationListener != null) {
                            operationListener.onClick(motionEvent);
                        }
                    }
                } else if (view.getTag().equals("iv_rotate")) {
                    isRotating = true;
                    if (motionEvent.getAction() == 2) {
                        pivotX = getX() + ((View) getParent()).getX() + ((float) getWidth() / 2);
                        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = identifier > 0 ? (double) getResources().getDimensionPixelSize(identifier) : 0;
                        // Example: sticker y 100, parent y 200, status bar 63 and height 400 give
                        // pivotY = 100 + 200 + 63 + 200 = 563.
                        pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + ((double) getHeight() / 2);
                        rotationAngle = (Math.atan2(motionEvent.getRawY() - pivotY, motionEvent.getRawX() - pivotX) * 180) / 3.141592653589793d;
                        // the rotate handle sits at the bottom-left corner, 135 degrees from the centre
                        setRotation((float) rotationAngle - 135);
                        onRotated();
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        rotate_orgX = rotate_newX;
                        rotate_orgY = rotate_newY;
                    }
                } else if (view.getTag().equals("iv_scale")) {
                    double d;
                    double d2;
                    int statusBarResId;
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 2) {
                                // these position reads do not affect the result
                                getX();
                                ((View) getParent()).getX();
                                getWidth();
                                int identifier2 = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                if (identifier2 > 0) {
                                    getResources().getDimensionPixelSize(identifier2);
                                }
                                getY();
                                ((View) getParent()).getY();
                                getHeight();
                                double length = getLength(pivotX, pivotY, scale_orgX, scale_orgY);
                                d = getLength(pivotX, pivotY, motionEvent.getRawX(), motionEvent.getRawY());
                                double width = getWidth1(pivotX, pivotY, scale_orgX, scale_orgY);
                                d2 = width;
                                width = getWidth1(pivotX, pivotY, motionEvent.getRawX(), motionEvent.getRawY());
                                int minSizePx = convertDpToPixel(SELF_SIZE_DP, getContext());
                                if (motionEvent.getRawX() <= pivotX || motionEvent.getRawY() <= pivotY) {
                                    return false;
                                } else if (d > length) {
                                    length = (double) Math.abs(motionEvent.getRawY() - scale_orgY);
                                    System.out.println("@@@@@@@@@@@");
                                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                    // The cast to int truncates the sum, so travel below 1 px is
                                    // lost each step: 400 + 0.6 stays 400.
                                    layoutParams.height = (int) (((double) layoutParams.height) + length);
                                    onResized(false);
                                } else if (d < length && getLayoutParams().height > minSizePx / 2) {
                                    System.out.println("!!!!!!!");
                                    length = (double) Math.abs(motionEvent.getRawY() - scale_orgY);
                                    ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
                                    layoutParams2.height = (int) Math.max(minSizePx / 2, ((double) layoutParams2.height) - length);
                                    onResized(false);
                                }
                                if (width > d2) {
                                    System.out.println("^^^^^^^");
                                    double widthDelta = (double) Math.abs(motionEvent.getRawX() - scale_orgX);
                                    motionEvent.getRawX();
                                    ViewGroup.LayoutParams layoutParams3 = getLayoutParams();
                                    layoutParams3.width = (int) (((double) layoutParams3.width) + widthDelta);
                                    onResized(true);
                                }
                                if (width < d2) {
                                    if (getLayoutParams().width > minSizePx / 2) {
                                        System.out.println("%%%%%%");
                                        double widthDelta = (double) Math.abs(motionEvent.getRawX() - scale_orgX);
                                        motionEvent.getRawX();
                                        ViewGroup.LayoutParams layoutParams4 = getLayoutParams();
                                        layoutParams4.width = (int) Math.max(minSizePx / 2, ((double) layoutParams4.width) - widthDelta);
                                        onResized(false);
                                    }
                                }
                                scale_orgX = motionEvent.getRawX();
                                scale_orgY = motionEvent.getRawY();
                                postInvalidate();
                                requestLayout();
                            }
                        } else {
                            System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        }
                    } else {
                        this_orgX = getX();
                        this_orgY = getY();
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;
                        rotate_orgX = motionEvent.getRawX();
                        rotate_orgY = motionEvent.getRawY();
                        // Example: sticker x 50, parent x 0 and width 400 give pivotX = 50 + 0 +
                        // 100 = 150.
                        pivotX = getX() + ((View) getParent()).getX() + ((float) getWidth() / 4);
                        statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = statusBarResId > 0 ? (double) getResources().getDimensionPixelSize(statusBarResId) : 0;
                        d2 = getY() + ((View) getParent()).getY();
                        double viewHeight = getHeight();
                        d = viewHeight / 4;
                        pivotY = d2 + statusBarHeight + d;
                    }
                }
                return true;
            }
        };
        this.mTouchlistener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        };
        // Same ordering requirement as the other constructors: listeners first, then init.
        init(context);
    }

    /**
     * Constructor taking a default style attribute, which is handed to FrameLayout; everything
     * else matches the other two constructors.
     */
    public StickerView_frame(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.borderPadding = 70;
        this.reservedValue = 0;
        this.this_orgX = -1.0F;
        this.this_orgY = -1.0F;
        this.this_orgZ = -1.0F;
        this.scale_orgX = -1.0F;
        this.scale_orgY = -1.0F;
        this.scale_orgZ = -1.0F;
        this.scale_orgWidth = -1.0D;
        this.scale_orgHeight = -1.0D;
        this.rotate_orgX = -1.0F;
        this.rotate_orgY = -1.0F;
        this.rotate_newX = -1.0F;
        this.rotate_newY = -1.0F;
        this.move_orgX = -1.0F;
        this.move_orgY = -1.0F;
        this.isRotating = false;
        this.doubleClickTimeLimit = 200L;
        this.mTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getTag().equals("DraggableViewGroup")) {
                    int action = motionEvent.getAction();
                    float rawX;
                    float rawY;
                    if (action != 0) {
                        if (action == 2) {
                            rawX = motionEvent.getRawX() - move_orgX;
                            rawY = motionEvent.getRawY() - move_orgY;
                            float x = getX() + rawX;
                            float y = getY() + rawY;
                            if (x < -100) {
                                x = -100;
                            }
                            if (x > SingleFrameEditor.parentlayout.getWidth() - SELF_SIZE_DP) {
                                x = SingleFrameEditor.parentlayout.getWidth() - SELF_SIZE_DP;
                            }
                            if (y < -100)
                                y = -100;
                            // Example: a parent 1600 tall caps y at 1550, leaving at least 50 px
                            // of the sticker's top inside the parent.
                            if (y > SingleFrameEditor.parentlayout.getHeight() - 50) {
                                y = SingleFrameEditor.parentlayout.getHeight() - 50;
                            }
                            setX(x);
                            setY(y);
                            move_orgX = motionEvent.getRawX();
                            move_orgY = motionEvent.getRawY();
                        }
                    } else {
                        move_orgX = motionEvent.getRawX();
                        move_orgY = motionEvent.getRawY();
                        if (operationListener != null) {
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // a second touch within 200 ms counts as a click
                        if (currentTimeMillis - preClicktime > 200) {
                            preClicktime = currentTimeMillis;
                        } else if (operationListener != null) {
                            operationListener.onClick(motionEvent);
                        }
                    }
                } else if (view.getTag().equals("iv_rotate")) {
                    isRotating = true;
                    if (motionEvent.getAction() == 2) {
                        pivotX = getX() + ((View) getParent()).getX() + ((float) getWidth() / 2);
                        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = identifier > 0 ? (double) getResources().getDimensionPixelSize(identifier) : 0;
                        pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + ((double) getHeight() / 2);
                        rotationAngle = (Math.atan2(motionEvent.getRawY() - pivotY, motionEvent.getRawX() - pivotX) * 180) / 3.141592653589793d;
                        // the rotate handle sits at the bottom-left corner, 135 degrees from the centre
                        setRotation((float) rotationAngle - 135);
                        onRotated();
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        rotate_orgX = rotate_newX;
                        rotate_orgY = rotate_newY;
                    }
                } else if (view.getTag().equals("iv_scale")) {
                    double d;
                    double d2;
                    int statusBarResId;
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 2) {
                                // these position reads do not affect the result
                                getX();
                                ((View) getParent()).getX();
                                getWidth();
                                int identifier2 = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                if (identifier2 > 0) {
                                    getResources().getDimensionPixelSize(identifier2);
                                }
                                getY();
                                ((View) getParent()).getY();
                                getHeight();
                                double length = getLength(pivotX, pivotY, scale_orgX, scale_orgY);
                                d = getLength(pivotX, pivotY, motionEvent.getRawX(), motionEvent.getRawY());
                                double width = getWidth1(pivotX, pivotY, scale_orgX, scale_orgY);
                                d2 = width;
                                width = getWidth1(pivotX, pivotY, motionEvent.getRawX(), motionEvent.getRawY());
                                int minSizePx = convertDpToPixel(SELF_SIZE_DP, getContext());
                                if (motionEvent.getRawX() <= pivotX || motionEvent.getRawY() <= pivotY) {
                                    return false;
                                } else if (d > length) {
                                    length = (double) Math.abs(motionEvent.getRawY() - scale_orgY);
                                    System.out.println("@@@@@@@@@@@");
                                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                    layoutParams.height = (int) (((double) layoutParams.height) + length);
                                    onResized(false);
                                } else if (d < length && getLayoutParams().height > minSizePx / 2) {
                                    System.out.println("!!!!!!!");
                                    length = (double) Math.abs(motionEvent.getRawY() - scale_orgY);
                                    ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
                                    layoutParams2.height = (int) Math.max(minSizePx / 2, ((double) layoutParams2.height) - length);
                                    onResized(false);
                                }
                                if (width > d2) {
                                    System.out.println("^^^^^^^");
                                    double widthDelta = (double) Math.abs(motionEvent.getRawX() - scale_orgX);
                                    motionEvent.getRawX();
                                    ViewGroup.LayoutParams layoutParams3 = getLayoutParams();
                                    layoutParams3.width = (int) (((double) layoutParams3.width) + widthDelta);
                                    onResized(true);
                                }
                                if (width < d2) {
                                    if (getLayoutParams().width > minSizePx / 2) {
                                        System.out.println("%%%%%%");
                                        double widthDelta = (double) Math.abs(motionEvent.getRawX() - scale_orgX);
                                        motionEvent.getRawX();
                                        ViewGroup.LayoutParams layoutParams4 = getLayoutParams();
                                        layoutParams4.width = (int) Math.max(minSizePx / 2, ((double) layoutParams4.width) - widthDelta);
                                        onResized(false);
                                    }
                                }
                                scale_orgX = motionEvent.getRawX();
                                scale_orgY = motionEvent.getRawY();
                                postInvalidate();
                                requestLayout();
                            }
                        } else {
                            System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        }
                    } else {
                        this_orgX = getX();
                        this_orgY = getY();
                        scale_orgX = motionEvent.getRawX();
                        scale_orgY = motionEvent.getRawY();
                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;
                        rotate_orgX = motionEvent.getRawX();
                        rotate_orgY = motionEvent.getRawY();
                        pivotX = getX() + ((View) getParent()).getX() + ((float) getWidth() / 4);
                        statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = statusBarResId > 0 ? (double) getResources().getDimensionPixelSize(statusBarResId) : 0;
                        d2 = getY() + ((View) getParent()).getY();
                        double viewHeight = getHeight();
                        d = viewHeight / 4;
                        pivotY = d2 + statusBarHeight + d;
                    }
                }
                return true;
            }
        };

        this.mTouchlistener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        };
        // Runs init last, as the other constructors do, so the listeners above exist when it
        // attaches them.
        this.init(context);
    }

    /**
     * Multiplies by densityDpi / 180 and truncates. Example: 150 dp at 480 dpi is 150 × 480 / 180
     * = 400 px, and at 180 dpi the value is unchanged.
     */
    private static int convertDpToPixel(float dp, Context context) {
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 180.0f));
    }

    /**
     * Euclidean distance between (d, d2) and (d3, d4); for example, (0, 0) to (3, 4) gives 5.
     */
    private double getLength(double d, double d2, double d3, double d4) {
        double dy = d4 - d2;
        double dx = d3 - d;
        return Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Turns a screen-based point into the parent's coordinates by subtracting the parent's
     * position, and logs that position at verbose level.
     */
    private float[] getRelativePos(float f, float f2) {
        Log.v("StickerView", "getRelativePos getX:" + ((View) getParent()).getX());
        Log.v("StickerView", "getRelativePos getY:" + ((View) getParent()).getY());
        return new float[]{f - ((View) getParent()).getX(), f2 - ((View) getParent()).getY()};
    }

    /**
     * Computes the same Euclidean distance as getLength, with the arguments in the same order.
     */
    private double getWidth1(double d, double d2, double d3, double d4) {
        d3 -= d;
        double d5 = d4 - d2;
        return Math.sqrt((d3 * d3) + (d5 * d5));
    }

    /**
     * Builds the children, sizes them and attaches the listeners. Each constructor calls it, so
     * getMainView runs before the subclass's own field initializers and must not depend on them.
     */
    private void init(Context context) {
        this.iv_border = new BorderView(context);
        this.iv_scale = new ImageView(context);
        this.iv_delete = new ImageView(context);
        this.iv_edit = new ImageView(context);
        this.iv_rotate = new ImageView(context);
        this.iv_scale.setImageResource(R.drawable.zoom_sticker);
        this.iv_delete.setImageResource(R.drawable.cancel_sticker);
        this.iv_edit.setImageResource(R.drawable.edit_sticker);
        this.iv_rotate.setImageResource(R.drawable.rotate_sticker);
        // mTouchListener picks its branch by these tags, so renaming one disables the matching
        // branch.
        setTag("DraggableViewGroup");
        this.iv_border.setTag("iv_border");
        this.iv_scale.setTag("iv_scale");
        this.iv_delete.setTag("iv_delete");
        this.iv_edit.setTag("iv_edit");
        this.iv_rotate.setTag("iv_rotate");
        // This translucent gray background is what makes the border visible around the content.
        this.iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        this.iv_border.setAlpha(0.3f);
        // The content and border are inset by a third of a handle on each side, so the corner
        // handles overlap their edges; at 480 dpi that is 69 / 3 = 23 px.
        int handleInset = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 3;
        int stickerSizePx = convertDpToPixel(SELF_SIZE_DP, getContext());

        // The sticker starts as a square of SELF_SIZE_DP, and the scale gesture later edits these
        // same params.
        LayoutParams layoutParams = new LayoutParams(stickerSizePx, stickerSizePx);
        // -1 is MATCH_PARENT, so content and border fill the sticker inside the margins.
        LayoutParams layoutParams2 = new LayoutParams(-1, -1);
        layoutParams2.setMargins(handleInset, handleInset, handleInset, handleInset);
        LayoutParams layoutParams3 = new LayoutParams(-1, -1);
        layoutParams3.setMargins(handleInset, handleInset, handleInset, handleInset);

        LayoutParams layoutParams4 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        // Gravity 85 is BOTTOM|RIGHT for scale, 53 is TOP|RIGHT for delete, 51 is TOP|LEFT for
        // edit and 83 is BOTTOM|LEFT for rotate.
        layoutParams4.gravity = 85;
        LayoutParams layoutParams5 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        layoutParams5.gravity = 53;
        LayoutParams layoutParams6 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        layoutParams6.gravity = 51;
        LayoutParams layoutParams7 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        layoutParams7.gravity = 83;
        setLayoutParams(layoutParams);
        // The order of these calls sets the drawing order: content first, border over it, and
        // handles on top, so the handles get touches before the body beneath them.
        addView(getMainView(), layoutParams2);
        addView(this.iv_border, layoutParams3);
        addView(this.iv_scale, layoutParams4);
        addView(this.iv_delete, layoutParams5);
        addView(this.iv_edit, layoutParams6);
        addView(this.iv_rotate, layoutParams7);
        // Edit and delete use click listeners instead; only the body and these two handles go
        // through mTouchListener.
        setOnTouchListener(this.mTouchListener);
        this.iv_rotate.setOnTouchListener(this.mTouchListener);
        this.iv_scale.setOnTouchListener(this.mTouchListener);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the listener first, then detaches the sticker only if it still has a
                // parent.
                operationListener.onDelete();
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerView_frame.this);
                }
            }
        });
        iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the subclass's text view to the application's single editor instance, then
                // asks the editor to show its edit UI.
                My_Application.singleFrameEditor.textView = getCurrentTextView();
                My_Application.singleFrameEditor.showTextForEdit();
            }
        });
    }

    /**
     * Supplies the text view that is passed to the editor when the edit handle is tapped.
     */
    public abstract StickerTextView_frame getCurrentTextView();

    /**
     * Content view that init adds first, filling the sticker inside the handle inset.
     */
    protected abstract View getMainView();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Hook called after each size step; the argument is true only when the width grew.
     */
    protected void onResized(boolean z) {
    }

    /**
     * Empty by default; called once per rotate move.
     */
    protected void onRotated() {
    }

    /**
     * Edit mode shows the border and handles; leaving it hides them.
     */
    protected void setEditMode(boolean editMode) { setControlItemsHidden(!editMode); }

    public void setControlItemsHidden(boolean z) {
        // 4 is INVISIBLE and 0 is VISIBLE. Hidden handles keep their layout space and stop
        // receiving touches.
        int i = z ? 4 : 0;
        this.iv_border.setVisibility(i);
        this.iv_scale.setVisibility(i);
        this.iv_delete.setVisibility(i);
        this.iv_edit.setVisibility(i);
        this.iv_rotate.setVisibility(i);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Callbacks from the sticker's gestures; onEdit and onTop receive the touch listener that
     * fired, not the sticker.
     */
    public interface OperationListener {
        void onClick(MotionEvent motionEvent);

        void onDelete();

        void onEdit(OnTouchListener onTouchListener);

        void onTop(OnTouchListener onTouchListener);
    }

    /**
     * Overlay that covers the content's area and draws the border rectangle, reading borderPadding
     * from the enclosing sticker.
     */
    private class BorderView extends View {
        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public BorderView(Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The cast holds because init adds this view with FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            int padding = borderPadding;
            // The padding-based corners are replaced by the four assignments below, which give the
            // view's own local bounds. Example: in a 400 px parent with 23 px margins, left is 23
            // − 23 = 0 and right is 377 − 23 = 354, the view's width.
            Rect rect = new Rect(padding, padding, canvas.getWidth() - borderPadding, canvas.getHeight() - borderPadding);
            rect.left = this.getLeft() - layoutParams.leftMargin;
            rect.top = this.getTop() - layoutParams.topMargin;
            rect.right = this.getRight() - layoutParams.rightMargin;
            rect.bottom = this.getBottom() - layoutParams.bottomMargin;
            Paint paint = new Paint();
            // The 7 px stroke is drawn in a transparent colour, so on screen the border comes from
            // the background set in init.
            paint.setStrokeWidth(7.0F);
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
    }
}
