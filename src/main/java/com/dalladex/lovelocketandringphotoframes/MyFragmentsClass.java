/*
 * Builds a two-photo frame screen. The frame bitmap is scaled to the screen and one of twenty
 * layouts is inflated, chosen by the "cat" and "layoutid" arguments. Touching an empty photo slot
 * opens an image picker. onActivityResult decodes the pick, fits it into half the screen, shows it
 * through an image matrix and creates that slot's gesture detectors. After that, pinch, rotate and
 * drag gestures on a slot, or the zoom and rotation seek bars through zoomImage and rotateImage,
 * change that slot's scale, angle and focus fields, and the matrix is rebuilt from them. The field
 * selected routes flips, effects and seek bar calls to one slot, and bitmaps are shared with other
 * screens through static fields of SlideApplicationmain and EditSingleImage.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class MyFragmentsClass extends Fragment {
    /**
     * Request codes passed to startActivityForResult by the two picker methods and matched in
     * onActivityResult, so each picked image goes to the slot that asked for it. The two values
     * must stay different.
     */
    public static final int First_image = 10;
    public static final int Second_image = 11;
    String cat;
    private MoveGestureDetector mMoveDetector, mMoveDetector1;
    private RotateGestureDetector mRotateDetector, mRotateDetector1;
    private ShoveGestureDetector mShoveDetector, mShoveDetector1;
    private ScaleGestureDetector mScaleDetector, mScaleDetector1;
    ImageView firstImageView;
    ImageView secondImageView;
    // copies of the loaded images, used to restore them before flipping
    Bitmap temp1, temp2;
    Context context;
    /**
     * Index from the fragment arguments; onCreateView only inflates a layout for values 0 to 9.
     */
    private int layoutId = 0;
    View view = null;
    Bitmap firstImageBitmap, secondImageBitmap;
    /**
     * Set by the two slot touch listeners: false when the first slot is touched, true when the
     * second is.
     */
    boolean isSecondImageTouched = false;
    boolean isPrepared = false,isLoaded=false;
    /**
     * Which slot the editing calls act on. A value of 1 means the first image, and every other
     * value means the second. It is set when an image is loaded and on every touch of a loaded
     * slot.
     */
    int selected = 1;

    /**
     * Pixel sizes of the resized bitmaps, stored in onActivityResult. Every matrix rebuild uses
     * them to find the centre of the scaled image.
     */
    private int mImageWidth, mImageHeight, mImageWidth1, mImageHeight1;
    /**
     * Image matrix of the first slot. After loading, it is always rebuilt from mScaleFactor,
     * mRotationDegrees and mFocusX/mFocusY rather than changed step by step.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Current zoom of the first image. It starts at 1.3 on every load, and pinch gestures keep it
     * between 0.1 and 3.5.
     */
    private float mScaleFactor = 1.3f;
    private float mRotationDegrees = 0.f;
    /**
     * View point, in pixels, where the centre of the scaled image is placed. Drag gestures move
     * it.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Passed to ImageView.setAlpha(int), so its range is 0 to 255.
     */
    private int mAlpha = 0xFF; // 255

    /**
     * Same transform state as the fields above, for the second slot. It is reset in the
     * Second_image branch of onActivityResult.
     */
    private Matrix mMatrix1 = new Matrix();
    private float mScaleFactor1 = 1.3f;
    private float mRotationDegrees1 = 0.f;
    private float mFocusX1 = 0.f;
    private float mFocusY1 = 0.f;
    private int mAlpha1 = 0xFF; // 255

    /**
     * Created on each image load. They are only written by ScaleLitener and ScaleLitener1.
     */
    Matrix firstScaleMatrix, secondScaleMatrix;

    RelativeLayout firstRootLayout;
    String pendingPath = null;
    boolean isZooming = false;
    Bitmap frame;


    ScaleGestureDetector matrixScaleDetector, matrixScaleDetector2;
    /**
     * Last seek bar values after dividing by the progress scale: 100000 for zoom, 1000 for
     * rotation.
     */
    float firstZoomProgress = 1;
    float secondZoomProgress = 1;
    float firstRotationProgress = 0;
    float secondRotationProgress = 0;
    /**
     * Display size in pixels, read in onCreateView. onActivityResult fits each picked image into
     * half of it, so onCreateView must run first.
     */
    int screenWidth, screenHeight;
    RelativeLayout frameLayout;

    /**
     * Returns a mirrored copy of d. Type 1 uses preScale(1, -1), which turns the image upside
     * down. Type 2 uses preScale(-1, 1), which swaps left and right. Any other type returns null
     * without touching d.
     */
    public static Bitmap flip(Bitmap d, int type) {
        Matrix m = new Matrix();
        if (type == 1) {
            m.preScale(1, -1);
        } else if (type == 2) {
            m.preScale(-1, 1);
        } else {
            return null;
        }
        // The output keeps d's width and height because the matrix only negates one axis. The true
        // argument turns on bilinear filtering.
        return Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, true);
    }

    /**
     * Puts the originally loaded bitmap (temp1 or temp2) back into the selected slot. It then
     * draws the view's drawable onto a new ARGB_8888 bitmap of the drawable's intrinsic size,
     * stores that copy in SlideApplicationmain.temp1 or temp2, and finally calls the matching
     * EditSingleImage method. The copy is taken after setImageBitmap, so it always holds the
     * original image and not a flipped or filtered one.
     */
    public void bit() {
        if (selected == 1) {
            firstImageView.setImageBitmap(temp1);
            Drawable d = firstImageView.getDrawable();
            // Bitmap.createBitmap throws if the intrinsic width or height is zero or less. This
            // happens, for example, when no image has been loaded into the slot yet.
            SlideApplicationmain.temp1 = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(SlideApplicationmain.temp1);
            d.draw(c);
            EditSingleImage.getOriginalImage();
        } else {
            secondImageView.setImageBitmap(temp2);
            Drawable d = secondImageView.getDrawable();
            SlideApplicationmain.temp2 = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(SlideApplicationmain.temp2);
            d.draw(c);
            EditSingleImage.getOriginalImage1();
        }
    }

    /**
     * Mirrors the selected slot left to right. bit() first resets the shared copies. The working
     * bitmap then becomes a mirror of the original load, and the view shows a mirror of
     * SlideApplicationmain.flip_bitmap1 or flip_bitmap2 instead of the working bitmap itself.
     */
    public void flipImageHorizontally() {
        // selected is read once, so both the bit() call and the branch below act on the same slot.
        int type = selected;
        bit();
        if (type == 1) {
            firstImageBitmap = flip(temp1, 2);
            firstImageView.setImageBitmap(flip(SlideApplicationmain.flip_bitmap1, 2));
        } else {

            secondImageBitmap = flip(temp2, 2);
            secondImageView.setImageBitmap(flip(SlideApplicationmain.flip_bitmap2, 2));
        }
    }

    /**
     * Resets the selected slot through bit(). It then makes the working bitmap the originally
     * loaded one again, and has the view show SlideApplicationmain.flip_bitmap1 or flip_bitmap2 as
     * stored.
     */
    public void flipImageVertically() {
        int type = selected;
        bit();
        if (type == 1) {
            firstImageBitmap = temp1;
            firstImageView.setImageBitmap(SlideApplicationmain.flip_bitmap1);
        } else {
            secondImageBitmap = temp2;
            secondImageView.setImageBitmap(SlideApplicationmain.flip_bitmap2);
        }
    }

    /**
     * Shows the current working bitmap of the selected slot. It then copies what the view draws
     * into SlideApplicationmain.first_image or second_image, as a new ARGB_8888 bitmap of the
     * drawable's intrinsic size. The IsSwap argument is not read.
     */
    public void getOriginalImage(boolean IsSwap) {
        Drawable img;
        Canvas c;
        if (selected == 1) {
            firstImageView.setImageBitmap(firstImageBitmap);
            img = firstImageView.getDrawable();
            SlideApplicationmain.first_image = SlideApplicationmain.first_image = Bitmap.createBitmap(img.getIntrinsicWidth(), img.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(SlideApplicationmain.first_image);
        } else {
            secondImageView.setImageBitmap(secondImageBitmap);
            img = secondImageView.getDrawable();
            SlideApplicationmain.second_image = SlideApplicationmain.second_image = Bitmap.createBitmap(img.getIntrinsicWidth(), img.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(SlideApplicationmain.second_image);
        }
        img.draw(c);

    }

    /**
     * Asks the runtime to run pending finalizers and then to collect garbage. Both calls are only
     * requests to the JVM.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills processInfo with the state of the calling process, which includes its
            // importance level.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Handles the picker result for either slot. The image is decoded from the returned content
     * URI and rejected if it is unreadable or 10 pixels or fewer on a side. It is resized to fit
     * half the screen and published to the shared static fields. The slot's transform is then
     * reset and centred, the seek bars are synced, and the slot's gesture detectors are created.
     */
    @Override public void onActivityResult(int reqcode, int resultcode, android.content.Intent data)
    {
        // Code to run when the gallery is called and the image is selected.
        if(reqcode==First_image && resultcode==Activity.RESULT_OK)
        {
            // data is only read after RESULT_OK. A result with no URI is ignored, and the slot
            // keeps whatever it showed before.
            Uri uri= data.getData();
            if(uri == null)
                return;
            try
            {
                InputStream inputStream=null;
                try {
                    // The stream comes from the content resolver, so gallery and file-provider
                    // URIs both work. If opening fails, the stack trace is printed and decoding
                    // goes ahead.
                    inputStream = getActivity().getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                firstImageBitmap= BitmapFactory.decodeStream(inputStream);
                try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }

                // BitmapFactory returns null when it cannot decode. Tiny images are rejected too:
                // a 10x400 image fails because its width is not above 10.
                if(firstImageBitmap==null|| firstImageBitmap.getWidth()<=10||firstImageBitmap.getHeight()<=10){
                    Toast.makeText(context,"Incompatible image",Toast.LENGTH_SHORT).show();
                    return;
                }


                // Loading an image makes it the target of later seek bar and flip calls.
                selected =1;
                // Example: on a 1080x2160 screen the bound is 540x1080, so a 3000x2000 photo
                // becomes 540x360.
                firstImageBitmap=resizeImageToNewSize(firstImageBitmap,screenWidth/2,screenHeight/2);
                // temp1 points to the same bitmap as firstImageBitmap at this point. bit() later
                // restores the view from it.
                temp1 = firstImageBitmap;
                SlideApplicationmain.isFirst=true;
                SlideApplicationmain.first_image=firstImageBitmap;
                SlideApplicationmain.effect_firstImage=firstImageBitmap;
                firstImageView.setImageBitmap(firstImageBitmap);
                // Each load also gets a fresh firstScaleMatrix and a fresh matrixScaleDetector,
                // built a few lines below.
                firstScaleMatrix = new Matrix();

                // Clears any zoom, rotation or position left from the previous image in this slot,
                // so the new picture starts from the defaults.
                mMatrix = new Matrix();
                mScaleFactor = 1.3f;
                mRotationDegrees = 0.f;
                mFocusX = 0.f;
                mFocusY = 0.f;
                mAlpha = 0xFF; // 255

                mImageWidth = firstImageBitmap.getWidth();
                mImageHeight = firstImageBitmap.getHeight();
                // Centres the zoomed image on the bitmap's own centre. Example: a 540x360 bitmap
                // at 1.3 gives focus (270, 180) and a translation of (270 - 351, 180 - 234) =
                // (-81, -54). The image then grows equally on every side.
                mFocusX = mImageWidth / 2f;
                mFocusY = mImageHeight / 2f;
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor) / 2f,mFocusY - (mImageHeight * mScaleFactor) / 2f);
                firstImageView.setImageMatrix(mMatrix);
                // Replaces the picker-opening listener set in onCreateView. From now on, touches
                // on this slot edit the image instead of opening the picker again.
                firstImageView.setOnTouchListener(mTouchListener);
                // The zoom seek bar uses 100000 steps per unit of scale, so a scale of 2.0 is
                // progress 200000. zoomImage divides by the same number.
                final int zoomProgress = (int) (mScaleFactor*100000);
                // post queues the update on the seek bar's message queue, so it runs on the UI
                // thread after the current work finishes.
                EditSingleImage.zoomSeekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        EditSingleImage.zoomSeekBar.setProgress(zoomProgress);
                    }
                });
                // Rotation uses 1000 steps per degree. After a reset the angle is 0, so this sends
                // 0.
                final int rotationProgress = (int) (mRotationDegrees*1000);
                EditSingleImage.rotateSeekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        EditSingleImage.rotateSeekBar.setProgress(rotationProgress);
                    }
                });

                // The touch listener feeds these detectors. They are only created here, so
                // mTouchListener cannot work until an image has loaded in this slot.
                mScaleDetector = new ScaleGestureDetector(getActivity(), new MyFragmentsClass.ScaleListener());
                mRotateDetector = new RotateGestureDetector(getActivity(), new MyFragmentsClass.RotateListener());
                mMoveDetector = new MoveGestureDetector(getActivity(), new MyFragmentsClass.MoveListener());
                mShoveDetector = new ShoveGestureDetector(getActivity(), new MyFragmentsClass.ShoveListener());
                matrixScaleDetector=new ScaleGestureDetector(getActivity(), new ScaleLitener());


            }
            catch(Exception ex)
            {
                // Any exception thrown during loading ends here. Fields already assigned before
                // the failure keep their new values.
                Toast.makeText(getActivity(),"Incompatible image",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Code to run when the gallery is called and the image is selected.
        else if(reqcode==Second_image && resultcode==Activity.RESULT_OK)
        {
            // Same steps as the first slot, using the Second_image request code, the "1" fields,
            // mTouchListener1 and the "1" listener classes.
            Uri uri= data.getData();
            if(uri == null)
                return;
            try
            {
                InputStream inputStream=null;
                try {
                    inputStream = getActivity().getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                secondImageBitmap= BitmapFactory.decodeStream(inputStream);
                try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }

                if(secondImageBitmap==null|| secondImageBitmap.getWidth()<=10||secondImageBitmap.getHeight()<=10){
                    Toast.makeText(context,"Incompatible image",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Loading the second image sets selected to 2, so later seek bar and flip calls
                // act on this slot.
                selected =2;
                secondImageBitmap=resizeImageToNewSize(secondImageBitmap,screenWidth/2,screenHeight/2);
                temp2 = secondImageBitmap;
                // SlideApplicationmain.isFirst follows selected: true for the first slot and false
                // for the second.
                SlideApplicationmain.isFirst=false;
                SlideApplicationmain.second_image=secondImageBitmap;
                SlideApplicationmain.effect_secongImage=secondImageBitmap;
                secondImageView.setImageBitmap(secondImageBitmap);
                secondScaleMatrix = new Matrix();
                mMatrix1 = new Matrix();
                mScaleFactor1 = 1.3f;
                mRotationDegrees1 = 0.f;
                mFocusX1 = 0.f;
                mFocusY1 = 0.f;
                mAlpha1 = 0xFF; // 255

                mImageWidth1 = secondImageBitmap.getWidth();
                mImageHeight1 = secondImageBitmap.getHeight();
                mFocusX1 = mImageWidth1 / 2f;
                mFocusY1 = mImageHeight1 / 2f;
                mMatrix1.postScale(mScaleFactor1, mScaleFactor1);
                mMatrix1.postTranslate(mFocusX1 - (mImageWidth1 * mScaleFactor1) / 2f,mFocusY1 - (mImageHeight1 * mScaleFactor1) / 2f);
                secondImageView.setImageMatrix(mMatrix1);
                secondImageView.setOnTouchListener(mTouchListener1);

                final int zoomProgress = (int) (mScaleFactor1*100000);
                EditSingleImage.zoomSeekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        EditSingleImage.zoomSeekBar.setProgress(zoomProgress);
                    }
                });
                final int rotationProgress = (int) (mRotationDegrees1*1000);
                EditSingleImage.rotateSeekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        EditSingleImage.rotateSeekBar.setProgress(rotationProgress);
                    }
                });
                mScaleDetector1 = new ScaleGestureDetector(getActivity(), new MyFragmentsClass.ScaleListener1());
                mRotateDetector1 = new RotateGestureDetector(getActivity(), new MyFragmentsClass.RotateListener1());
                mMoveDetector1 = new MoveGestureDetector(getActivity(), new MyFragmentsClass.MoveListener1());
                mShoveDetector1 = new ShoveGestureDetector(getActivity(), new MyFragmentsClass.ShoveListener1());

                matrixScaleDetector2=new ScaleGestureDetector(getActivity(), new ScaleLitener1());
            }
            catch(Exception ex)
            {Toast.makeText(getActivity(),"Incompatible image",Toast.LENGTH_SHORT).show();return;}
        }

    }

    /**
     * Releases the native pixel memory of the fragment's bitmaps and requests collection before
     * the superclass tears the fragment down.
     */
    @Override
    public void onDestroy() {
        if (firstImageBitmap != null) firstImageBitmap.recycle();
        if (secondImageBitmap != null) secondImageBitmap.recycle();
        if (temp1 != null) temp1.recycle();
        if (temp2 != null) temp2.recycle();
        if (frame != null) frame.recycle();
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();

        super.onDestroy();
    }

    /**
     * Reads "layoutid" and "cat" from the arguments, so the fragment must be created with a Bundle
     * that holds both. It sizes the shared frame bitmap to the screen the first time it is needed
     * and inflates the layout picked by cat and layoutId. It then sizes the "rel" container to the
     * frame and makes each photo slot open the picker on touch.
     */
    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();

        // getArguments returns null if no Bundle was set, so the fragment must always be given
        // one.
        layoutId = bundle.getInt("layoutid");
        cat = bundle.getString("cat");
        context = getActivity();


        // Screen size is stored here and reused by onActivityResult when fitting picked images.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        float density = getResources().getDisplayMetrics().density;

        // The frame is decoded only while the shared field is null, so every later fragment reuses
        // the same scaled frame.
        if(SlideApplicationmain.frameBitmap==null){
            frame = BitmapFactory.decodeResource(getResources(), R.drawable.locketd_1);
            // The height bound is the screen height minus 130 times the display density.
            // resizeImageToNewSize keeps the frame's aspect ratio inside that box.
            frame = resizeImageToNewSize(frame,screenWidth,(int) (screenHeight - 130*density));
            SlideApplicationmain.frameBitmap=frame;
        }
        // A switch on a String throws NullPointerException when cat is null. Only "locket_double"
        // and "ring_double" with layoutId 0 to 9 inflate a layout here.
        switch (cat) {
            case "locket_double":
                switch (layoutId) {
                    case 0:
                        view = inflater.inflate(R.layout.locket_double1, container, false);
                        // Only the first layout of each category also sizes an element with id
                        // root1, matching it to the frame bitmap.
                        firstRootLayout = view.findViewById(R.id.root1);
                        firstRootLayout.getLayoutParams().width = SlideApplicationmain.frameBitmap.getWidth();
                        firstRootLayout.getLayoutParams().height = SlideApplicationmain.frameBitmap.getHeight();
                        break;
                    case 1:
                        view = inflater.inflate(R.layout.locket_double2, container, false);
                        break;
                    case 2:
                        view = inflater.inflate(R.layout.locket_double3, container, false);
                        break;
                    case 3:
                        view = inflater.inflate(R.layout.locket_double4, container, false);
                        break;
                    case 4:
                        view = inflater.inflate(R.layout.locket_double5, container, false);
                        break;
                    case 5:
                        view = inflater.inflate(R.layout.locket_double6, container, false);
                        break;
                    case 6:
                        view = inflater.inflate(R.layout.locket_double7, container, false);
                        break;
                    case 7:
                        view = inflater.inflate(R.layout.locket_double8, container, false);
                        break;
                    case 8:
                        view = inflater.inflate(R.layout.locket_double9, container, false);
                        break;
                    case 9:
                        view = inflater.inflate(R.layout.locket_double10, container, false);
                        break;

                }
                break;
            case "ring_double":
                switch (layoutId) {
                    case 0:
                        view = inflater.inflate(R.layout.ring_double1, container, false);
                        firstRootLayout = view.findViewById(R.id.root1);
                        firstRootLayout.getLayoutParams().width = SlideApplicationmain.frameBitmap.getWidth();
                        firstRootLayout.getLayoutParams().height = SlideApplicationmain.frameBitmap.getHeight();
                        break;
                    case 1:
                        view = inflater.inflate(R.layout.ring_double2, container, false);
                        break;
                    case 2:
                        view = inflater.inflate(R.layout.ring_double3, container, false);
                        break;
                    case 3:
                        view = inflater.inflate(R.layout.ring_double4, container, false);
                        break;
                    case 4:
                        view = inflater.inflate(R.layout.ring_double5, container, false);
                        break;
                    case 5:
                        view = inflater.inflate(R.layout.ring_double6, container, false);
                        break;
                    case 6:
                        view = inflater.inflate(R.layout.ring_double7, container, false);
                        break;
                    case 7:
                        view = inflater.inflate(R.layout.ring_double8, container, false);
                        break;
                    case 8:
                        view = inflater.inflate(R.layout.ring_double9, container, false);
                        break;
                    case 9:
                        view = inflater.inflate(R.layout.ring_double10, container, false);
                        break;

                }
                // Printed on each ring_double inflation, with the category and layout index.
                System.out.println("@@@@@@@@@@@@@@ entered " + cat+"#############" + " val " + layoutId);

                break;

        }


        // Every inflated layout must contain imageview1, imageview2 and rel. The lines below use
        // all three without null checks.
        firstImageView = (ImageView) view.findViewById(R.id.imageview1);
        secondImageView = (ImageView) view.findViewById(R.id.imageview2);
        frameLayout=(RelativeLayout)view.findViewById(R.id.rel);


        // The container takes the exact pixel size of the scaled frame, so the photo slots line up
        // with the frame on every screen.
        frameLayout.getLayoutParams().width = SlideApplicationmain.frameBitmap.getWidth();
        frameLayout.getLayoutParams().height = SlideApplicationmain.frameBitmap.getHeight();
        // Until an image is loaded, any touch event on a slot opens the picker. Returning false
        // does not consume the event.
        firstImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                selectFirstImageFromGallery();
                return false;
            }
        });

        secondImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                selectSecondImageFromGallery();
                return false;
            }
        });
        return view;
    }

    /**
     * Scales image by one factor so it fits inside maxWidth x maxHeight while keeping its aspect
     * ratio, and may scale it up. Example: 2000x1000 into 540x960 gives min(0.27, 0.96) = 0.27, so
     * 540x270. A 200x100 image into the same box gives factor 2.7, also 540x270.
     */
    public Bitmap resizeImageToNewSize(Bitmap image, int maxWidth, int maxHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        float width1 = maxWidth;
        float height1 = maxHeight;
        // The factor is only computed when the size differs from the bounds. An image that already
        // matches exactly is copied at the same size.
        if (height != maxHeight || width != maxWidth) {
            float min = Math.min(width1 / ((float) width), height1 / ((float) height));
            width1 = width * min;
            height1 = height * min;
        }
        // The float sizes are cut to whole pixels, so a result can fall up to one pixel short of
        // the bound.
        return Bitmap.createScaledBitmap(image, (int) width1, (int) height1, true);
    }

    /**
     * Opens a chooser for any image type using ACTION_GET_CONTENT. The result arrives in
     * onActivityResult under First_image.
     */
    public void selectFirstImageFromGallery() {
        Intent i= new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP is added to the inner intent, and the chooser wraps that
        // intent.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i,"Select Picture"),First_image);
    }


    /**
     * Same as selectFirstImageFromGallery, but the result arrives under Second_image.
     */
    public void selectSecondImageFromGallery() {
        Intent i= new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i,"Select Picture"),Second_image);
    }

    /**
     * Shows the effect bitmap that another screen stores in SlideApplicationmain for the selected
     * slot.
     */
    public void setEffectImage() {
        if (selected == 1) {
            firstImageView.setImageBitmap(SlideApplicationmain.effect_firstImage);
        } else {
            secondImageView.setImageBitmap(SlideApplicationmain.effect_secongImage);
        }
    }


    /**
     * Pinch listener for the first slot. The factor is multiplied in, so gestures accumulate: 1.3
     * followed by a 1.5 pinch gives 1.95. The result is clamped to 0.1 to 3.5. The matrix itself
     * is rebuilt afterwards by mTouchListener.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 3.5f));

            // Keeps the zoom seek bar in step with the pinch. For example, 1.95 becomes progress
            // 195000.
            final int zoomProgress = (int) (mScaleFactor*100000);
            EditSingleImage.zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    EditSingleImage.zoomSeekBar.setProgress(zoomProgress);
                }
            });

            return true;
        }
    }

    /**
     * Adds each rotation delta from the detector with its sign flipped. No range is applied, so
     * the angle can grow past 360 or drop below 0.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();

            // At 1000 steps per degree, -30 degrees becomes progress -30000.
            final int rotationProgress = (int) (mRotationDegrees*1000);
            EditSingleImage.rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    EditSingleImage.rotateSeekBar.setProgress(rotationProgress);
                }
            });
            return true;
        }
    }


    /**
     * Drag listener for the first slot. It moves the focus point by the detector's delta and keeps
     * it within 200 pixels outside the view on each side. Example: on a 540-pixel-wide view,
     * mFocusX stays between -200 and 740.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            if (mFocusX <= -200) mFocusX = -200;
            if (mFocusY <= -200) mFocusY = -200;
            if (mFocusX > firstImageView.getWidth() + 200) mFocusX = firstImageView.getWidth() + 200;
            if (mFocusY > firstImageView.getHeight() + 200) mFocusY = firstImageView.getHeight() + 200;
            return true;
        }
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 0xFF) mAlpha = 0xFF;
            else if (mAlpha < 0) mAlpha = 0;
            mAlpha = 0xFF;
            return true;
        }
    }


    /**
     * Pinch listener for the second slot, with the same 0.1 to 3.5 clamp and seek bar sync as
     * ScaleListener.
     */
    private class ScaleListener1 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor1 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor1 = Math.max(0.1f, Math.min(mScaleFactor1, 3.5f));

            final int zoomProgress = (int) (mScaleFactor1*100000);
            EditSingleImage.zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    EditSingleImage.zoomSeekBar.setProgress(zoomProgress);
                }
            });

            return true;
        }
    }

    /**
     * Rotation listener for the second slot, with the same sign rule and 1000-step progress as
     * RotateListener.
     */
    private class RotateListener1 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees1 -= detector.getRotationDegreesDelta();

            final int rotationProgress = (int) (mRotationDegrees1*1000);
            EditSingleImage.rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    EditSingleImage.rotateSeekBar.setProgress(rotationProgress);
                }
            });
            return true;
        }
    }


    /**
     * Drag listener for the second slot. It clamps mFocusX1 and mFocusY1 to the second view's size
     * plus 200 pixels of margin.
     */
    private class MoveListener1 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX1 += d.x;
            mFocusY1 += d.y;
            if (mFocusX1 <= -200) mFocusX1 = -200;
            if (mFocusY1 <= -200) mFocusY1 = -200;
            if (mFocusX1 > secondImageView.getWidth() + 200) mFocusX1 = secondImageView.getWidth() + 200;
            if (mFocusY1 > secondImageView.getHeight() + 200) mFocusY1 = secondImageView.getHeight() + 200;
            return true;
        }
    }

    private class ShoveListener1 extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha1 += detector.getShovePixelsDelta();
            if (mAlpha1 > 0xFF) mAlpha1 = 0xFF;
            else if (mAlpha1 < 0) mAlpha1 = 0;
            mAlpha1 = 0xFF;
            return true;
        }
    }


    /**
     * Handles every touch on the first slot once an image is loaded. It makes the first slot the
     * selected one, feeds the event to all four detectors, and rebuilds and applies the matrix
     * from the updated fields. It then updates the EditSingleImage controls: they are hidden on
     * down and move, and restored and synced on up.
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent event) {
            // Prints the raw touch coordinates of each event.
            System.out.println("@@@@@@@@@@@@@@@@@ x " + event.getX());
            System.out.println("@@@@@@@@@@@@@@@@@ y " + event.getY());
            EditSingleImage.invisibleSticker();
            isSecondImageTouched = false;
            // Any touch on this slot makes it the target of later seek bar, flip and effect calls.
            selected = 1;
            SlideApplicationmain.isFirst=true;
            if (EditSingleImage.selectedFilterButton != null)
                EditSingleImage.selectedFilterButton.setBackgroundColor(0x00000000);
            if (!isSecondImageTouched) {
                try {
                    // The detectors run first so their listeners update scale, angle and focus
                    // before the matrix is rebuilt from those fields below.
                    mScaleDetector.onTouchEvent(event);
                    mRotateDetector.onTouchEvent(event);
                    mMoveDetector.onTouchEvent(event);
                    mShoveDetector.onTouchEvent(event);
                    // Centre of the scaled image, in the image's own coordinates after scaling. It
                    // is the pivot for rotation.
                    final float focusX = mImageWidth * mScaleFactor / 2;
                    final float focusY = mImageHeight * mScaleFactor / 2;
                    // The order is scale, then rotate about the scaled centre, then translate that
                    // centre onto (mFocusX, mFocusY). Example: a 540x360 image at scale 2 has
                    // centre (540, 360). With focus (300, 200), the translation is (-240, -160).
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postRotate(mRotationDegrees, focusX, focusY);
                    mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);
                    (((ImageView) view)).setImageMatrix(mMatrix);
                    ((ImageView) view).setAlpha(mAlpha);
                    // getAction keeps pointer index bits, so second-finger down and up events
                    // match no case. Only single-pointer down, move and up reach these branches.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE: {
                            EditSingleImage.addTextButton.setColorFilter(Color.parseColor("#ffffff"));
                            EditSingleImage.addTextLabel.setTextColor(Color.parseColor("#ffffff"));
                            EditSingleImage.stickersText.setTextColor(Color.parseColor("#ffffff"));
                            EditSingleImage.setInVisibilityTextViewRelated();
                            EditSingleImage.ColorChangeSubButtons();
                            EditSingleImage.ScrollViewInvisible();
                            EditSingleImage.controlPanel.setVisibility(View.INVISIBLE);
                            break;
                        }
                        // Lifting the finger shows the control panel again if the shared
                        // visibility flag allows it. It also syncs both seek bars to the gesture's
                        // final zoom and angle.
                        case MotionEvent.ACTION_UP: {
                            if (SlideApplicationmain.visibility) {

                                EditSingleImage.controlPanel.setVisibility(View.VISIBLE);
                            }
                            final int zoomProgress = (int) (mScaleFactor*100000);
                            EditSingleImage.zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    EditSingleImage.zoomSeekBar.setProgress(zoomProgress);
                                }
                            });
                            final int rotationProgress = (int) (mRotationDegrees*1000);
                            EditSingleImage.rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    EditSingleImage.rotateSeekBar.setProgress(rotationProgress);
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                }
            }
            // Consuming the event keeps the rest of the gesture coming to this listener.
            return true;
        }
    };


    /**
     * Same flow as mTouchListener, for the second slot. It selects slot 2, uses the "1" detectors
     * and fields, and updates the same EditSingleImage controls.
     */
    public View.OnTouchListener mTouchListener1 = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent event) {
            EditSingleImage.invisibleSticker();
            // Marks the second slot as touched and makes it the target of later editing calls.
            isSecondImageTouched = true;
            selected = 2;
            SlideApplicationmain.isFirst=false;
            if (EditSingleImage.selectedFilterButton != null)
                EditSingleImage.selectedFilterButton.setBackgroundColor(0x00000000);
            if (isSecondImageTouched) {
                try {
                    mScaleDetector1.onTouchEvent(event);
                    mRotateDetector1.onTouchEvent(event);
                    mMoveDetector1.onTouchEvent(event);
                    mShoveDetector1.onTouchEvent(event);
                    // Pivot at the centre of the scaled second image, as in mTouchListener.
                    final float focusX = mImageWidth1 * mScaleFactor1 / 2;
                    final float focusY = mImageHeight1 * mScaleFactor1 / 2;
                    mMatrix1.reset();
                    mMatrix1.postScale(mScaleFactor1, mScaleFactor1);
                    mMatrix1.postRotate(mRotationDegrees1, focusX, focusY);
                    mMatrix1.postTranslate(mFocusX1 - focusX, mFocusY1 - focusY);
                    (((ImageView) view)).setImageMatrix(mMatrix1);
                    ((ImageView) view).setAlpha(mAlpha1);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE: {
                            EditSingleImage.addTextButton.setColorFilter(Color.parseColor("#ffffff"));
                            EditSingleImage.addTextLabel.setTextColor(Color.parseColor("#ffffff"));
                            EditSingleImage.stickersText.setTextColor(Color.parseColor("#ffffff"));
                            EditSingleImage.setInVisibilityTextViewRelated();
                            EditSingleImage.ColorChangeSubButtons();
                            EditSingleImage.ScrollViewInvisible();
                            EditSingleImage.controlPanel.setVisibility(View.INVISIBLE);
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            if (SlideApplicationmain.visibility) {
                                EditSingleImage.controlPanel.setVisibility(View.VISIBLE);
                            }
                            final int zoomProgress = (int) (mScaleFactor1*100000);
                            EditSingleImage.zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    EditSingleImage.zoomSeekBar.setProgress(zoomProgress);
                                }
                            });
                            final int rotationProgress = (int) (mRotationDegrees1*1000);
                            EditSingleImage.rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    EditSingleImage.rotateSeekBar.setProgress(rotationProgress);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
            return true;
        }
    };

    /**
     * Sets firstScaleMatrix to the current event's scale factor only, clamped to 0.1 to 3.5.
     * Earlier events are not multiplied in, unlike ScaleListener.
     */
    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float x = Math.max(0.1f, Math.min(detector.getScaleFactor(), 3.5f));
            firstScaleMatrix.setScale(x, x);
            System.out.println("sf" + x);
            return true;
        }
    }

    /**
     * Same as ScaleLitener, writing secondScaleMatrix.
     */
    public class ScaleLitener1 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float x = Math.max(0.1f, Math.min(detector.getScaleFactor(), 3.5f));
            secondScaleMatrix.setScale(x, x);
            System.out.println("sf" + x);
            return true;
        }
    }


    /**
     * Applies a rotation seek bar value to the selected slot. The progress is divided by 1000, so
     * 45000 means 45 degrees. The matrix is rebuilt with the slot's current scale and focus. The
     * value is not posted back to the seek bar.
     */
    public void rotateImage(int progress) {
        int type = selected;
        float p = progress / 1000F;
        if (type == 1) {
            firstRotationProgress = p;
            System.out.println("progress:-3 " + firstRotationProgress);
            // Values of 0.1 degrees or less are recorded in the progress field but not applied. So
            // progress 100, 0, or any negative value leaves the image's angle unchanged.
            if (firstRotationProgress <= 0.1f)
                return;
            mRotationDegrees = firstRotationProgress;
            // Same pivot and scale, rotate, translate order as the touch listeners, so a seek bar
            // change and a gesture produce the same matrix for the same fields.
            final float zoomx = (mImageWidth * mScaleFactor) / 2F;
            final float zoomy = (mImageHeight * mScaleFactor) / 2F;
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, zoomx, zoomy);
            mMatrix.postTranslate(mFocusX - zoomx, mFocusY - zoomy);
            firstImageView.setImageMatrix(mMatrix);
            firstImageView.setAlpha(mAlpha);
        } else {
            // Second slot: same steps using mRotationDegrees1, mMatrix1 and secondImageView.
            secondRotationProgress = p;
            System.out.println("progress:-3 " + secondRotationProgress);
            if (secondRotationProgress <= 0.1f)
                return;
            mRotationDegrees1 = secondRotationProgress;
            final float zoomx = (mImageWidth1 * mScaleFactor1) / 2F;
            final float zoomy = (mImageHeight1 * mScaleFactor1) / 2F;
            mMatrix1.reset();
            mMatrix1.postScale(mScaleFactor1, mScaleFactor1);
            mMatrix1.postRotate(mRotationDegrees1, zoomx, zoomy);
            mMatrix1.postTranslate(mFocusX1 - zoomx, mFocusY1 - zoomy);
            secondImageView.setImageMatrix(mMatrix1);
            secondImageView.setAlpha(mAlpha1);
        }
    }

    /**
     * Applies a zoom seek bar value to the selected slot. The progress is divided by 100000, so
     * 200000 means scale 2.0. The matrix is rebuilt around the scaled centre with the current
     * angle and focus.
     */
    public void zoomImage(int progress) {
        int type = selected;
        float p = progress / 100000F;
        if (type == 1) {
            firstZoomProgress = p;
            System.out.println("progress:-3 " + firstZoomProgress);
            // Values of 0.1 or less (progress 10000 or below) are recorded but ignored. No upper
            // limit applies here, while pinch gestures stop at 3.5.
            if (firstZoomProgress <= 0.1f)
                return;
            mScaleFactor = firstZoomProgress;
            final float zoomx = (mImageWidth * mScaleFactor) / 2F;
            final float zoomy = (mImageHeight * mScaleFactor) / 2F;
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, zoomx, zoomy);
            mMatrix.postTranslate(mFocusX - zoomx, mFocusY - zoomy);
            firstImageView.setImageMatrix(mMatrix);
            firstImageView.setAlpha(mAlpha);
        } else {
            // Second slot: same steps using mScaleFactor1, mMatrix1 and secondImageView.
            secondZoomProgress = p;
            System.out.println("progress:-3 " + secondZoomProgress);
            if (secondZoomProgress <= 0.1f)
                return;
            mScaleFactor1 = secondZoomProgress;
            final float zoomx = (mImageWidth1 * mScaleFactor1) / 2F;
            final float zoomy = (mImageHeight1 * mScaleFactor1) / 2F;
            mMatrix1.reset();
            mMatrix1.postScale(mScaleFactor1, mScaleFactor1);
            mMatrix1.postRotate(mRotationDegrees1, zoomx, zoomy);
            mMatrix1.postTranslate(mFocusX1 - zoomx, mFocusY1 - zoomy);
            secondImageView.setImageMatrix(mMatrix1);
            secondImageView.setAlpha(mAlpha1);
        }
    }
}
