/*
 * Implements an on-screen sticker: a FrameLayout that wraps a subclass-supplied main view with a
 * translucent border and four corner handles, and can be dragged, rotated and resized. Each
 * constructor seeds the same gesture state and builds the listeners, then calls init, which
 * creates the children and attaches one shared touch listener to the body, the rotate handle and
 * the scale handle. That listener tells the three apart by view tag. Dragging moves the view with
 * setX/setY, clamped to the parent layout held by GifEditor. The rotate handle sets rotation from
 * the finger's angle around the view's center, and the scale handle grows or shrinks the view's
 * own LayoutParams step by step from the last touch point. Per-gesture anchors live in instance
 * fields, while the pivot and angle are static fields shared by all instances; subclasses supply
 * the views and may override the onRotated and onResized hooks.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Canvas;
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
 * A sticker keeps its position in the translation-based x/y and its size in its own LayoutParams.
 * Both change in place during gestures, and a size change is followed by a relayout request.
 */
public abstract class StickerView_gif extends FrameLayout
{
    public static final String TAG = "com.dalladex.instantquotes";
    /**
     * Side of each square corner handle, in dp. One third of its pixel size also becomes the
     * margin around the main view and border: 26 dp at densityDpi 360 is 52 px, which gives a 17
     * px margin after integer division.
     */
    private static final int BUTTON_SIZE_DP = 26;
    /**
     * Screen-space pivot used by the rotate and scale gestures. It is static, so every sticker
     * shares it: a scale ACTION_MOVE reads whatever the last scale ACTION_DOWN or rotate
     * ACTION_MOVE on any instance stored.
     */
    static double centerX;
    static double centerY;
    /**
     * Initial side of the sticker in dp. Half of its pixel value is the floor the scale gesture
     * will not shrink a side below.
     */
    private static final int SELF_SIZE_DP = 150;
    /**
     * Last finger angle around the pivot, in degrees, as returned by atan2, so it lies in (-180,
     * 180]. It is static and shared across instances.
     */
    static double rotationAngle;
    private BorderView iv_border;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private ImageView iv_rotate;
    private ImageView iv_scale;
    /**
     * Null until setOperationListener is called. The drag branch checks it for null before each
     * call, but the delete button calls it directly, so it must be set before delete can be
     * tapped.
     */
    public OperationListener operationListener;
    /**
     * Time in ms of the last body press that opened a new tap window. It starts at 0, so the first
     * press is never treated as a double tap.
     */
    private long preClicktime;
    /**
     * Inset in px that BorderView uses for the first version of its rectangle, before it replaces
     * every edge.
     */
    int borderInset;
    /**
     * Holds the 200 ms double-tap window; the touch listeners compare against the same literal.
     */
    private final long doubleClickTimeLimit;
    /**
     * Gesture anchors, all -1 until an event sets them. move_orgX/Y is the last raw point seen
     * while dragging, and scale_orgX/Y is the last raw point for scaling. Each ACTION_MOVE
     * therefore works from the step since the previous event, not from the start of the gesture.
     */
    private float this_orgX, this_orgY, scale_orgX, scale_orgY, move_orgX, move_orgY;
    private float rotate_orgX, rotate_orgY, rotate_newX, rotate_newY;
    private float this_orgZ;
    private float scale_orgZ;
    private double scale_orgWidth, scale_orgHeight;
    /**
     * The one listener behind dragging, rotation and scaling. init attaches it to this view and to
     * the rotate and scale handles, and it branches on the touched view's tag.
     */
    public View.OnTouchListener mTouchListener;
    /**
     * Returns false for every event, so whatever it is attached to keeps its own touch handling.
     */
    public View.OnTouchListener mTouchlistener;
    /**
     * Set true by any event that reaches the rotate handle; nothing in this class clears it.
     */
    boolean rotating;
    int unusedValue;
    public  StickerTextView_Gif textView;

