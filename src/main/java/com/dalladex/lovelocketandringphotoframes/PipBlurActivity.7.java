package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

public class PipBlurActivity extends AppCompatActivity {

    int boldFlag = 0;
    Context activityContext = this;
    LinearLayout buttonLayout;
    Typeface currentTypeface = Typeface.DEFAULT;
    public StickerTextView_pip textView;
    public static ImageButton textbutton;
    RelativeLayout bottomPanel;
    public static TextView Add_text;
    RelativeLayout mainLayout;

    Uri cameraOutputUri;

    /**
     * Each font button sets currentTypeface and applies it to the current sticker text, bold when
     * boldFlag is 1 and normal for any other value. Ids not listed here do nothing.
     */
    public void settextfont(View view) {
        if (textView != null) {
            switch (view.getId()) {
                case R.id.font0:
                    if (textView == null) {
                        return;
                    }
                    // createFromAsset needs the named file under assets/fonts. A new Typeface is
                    // built on every tap; nothing is cached.
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font1:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font2:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font3:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font4:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font5:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font6:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font7:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font8:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font9:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font10:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font11:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font12:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font13:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font14:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font15:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font16:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font17:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font18:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font19:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font20:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font21:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font22:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font23:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font24:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font25:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font26:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font27:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font28:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font29:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font30:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font31:

                    if (textView == null) {
                        return;
                    }

                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font32:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font33:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font34:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font35:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font36:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                default:
                    break;

            }
        } else {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

        }
    }
    public void showTextForEdit() {
        showDialog();
    }
    public void showDialog() {
        // The dialog gets the current textView, which may be null when no text has been added yet.
        DialogView_WindowPip dialog = new DialogView_WindowPip (activityContext);
        dialog.updatedTextview = textView;
        dialog.show();
    }

    public void text() {

    }

    class MultiTouchListener implements View.OnTouchListener {
        public boolean isRotateEnabled = true;
        public boolean isTranslateEnabled = true;
        public boolean isScaleEnabled = true;
        public float minimumScale = 0.5f;
        public float maximumScale = 10.0f;
        private static final int INVALID_POINTER_ID = -1;
        private int mActivePointerId = -1;
        private float mPrevX;
        private float mPrevY;
        private ScaleGestureDetectorPIP mScaleGestureDetector;


        public MultiTouchListener(){
            mScaleGestureDetector =
                    new ScaleGestureDetectorPIP (new ScaleGestureListener());

        }


        /**
         * Keeps an angle in the range -180 to 180 by one turn of 360. For example, 350 becomes -10
         * and -200 becomes 160; a value more than a full turn outside that range is only brought
         * back part of the way.
         */
        private float adjustAngle(float degrees) {
            if (degrees > 180.0f) {
                degrees -= 360.0f;
            } else if (degrees < -180.0f) {
                degrees += 360.0f;
            }

            return degrees;
        }

        /**
         * The delta is run through the view's matrix so a drag follows the finger even when the
         * view is scaled or rotated; mapVectors leaves translation out and applies only scale and
         * rotation.
         */
        private void adjustTranslation(View view, float deltaX, float deltaY) {
            float[] deltaVector = {deltaX, deltaY};
            view.getMatrix().mapVectors(deltaVector);
            view.setTranslationX(view.getTranslationX() + deltaVector[0]);
            view.setTranslationY(view.getTranslationY() + deltaVector[1]);

            System.out.println("QQQQQQQQQQQQQQQQQQQQQ 1   " + view.getTranslationX()+deltaVector[0]);
            System.out.println("QQQQQQQQQQQQQQQQQQQQQ 2   " + view.getTranslationY()+deltaVector[1]);

            // Keep the view within fixed translation bounds
            if (view.getTranslationX()+deltaVector[0]<=-450){
                // With a delta of -20 and a translation that has just become -440, the test sees
                // -460 and snaps the translation to -450.
                view.setTranslationX(-450);
            }
            if (view.getTranslationX()+deltaVector[0]>=450){
                view.setTranslationX(450);
            }   if (view.getTranslationY()+deltaVector[1]<=-220){
                view.setTranslationY(-220);
            }
            if (view.getTranslationY()+deltaVector[1]>=450){
                view.setTranslationY(450);
            }
        }

        /**
         * Changing the pivot on a scaled or rotated view would make it jump on screen. The
         * top-left corner is mapped before and after the pivot change, and the translation is
         * moved back by the difference, so the picture stays put.
         */
        private void computeRenderOffset(View view, float pivotX, float pivotY) {
            // Exact float equality; if the pivot has not changed there is nothing to make up for.
            if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
                return;
            }

            // Point (0,0) in view coordinates, that is, the top-left corner, is used as the
            // reference point whose screen position must not move.
            float[] prevPoint = {0.0f, 0.0f};
            view.getMatrix().mapPoints(prevPoint);

            view.setPivotX(pivotX);
            view.setPivotY(pivotY);

            float[] currPoint = {0.0f, 0.0f};
            view.getMatrix().mapPoints(currPoint);

            float offsetX = currPoint[0] - prevPoint[0];
            float offsetY = currPoint[1] - prevPoint[1];

            view.setTranslationX(view.getTranslationX() - offsetX);
            view.setTranslationY(view.getTranslationY() - offsetY);
        }

        /**
         * Order matters: the pivot is fixed first, then translation, scale and rotation are
         * applied around the new pivot.
         */
        private void move(View view, TransformInfo info) {
            computeRenderOffset(view, info.pivotX, info.pivotY);
            adjustTranslation(view, info.deltaX, info.deltaY);

            float scale = view.getScaleX() * info.deltaScale;
            // Clamps the product. For example, 0.6 times 0.5 gives 0.3, which is lifted to
            // minimumScale 0.5; 8 times 2 gives 16, which is cut to 10. Y always gets the same
            // value, so the view keeps its aspect ratio.
            scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);

