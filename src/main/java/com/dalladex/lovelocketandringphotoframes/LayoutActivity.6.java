/*
 * Lets the user pick one of three photo slots (8, 9 and 10) and pinch, rotate and drag its image,
 * with each slot keeping its own scale, rotation, focus point and Matrix. Each slot's touch
 * listener marks that slot as selected and hides the option panels. It can then swap bitmaps with
 * the slot chosen before it, feeds the event to the slot's detectors, and rebuilds the image
 * matrix from the slot's fields. Slot numbers map to bitmapList index slot minus one, so the list
 * must hold at least ten entries. A separate helper writes a bitmap to a fixed temp file,
 * registers it with MediaStore and keeps its Uri in cameraImageUri.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {
    // Set on touch up, cleared on the next touch down; lets the seek bars sync once per gesture
    boolean isPortrait = true;

    /**
     * False from a touch down through its moves on any of these slots, and true again on
     * ACTION_UP.
     */
    boolean canTouch = true;
    /**
     * When true, the next touch on a slot exchanges its bitmap with slot secondSlot; every
     * listener clears it after one event, so one request covers one touch.
     */
    boolean swapPending = false;

    /**
     * mainImageView is the slot view last touched; previousImageView is the swap partner, recorded
     * when a touch arrived with no swap pending.
     */
    ImageView mainImageView, previousImageView;
    Bitmap swapBitmap;
    /**
     * Slot numbers 8 to 10; bitmapList is read at slot minus one, so slot 8 uses index 7.
     */
    int selectedIndex, secondSlot;
    String currentImageTag;

    LinearLayout backgroundOptions, backgroundOptions2, toolsPanel, animationLayout;

    /**
     * File Uri of the last temp image written by createImageFile4.
     */
    Uri cameraImageUri;

    /**
     * Read once at construction; createImageFile4 uses it to choose the storage directory.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    Context context = this;

    HorizontalScrollView scrollView;
    RelativeLayout overlayLayout;
    /**
     * Ordered by slot, index slot minus one; swaps replace entries in place, so the size never
     * changes.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();

    SeekBar scaleSeekBar;
    SeekBar rotateSeekBar;

    RelativeLayout imageLayout8, imageLayout9, imageLayout10, selectedLayout;
    ImageView imageView8, imageView9, imageView10;

    /**
     * Writes image to a fixed temp100.jpg, replacing the previous file, then inserts a MediaStore
     * row for that path; a null or recycled image, or a failed mkdirs on newer releases, returns
     * before cameraImageUri changes.
     */
    private void createImageFile4(Bitmap image) {
        File storageDir = null;
        // Up to API 24 the file goes under the shared external storage root and a failed mkdirs is
        // ignored; later releases use the app's own external files directory, where a failed
        // mkdirs aborts.
        if (sdkVersion <= Build.VERSION_CODES.N) {
            storageDir = new File(Environment.getExternalStorageDirectory()
                    + "/Love Photo Frame/temp");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
        } else {
            storageDir = new File(getExternalFilesDir(null).getAbsolutePath() + "/temp");
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    return;
                }
            }
        }

        if (image == null || image.isRecycled())
            return;

        // A fixed name means each call overwrites one file instead of piling up new ones.
        String timeStamp = "temp100";

        File newFile = new File(storageDir.getPath()
                + java.io.File.separator + timeStamp + ".jpg");
        // An IOException while recreating the file is only printed; the stream below still opens
        // the same path.
        if (newFile.exists()) {
            if (newFile.delete()) {
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            // PNG ignores the quality argument. Any exception here is swallowed and execution
            // still reaches the MediaStore insert.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
        }

        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, "temp");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, newFile.getAbsolutePath());
        // The stored Uri is a file Uri built from the path; the content Uri that insert returns is
        // discarded.
        cameraImageUri = Uri.fromFile(newFile.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns a new bitmap of source turned by angle degrees; createBitmap sizes the result to the
     * rotated bounds, so a 100x50 source at 90 degrees becomes 50x100. The intermediate
     * createScaledBitmap keeps the source's width and height, so no dimension changes before the
     * rotation.
     */
    public Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bmp2 = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        return Bitmap.createBitmap(bmp2, 0, 0, bmp2.getWidth(), bmp2.getHeight(), matrix, true);
    }

    /**
     * Transform state for slot 8. The listener rebuilds mMatrix8 from the scale, rotation and
     * focus point on every event, and mImageWidth8 and mImageHeight8 give the unscaled size used
     * to find the image centre.
     */
    private Matrix mMatrix8 = new Matrix();
    private float mScaleFactor8 = 1.f;
    private float mRotationDegrees8 = 0.f;
    private float mFocusX8 = 0.f;
    private float mFocusY8 = 0.f;
    private int mImageWidth8;
    private int mImageHeight8;

    /**
     * Each is fed every event slot 8 receives; if one is still null, the call throws and the catch
     * skips the matrix update for that event.
     */
    private ScaleGestureDetector mScaleDetector8;
    private RotateGestureDetector mRotateDetector8;
    private MoveGestureDetector mMoveDetector8;
    private GestureDetector gestureDetector8;

    /**
     * Slot 9 state, used exactly like the slot 8 fields above.
     */
    private Matrix mMatrix9 = new Matrix();
    private float mScaleFactor9 = 1.f;
    private float mRotationDegrees9 = 0.f;
    private float mFocusX9 = 0.f;
    private float mFocusY9 = 0.f;
    private int mImageWidth9;
    private int mImageHeight9;

    private ScaleGestureDetector mScaleDetector9;
    private RotateGestureDetector mRotateDetector9;
    private MoveGestureDetector mMoveDetector9;
    private GestureDetector gestureDetector9;

    /**
     * Slot 10 state, same layout as slots 8 and 9.
     */
    private Matrix mMatrix10 = new Matrix();
    private float mScaleFactor10 = 1.f;
    private float mRotationDegrees10 = 0.f;
    private float mFocusX10 = 0.f;
    private float mFocusY10 = 0.f;
    private int mImageWidth10;
    private int mImageHeight10;

    private ScaleGestureDetector mScaleDetector10;
    private RotateGestureDetector mRotateDetector10;
    private MoveGestureDetector mMoveDetector10;
    private GestureDetector gestureDetector10;

    /**
     * Handles every event on slot 8: selects it, hides the panels, performs or arms a swap, starts
     * the animation and then applies the gesture transform.
     */
    public View.OnTouchListener mTouchListener8 = new View.OnTouchListener() {
        @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Slot 8's layout is shown after makeselectionInvisible runs, so this visibility holds
            // whatever that call changed.
            makeselectionInvisible();
            selectedLayout = imageLayout8;
            selectedLayout.setVisibility(View.VISIBLE);

            // Raises the touched image above the overlapping slots so it draws and receives
            // touches on top.
            view.bringToFront();
            // getAction is not masked, so secondary-pointer down and up codes match none of these
            // cases and leave canTouch unchanged.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    canTouch = true;
                    break;

                }
                case MotionEvent.ACTION_DOWN: {
                    canTouch = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    canTouch = false;
                    break;
                }
            }

            // These panels are hidden on every event, moves included, not only on the first down.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // Set before the swap check, so the branch below compares secondSlot against this
            // slot's number.
            mainImageView = imageView8;
            selectedIndex = 8;

            // A pending swap exchanges this slot's bitmap with the previously chosen slot's
            if (swapPending) {
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with secondSlot 9 touched before this slot 8: prev takes index 7 and
                    // swapBitmap index 8; after the two remove/add pairs, index 7 holds slot 9's
                    // old bitmap and index 8 holds slot 8's.
                    Bitmap prev = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(prev);

                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, prev);
                    // Called after bitmapList is updated, so both slots are re-initialised against
                    // the swapped order.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            } else {
                // mainImageView was just set to imageView8, so previousImageView and secondSlot
                // both name this slot as the partner for a later swap.
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared even after the same-slot toast, so a swap must be re-armed; the moves that
            // follow a swap take the else branch.
            swapPending = false;

            currentImageTag = "image8";

            if (currentImageTag.equals("image8")) {
                try {
                    mScaleDetector8.onTouchEvent(event);
                    mRotateDetector8.onTouchEvent(event);
                    mMoveDetector8.onTouchEvent(event);
                    gestureDetector8.onTouchEvent(event);

                    // Example: a 200x100 image at scale 1.5 is 300x150 with centre (150, 75); with
                    // focus (400, 300) the translate is (250, 225), which puts that centre on the
                    // focus point.
                    float scaledImageCenterXF = (mImageWidth8 * mScaleFactor8) / 2.f;
                    float scaledImageCenterYF = (mImageHeight8 * mScaleFactor8) / 2.f;

                    mMatrix8.reset();
                    mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                    // Rotating about the scaled centre leaves the centre in place, so the
                    // translate that follows still lands it exactly on the focus point.
                    mMatrix8.postRotate(mRotationDegrees8, scaledImageCenterXF, scaledImageCenterYF);
                    mMatrix8.postTranslate(mFocusX8 - scaledImageCenterXF, mFocusY8 - scaledImageCenterYF);

                    ImageView imgView = (ImageView) view;
                    imgView.setImageMatrix(mMatrix8);
                    // The seek bars sync only on the first down of a gesture: isPortrait turns
                    // false here and true again on up.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs after this event, reading the current scale: 1.0
                                        // gives progress 100000 and 0.25 gives 25000.
                                        scaleSeekBar.setProgress((int) (mScaleFactor8 * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cast truncates, so 30.9 degrees shows as 30.
                                        rotateSeekBar.setProgress((int) mRotationDegrees8);
                                    }
                                });
                            }
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;
                            break;

                    }
                } catch (Exception e) {
                }
            }

            // Returning true claims the gesture, so this view keeps receiving the move and up
            // events that follow.
            return true;
        }
    };
    /**
     * Same flow as slot 8, using slot 9's layout, view and transform fields.
     */
    public View.OnTouchListener mTouchListener9 = new View.OnTouchListener() {
        @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = imageLayout9;

            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    canTouch = true;
                    break;

                }
                case MotionEvent.ACTION_DOWN: {
                    canTouch = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    canTouch = false;
                    break;
                }
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            mainImageView = imageView9;
            // With secondSlot 8 armed, touching this slot exchanges bitmapList indices 8 and 7.
            selectedIndex = 9;

            // A pending swap exchanges this slot's bitmap with the previously chosen slot's
            if (swapPending) {
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap prev = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(prev);

                    // Each remove/add pair leaves the list size unchanged, so the second pair's
                    // index is not shifted by the first.
                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, prev);
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            } else {
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;

            currentImageTag = "image9";

            if (currentImageTag.equals("image9")) {
                try {
                    mScaleDetector9.onTouchEvent(event);
                    mRotateDetector9.onTouchEvent(event);
                    mMoveDetector9.onTouchEvent(event);
                    gestureDetector9.onTouchEvent(event);

                    // Example: a 400x400 image at scale 0.5 gives centre (100, 100); focus (100,
                    // 100) needs no translate.
                    float scaledImageCenterXF = (mImageWidth9 * mScaleFactor9) / 2.f;
                    float scaledImageCenterYF = (mImageHeight9 * mScaleFactor9) / 2.f;

                    mMatrix9.reset();
                    mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                    mMatrix9.postRotate(mRotationDegrees9, scaledImageCenterXF, scaledImageCenterYF);
                    mMatrix9.postTranslate(mFocusX9 - scaledImageCenterXF, mFocusY9 - scaledImageCenterYF);

                    ImageView imgView = (ImageView) view;
                    imgView.setImageMatrix(mMatrix9);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The runnable reads mScaleFactor9 when it runs, not when
                                        // it is posted, so a scale changed by this event is what
                                        // the bar shows.
                                        scaleSeekBar.setProgress((int) (mScaleFactor9 * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees9);
                                    }
                                });
                            }
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;

                            break;
                    }
                } catch (Exception e) {
                }
            }
            return true;
        }
    };
    /**
     * Same flow for slot 10, which reads bitmapList index 9; the list needs ten entries before
     * this slot is touched.
     */
    public View.OnTouchListener mTouchListener10 = new View.OnTouchListener() {
        @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = imageLayout10;
            selectedLayout.setVisibility(View.VISIBLE);

            view.bringToFront();

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    canTouch = true;
                    break;

                }
                case MotionEvent.ACTION_DOWN: {
                    canTouch = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    canTouch = false;
                    break;
                }
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);

            mainImageView = imageView10;
            selectedIndex = 10;

            // A pending swap exchanges this slot's bitmap with the previously chosen slot's
            if (swapPending) {
                // Touching the armed slot again only shows the toast, and swapPending is still
                // cleared below.
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap prev = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(prev);

                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, prev);
                    // Both slot numbers are re-initialised even when one of them is 8 or 9, whose
                    // listeners are separate.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            } else {
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;

            currentImageTag = "image10";

            if (currentImageTag.equals("image10")) {
                try {
                    mScaleDetector10.onTouchEvent(event);
                    mRotateDetector10.onTouchEvent(event);
                    mMoveDetector10.onTouchEvent(event);
                    gestureDetector10.onTouchEvent(event);

                    // Example: a 300x200 image at scale 2 gives centre (300, 200); focus (500,
                    // 400) translates by (200, 200).
                    float scaledImageCenterXF = (mImageWidth10 * mScaleFactor10) / 2.f;
                    float scaledImageCenterYF = (mImageHeight10 * mScaleFactor10) / 2.f;

                    mMatrix10.reset();
                    mMatrix10.postScale(mScaleFactor10, mScaleFactor10);
                    mMatrix10.postRotate(mRotationDegrees10, scaledImageCenterXF, scaledImageCenterYF);
                    mMatrix10.postTranslate(mFocusX10 - scaledImageCenterXF, mFocusY10 - scaledImageCenterYF);

                    ImageView imgView = (ImageView) view;
                    imgView.setImageMatrix(mMatrix10);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The factor 100000 maps scale to progress, so the bar's
                                        // range must cover scale times 100000 for the position to
                                        // be shown.
                                        scaleSeekBar.setProgress((int) (mScaleFactor10 * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees10);
                                    }
                                });
                            }
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;
                            break;

                    }
                } catch (Exception e) {
                }
            }

            // Events are always consumed, even when the transform work above threw and was
            // skipped.
            return true;
        }
    };
}