    /**
     * Seeds the anchors with -1, sets the inset and double-tap window, and builds both listeners
     * before calling init. init attaches mTouchListener by reading the field, so calling it
     * earlier would attach null.
     */
    public StickerView_gif(Context context)
    {
        super(context);
        this.borderInset = 70;
        this.unusedValue = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.this_orgZ = -1.0f;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        this.scale_orgZ = -1.0f;
        this.scale_orgWidth = -1.0;
        this.scale_orgHeight = -1.0;
        this.rotate_orgX = -1.0f;
        this.rotate_orgY = -1.0f;
        this.rotate_newX = -1.0f;
        this.rotate_newY = -1.0f;
        this.move_orgX = -1.0f;
        this.move_orgY = -1.0f;
        this.rotating = false;
        this.doubleClickTimeLimit = 200L;
        mTouchListener = new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                // Dispatch is by tag: init tags this view DraggableViewGroup and the handles
                // iv_rotate and iv_scale. getTag() on an untagged view returns null and the equals
                // call would throw, so only tagged views may carry this listener.
                if (view.getTag().equals("DraggableViewGroup")) {
                    long now = 0L;
                    // Action codes are MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and
                    // 2 is ACTION_MOVE.
                    switch (event.getAction()) {
                        case 0: {
                            // Anchor the drag at the raw screen point, so the first move measures
                            // from here.
                            StickerView_gif.this.move_orgX = event.getRawX();
                            StickerView_gif.this.move_orgY = event.getRawY();
                            // onEdit and then onTop run on every press of the body, before the
                            // double-tap test. Both receive the anonymous listener object, because
                            // `this` here is the listener, not the sticker.
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onEdit(this);
                            }
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onTop(this);
                            }
                            // Double-tap test: a press more than 200 ms after the stored time
                            // opens a new window and stops. A press within 200 ms fires onClick
                            // but does not move preClicktime. For example, presses at 1000, 1150
                            // and 1190 ms all measure from 1000, so the second and third both fire
                            // onClick.
                            now = System.currentTimeMillis();
                            if (now - StickerView_gif.this.preClicktime > 200L) {
                                StickerView_gif.this.preClicktime = now;
                                break;
                            }
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onClick(event);
                                break;
                            }
                            break;
                        }
                        case 2: {
                            // Delta since the previous move event, added to the current
                            // translation-based position. Because move_orgX/Y is reset below,
                            // small steps accumulate rather than being measured from the press.
                            float deltaX = event.getRawX() - StickerView_gif.this.move_orgX;
                            float deltaY = event.getRawY() - StickerView_gif.this.move_orgY;
                            float newX = StickerView_gif.this.getX() + deltaX;
                            float newY = StickerView_gif.this.getY() + deltaY;
                            // Clamp x to [-100, parent width - 150] and y to [-100, parent height
                            // - 50] px. The upper bound is checked last, so it wins for a narrow
                            // parent: width 40 gives an upper bound of -110, and x ends at -110.
                            // With a parent 1080 wide, x at 900 and a finger step of +100, x
                            // becomes 1000 and is clamped to 930. GifEditor.parentlayout must be
                            // set before a drag moves.
                            if (newX < -100.0f) {
                                newX = -100.0f;
                            }
                            if (newX > GifEditor.parentlayout.getWidth() - 150) {
                                newX = GifEditor.parentlayout.getWidth() - 150;
                            }
                            if (newY < -100.0f) {
                                newY = -100.0f;
                            }
                            if (newY > GifEditor.parentlayout.getHeight() - 50) {
                                newY = GifEditor.parentlayout.getHeight() - 50;
                            }
                            StickerView_gif.this.setX(newX);
                            StickerView_gif.this.setY(newY);
                            // Re-anchor to this event so the next delta is incremental. Without
                            // it, each move would re-add the whole distance from the press, and
                            // the sticker would outrun the finger.
                            StickerView_gif.this.move_orgX = event.getRawX();
                            StickerView_gif.this.move_orgY = event.getRawY();
                            break;
                        }
                    }
                }
                else if (view.getTag().equals("iv_rotate")) {
                    // Rotation acts only on ACTION_MOVE. The handle's ACTION_DOWN is still
                    // consumed by the final return true, which is what lets the following move
                    // events arrive here.
                    StickerView_gif.this.rotating = true;
                    if (event.getAction() == 2) {
                        // Center in raw screen terms: this view's x, plus the parent's own x, plus
                        // half the width. Vertically, the system status_bar_height dimen is added
                        // when its resource id is found (id > 0), because raw coordinates are
                        // measured from the top of the screen.
                        StickerView_gif.centerX = StickerView_gif.this.getX() + ((View)StickerView_gif.this.getParent()).getX() + StickerView_gif.this.getWidth() / 2.0f;
                        double statusBarHeight = 0.0;
                        final int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                        }
                        StickerView_gif.centerY = StickerView_gif.this.getY() + ((View)StickerView_gif.this.getParent()).getY() + statusBarHeight + StickerView_gif.this.getHeight() / 2.0f;
                        // atan2 gives the finger's direction from the center in degrees, with y
                        // pointing down. The rotate handle sits bottom-left, so on a square
                        // sticker a finger at that corner is at atan2(h/2, -w/2) = 135 degrees,
                        // and the subtraction leaves rotation 0. A finger straight right of the
                        // center gives 0 - 135 = -135.
                        StickerView_gif.rotationAngle = Math.atan2(event.getRawY() - StickerView_gif.centerY, event.getRawX() - StickerView_gif.centerX) * 180.0 / 3.141592653589793;
                        StickerView_gif.this.setRotation((float)StickerView_gif.rotationAngle - 135.0f);
                        // The hook runs after setRotation, so overrides see the new angle in
                        // getRotation() and in rotationAngle.
                        StickerView_gif.this.onRotated();
                        StickerView_gif.this.scale_orgX = event.getRawX();
                        StickerView_gif.this.scale_orgY = event.getRawY();
                        StickerView_gif.this.rotate_orgX = StickerView_gif.this.rotate_newX;
                        StickerView_gif.this.rotate_orgY = StickerView_gif.this.rotate_newY;
                    }
                }
                else if (view.getTag().equals("iv_scale")) {
                    switch (event.getAction()) {
                        // Snapshots position, raw touch point and LayoutParams size at the press.
                        // This pivot uses a quarter of the width and height, not half, so it sits
                        // nearer the top-left; the move branch measures distances from it.
                        case 0: {
                            StickerView_gif.this.this_orgX = StickerView_gif.this.getX();
                            StickerView_gif.this.this_orgY = StickerView_gif.this.getY();
                            StickerView_gif.this.scale_orgX = event.getRawX();
                            StickerView_gif.this.scale_orgY = event.getRawY();
                            StickerView_gif.this.scale_orgWidth = StickerView_gif.this.getLayoutParams().width;
                            StickerView_gif.this.scale_orgHeight = StickerView_gif.this.getLayoutParams().height;
                            StickerView_gif.this.rotate_orgX = event.getRawX();
                            StickerView_gif.this.rotate_orgY = event.getRawY();
                            StickerView_gif.centerX = StickerView_gif.this.getX() + ((View)StickerView_gif.this.getParent()).getX() + StickerView_gif.this.getWidth() / 4.0f;
                            double statusBarHeight = 0.0;
                            final int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                statusBarHeight = StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                            }
                            StickerView_gif.centerY = StickerView_gif.this.getY() + ((View)StickerView_gif.this.getParent()).getY() + statusBarHeight + StickerView_gif.this.getHeight() / 4.0f;
                            break;
                        }
                        case 2: {
                            StickerView_gif.this.getX();
                            ((View)StickerView_gif.this.getParent()).getX();
                            StickerView_gif.this.getWidth();
                            final int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                            }
                            StickerView_gif.this.getY();
                            ((View)StickerView_gif.this.getParent()).getY();
                            StickerView_gif.this.getHeight();
                            // length and length2 are distances from the pivot to the previous and
                            // current touch. width1 and width2 use the same Euclidean formula on
                            // the same points, so the width branch below always takes the same
                            // grow or shrink direction as the height branch.
                            final double length = StickerView_gif.this.getLength(StickerView_gif.centerX, StickerView_gif.centerY, StickerView_gif.this.scale_orgX, StickerView_gif.this.scale_orgY);
                            final double length2 = StickerView_gif.this.getLength(StickerView_gif.centerX, StickerView_gif.centerY, event.getRawX(), event.getRawY());
                            final double width1 = StickerView_gif.this.getWidth1(StickerView_gif.centerX, StickerView_gif.centerY, StickerView_gif.this.scale_orgX, StickerView_gif.this.scale_orgY);
                            final double width2 = StickerView_gif.this.getWidth1(StickerView_gif.centerX, StickerView_gif.centerY, event.getRawX(), event.getRawY());
                            // convertDpToPixel divides by 180 dpi, so 150 dp at densityDpi 480 is
                            // 400 px, giving a 200 px floor.
                            final int minSizePx = StickerView_gif.convertDpToPixel(SELF_SIZE_DP, StickerView_gif.this.getContext());
                            final double rawX = event.getRawX();
                            final double rawY = event.getRawY();
                            final double centerX = StickerView_gif.centerX;
                            final double centerY = StickerView_gif.centerY;
                            // A touch left of or above the pivot returns false without moving the
                            // anchor. The event is then left to the handle's own handling, and the
                            // next move still compares against the last accepted point.
                            if (rawX <= centerX) {
                                return false;
                            }
                            if (rawY <= centerY) {
                                return false;
                            }
                            // Moving away from the pivot grows the height by the absolute vertical
                            // step, whatever its sign, with no upper bound. Example: pivot (200,
                            // 300), last point (400, 500), now (410, 505); the distance grows from
                            // 282.8 to 293.5, so height gains 5 and, below, width gains 10. The
                            // int cast drops fractions, so 300 + 5.7 becomes 305.
                            if (length2 > length) {
                                final double abs = Math.abs(event.getRawY() - StickerView_gif.this.scale_orgY);
                                System.out.println("@@@@@@@@@@@");
                                final ViewGroup.LayoutParams layoutParams = StickerView_gif.this.getLayoutParams();
                                layoutParams.height = (int) (layoutParams.height + abs);
                                StickerView_gif.this.onResized(false);
                            }
                            else if (length2 < length) {
                                // Shrinking is allowed only while the side is above half of 150
                                // dp. Example: at densityDpi 360, 150 dp is 300 px, so shrinking
                                // stops once the height is 150 px or less. The subtraction itself
                                // is clamped, so one large move stops at that floor.
                                if (StickerView_gif.this.getLayoutParams().height > minSizePx / 2) {
                                    System.out.println("!!!!!!!");
                                    final double abs2 = Math.abs(event.getRawY() - StickerView_gif.this.scale_orgY);
                                    final ViewGroup.LayoutParams layoutParams2 = StickerView_gif.this.getLayoutParams();
                                    layoutParams2.height = (int) Math.max(minSizePx / 2, layoutParams2.height - abs2);
                                    StickerView_gif.this.onResized(false);
                                }
                            }
                            // Width follows the same rule with the horizontal step, and the same
                            // floor of half the 150 dp size applies when shrinking.
                            if (width2 > width1) {
                                System.out.println("^^^^^^^");
                                final double abs3 = Math.abs(event.getRawX() - StickerView_gif.this.scale_orgX);
                                event.getRawX();
                                final ViewGroup.LayoutParams layoutParams3 = StickerView_gif.this.getLayoutParams();
                                layoutParams3.width = (int) (layoutParams3.width + abs3);
                                StickerView_gif.this.onResized(true);
                            }
                            else if (width2 < width1) {
                                if (StickerView_gif.this.getLayoutParams().width > minSizePx / 2) {
                                    System.out.println("%%%%%%");
                                    final double abs4 = Math.abs(event.getRawX() - StickerView_gif.this.scale_orgX);
                                    event.getRawX();
                                    final ViewGroup.LayoutParams layoutParams4 = StickerView_gif.this.getLayoutParams();
                                    layoutParams4.width = (int) Math.max(minSizePx / 2, layoutParams4.width - abs4);
                                    StickerView_gif.this.onResized(false);
                                }
                            }
                            // Re-anchor to this point so the next move measures one step. Then
                            // request a relayout, because the LayoutParams were changed in place
                            // and take effect only when layout runs.
                            StickerView_gif.this.scale_orgX = event.getRawX();
                            StickerView_gif.this.scale_orgY = event.getRawY();
                            StickerView_gif.this.postInvalidate();
                            StickerView_gif.this.requestLayout();
                            break;
                        }
                        // ACTION_UP only prints; scale_orgX/Y keeps the final point until the next
                        // press resets it.
                        case 1: {
                            System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                            break;
                        }
                    }
                }
                // Returning true consumes every event for these three views, including
                // ACTION_DOWN, so Android keeps sending the rest of the gesture here.
                return true;
            }
        };

        this.mTouchlistener = new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                return false;
            }
        };
        // init must run last, because it reads mTouchListener and calls getMainView.
        this.init(context);
    }

    /**
     * Same setup as the single-argument constructor, with attributes passed on to FrameLayout. Its
     * listener body is a separate copy, so a change to gesture behavior has to be made in all
     * three constructors.
     */
    public StickerView_gif(final Context context, final AttributeSet set) {
        super(context, set);
        this.borderInset = 70;
        this.unusedValue = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.this_orgZ = -1.0f;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        this.scale_orgZ = -1.0f;
        this.scale_orgWidth = -1.0;
        this.scale_orgHeight = -1.0;
        this.rotate_orgX = -1.0f;
        this.rotate_orgY = -1.0f;
        this.rotate_newX = -1.0f;
        this.rotate_newY = -1.0f;
        this.move_orgX = -1.0f;
        this.move_orgY = -1.0f;
        this.rotating = false;
        this.doubleClickTimeLimit = 200L;
        this.mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                if (view.getTag().equals("DraggableViewGroup")) {
                    long now = 0L;
                    switch (event.getAction()) {
                        case 0: {
                            StickerView_gif.this.move_orgX = event.getRawX();
                            StickerView_gif.this.move_orgY = event.getRawY();
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onEdit(this);
                            }
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onTop(this);
                            }
                            now = System.currentTimeMillis();
                            // A press exactly 200 ms after the stored time is not greater than
                            // 200, so it still counts as the second tap and fires onClick.
                            if (now - StickerView_gif.this.preClicktime > 200L) {
                                StickerView_gif.this.preClicktime = now;
                                break;
                            }
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onClick(event);
                                break;
                            }
                            break;
                        }
                        case 2: {
                            float deltaX = event.getRawX() - StickerView_gif.this.move_orgX;
                            float deltaY = event.getRawY() - StickerView_gif.this.move_orgY;
                            float newX = StickerView_gif.this.getX() + deltaX;
                            float newY = StickerView_gif.this.getY() + deltaY;
                            if (newX < -100.0f) {
                                newX = -100.0f;
                            }
                            if (newX > GifEditor.parentlayout.getWidth() - 150) {
                                newX = GifEditor.parentlayout.getWidth() - 150;
                            }
                            if (newY < -100.0f) {
                                newY = -100.0f;
                            }
                            // Same bounds as in the first constructor. For example, with a parent
                            // 720 high, y at 600 and a 150 px step, y becomes 750 and is clamped
                            // to 670.
                            if (newY > GifEditor.parentlayout.getHeight() - 50) {
                                newY = GifEditor.parentlayout.getHeight() - 50;
                            }
                            StickerView_gif.this.setX(newX);
                            StickerView_gif.this.setY(newY);
                            StickerView_gif.this.move_orgX = event.getRawX();
                            StickerView_gif.this.move_orgY = event.getRawY();
                            break;
                        }
                    }
                }
                else if (view.getTag().equals("iv_rotate")) {
                    StickerView_gif.this.rotating = true;
                    if (event.getAction() == 2) {
                        StickerView_gif.centerX = StickerView_gif.this.getX() + ((View)StickerView_gif.this.getParent()).getX() + StickerView_gif.this.getWidth() / 2.0f;
                        double statusBarHeight = 0.0;
                        int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                        }
                        StickerView_gif.centerY = StickerView_gif.this.getY() + ((View)StickerView_gif.this.getParent()).getY() + statusBarHeight + StickerView_gif.this.getHeight() / 2.0f;
                        StickerView_gif.rotationAngle = Math.atan2(event.getRawY() - StickerView_gif.centerY, event.getRawX() - StickerView_gif.centerX) * 180.0 / 3.141592653589793;
                        // A finger straight above the center gives atan2(-d, 0) = -90 degrees, so
                        // the rotation becomes -225.
                        StickerView_gif.this.setRotation((float)StickerView_gif.rotationAngle - 135.0f);
                        StickerView_gif.this.onRotated();
                        StickerView_gif.this.scale_orgX = event.getRawX();
                        StickerView_gif.this.scale_orgY = event.getRawY();
                        StickerView_gif.this.rotate_orgX = StickerView_gif.this.rotate_newX;
                        StickerView_gif.this.rotate_orgY = StickerView_gif.this.rotate_newY;
                    }
                }
                else if (view.getTag().equals("iv_scale")) {
                    switch (event.getAction()) {
                        case 0: {
                            StickerView_gif.this.this_orgX = StickerView_gif.this.getX();
                            StickerView_gif.this.this_orgY = StickerView_gif.this.getY();
                            StickerView_gif.this.scale_orgX = event.getRawX();
                            StickerView_gif.this.scale_orgY = event.getRawY();
                            StickerView_gif.this.scale_orgWidth = StickerView_gif.this.getLayoutParams().width;
                            StickerView_gif.this.scale_orgHeight = StickerView_gif.this.getLayoutParams().height;
                            StickerView_gif.this.rotate_orgX = event.getRawX();
                            StickerView_gif.this.rotate_orgY = event.getRawY();
                            // Quarter-size pivot: with x 100, parent x 0 and width 300, centerX is
                            // 100 + 0 + 75 = 175.
                            StickerView_gif.centerX = StickerView_gif.this.getX() + ((View)StickerView_gif.this.getParent()).getX() + StickerView_gif.this.getWidth() / 4.0f;
                            double statusBarHeight = 0.0;
                            int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                statusBarHeight = StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                            }
                            StickerView_gif.centerY = StickerView_gif.this.getY() + ((View)StickerView_gif.this.getParent()).getY() + statusBarHeight + StickerView_gif.this.getHeight() / 4.0f;
                            break;
                        }
                        case 2: {
                            StickerView_gif.this.getX();
                            ((View)StickerView_gif.this.getParent()).getX();
                            StickerView_gif.this.getWidth();
                            int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                            }
                            StickerView_gif.this.getY();
                            ((View)StickerView_gif.this.getParent()).getY();
                            StickerView_gif.this.getHeight();
                            double length = StickerView_gif.this.getLength(StickerView_gif.centerX, StickerView_gif.centerY, StickerView_gif.this.scale_orgX, StickerView_gif.this.scale_orgY);
                            double length2 = StickerView_gif.this.getLength(StickerView_gif.centerX, StickerView_gif.centerY, (double) event.getRawX(), (double)event.getRawY());
                            double width1 = StickerView_gif.this.getWidth1(StickerView_gif.centerX, StickerView_gif.centerY, StickerView_gif.this.scale_orgX, StickerView_gif.this.scale_orgY);
                            double width2 = StickerView_gif.this.getWidth1(StickerView_gif.centerX, StickerView_gif.centerY, (double) event.getRawX(), (double)event.getRawY());
                            int minSize = StickerView_gif.convertDpToPixel(SELF_SIZE_DP, StickerView_gif.this.getContext());
                            // The pivot is compared in raw screen terms, so the scale handle only
                            // acts while the finger is right of and below it; its bottom-right
                            // placement normally keeps the finger there.
                            if (event.getRawX() <= StickerView_gif.centerX) {
                                return false;
                            }
                            if (event.getRawY() <= StickerView_gif.centerY) {
                                return false;
                            }
                            if (length2 > length) {
                                double abs = Math.abs(event.getRawY() - StickerView_gif.this.scale_orgY);
                                System.out.println("@@@@@@@@@@@");
                                ViewGroup.LayoutParams layoutParams = StickerView_gif.this.getLayoutParams();
                                layoutParams.height = (int) (layoutParams.height + abs);
                                StickerView_gif.this.onResized(false);
                            }
                            else if (length2 < length) {
                                // Example: floor 150 px, height 160, and a 25 px vertical step
                                // while shrinking give max(150, 135) = 150.
                                if (StickerView_gif.this.getLayoutParams().height > minSize / 2) {
                                    System.out.println("!!!!!!!");
                                    double abs2 = Math.abs(event.getRawY() - StickerView_gif.this.scale_orgY);
                                    ViewGroup.LayoutParams layoutParams2 = StickerView_gif.this.getLayoutParams();
                                    layoutParams2.height = (int) Math.max(minSize / 2, layoutParams2.height - abs2);
                                    StickerView_gif.this.onResized(false);
                                }
                            }
                            if (width2 > width1) {
                                System.out.println("^^^^^^^");
                                double abs3 = Math.abs(event.getRawX() - StickerView_gif.this.scale_orgX);
                                event.getRawX();
                                ViewGroup.LayoutParams layoutParams3 = StickerView_gif.this.getLayoutParams();
                                layoutParams3.width = (int) (layoutParams3.width + abs3);
                                StickerView_gif.this.onResized(true);
                            }
                            else if (width2 < width1) {
                                if (StickerView_gif.this.getLayoutParams().width > minSize / 2) {
                                    System.out.println("%%%%%%");
                                    double abs4 = Math.abs(event.getRawX() - StickerView_gif.this.scale_orgX);
                                    event.getRawX();
                                    ViewGroup.LayoutParams layoutParams4 = StickerView_gif.this.getLayoutParams();
                                    layoutParams4.width = (int) Math.max(minSize / 2, layoutParams4.width - abs4);
                                    StickerView_gif.this.onResized(false);
                                }
                            }
                            // Without this re-anchoring, each step would re-add the total distance
                            // from the press and sizes would grow faster than the finger moves.
                            StickerView_gif.this.scale_orgX = event.getRawX();
                            StickerView_gif.this.scale_orgY = event.getRawY();
                            StickerView_gif.this.postInvalidate();
                            StickerView_gif.this.requestLayout();
                            break;
                        }
                        case 1: {
                            System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                            break;
                        }
                    }
                }
                return true;
            }
        };

        this.mTouchlistener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                return false;
            }
        };
        this.init(context);
    }

    /**
     * Third copy of the same setup, for a default style attribute. Its shrink branches fold the
     * size check into the else-if condition, which behaves the same as the nested form in the
     * other copies.
     */
    public StickerView_gif(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.borderInset = 70;
        this.unusedValue = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.this_orgZ = -1.0f;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        this.scale_orgZ = -1.0f;
        this.scale_orgWidth = -1.0;
        this.scale_orgHeight = -1.0;
        this.rotate_orgX = -1.0f;
        this.rotate_orgY = -1.0f;
        this.rotate_newX = -1.0f;
        this.rotate_newY = -1.0f;
        this.move_orgX = -1.0f;
        this.move_orgY = -1.0f;
        this.rotating = false;
        this.doubleClickTimeLimit = 200L;
        this.mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                if (view.getTag().equals("DraggableViewGroup")) {
                    long now = 0L;
                    switch (event.getAction()) {
                        case 0: {
                            StickerView_gif.this.move_orgX = event.getRawX();
                            StickerView_gif.this.move_orgY = event.getRawY();
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onEdit(this);
                            }
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onTop(this);
                            }
                            now = System.currentTimeMillis();
                            // The first press after construction compares against 0, so it always
                            // opens a new window.
                            if (now - StickerView_gif.this.preClicktime > 200L) {
                                StickerView_gif.this.preClicktime = now;
                                break;
                            }
                            if (StickerView_gif.this.operationListener != null) {
                                StickerView_gif.this.operationListener.onClick(event);
                                break;
                            }
                            break;
                        }
                        case 2: {
                            float deltaX = event.getRawX() - StickerView_gif.this.move_orgX;
                            float deltaY = event.getRawY() - StickerView_gif.this.move_orgY;
                            float newX = StickerView_gif.this.getX() + deltaX;
                            float newY = StickerView_gif.this.getY() + deltaY;
                            if (newX < -100.0f) {
                                newX = -100.0f;
                            }
                            if (newX > GifEditor.parentlayout.getWidth() - 150) {
                                newX = GifEditor.parentlayout.getWidth() - 150;
                            }
                            if (newY < -100.0f) {
                                newY = -100.0f;
                            }
                            // The upper bound depends on the parent's current size, so a parent
                            // that has not been laid out yet (height 0) pins y to -50.
                            if (newY > GifEditor.parentlayout.getHeight() - 50) {
                                newY = GifEditor.parentlayout.getHeight() - 50;
                            }
                            StickerView_gif.this.setX(newX);
                            StickerView_gif.this.setY(newY);
                            StickerView_gif.this.move_orgX = event.getRawX();
                            StickerView_gif.this.move_orgY = event.getRawY();
                            break;
                        }
                    }
                }
                else if (view.getTag().equals("iv_rotate")) {
                    StickerView_gif.this.rotating = true;
                    if (event.getAction() == 2) {
                        StickerView_gif.centerX = StickerView_gif.this.getX() + ((View)StickerView_gif.this.getParent()).getX() + StickerView_gif.this.getWidth() / 2.0f;
                        double statusBarHeight = 0.0;
                        int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                        }
                        StickerView_gif.centerY = StickerView_gif.this.getY() + ((View)StickerView_gif.this.getParent()).getY() + statusBarHeight + StickerView_gif.this.getHeight() / 2.0f;
                        StickerView_gif.rotationAngle = Math.atan2(event.getRawY() - StickerView_gif.centerY, event.getRawX() - StickerView_gif.centerX) * 180.0 / 3.141592653589793;
                        // A finger straight left of the center gives atan2(0, -d) = 180 degrees,
                        // so the rotation becomes 45.
                        StickerView_gif.this.setRotation((float)StickerView_gif.rotationAngle - 135.0f);
                        StickerView_gif.this.onRotated();
                        StickerView_gif.this.scale_orgX = event.getRawX();
                        StickerView_gif.this.scale_orgY = event.getRawY();
                        StickerView_gif.this.rotate_orgX = StickerView_gif.this.rotate_newX;
                        StickerView_gif.this.rotate_orgY = StickerView_gif.this.rotate_newY;
                    }
                }
                else if (view.getTag().equals("iv_scale")) {
                    switch (event.getAction()) {
                        case 0: {
                            StickerView_gif.this.this_orgX = StickerView_gif.this.getX();
                            StickerView_gif.this.this_orgY = StickerView_gif.this.getY();
                            StickerView_gif.this.scale_orgX = event.getRawX();
                            StickerView_gif.this.scale_orgY = event.getRawY();
                            StickerView_gif.this.scale_orgWidth = StickerView_gif.this.getLayoutParams().width;
                            StickerView_gif.this.scale_orgHeight = StickerView_gif.this.getLayoutParams().height;
                            StickerView_gif.this.rotate_orgX = event.getRawX();
                            StickerView_gif.this.rotate_orgY = event.getRawY();
                            // On a 300 px wide sticker the pivot is 75 px from its left edge, not
                            // 150.
                            StickerView_gif.centerX = StickerView_gif.this.getX() + ((View)StickerView_gif.this.getParent()).getX() + StickerView_gif.this.getWidth() / 4.0f;
                            double statusBarHeight = 0.0;
                            int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                statusBarHeight = StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                            }
                            StickerView_gif.centerY = StickerView_gif.this.getY() + ((View)StickerView_gif.this.getParent()).getY() + statusBarHeight + StickerView_gif.this.getHeight() / 4.0f;
                            break;
                        }
                        case 2: {
                            StickerView_gif.this.getX();
                            ((View)StickerView_gif.this.getParent()).getX();
                            StickerView_gif.this.getWidth();
                            int identifier = StickerView_gif.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                StickerView_gif.this.getResources().getDimensionPixelSize(identifier);
                            }
                            StickerView_gif.this.getY();
                            ((View)StickerView_gif.this.getParent()).getY();
                            StickerView_gif.this.getHeight();
                            double length = StickerView_gif.this.getLength(StickerView_gif.centerX, StickerView_gif.centerY, StickerView_gif.this.scale_orgX, StickerView_gif.this.scale_orgY);
                            double length2 = StickerView_gif.this.getLength(StickerView_gif.centerX, StickerView_gif.centerY, (double) event.getRawX(), (double)event.getRawY());
                            double width1 = StickerView_gif.this.getWidth1(StickerView_gif.centerX, StickerView_gif.centerY, StickerView_gif.this.scale_orgX, StickerView_gif.this.scale_orgY);
                            double width2 = StickerView_gif.this.getWidth1(StickerView_gif.centerX, StickerView_gif.centerY, (double) event.getRawX(), (double)event.getRawY());
                            int minSize = StickerView_gif.convertDpToPixel(SELF_SIZE_DP, StickerView_gif.this.getContext());
                            if (event.getRawX() <= StickerView_gif.centerX) {
                                return false;
                            }
                            if (event.getRawY() <= StickerView_gif.centerY) {
                                return false;
                            }
                            if (length2 > length) {
                                double abs = Math.abs(event.getRawY() - StickerView_gif.this.scale_orgY);
                                System.out.println("@@@@@@@@@@@");
                                ViewGroup.LayoutParams layoutParams = StickerView_gif.this.getLayoutParams();
                                layoutParams.height = (int) (layoutParams.height + abs);
                                StickerView_gif.this.onResized(false);
                            }
                            else if (length2 < length && StickerView_gif.this.getLayoutParams().height > minSize / 2) {
                                System.out.println("!!!!!!!");
                                double abs2 = Math.abs(event.getRawY() - StickerView_gif.this.scale_orgY);
                                ViewGroup.LayoutParams layoutParams2 = StickerView_gif.this.getLayoutParams();
                                layoutParams2.height = (int) Math.max(minSize / 2, layoutParams2.height - abs2);
                                StickerView_gif.this.onResized(false);
                            }
                            if (width2 > width1) {
                                System.out.println("^^^^^^^");
                                double abs3 = Math.abs(event.getRawX() - StickerView_gif.this.scale_orgX);
                                event.getRawX();
                                ViewGroup.LayoutParams layoutParams3 = StickerView_gif.this.getLayoutParams();
                                layoutParams3.width = (int) (layoutParams3.width + abs3);
                                StickerView_gif.this.onResized(true);
                            }
                            else if (width2 < width1 && StickerView_gif.this.getLayoutParams().width > minSize / 2) {
                                System.out.println("%%%%%%");
                                double abs4 = Math.abs(event.getRawX() - StickerView_gif.this.scale_orgX);
                                event.getRawX();
                                ViewGroup.LayoutParams layoutParams4 = StickerView_gif.this.getLayoutParams();
                                layoutParams4.width = (int) Math.max(minSize / 2, layoutParams4.width - abs4);
                                StickerView_gif.this.onResized(false);
                            }
                            // The anchor moves only on accepted events, since the two early
                            // returns above leave it unchanged.
                            StickerView_gif.this.scale_orgX = event.getRawX();
                            StickerView_gif.this.scale_orgY = event.getRawY();
                            StickerView_gif.this.postInvalidate();
                            StickerView_gif.this.requestLayout();
                            break;
                        }
                        case 1: {
                            System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                            break;
                        }
                    }
                }
                return true;
            }
        };

        this.mTouchlistener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                return false;
            }
        };
        this.init(context);
    }

    /**
     * Scales dp by densityDpi / 180 and truncates toward zero. For example, 26 dp at densityDpi
     * 320 is 26 * 1.777... = 46.2, which gives 46 px.
     */
    private static int convertDpToPixel(final float dp, final Context context) {
        return (int)(dp * (context.getResources().getDisplayMetrics().densityDpi / 180.0f));
    }

    /**
     * Euclidean distance between the two points. The scale gesture only compares two results, and
     * the square root preserves order, so it does not change which branch runs.
     */
    private double getLength(final double x1, final double y1, final double x2, final double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2.0) + Math.pow(x2 - x1, 2.0));
    }

    /**
     * Converts a point to the parent's frame by subtracting the parent's x and y, and logs both
     * offsets at verbose level on every call. Example: point (500, 400) with the parent at (20,
     * 100) gives (480, 300).
     */
    private float[] getRelativePos(final float x, final float y) {
        Log.v("sticker", "getRelativePos getX:" + ((View)this.getParent()).getX());
        Log.v("sticker", "getRelativePos getY:" + ((View)this.getParent()).getY());
        return new float[] { x - ((View)this.getParent()).getX(), y - ((View)this.getParent()).getY() };
    }

    /**
     * Same distance as getLength with the terms summed in the other order; addition commutes, so
     * both return identical values for identical arguments.
     */
    private double getWidth1(final double x1, final double y1, final double x2, final double y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2.0) + Math.pow(y2 - y1, 2.0));
    }

    /**
     * Builds the children, sizes and positions them, and wires their handlers. Every constructor
     * calls it after both listeners exist.
     */
    private void init(final Context context) {
        this.iv_border = new BorderView(context);
        this.iv_scale = new ImageView(context);
        this.iv_delete = new ImageView(context);
        this.iv_edit = new ImageView(context);
        this.iv_rotate = new ImageView(context);
        this.iv_scale.setImageResource(R.drawable.zoom_sticker);
        this.iv_delete.setImageResource(R.drawable.cancel_sticker);
        this.iv_edit.setImageResource(R.drawable.edit_sticker);
        this.iv_rotate.setImageResource(R.drawable.rotate_sticker);
        // mTouchListener switches on these tags, so renaming one here breaks that dispatch unless
        // the listener changes too.
        this.setTag("DraggableViewGroup");
        this.iv_border.setTag("iv_border");
        this.iv_scale.setTag("iv_scale");
        this.iv_delete.setTag("iv_delete");
        this.iv_edit.setTag("iv_edit");
        this.iv_rotate.setTag("iv_rotate");
        this.iv_border.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.gray_back));
        this.iv_border.setAlpha(0.3f);
        final int margin = convertDpToPixel(BUTTON_SIZE_DP, this.getContext()) / 3;
        final int stickerSizePx = convertDpToPixel(SELF_SIZE_DP, this.getContext());
        // The sticker starts as a square of 150 dp; the scale gesture later edits these same
        // LayoutParams objects.
        LayoutParams layoutParams = new LayoutParams(stickerSizePx, stickerSizePx);
        LayoutParams layoutParams2 = new LayoutParams(-1, -1);
        layoutParams2.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams3 = new LayoutParams(-1, -1);
        layoutParams3.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams4 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        // Gravity values are android.view.Gravity bit sums: 85 is BOTTOM|RIGHT (scale), 53 is
        // TOP|RIGHT (delete), 51 is TOP|LEFT (edit) and 83 is BOTTOM|LEFT (rotate). The rotate
        // gesture's 135 degree offset matches that bottom-left spot.
        layoutParams4.gravity = 85;
        LayoutParams layoutParams5 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        layoutParams5.gravity = 53;
        LayoutParams layoutParams6 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        layoutParams6.gravity = 51;
        LayoutParams layoutParams7 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        layoutParams7.gravity = 83;
        this.setLayoutParams(layoutParams);
        // Add order is draw order: the main view first, the translucent border over it, then the
        // four handles on top, so the handles stay visible and get touches first. getMainView runs
        // during construction, before subclass field initializers, so overrides must not depend on
        // their own instance fields.
        this.addView(this.getMainView(), layoutParams2);
        this.addView(this.iv_border, layoutParams3);
        this.addView(this.iv_scale, layoutParams4);
        this.addView(this.iv_delete, layoutParams5);
        this.addView(this.iv_edit, layoutParams6);
        this.addView(this.iv_rotate, layoutParams7);
        // Only the body and the rotate and scale handles use the shared touch listener; delete and
        // edit use click listeners.
        this.setOnTouchListener(this.mTouchListener);
        this.iv_rotate.setOnTouchListener(this.mTouchListener);
        this.iv_scale.setOnTouchListener(this.mTouchListener);
        this.iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener is notified before the sticker is detached, so it still sees the
                // sticker in its parent. operationListener must be non-null here.
                StickerView_gif.this.operationListener.onDelete();
                if (StickerView_gif.this.getParent() != null) {
                    ((ViewGroup)StickerView_gif.this.getParent()).removeView(StickerView_gif.this);
                }
            }
        });
        this.iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Hands the subclass's current text view to the shared editor held by
                // My_Application and opens it for editing. That static editor must exist when edit
                // is tapped.
                My_Application.gifEditor.textView = StickerView_gif.this.getCurrentTextView();
                My_Application.gifEditor.showTextForEdit();
            }
        });
    }

    /**
     * Hook called after each rotation step; it does nothing here.
     */
    protected void onRotated() {
    }

    /**
     * Supplies the text view handed to the editor when the edit handle is tapped.
     */
    public abstract StickerTextView_Gif getCurrentTextView();

    /**
     * Supplies the content view. init adds it once, stretched to fill the sticker inside the
     * margin.
     */
    protected abstract View getMainView();

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Hook called after each scale step that changed a side. The flag is true only when the width
     * grew.
     */
    protected void onResized(final boolean horizontal) {
    }

    /**
     * Editable shows the border and handles; not editable hides them.
     */
    protected void setEditable(boolean editable) { setControlItemsHidden(!editable); }

    /**
     * INVISIBLE keeps each hidden view's layout space, so the main view keeps its margins.
     * Invisible views also receive no touches, so hidden handles stop rotating, scaling, deleting
     * and editing, while the body's own drag listener stays active either way.
     */
    public void setControlItemsHidden(final boolean hidden) {
        View view;
        int visibility;
        if (hidden) {
            view = this.iv_border;
            visibility = INVISIBLE;
        }
        else {
            view = this.iv_border;
            visibility = VISIBLE;
        }
        view.setVisibility(visibility);
        this.iv_scale.setVisibility(visibility);
        this.iv_delete.setVisibility(visibility);
        this.iv_edit.setVisibility(visibility);
        this.iv_rotate.setVisibility(visibility);
    }

    public void setOperationListener(final OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Callbacks from the body and the delete button. onEdit and onTop arrive on every body press,
     * in that order, with the touch listener as argument. onClick arrives on a press within 200 ms
     * of the start of the last tap window. onDelete arrives just before the sticker is removed
     * from its parent.
     */
    public interface OperationListener
    {
        void onClick(MotionEvent p0);

        void onDelete();

        void onEdit(View.OnTouchListener p0);

        void onTop(View.OnTouchListener p0);
    }

    /**
     * Child that fills the same margin box as the main view and draws a 7 px stroked rectangle
     * from its own bounds.
     */
    private class BorderView extends View
    {
        public BorderView(final Context context) {
            super(context);
        }

        public BorderView(final Context context, final AttributeSet set) {
            super(context, set);
        }

        public BorderView(final Context context, final AttributeSet set, final int defStyleAttr) {
            super(context, set, defStyleAttr);
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            super.onDraw(canvas);
            // The cast requires FrameLayout params, which init supplies when it adds this view.
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.getLayoutParams();
            // The inset rectangle built here is replaced edge by edge below. Each edge becomes the
            // view's position in the sticker minus its margin. With a 300 px sticker and 17 px
            // margins, left and top are 17 - 17 = 0 and right is 283 - 17 = 266, which matches the
            // border's own 266 px width.
            final Rect rect = new Rect(StickerView_gif.this.borderInset, StickerView_gif.this.borderInset, canvas.getWidth() - StickerView_gif.this.borderInset, canvas.getHeight() - StickerView_gif.this.borderInset);
            rect.left = this.getLeft() - layoutParams.leftMargin;
            rect.top = this.getTop() - layoutParams.topMargin;
            rect.right = this.getRight() - layoutParams.rightMargin;
            rect.bottom = this.getBottom() - layoutParams.bottomMargin;
            final Paint paint = new Paint();
            paint.setStrokeWidth(7.0f);
            paint.setColor(0);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
    }
}