            // The new rotation is the current angle plus the angle between the previous and
            // current span vectors between the fingers.
            float rotation = adjustAngle(view.getRotation() + info.deltaAngle);
            view.setRotation(rotation);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The scale detector gets every event first, so that isInProgress() is current before
            // the drag step checks it.
            mScaleGestureDetector.onTouchEvent(view, event);
            // Each touch hides the control items of the current sticker text and sets the text
            // button and its label back to white, whatever the gesture turns out to be.
            if (textView!=null){
                textView.setControlItemsHidden(true);
            }
             ColorChangeSubButtons();
            setInVisibilityTextViewRelated();
            ScrollViewInvisible();
            // textbutton and Add_text are static fields with no null check here, so they have to
            // be assigned before any touch reaches this listener.
            textbutton.setColorFilter(getResources().getColor(R.color.white));
            Add_text.setTextColor(getResources().getColor(R.color.white));

            // With translation off the event is still consumed and the UI reset above still runs;
            // only the drag tracking is skipped.
            if (!isTranslateEnabled) {
                return true;
            }
            System.out.println("@@@@@@@@@ view tag " + view.getTag());

            int action = event.getAction();
            // getActionMasked() already strips the pointer index bits, so ANDing with the raw
            // action leaves the same action code; ACTION_POINTER_UP is matched by value here and
            // its index is taken from the raw action below.
            int actionMasked = event.getActionMasked() & action;

            if (actionMasked == MotionEvent.ACTION_DOWN) {
                mPrevX = event.getX();
                mPrevY = event.getY();
                mActivePointerId = event.getPointerId(0);
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                // findPointerIndex gives -1 when the tracked id is no longer in the event, for
                // example after UP or CANCEL set it to INVALID_POINTER_ID; the move is then
                // ignored.
                int pointerIndex = event.findPointerIndex(mActivePointerId);

                if (pointerIndex != -1) {
                    float currX = event.getX(pointerIndex);
                    float currY = event.getY(pointerIndex);
                    System.out.println("@@@@@@@@@@@@ mprevx "+currX);
                    System.out.println("@@@@@@@@@@@@ mprevy "+mPrevY);

                    // While a pinch is in progress the scale listener moves the view itself, so a
                    // one-finger drag here would apply the translation twice.
                    if (!mScaleGestureDetector.isInProgress()) {
                        // mPrevX and mPrevY are only set on DOWN and POINTER_UP, not after each
                        // move, so every MOVE delta is taken from the start of the drag and not
                        // from the last event.
                        adjustTranslation(view, currX - mPrevX, currY - mPrevY);
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                mActivePointerId = INVALID_POINTER_ID;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                mActivePointerId = INVALID_POINTER_ID;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                // The index of the lifting pointer sits in the upper bits of the raw action, so it
                // is read from action and not from actionMasked.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == mActivePointerId) {
                    // When the tracked finger lifts, tracking hands over to another finger so a
                    // drag goes on without a jump; with two fingers down the other one is index 0
                    // or 1.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // The previous position is reset to the new finger's coordinates, so the next
                    // move measures its delta from where that finger already is.
                    mPrevX = event.getX(newPointerIndex);
                    mPrevY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
            }

            // Always returns true so the view keeps getting the rest of the gesture, MOVE and UP
            // included.
            return true;
        }

        /**
         * A plain carrier for one pinch step; every field is filled in onScale before move() reads
         * it.
         */
        private class TransformInfo {
            public float deltaX;
            public float deltaY;
            public float deltaScale;
            public float deltaAngle;
            public float pivotX;
            public float pivotY;
            public float minimumScale;
            public float maximumScale;
        }

        /**
         * The pivot and the span vector are saved once in onScaleBegin and are not updated in
         * onScale. Every deltaX, deltaY and angle is therefore measured from the start of the
         * pinch, while the scale factor comes from the detector.
         */
        private class ScaleGestureListener
                extends ScaleGestureDetectorPIP.SimpleOnScaleGestureListener {
            private float mPivotX;
            private float mPivotY;
            private final Vector2D mPrevSpanVector = new Vector2D();

            @Override
            public boolean onScaleBegin(View view, ScaleGestureDetectorPIP detector) {
                mPivotX = detector.getFocusX();
                mPivotY = detector.getFocusY();
                mPrevSpanVector.set(detector.getCurrentSpanVector());
                return true;
            }

            @Override
            public boolean onScale(View view, ScaleGestureDetectorPIP detector) {
                TransformInfo info = new TransformInfo();
                // A disabled transform gets its neutral value: factor 1 for scale, 0 for angle and
                // offsets, so move() leaves that part alone.
                info.deltaScale = isScaleEnabled ? detector.getScaleFactor() : 1.0f;
                info.deltaAngle = isRotateEnabled ?
                        Vector2D.getAngle(mPrevSpanVector, detector.getCurrentSpanVector()) : 0.0f;
                info.deltaX = isTranslateEnabled ? detector.getFocusX() - mPivotX : 0.0f;
                info.deltaY = isTranslateEnabled ? detector.getFocusY() - mPivotY : 0.0f;
                info.pivotX = mPivotX;
                info.pivotY = mPivotY;
                info.minimumScale = minimumScale;
                info.maximumScale = maximumScale;

                move(view, info);

                // Returning false is passed back to ScaleGestureDetectorPIP; what it does with
                // that result is decided in that class.
                return false;
            }
        }
    }
}
