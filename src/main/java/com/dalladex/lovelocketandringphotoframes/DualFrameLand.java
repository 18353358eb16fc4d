/*
 * Lets the user fill the two photo slots of a chosen frame, move, scale and rotate each photo with
 * gestures, mirror it, run it through an effects screen, add stickers, and save the composed view
 * as a PNG. Results from the camera, gallery, crop and effects screens all return through one
 * resultLauncher callback, which branches on pickSource. A new photo is first downscaled and
 * written to a temp file, then sent to Crop. The crop result is decoded into leftSourceBitmap or
 * rightSourceBitmap, depending on imageSide. Each slot keeps its own matrix, scale, rotation,
 * focus and alpha fields, which its gesture listeners update on every touch. onClick2 swaps the
 * frame layout and reinstalls the chosen photos, and saving renders rootLayout after a short delay
 * and hands the result to saveBitmap.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

public class DualFrameLand extends AppCompatActivity {
    /**
     * The trailing slash lets the temp paths append "temp" straight after it. saveBitmap cuts the
     * name at its last '/' to get the bare folder and file-name prefix.
     */
    private static final String FOLDER_NAME = "Love Photo Frame/";
    /**
     * Request code for the write-permission request. onRequestPermissionsResult returns early for
     * any other code, so the answer to the read request (code 1) produces no snackbar.
     */
    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE =51 ;
    public final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Picks the branch of the result callback: "camera", "gallery" and "effects" each have their
     * own branch, and any other value, in practice "crop", falls into the crop branch. It must be
     * set before every launch through resultLauncher, because the callback calls equals on it
     * first.
     */
    String pickSource;
    /**
     * Written by the sticker adapter each time it binds a cell; holds the resource id of the last
     * cell drawn.
     */
    int stickerResId;
    Bitmap stickerBitmap;
    /**
     * The sticker in edit mode, or null before the first sticker is added. Most buttons and slot
     * touches switch its edit mode off before changing panels.
     */
    StickerView1 currentSticker;
    /**
     * Stickers in add order. onTop moves a sticker to the end, and delete removes it.
     */
    ArrayList<View> stickerViews;
    HorizontalScrollView framesScrollView;
    RelativeLayout stickerGridLayout;
    ImageButton backgroundButton;
    TextView saveText,stickerText;
    TextView addImageText;
    RelativeLayout secondaryContainer;
    LinearLayout addTypeLayout;
    ImageButton addFirstButton,flipFirstButton,flipSecondButton, addSecondButton, cancelStickerButton,stickerButton;
    ImageButton galleryButton,cameraButton;
    ImageView leftImage;
    ImageView rightImage;
    ImageView frameImage;
    boolean storagePermissionGranted = false;
    RelativeLayout leftRoot;
    /**
     * 1-based frame number: the "doubleland" extra plus one. It picks both the frame layout and
     * the "dualframe_" drawable.
     */
    int frameIndex,screenWidth,screenHeight;
    // "left" or "right": which image slot the next picked or edited image goes to
    String imageSide =null;
    float screenDensity;
    Bitmap pendingBitmap = null;
    /**
     * Set by saveBitmap to the stored image's Uri, or null when saving failed. saveImage opens
     * ShareImage only when it is non-null.
     */
    Uri savedImageUri;
    ScaleGestureDetector scaleDetector,scaleDetectorRight;
    Matrix scaleMatrix,scaleMatrixRight;
    private static final int CAMERA_REQUEST = 1888;
    ImageButton effectsSecondButton;
    /**
     * File Uri of the temp copy handed to EffectsActivity; set by createImageFile4eff and set to
     * null there when writing fails.
     */
    Uri effectsTempUri=null;
    RelativeLayout rootLayout;
    RelativeLayout frameContainer;
    /**
     * Thumbnail of the frame now shown. It carries the transparent_bg background, and onClick2
     * clears the old one before moving the highlight.
     */
    ImageButton selectedFrameButton;
    private RotateGestureDetector mRotateDetector,mRotateDetectorleft;
    private ScaleGestureDetector mScaleDetector,mScaleDetectorleft;
    private ShoveGestureDetector mShoveDetector,mShoveDetectorleft;
    private MoveGestureDetector mMoveDetector,mMoveDetectorleft;
    /**
     * mMatrix belongs to the right slot and mMatrixleft to the left. Both are rebuilt from scratch
     * on each touch, so these fields are the only state that carries over between touches.
     */
    private Matrix mMatrix = new Matrix(),mMatrixleft = new Matrix();
    /**
     * Cumulative pinch scale of each slot, starting at 1. The scale listeners keep it between the
     * min factor below and 10.
     */
    private float mScaleFactor = 1.0f,mScaleFactorleft = 1.0f;
    private float minScaleFactor = 0.1f,minScaleFactorleft = 0.1f;
    private float mRotationDegrees = 0.0f,mRotationDegreesleft = 0.0f;
    /**
     * Point in the slot's view coordinates where the scaled image's centre is placed. The move
     * listeners keep it inside the slot's root layout.
     */
    private float mFocusX = 0.0f,mFocusXleft = 0.0f;
    private float mFocusY = 0.0f,mFocusYleft = 0.0f;
    /**
     * Bitmap size of the image in each slot; used to find the half-size pivot when building the
     * matrix.
     */
    private int mImageHeight,mImageHeightleft;
    private int mImageWidth,mImageWidthleft;
    /**
     * Alpha passed to ImageView.setAlpha(int) on every touch; 255 is fully opaque.
     */
    private int mAlpha = 255,mAlphaleft = 255;
    /**
     * Built as a field initializer, so it is tied to the thread that constructs the activity,
     * which is the main thread; saveImage posts its delayed work here.
     */
    Handler handler = new Handler();
    // true while the image is shown unflipped
    Boolean rightFlippedFlag = Boolean.TRUE;
    /**
     * Same meaning as rightFlippedFlag, for the left slot.
     */
    Boolean leftFlipped = Boolean.TRUE;
    File cameraFile = null;
    ImageButton flipButton,effectsButton;
    LinearLayout flipTypeLayout,effectsTypeLayout;
    TextView flipText,effectText;
    RelativeLayout rightRoot;
    ProgressDialog progressDialog;
    ImageButton framesButton;
    TextView framesText;
    Button noButton;
    Button yesButton;
    RelativeLayout exitLayout;
    View frameView;
    RelativeLayout resizeLayout;
    ImageButton saveButton;
    /**
     * Unflipped bitmap of each slot. Flipping always works from this copy, so toggling twice shows
     * the original again.
     */
    Bitmap leftDisplayBitmap,rightDisplayBitmap;
    /**
     * Latest render of rootLayout; kept so onDestroy can recycle it.
     */
    Bitmap screenshotBitmap;
    RelativeLayout chooseLayout;
    ImageButton addLeftButton,addRightButton;
    /**
     * leftSourceBitmap and rightSourceBitmap hold the last crop or effect result of each slot.
     * onClick2 reinstalls them into a newly inflated frame, and onDestroy recycles them.
     */
    Bitmap frameBitmap,cameraBitmap,leftSourceBitmap, rightSourceBitmap, effectBitmap;
    /**
     * tempCameraUri points at temp1001.jpg from createImageFile41, and tempCropUri at tempcrop.jpg
     * from createImageFile4. Each is passed to Crop as "ImageForCrop".
     */
    Uri tempCameraUri, tempCropUri;
    /**
     * FileProvider Uri that the camera app writes the full photo to. It is kept in the saved
     * instance state because the activity can be recreated while the camera runs.
     */
    private Uri selectedImageUri=null;
    /**
     * Flip type codes compared in flip1 and flip2: 1 mirrors top to bottom, 2 mirrors left to
     * right. The flip buttons pass type 2, and onClick2 resets the codes.
     */
    static int flipVerticalType1 = 1;
    static int flipHorizontalType1 = 2;
    static int flipVerticalType2 = 1;
    static int flipHorizontalType2 = 2;
    /**
     * 19 or below selects the thumbnail camera path and createImageFile41. 24 or below puts the
     * temp folder on shared external storage.
     */
    int sdkVersion= Build.VERSION.SDK_INT;
    ImageButton effectsFirstButton,addImagesButton;
    ImageAdapter_sticker stickerAdapter;
    GridView stickerGridView;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Camera, gallery, crop and effects results all come back here, and
     * pickSource says which one it is.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            System.out.println("!!!!!!!!!! result");
            System.out.println("!!!!!!!!!! result cat"+pickSource);
            // Camera result. Both SDK paths end by writing a temp file and starting Crop with
            // pickSource set to "crop".
            if(pickSource.equals("camera"))
            {
                Intent data = result.getData();
                if(result.getResultCode() == RESULT_OK) {
                    // Here the camera was started by Camera() without EXTRA_OUTPUT, so the image
                    // comes back as a Uri in the data or as a small bitmap in the extras.
                    if(sdkVersion<=19) {
                        System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !!"+cameraFile +"Intenet  ");
                        Uri resultUri = data.getData();
                        if (resultUri != null) {
                            InputStream inputStream = null;
                            try {
                                inputStream = getContentResolver().openInputStream(resultUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            cameraBitmap = BitmapFactory.decodeStream(inputStream);
                            closeStream(inputStream);
                        }
                        else {
                            // when the data comes as Thumbnail in Extra map
                            cameraBitmap = (Bitmap) data.getExtras().get("data");

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                        }

                        // Writes the bitmap to temp1001.jpg and sets tempCameraUri, which Crop
                        // then reads. Switching pickSource to "crop" sends Crop's result to the
                        // crop branch.
                        createImageFile41(cameraBitmap);
                        Intent crop = new Intent(DualFrameLand.this, Crop.class);
                        crop.putExtra("ImageForCrop", tempCameraUri.toString());
                        pickSource="crop";
                        resultLauncher.launch(crop);
                        chooseLayout.setVisibility(View.INVISIBLE);
                    }
                    else if (sdkVersion>=20&& result.getResultCode() == RESULT_OK) {
                        // the full-size photo was written to selectedImageUri by the camera app
                        InputStream inputStream = null;
                        // selectedImageUri was set by openCamera before launch and survives
                        // recreation through onSaveInstanceState, so it still points at the
                        // full-size photo.
                        Uri resultUri = selectedImageUri;
                        try {
                            inputStream = getContentResolver().openInputStream(resultUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        cameraBitmap = BitmapFactory.decodeStream(inputStream);
                        closeStream(inputStream);
                        // Target box is the full screen width by the screen height minus 50 dp.
                        // For example, 1080 by 2340 pixels at density 2.75 loses 137 pixels (50 ×
                        // 2.75 = 137.5, truncated), giving 1080 by 2203.
                        DisplayMetrics metrics = DualFrameLand.this.getResources().getDisplayMetrics();
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        int additionalPixels =  (int)(50 * getResources().getDisplayMetrics().density);
                        screenHeight=screenHeight - additionalPixels;
                        // Keeps the aspect ratio, so the photo fits inside the box; a 4000 by 3000
                        // photo becomes 1080 by 810.
                        cameraBitmap=resizeImageToNewSize(cameraBitmap, screenWidth, screenHeight);
                        if(cameraBitmap!=null) {
                            // A bitmap with a side of 10 pixels or less is dropped without a
                            // message, and Crop is not started.
                            if(cameraBitmap.getWidth()>10 && cameraBitmap.getHeight()>10) {
                                createImageFile4(cameraBitmap);
                                // tempCropUri is null when the temp folder could not be made or
                                // the PNG could not be written; in that case nothing else happens.
                                if (tempCropUri == null) {
                                    return;
                                }
                                Intent crop = new Intent(DualFrameLand.this, Crop.class);
                                crop.putExtra("ImageForCrop", tempCropUri.toString());
                                pickSource = "crop";
                                resultLauncher.launch(crop);
                                chooseLayout.setVisibility(View.INVISIBLE);
                            }
                        }

                    }}
            }
            else if(pickSource.equals("gallery"))
            {
                System.out.println("!!!!!!!!!! result gallery");

                // Gallery result: the same downscale, temp file and Crop steps as the newer camera
                // path, but the image comes from the picked content Uri.
                if(result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    Uri resultUri = data.getData();
                    // A result with no Uri is ignored.
                    if (resultUri != null) {
                        try {
                            InputStream inputStream = null;
                            try {
                                inputStream = getContentResolver().openInputStream(resultUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            cameraBitmap = BitmapFactory.decodeStream(inputStream);
                            closeStream(inputStream);
                            DisplayMetrics metrics = DualFrameLand.this.getResources().getDisplayMetrics();
                            int screenWidth = metrics.widthPixels;
                            int screenHeight = metrics.heightPixels;
                            int additionalPixels =  (int)(50 * getResources().getDisplayMetrics().density);
                            screenHeight=screenHeight - additionalPixels;
                            cameraBitmap=resizeImageToNewSize(cameraBitmap, screenWidth, screenHeight);
                            if(cameraBitmap!=null) {
                                if(cameraBitmap.getWidth()>10 && cameraBitmap.getHeight()>10) {
                                    createImageFile4(cameraBitmap);
                                    if (tempCropUri == null) {
                                        return;
                                    }
                                    Intent crop = new Intent(DualFrameLand.this, Crop.class);
                                    crop.putExtra("ImageForCrop", tempCropUri.toString());
                                    pickSource = "crop";
                                    resultLauncher.launch(crop);
                                    chooseLayout.setVisibility(View.INVISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            Toast.makeText(DualFrameLand.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            else if(pickSource.equals("effects"))
            { if(result.getResultCode() == RESULT_OK) {
                Intent data=result.getData();
                Uri resultUri = Uri.parse(data.getStringExtra("ImageForEffects"));

                InputStream inputStream=null;
                try {
                    inputStream = getContentResolver().openInputStream(resultUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                effectBitmap = BitmapFactory.decodeStream(inputStream);
                closeStream(inputStream);
                // imageSide was set by the effects button that started this run, so the result
                // goes back into the slot it came from.
                if(imageSide.equals("left")) {
                    leftImage.setImageBitmap(effectBitmap);
                    // The new size feeds the pivot and centring math in RotatePanZoomHairLeft and
                    // the touch listener.
                    mImageWidthleft = effectBitmap.getWidth();
                    mImageHeightleft = effectBitmap.getHeight();
                    leftSourceBitmap=effectBitmap;
                    // The effect was applied to whatever was on screen, flipped or not, so the
                    // result counts as the new unflipped base.
                    leftFlipped = true;
                    Drawable drawable = leftImage.getDrawable();
                    // The bitmap is read back from the drawable just set, which makes it the base
                    // that the flip buttons mirror.
                    Bitmap bitmap15 = ((BitmapDrawable)drawable).getBitmap();
                    leftDisplayBitmap=bitmap15;
                    // The new image keeps the slot's current scale and focus. RotatePanZoomHairLeft
                    // resets the matrix before adding the scale and translation.
                    RotatePanZoomHairLeft();
                }
                else
                {
                    // Right-slot twin of the branch above, with the right slot's size fields, flag
                    // and display bitmap.
                    rightImage.setImageBitmap(effectBitmap);
                    mImageWidth = effectBitmap.getWidth();
                    mImageHeight = effectBitmap.getHeight();
                    rightFlippedFlag = true;
                    Drawable drawable = rightImage.getDrawable();
                    Bitmap bitmap15 = ((BitmapDrawable)drawable).getBitmap();
                    rightDisplayBitmap=bitmap15;
                    RotatePanZoomHairRight();
                    rightSourceBitmap=effectBitmap;
                }
            }
            }
            else {

                // Crop result. Crop signals success with result code 21 and puts the output Uri
                // under "crop_image_Uri"; any other code leaves the slot as it was.
                System.out.println("@@@@@@@@@@@@@@@@@@@@@  BBBB"+imageSide);

                    if(imageSide.equals("left"))
                    {
                        Intent data = result.getData();
                        if (result.getResultCode() == 21) {
                            Uri resultUri = Uri.parse(data.getStringExtra("crop_image_Uri"));
                            InputStream inputStream=null;
                            try {
                                inputStream = getContentResolver().openInputStream(resultUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The decoded crop replaces the slot's source bitmap, which is what
                            // onClick2 reinstalls after a frame change.
                            leftSourceBitmap = BitmapFactory.decodeStream(inputStream);
                            closeStream(inputStream);
                            leftFlipped = true;
                            // Once a photo is in the slot, its add button inside the frame is
                            // hidden.
                            addLeftButton.setVisibility(View.INVISIBLE);
                            chooseLayout.setVisibility(View.INVISIBLE);
                            leftImage.setImageBitmap(leftSourceBitmap);
                            mImageWidthleft = leftSourceBitmap.getWidth();
                            mImageHeightleft = leftSourceBitmap.getHeight();
                            // Sets up the matrix and gesture detectors for the new photo, using
                            // the slot's current scale factor.
                            RotatePanZoomHairLeft();
                            Drawable drawable = leftImage.getDrawable();

                            Bitmap bitmap15 = ((BitmapDrawable)drawable).getBitmap();
                            leftDisplayBitmap=bitmap15;
                        }
                    }
                else
                    {
                        Intent data = result.getData();
                        if (result.getResultCode() == 21) {
                            // Right slot: the same decoding and setup, writing to the right-slot
                            // fields.
                            Uri resultUri = Uri.parse(data.getStringExtra("crop_image_Uri"));
                            InputStream inputStream=null;
                            try {
                                inputStream = getContentResolver().openInputStream(resultUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            rightSourceBitmap = BitmapFactory.decodeStream(inputStream);
                            closeStream(inputStream);
                            rightFlippedFlag = true;
                            chooseLayout.setVisibility(View.INVISIBLE);
                            addRightButton.setVisibility(View.INVISIBLE);
                            rightImage.setImageBitmap(rightSourceBitmap);
                            mImageWidth = rightSourceBitmap.getWidth();
                            mImageHeight = rightSourceBitmap.getHeight();
                            Drawable drawable = rightImage.getDrawable();
                            Bitmap bitmap15 = ((BitmapDrawable)drawable).getBitmap();
                            rightDisplayBitmap=bitmap15;
                            RotatePanZoomHairRight();
                        }

                    }



            }
        }
    });
    /**
     * Scales the bitmap so it fits inside newWidth by newHeight, keeping the aspect ratio, by the
     * smaller of the two axis ratios. This can enlarge as well as shrink: 500 by 400 into 1000 by
     * 1000 gives ratios 2 and 2.5, so the result is 1000 by 800. Any exception, such as a null
     * bitmap, is swallowed and the input is returned unchanged.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float newWidthFloat = newWidth;
            float newHeightFloat = newHeight;
            if (height != newHeight || width != newWidth) {
                float scaleX = newWidthFloat / width;
                float scaleY = newHeightFloat / height;
                // The smaller ratio makes the tighter side land exactly on its limit, so neither
                // side goes over.
                float scale = scaleX < scaleY ? scaleX : scaleY;
                newHeightFloat=(height*scale);
                newWidthFloat=(width*scale);
            }
            // Called even when the size already matches, so a new scaled bitmap is always
            // requested.
            bitmap=Bitmap.createScaledBitmap(bitmap, (int) newWidthFloat, (int) newHeightFloat, true);
        } catch (Exception mm) {
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dual_frame_land);
        System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB");
        // Screen size and density are taken once here, then used to size the frame and sticker
        // cells.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = getResources().getDisplayMetrics().density;
        noButton = (Button)findViewById(R.id.no);
        yesButton= (Button)findViewById(R.id.yes);
        exitLayout=(RelativeLayout)findViewById(R.id.exit_layout);
        framesScrollView=(HorizontalScrollView)findViewById(R.id.horizontalScrollView5);
        framesScrollView.setVisibility(View.INVISIBLE);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Confirming exit resets the shared sticker counter, clears the temp folder and closes the
        // activity.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                // The counter is static in Booleanclass and survives this activity; addStickerView
                // refuses new stickers once it reaches 5.
                Booleanclass.stickerCount = 0;
                Deletefolder();
                finish();
            }
        });
        frameContainer = (RelativeLayout) findViewById(R.id.rootLayout_secondActivity);
        secondaryContainer = (RelativeLayout) findViewById(R.id.rootLayout_secondActivity1);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        framesButton=(ImageButton)findViewById(R.id.frames);
        framesText=(TextView)findViewById(R.id.frames_text);
        saveButton=(ImageButton)findViewById(R.id.save);
        flipButton=(ImageButton)findViewById(R.id.flip);
        effectsButton=(ImageButton)findViewById(R.id.effects);
        stickerButton=(ImageButton)findViewById(R.id.sticker);
        stickerViews = new ArrayList<>();
        saveText=(TextView)findViewById(R.id.save_text);
        effectText=(TextView)findViewById(R.id.effect_text);

        flipText=(TextView)findViewById(R.id.flip_text);
        stickerText=(TextView)findViewById(R.id.sticker_text);
        cancelStickerButton=(ImageButton)findViewById(R.id.cancel_sticker);
        addImagesButton=(ImageButton)findViewById(R.id.add_images);

        addImageText=(TextView)findViewById(R.id.addimage_text);
        stickerGridLayout=(RelativeLayout)findViewById(R.id.gridLayout_sticker);
        stickerGridLayout.setVisibility(View.INVISIBLE);
        stickerGridView=(GridView)findViewById(R.id.gridview_sticker);
        flipTypeLayout=(LinearLayout)findViewById(R.id.flip_type_layout) ;
        flipTypeLayout.setVisibility(View.INVISIBLE);
        flipFirstButton=(ImageButton)findViewById(R.id.flip_first) ;
        flipSecondButton=(ImageButton)findViewById(R.id.flip_second) ;
        addTypeLayout=(LinearLayout)findViewById(R.id.add_type_layout) ;
        addTypeLayout.setVisibility(View.INVISIBLE);
        addFirstButton=(ImageButton)findViewById(R.id.add_first) ;
        addSecondButton=(ImageButton)findViewById(R.id.add_second) ;
        effectsTypeLayout=(LinearLayout)findViewById(R.id.effects_type_layout);
        effectsTypeLayout.setVisibility(View.INVISIBLE);
        effectsFirstButton=(ImageButton)findViewById(R.id.effects_first);
        effectsSecondButton=(ImageButton)findViewById(R.id.effects_second);
        cameraButton=(ImageButton)findViewById(R.id.camera);
        galleryButton=(ImageButton)findViewById(R.id.gallery);
        backgroundButton=(ImageButton)findViewById(R.id.background_button);
        chooseLayout=(RelativeLayout) findViewById(R.id.choose);
        // Touching the background closes the camera/gallery chooser. Returning false lets the
        // touch continue to normal handling.
        backgroundButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chooseLayout.setVisibility(View.INVISIBLE);
                return false;
            }
        });
        // The add-image panel starts open, with its button shown in the selected colour.
        addTypeLayout.setVisibility(View.VISIBLE);
        addImagesButton.setColorFilter(getResources().getColor(R.color.selected_color));
        addImageText.setTextColor(getResources().getColor(R.color.selected_color));
        Intent intent = getIntent();
        // Missing extra gives 0, which is frame 1. The switch below only handles results 1 to 10,
        // and frameView and selectedFrameButton are set only inside it.
        int intExtra = intent.getIntExtra("doubleland", 0);
        frameIndex=intExtra+1;
        switch (frameIndex) {
            case 1:
                frameView = getLayoutInflater().inflate(R.layout.frame_1, null);
                frameContainer.addView(frameView);
                selectedFrameButton = (ImageButton) findViewById(R.id.dualframe1);
                break;
            case 2:
                System.out.println("!!!!!!!!!!!!!!!!  !!  11 Entered");
                frameView = getLayoutInflater().inflate(R.layout.frame_2, null);
                frameContainer.addView(frameView);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe2);
                break;
            case 3:
                frameView = getLayoutInflater().inflate(R.layout.frame_3, null);
                frameContainer.addView(frameView);
                selectedFrameButton = (ImageButton) findViewById(R.id.dualframe3);
                break;
            case 4:
                frameView = getLayoutInflater().inflate(R.layout.frame_4, null);
                frameContainer.addView(frameView);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe4);
                break;
            case 5:
                frameView = getLayoutInflater().inflate(R.layout.frame_5, null);
                frameContainer.addView(frameView);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe5);
                break;
            case 6:
                frameView = getLayoutInflater().inflate(R.layout.frame_6, null);
                frameContainer.addView(frameView);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe6);
                break;
            case 7:
                frameView = getLayoutInflater().inflate(R.layout.frame_7, null);
                frameContainer.addView(frameView);
                selectedFrameButton = (ImageButton) findViewById(R.id.dualframe7);
                break;
            case 8:
                frameView = getLayoutInflater().inflate(R.layout.frame_8, null);
                frameContainer.addView(frameView);
                selectedFrameButton = (ImageButton) findViewById(R.id.dualframe8);
                break;
            case 9:
                frameView = getLayoutInflater().inflate(R.layout.frame_9, null);
                frameContainer.addView(frameView);
                selectedFrameButton = (ImageButton) findViewById(R.id.dualframe9);
                break;
            case 10:
                frameView = getLayoutInflater().inflate(R.layout.frame_10, null);
                frameContainer.addView(frameView);
                selectedFrameButton = (ImageButton) findViewById(R.id.dualframe10);
                break;
        }
        selectedFrameButton.setBackgroundResource(R.drawable.transparent_bg);
                // Each frame layout must contain these ids, since the slot views are looked up
                // inside frameView and not in the activity layout.
                leftImage = (ImageView) frameView.findViewById(R.id.left_image);
                rightImage = (ImageView) frameView.findViewById(R.id.right_image);
                leftRoot = (RelativeLayout) frameView.findViewById(R.id.left_root);
                rightRoot = (RelativeLayout) frameView.findViewById(R.id.right_root);
                frameImage = (ImageView) frameView.findViewById(R.id.frame_image_frame1);
                System.out.println("AAAAAAAAAAAAAA"+intExtra);
                // The frame drawable is found by name: frame 3 uses "dualframe_3". getIdentifier
                // returns 0 when no drawable has that name.
                int resourceId1 = getApplicationContext().getResources().getIdentifier("dualframe_" + frameIndex, "drawable", getApplicationContext().getPackageName());
        System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB"+resourceId1);
                frameBitmap = BitmapFactory.decodeResource(getResources(), resourceId1);
                // Width budget is the screen minus 60 dp. On a 1080-pixel screen at density 2.75
                // that is 1080 − 165 = 915, and the frame is then fitted inside 915 by the screen
                // height.
                frameBitmap = resizeImageToNewSize(frameBitmap, (int) (screenWidth - (60 * screenDensity)), screenHeight);
                frameImage.setImageBitmap(frameBitmap);
                resizeLayout = (RelativeLayout) frameView.findViewById(R.id.resize_layout);
                // resize_layout, frameContainer and rootLayout all take the scaled frame's pixel
                // size, so the saved render of rootLayout matches the frame.
                resizeLayout.getLayoutParams().width = frameBitmap.getWidth();
                resizeLayout.getLayoutParams().height = frameBitmap.getHeight();
                addLeftButton = (ImageButton) frameView.findViewById(R.id.add_left);
                addRightButton = (ImageButton) frameView.findViewById(R.id.add_right);
                // Static handle to the "rel" layout. onDestroy clears it only while it still
                // points at this activity's view.
                ConstantValues.relLayout = (RelativeLayout) findViewById(R.id.rel);
                frameContainer.getLayoutParams().width = frameBitmap.getWidth();
                frameContainer.getLayoutParams().height = frameBitmap.getHeight();
                rootLayout.getLayoutParams().width = frameBitmap.getWidth();
                rootLayout.getLayoutParams().height = frameBitmap.getHeight();
                // At SDK 19 and below the frame container is drawn with a software layer; later
                // versions keep the default.
                hardwaa(frameContainer);
                scaleMatrix = new Matrix();
                scaleMatrixRight = new Matrix();
                // The in-frame add buttons record the target slot before opening the chooser; the
                // camera and gallery results later read imageSide.
                addLeftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentSticker!= null) {
                            currentSticker.setInEdit(false);
                        }
                        chooseLayout.setVisibility(View.VISIBLE);
                        imageSide = "left";
                    }
                });
                addRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            if (currentSticker!= null) {
                                currentSticker.setInEdit(false);
                            }
                        chooseLayout.setVisibility(View.VISIBLE);
                        imageSide = "right";

                    }
                });
                // Closes every other panel, then toggles the frame strip and shows its button
                // black while open, white while closed.
                framesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (currentSticker!= null) {
                            currentSticker.setInEdit(false);
                        }
                        flipTypeLayout.setVisibility(View.INVISIBLE);
                        flipButton.setColorFilter(getResources().getColor(R.color.white));
                        flipText.setTextColor(getResources().getColor(R.color.white));
                        effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                        effectText.setTextColor(Color.parseColor("#ffffff"));
                        effectsTypeLayout.setVisibility(View.INVISIBLE);
                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        stickerText.setTextColor(Color.parseColor("#ffffff"));

                        if(framesScrollView.getVisibility() ==View.VISIBLE)
                        {
                            framesScrollView.setVisibility(View.INVISIBLE);
                            framesButton.setColorFilter(Color.parseColor("#ffffff"));
                            framesText.setTextColor(Color.parseColor("#ffffff"));
                        }
                        else
                        {
                            framesScrollView.setVisibility(View.VISIBLE);
                            framesButton.setColorFilter(Color.parseColor("#000000"));
                            framesText.setTextColor(Color.parseColor("#000000"));
                        }


                    }
                });
                // Tapping the frame area closes the add, flip and effects panels. The frame strip
                // and sticker grid are left as they are.
                frameContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (currentSticker!= null) {
                            currentSticker.setInEdit(false);
                        }
                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        flipTypeLayout.setVisibility(View.INVISIBLE);
                        flipButton.setColorFilter(getResources().getColor(R.color.white));
                        flipText.setTextColor(getResources().getColor(R.color.white));
                        effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                        effectText.setTextColor(Color.parseColor("#ffffff"));
                        effectsTypeLayout.setVisibility(View.INVISIBLE);


                    }
                });
                // Closes the other panels, then toggles the add panel, tinting its button with
                // selected_color while open.
                addImagesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        framesScrollView.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#ffffff"));
                        framesText.setTextColor(Color.parseColor("#ffffff"));
                        flipTypeLayout.setVisibility(View.INVISIBLE);
                        flipButton.setColorFilter(getResources().getColor(R.color.white));
                        flipText.setTextColor(getResources().getColor(R.color.white));
                        effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                        effectText.setTextColor(Color.parseColor("#ffffff"));
                        effectsTypeLayout.setVisibility(View.INVISIBLE);

                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        stickerText.setTextColor(Color.parseColor("#ffffff"));
                        if (currentSticker!= null) {
                            currentSticker.setInEdit(false);
                        }
                        if (addTypeLayout.getVisibility() == View.INVISIBLE) {
                            addTypeLayout.setVisibility(View.VISIBLE);
                            addImagesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                            addImageText.setTextColor(getResources().getColor(R.color.selected_color));
                        }
                        else {
                            addTypeLayout.setVisibility(View.INVISIBLE);
                            addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                            addImageText.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                });
                // Toolbar "first" means the left slot and "second" the right slot; both close the
                // add panel and open the chooser.
                addFirstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        chooseLayout.setVisibility(View.VISIBLE);
                        imageSide = "left";

                    }
                });

                addSecondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        chooseLayout.setVisibility(View.VISIBLE);
                        imageSide = "right";

                    }
                });
                cancelStickerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        stickerText.setTextColor(Color.parseColor("#ffffff"));

                    }
                });
                // pickSource is set before the permission checks. Each check asks for a missing
                // permission and returns false, and && skips the read check when the write check
                // fails, so a tap with a missing permission only asks. The user has to tap again
                // after granting. Exceptions are swallowed.
                cameraButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseLayout.setVisibility(View.INVISIBLE);
                        pickSource = "camera";
                        try {
                            if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                                // Up to SDK 19 the camera returns its own image; later versions
                                // write the photo to a FileProvider file made by openCamera.
                                if (sdkVersion <= 19) {
                                    Camera(view);
                                } else {
                                    openCamera(view);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                // Same permission gate as the camera button, then the system picker for external
                // images.
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        chooseLayout.setVisibility(View.INVISIBLE);
                        pickSource = "gallery";
                        try {
                            if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                                openGallery(view);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
                // Cell position becomes a drawable name, so position 0 uses "sticker_0". The
                // sticker is added and the grid closes.
                stickerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int resId=getApplicationContext().getResources().getIdentifier("sticker_" + position, "drawable", getApplicationContext().getPackageName());
                        System.out.println("!!!!!!!!!!!! position i "+position);
                        addStickerView(resId);
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        stickerText.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                // Toggles the sticker grid. Each opening builds a new adapter with 26 cells.
                stickerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }

                        framesScrollView.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#ffffff"));
                        framesText.setTextColor(Color.parseColor("#ffffff"));
                        flipTypeLayout.setVisibility(View.INVISIBLE);
                        flipButton.setColorFilter(getResources().getColor(R.color.white));
                        flipText.setTextColor(getResources().getColor(R.color.white));
                        effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                        effectText.setTextColor(Color.parseColor("#ffffff"));
                        effectsTypeLayout.setVisibility(View.INVISIBLE);

                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        if (stickerGridLayout.getVisibility() == View.VISIBLE) {
                            stickerGridLayout.setVisibility(View.INVISIBLE);
                            stickerText.setTextColor(Color.parseColor("#ffffff"));
                        }
                        else
                            {
                                stickerAdapter = new ImageAdapter_sticker(getApplicationContext(), 26);
                                stickerGridView.setAdapter(stickerAdapter);
                                stickerGridLayout.setVisibility(View.VISIBLE);
                                stickerText.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                });
                // Both slots empty shows a toast. In the other three cases the flip panel simply
                // toggles, and the flip buttons check each slot themselves.
                flipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }
                        framesScrollView.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#ffffff"));
                        framesText.setTextColor(Color.parseColor("#ffffff"));
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        effectsButton.setColorFilter(getResources().getColor(R.color.white));
                        effectText.setTextColor(getResources().getColor(R.color.white));
                        effectsTypeLayout.setVisibility(View.INVISIBLE);
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        stickerText.setTextColor(Color.parseColor("#ffffff"));
                        if (rightImage.getDrawable() == null && leftImage.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Please select Image", Toast.LENGTH_SHORT).show();
                        } else if (rightImage.getDrawable() != null && leftImage.getDrawable() == null) {
                            if (flipTypeLayout.getVisibility() == View.INVISIBLE) {
                                flipTypeLayout.setVisibility(View.VISIBLE);
                                flipButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                flipText.setTextColor(getResources().getColor(R.color.selected_color));
                            } else {
                                flipTypeLayout.setVisibility(View.INVISIBLE);
                                flipButton.setColorFilter(getResources().getColor(R.color.white));
                                flipText.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else if (rightImage.getDrawable() == null && leftImage.getDrawable() != null) {
                            if (flipTypeLayout.getVisibility() == View.INVISIBLE) {
                                flipTypeLayout.setVisibility(View.VISIBLE);
                                flipButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                flipText.setTextColor(getResources().getColor(R.color.selected_color));
                            } else {
                                flipTypeLayout.setVisibility(View.INVISIBLE);
                                flipButton.setColorFilter(getResources().getColor(R.color.white));
                                flipText.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (flipTypeLayout.getVisibility() == View.INVISIBLE) {
                                flipTypeLayout.setVisibility(View.VISIBLE);
                                flipButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                flipText.setTextColor(getResources().getColor(R.color.selected_color));
                            } else {
                                flipTypeLayout.setVisibility(View.INVISIBLE);
                                flipButton.setColorFilter(getResources().getColor(R.color.white));
                                flipText.setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    }
                });
                // Toggles the left slot between a mirrored copy of leftDisplayBitmap and
                // leftDisplayBitmap itself. Type 2 scales x by −1, so left and right swap. Each
                // flip makes a new bitmap, and the gesture matrix is left as it was.
                flipFirstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (leftImage.getDrawable() == null) {
                            flipTypeLayout.setVisibility(View.INVISIBLE);
                            flipButton.setColorFilter(getResources().getColor(R.color.white));
                            flipText.setTextColor(getResources().getColor(R.color.white));
                            Toast.makeText(getApplicationContext(), "Please select First image", Toast.LENGTH_SHORT).show();
                        } else {

                            if (leftFlipped) {
                                leftFlipped = !leftFlipped;
                                leftImage.setImageBitmap(flip1(leftDisplayBitmap, flipHorizontalType1));

                            } else {
                                leftFlipped = !leftFlipped;
                                leftImage.setImageBitmap(leftDisplayBitmap);

                            }
                        }
                    }
                });
                // Right-slot twin of the left flip; it also ends sticker editing first.
                flipSecondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(currentSticker != null){
                            currentSticker.setInEdit(false);
                        }
                        if (rightImage.getDrawable() == null) {
                            flipTypeLayout.setVisibility(View.INVISIBLE);
                            flipButton.setColorFilter(getResources().getColor(R.color.white));
                            flipText.setTextColor(getResources().getColor(R.color.white));
                            Toast.makeText(getApplicationContext(), "Please select Second image", Toast.LENGTH_SHORT).show();
                        } else {

                            if (rightFlippedFlag) {
                                rightFlippedFlag = !rightFlippedFlag;
                                rightImage.setImageBitmap(flip2(rightDisplayBitmap, flipHorizontalType2));

                            } else {
                                rightFlippedFlag = !rightFlippedFlag;
                                rightImage.setImageBitmap(rightDisplayBitmap);

                            }
                        }
                    }
                });
                // Same pattern as the flip button: a toast when both slots are empty, otherwise
                // the effects panel toggles.
                effectsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }
                        framesScrollView.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#ffffff"));
                        framesText.setTextColor(Color.parseColor("#ffffff"));
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        flipTypeLayout.setVisibility(View.INVISIBLE);
                        flipButton.setColorFilter(getResources().getColor(R.color.white));
                        flipText.setTextColor(getResources().getColor(R.color.white));
                        stickerText.setTextColor(Color.parseColor("#ffffff"));

                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        if (rightImage.getDrawable() == null && leftImage.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Please select Image", Toast.LENGTH_SHORT).show();
                        } else if (rightImage.getDrawable() != null && leftImage.getDrawable() == null) {
                            if (effectsTypeLayout.getVisibility() == View.INVISIBLE) {
                                effectsTypeLayout.setVisibility(View.VISIBLE);
                                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                effectText.setTextColor(getResources().getColor(R.color.selected_color));
                            } else {
                                effectsTypeLayout.setVisibility(View.INVISIBLE);
                                effectsButton.setColorFilter(getResources().getColor(R.color.white));
                                effectText.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else if (rightImage.getDrawable() == null && leftImage.getDrawable() != null) {
                            if (effectsTypeLayout.getVisibility() == View.INVISIBLE) {
                                effectsTypeLayout.setVisibility(View.VISIBLE);
                                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                effectText.setTextColor(getResources().getColor(R.color.selected_color));
                            } else {
                                effectsTypeLayout.setVisibility(View.INVISIBLE);
                                effectsButton.setColorFilter(getResources().getColor(R.color.white));
                                effectText.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (effectsTypeLayout.getVisibility() == View.INVISIBLE) {
                                effectsTypeLayout.setVisibility(View.VISIBLE);
                                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                effectText.setTextColor(getResources().getColor(R.color.selected_color));
                            } else {
                                effectsTypeLayout.setVisibility(View.INVISIBLE);
                                effectsButton.setColorFilter(getResources().getColor(R.color.white));
                                effectText.setTextColor(getResources().getColor(R.color.white));
                            }
                        }

                    }
                });
                // Copies the bitmap now shown in the left slot, mirrored if it was flipped, to
                // tempeff100.jpg and opens EffectsActivity on it. pickSource "effects" and
                // imageSide "left" steer the result back here.
                effectsFirstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (leftImage.getDrawable() == null) {
                            effectsTypeLayout.setVisibility(View.INVISIBLE);
                            effectsButton.setColorFilter(getResources().getColor(R.color.white));
                            effectText.setTextColor(getResources().getColor(R.color.white));
                            Toast.makeText(getApplicationContext(), "Please select First image", Toast.LENGTH_SHORT).show();
                        } else {
                            imageSide = "left";
                            pickSource = "effects";
                            effectsTypeLayout.setVisibility(View.INVISIBLE);
                            effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                            effectText.setTextColor(Color.parseColor("#ffffff"));

                            Drawable drawable = leftImage.getDrawable();
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            createImageFile4eff(bitmap);
                            // Null means the temp folder or the PNG write failed, so
                            // EffectsActivity is not opened.
                            if (effectsTempUri == null) {
                                return;
                            }
                            Intent intent = new Intent(DualFrameLand.this, EffectsActivity.class);
                            intent.putExtra("ImageForEffects", effectsTempUri.toString());
                            resultLauncher.launch(intent);
                        }
                    }
                });
                // Right-slot twin of the left effects button.
                effectsSecondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightImage.getDrawable() == null) {
                            effectsTypeLayout.setVisibility(View.INVISIBLE);
                            effectsButton.setColorFilter(getResources().getColor(R.color.white));
                            effectText.setTextColor(getResources().getColor(R.color.white));
                            Toast.makeText(getApplicationContext(), "Please select Second image", Toast.LENGTH_SHORT).show();
                        } else {
                            imageSide = "right";
                            pickSource = "effects";
                            effectsTypeLayout.setVisibility(View.INVISIBLE);
                            effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                            effectText.setTextColor(Color.parseColor("#ffffff"));
                            Drawable drawable = rightImage.getDrawable();
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            createImageFile4eff(bitmap);
                            if (effectsTempUri == null) {
                                return;
                            }
                            Intent intent = new Intent(DualFrameLand.this, EffectsActivity.class);
                            intent.putExtra("ImageForEffects", effectsTempUri.toString());
                            resultLauncher.launch(intent);
                        }

                    }
                });
                // Closes every panel and shows the save button black. Saving starts only when both
                // slots hold an image; otherwise a toast names the missing slot and the button
                // turns white again.
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }
                        framesScrollView.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#ffffff"));
                        framesText.setTextColor(Color.parseColor("#ffffff"));
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                        flipTypeLayout.setVisibility(View.INVISIBLE);
                        flipButton.setColorFilter(getResources().getColor(R.color.white));
                        flipText.setTextColor(getResources().getColor(R.color.white));
                        effectsButton.setColorFilter(getResources().getColor(R.color.white));
                        effectText.setTextColor(getResources().getColor(R.color.white));
                        effectsTypeLayout.setVisibility(View.INVISIBLE);
                        saveButton.setColorFilter(Color.parseColor("#000000"));
                        saveText.setTextColor(Color.parseColor("#000000"));
                        addTypeLayout.setVisibility(View.INVISIBLE);
                        addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                        addImageText.setTextColor(getResources().getColor(R.color.white));
                        if (rightImage.getDrawable() == null && leftImage.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Please select Image", Toast.LENGTH_SHORT).show();
                            saveButton.setColorFilter(Color.parseColor("#ffffff"));
                            saveText.setTextColor(Color.parseColor("#ffffff"));
                        } else if (rightImage.getDrawable() != null && leftImage.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Please select first Image", Toast.LENGTH_SHORT).show();
                            saveButton.setColorFilter(Color.parseColor("#ffffff"));
                            saveText.setTextColor(Color.parseColor("#ffffff"));
                        } else if (rightImage.getDrawable() == null && leftImage.getDrawable() != null) {
                            Toast.makeText(getApplicationContext(), "Please select second Image", Toast.LENGTH_SHORT).show();
                            saveButton.setColorFilter(Color.parseColor("#ffffff"));
                            saveText.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            saveImage(view);
                        }
                    }
                });
            }
    /**
     * Recycles the bitmaps this activity decoded or rendered. The display bitmaps are not handled
     * separately, since in the crop and effects paths they are the same objects as the source or
     * effect bitmaps.
     */
    @Override
    protected void onDestroy() {
        if(frameBitmap!=null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        if(screenshotBitmap!=null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
        if(cameraBitmap!=null) {
            cameraBitmap.recycle();
            cameraBitmap = null;
        }
        if(leftSourceBitmap!=null) {
            leftSourceBitmap.recycle();
            leftSourceBitmap = null;
        }
        if(rightSourceBitmap!=null) {
            rightSourceBitmap.recycle();
            rightSourceBitmap = null;
        }
        if(effectBitmap!=null) {
            effectBitmap.recycle();
            effectBitmap = null;
        }
        // Identity check, so a reference set by another activity is left alone.
        if (ConstantValues.relLayout != null && ConstantValues.relLayout == findViewById(R.id.rel)) {
            ConstantValues.relLayout = null;
        }
        // Asks the runtime to run finalizers and collect garbage; both are requests, not
        // guarantees.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }
    /**
     * Closes a stream if there is one: null is ignored and an IOException is only printed.
     */
    private void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Gives the view a software layer at SDK 19 and below; later versions are not changed.
     */
    public void hardwaa(View v)
    {
        if ( Build.VERSION.SDK_INT <= 19) {

            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }

    }
    /**
     * Returns a mirrored copy: flipVerticalType1 scales y by −1, flipHorizontalType1 scales x by
     * −1, and any other type returns null. The copy has the source's width and height and is
     * filtered.
     */
    public static Bitmap flip1(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if(type == flipVerticalType1) {
            matrix.preScale(1.0f, -1.0f);
        }
        else if(type == flipHorizontalType1) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
    /**
     * Same as flip1, compared against the second pair of type codes.
     */
    public static Bitmap flip2(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if(type == flipVerticalType2) {
            matrix.preScale(1.0f, -1.0f);
        }
        else if(type == flipHorizontalType2) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth() ,src.getHeight(), matrix, true);
    }
    /**
     * Uses the per-event scale factor, not a running product, clamped to 0.1 to 0.5. A factor of
     * 1.02 becomes 0.5, so scaleMatrix gets that fixed scale.
     */
    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 0.5f));
            scaleMatrix.setScale(mScaleFactor, mScaleFactor);
            return true;
        }
    }
    /**
     * Twin of ScaleLitener writing scaleMatrixRight.
     */
    public class ScaleLitenerright extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 0.5f));
            scaleMatrixRight.setScale(mScaleFactor, mScaleFactor);
            return true;
        }
    }
    /**
     * Touches that reach the activity go to scaleDetector once RotatePanZoomHairLeft has created
     * it. Returning true marks every such event as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        return true;}
    /**
     * Grid adapter with a fixed number of cells, each showing drawable "sticker" plus its position
     * in a square that is a quarter of the screen wide: 270 pixels on a 1080-pixel screen.
     */
    public class ImageAdapter_sticker extends BaseAdapter {
        LayoutInflater mInflater;
        Context mContext;
        int local_count;
        int screenWidth, screenHeight;


        public ImageAdapter_sticker(Context c, int count) {
            mContext = c;
            local_count = count;
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            mInflater = null;
        }

        @Override
        public int getCount() {

            return local_count;
        }

        @Override
        public Object getItem(int position) {
            // The item is just its position, boxed as an Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public class Holder {

            ImageView imageView;


        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A recycled cell view is reused. The Holder is made fresh on each call and used only
            // here.
            if (convertView == null) {
                mInflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = mInflater.inflate(R.layout.gridimagelist_square, null);
            }
            holder = new Holder();


            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView1);
            System.out.println("!!!!!!!!!!!! position "+position);
            // The drawable name has no separator: position 4 looks up "sticker4".
            stickerResId=mContext.getResources().getIdentifier("sticker"+position, "drawable", mContext.getPackageName());
            holder.imageView.setImageResource(stickerResId);
            holder.imageView.getLayoutParams().width = screenWidth / 4;
            holder.imageView.getLayoutParams().height = screenWidth / 4;
            return convertView;
        }

    }
    /**
     * Switches to the frame whose thumbnail was clicked. It empties the container, inflates that
     * layout, moves the thumbnail highlight, looks up the slot views again, rescales the frame
     * drawable and puts back any chosen photos.
     */
    public void onClick2(View v) {
        int count=frameIndex;
        // Stickers are added to rootLayout, not to frameContainer, so emptying the container here
        // does not remove them.
        frameContainer.removeAllViews();
        switch (v.getId()) {
            case R.id.dualframe1:
                frameView = getLayoutInflater().inflate(R.layout.frame_1, null);
                frameContainer.addView(frameView);
                count=1;
                // The old thumbnail loses its highlight before selectedFrameButton moves to the
                // new one.
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe1);
                break;
            case R.id.dualframe2:
                frameView = getLayoutInflater().inflate(R.layout.frame_2, null);
                frameContainer.addView(frameView);
                count=2;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe2);
                break;
            case R.id.dualframe3:
                frameView = getLayoutInflater().inflate(R.layout.frame_3, null);
                frameContainer.addView(frameView);
                count=3;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe3);
                break;
            case R.id.dualframe4:
                frameView = getLayoutInflater().inflate(R.layout.frame_4, null);
                frameContainer.addView(frameView);
                count=4;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe4);
                break;
            case R.id.dualframe5:
                frameView = getLayoutInflater().inflate(R.layout.frame_5, null);
                frameContainer.addView(frameView);
                count=5;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe5);
                break;
            case R.id.dualframe6:
                frameView = getLayoutInflater().inflate(R.layout.frame_6, null);
                frameContainer.addView(frameView);
                count=6;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe6);
                break;
            case R.id.dualframe7:
                frameView = getLayoutInflater().inflate(R.layout.frame_7, null);
                frameContainer.addView(frameView);
                count=7;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe7);
                break;
            case R.id.dualframe8:
                frameView = getLayoutInflater().inflate(R.layout.frame_8, null);
                frameContainer.addView(frameView);
                count=8;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe8);
                break;
            case R.id.dualframe9:
                frameView = getLayoutInflater().inflate(R.layout.frame_9, null);
                frameContainer.addView(frameView);
                count=9;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe9);
                break;
            case R.id.dualframe10:
                frameView = getLayoutInflater().inflate(R.layout.frame_10, null);
                frameContainer.addView(frameView);
                count=10;
                selectedFrameButton.setBackgroundColor(0x00000000);
                selectedFrameButton=(ImageButton)findViewById(R.id.dualframe10);
                break;
        }

        // From here on, the frame setup repeats what onCreate does, using count as the frame
        // number.
        selectedFrameButton.setBackgroundResource(R.drawable.transparent_bg);
        leftImage = (ImageView) frameView.findViewById(R.id.left_image);
        rightImage = (ImageView) frameView.findViewById(R.id.right_image);
        leftRoot=( RelativeLayout ) frameView.findViewById ( R.id.left_root );
        rightRoot=( RelativeLayout )frameView.findViewById ( R.id.right_root );
        frameImage = (ImageView) frameView.findViewById(R.id.frame_image_frame1);
        int resourceId1 = getApplicationContext().getResources().getIdentifier("dualframe_" + count, "drawable", getApplicationContext().getPackageName());
        System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB"+resourceId1);
        frameBitmap = BitmapFactory.decodeResource(getResources(), resourceId1);
        frameBitmap = resizeImageToNewSize(frameBitmap, (int) (screenWidth - (60 * screenDensity)), screenHeight);
        frameImage.setImageBitmap(frameBitmap);
        resizeLayout = (RelativeLayout) frameView.findViewById(R.id.resize_layout);
        resizeLayout.getLayoutParams().width = frameBitmap.getWidth();
        resizeLayout.getLayoutParams().height = frameBitmap.getHeight();
        addLeftButton = (ImageButton) frameView.findViewById(R.id.add_left);
        addRightButton = (ImageButton) frameView.findViewById(R.id.add_right);
        ConstantValues.relLayout = (RelativeLayout) findViewById(R.id.rel);
        frameContainer.getLayoutParams().width = frameBitmap.getWidth();
        frameContainer.getLayoutParams().height = frameBitmap.getHeight();
        rootLayout.getLayoutParams().width = frameBitmap.getWidth();
        rootLayout.getLayoutParams().height = frameBitmap.getHeight();
        // Flip codes go back to their starting values.
        flipVerticalType1 = 1;
        flipHorizontalType1 = 2;
        flipVerticalType2 = 1;
        flipHorizontalType2 = 2;



        // The new layout shows the unflipped source bitmaps, so both flags go back to unflipped.
        rightFlippedFlag = leftFlipped = true;
        // put the already chosen images into the newly inflated frame
        if (rightSourceBitmap != null || leftSourceBitmap != null) {
            if (rightSourceBitmap != null && leftSourceBitmap == null) {
                rightImage.setImageBitmap(rightSourceBitmap);
                mImageWidth = rightSourceBitmap.getWidth();
                mImageHeight = rightSourceBitmap.getHeight();
                Drawable drawable = rightImage.getDrawable();
                Bitmap bitmap15 = ((BitmapDrawable) drawable).getBitmap();
                rightDisplayBitmap = bitmap15;
                // The matrix gets the carried-over scale and centring only; the stored rotation
                // and focus shift come back on the next touch.
                RotatePanZoomHairRight();
            } else if (rightSourceBitmap == null && leftSourceBitmap != null) {
                leftImage.setImageBitmap(leftSourceBitmap);
                mImageWidthleft = leftSourceBitmap.getWidth();
                mImageHeightleft = leftSourceBitmap.getHeight();
                RotatePanZoomHairLeft();
                Drawable drawable = leftImage.getDrawable();
                Bitmap bitmap15 = ((BitmapDrawable) drawable).getBitmap();
                leftDisplayBitmap = bitmap15;
            } else {
                rightImage.setImageBitmap(rightSourceBitmap);
                mImageWidth = rightSourceBitmap.getWidth();
                mImageHeight = rightSourceBitmap.getHeight();
                Drawable drawable = rightImage.getDrawable();
                Bitmap bitmap15 = ((BitmapDrawable) drawable).getBitmap();
                rightDisplayBitmap = bitmap15;
                RotatePanZoomHairRight();
                leftImage.setImageBitmap(leftSourceBitmap);
                mImageWidthleft = leftSourceBitmap.getWidth();
                mImageHeightleft = leftSourceBitmap.getHeight();
                RotatePanZoomHairLeft();
                Drawable drawable1 = leftImage.getDrawable();
                Bitmap bitmap1 = ((BitmapDrawable) drawable1).getBitmap();
                leftDisplayBitmap = bitmap1;
            }
        }
    }
    /**
     * Saves the state that a pending camera, gallery, crop or effects result needs if the activity
     * is recreated while that screen is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("picUri", selectedImageUri);
        outState.putString("pickSource", pickSource);
        outState.putString("imageSide", imageSide);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {


        super.onRestoreInstanceState(savedInstanceState);

        // Restores the camera output Uri and the two routing fields before any pending result is
        // delivered.
        selectedImageUri = savedInstanceState.getParcelable("picUri");
        pickSource = savedInstanceState.getString("pickSource");
        imageSide = savedInstanceState.getString("imageSide");

    }

    /**
     * Only the write-permission request is handled. A grant sets storagePermissionGranted; a
     * denial shows a snackbar that stays until dismissed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CHECK_PERMISSION_REQUEST_WRITE_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Environment.getExternalStorageDirectory().canWrite();
            storagePermissionGranted = true;
        } else {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                    "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE)
                    .setAction("ENABLE", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens this app's details page in system settings, where the user can
                            // grant storage access by hand.
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Below Android M permissions are granted at install, so the result is true. From M on, a
     * missing permission is requested with the given request code and false is returned; the
     * answer comes later in onRequestPermissionsResult.
     */
    private boolean checkPermissionReadExtStorage(int READ_EXTERNAL_STORAGE) {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions( new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }
    /**
     * Same as the read check, for WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkPermissionWriteExtStorage(int WRITE_EXTERNAL_STORAGE) {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Starts the camera only when some app handles image capture. The photo goes to a new file in
     * app-specific Pictures, exposed to the camera app through the FileProvider Uri. If the file
     * cannot be made, nothing starts and no message is shown.
     */
    public void openCamera(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();

                System.out.println("#### photoFile "+photoFile);
            } catch (IOException ex) {

            }

            if (photoFile != null) {

                // Get the URI of the photoFile.
                selectedImageUri = FileProvider.getUriForFile(this,
                        "com.dalladex.lovelocketandringphotoframes.fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT the camera writes the full-size photo to this Uri, so the
                // result callback reads selectedImageUri and not the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
                resultLauncher.launch(intent);
            }
        }
    }
    /**
     * Starts the camera without EXTRA_OUTPUT, so the result carries a Uri or a small bitmap in the
     * "data" extra.
     */
    public void Camera(View v){

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        resultLauncher.launch(cameraIntent);
    }
    /**
     * Opens the system picker for images on external storage; the chosen item's Uri comes back in
     * the result data.
     */
    public void openGallery(View view) {
        Intent crop = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        resultLauncher.launch(crop);
    }
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // createTempFile inserts random digits between the prefix and ".jpg", so repeated captures
        // get distinct files in app-specific Pictures.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */);

        String mCurrentPhotoPath = image.getAbsolutePath();
        System.out.println("@@@@@@@@@@ camerafile" +mCurrentPhotoPath);

        return image;
    }
    /**
     * Switches edit mode from the previous sticker, if any, to the given one.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (null != currentSticker) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        stickerView.setInEdit(true);
        }
    /**
     * Writes img to the fixed file tempcrop.jpg and stores its file Uri in tempCropUri for Crop.
     * Each call overwrites the previous file. At SDK 24 and below the folder is on shared external
     * storage; above that it is in app-specific storage. If the folder cannot be made there, the
     * method returns with tempCropUri null.
     */
    private void createImageFile4(Bitmap img) {

        // Cleared first, so any early return leaves it null for the callers' null check.
        tempCropUri = null;
        File folder=null;
        if(sdkVersion<=24) {
           folder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME + "temp");
            if (!folder.exists()) {
                folder.mkdirs();// this line create your folder
            }
        }
        else  {
            folder = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/" + "temp");
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return;
                }
            }

        }
        if(img!=null) {
            // Skips null or recycled bitmaps, since a recycled bitmap cannot be compressed.
            if (!(img == null || img.isRecycled())) {
                final File outputFile = new File(folder.getPath() + File.separator  + "tempcrop.jpg");
                // An existing tempcrop.jpg is deleted and recreated, so the file always holds only
                // the latest image.
                if (outputFile.exists()) {

                    boolean deleted = outputFile.delete();
                    if (deleted) {
                        try {
                            outputFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                FileOutputStream fOut=null;
                try {
                    fOut = new FileOutputStream(outputFile);
                    // The bytes are PNG even though the name ends in .jpg; BitmapFactory decodes
                    // by content, not by name.
                    img.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                } catch (Exception e) {
                    closeStream(fOut);
                    return;

                }

                // Register the new file with the media store.

                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.Media.TITLE, "temp");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
                tempCropUri=Uri.fromFile(outputFile.getAbsoluteFile());
                // Before Android 11 this adds a MediaStore entry for the temp file. Deletefolder
                // removes the files but not these entries.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        }
    }
    /**
     * Same steps as createImageFile4, but it writes temp1001.jpg and sets tempCameraUri. It is
     * used only by the thumbnail camera path. Write errors are ignored and tempCameraUri is set
     * anyway, and the MediaStore entry is inserted on every SDK version.
     */
    private void createImageFile41(Bitmap img) {

        File folder=null;
        if(sdkVersion<=24) {
            folder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME + "temp");
            if (!folder.exists()) {
                folder.mkdirs();// this line create your folder
            }
        }
        else  {
            folder = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/" + "temp");
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return;
                }
            }

        }
        if(img!=null) {
            if (!(img == null || img.isRecycled())) {
                final File outputFile = new File(folder.getPath() + File.separator +"temp1001.jpg");
                if (outputFile.exists()) {
                    boolean deleted = outputFile.delete();
                    if (deleted) {
                        try {
                            outputFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                FileOutputStream fOut=null;
                try {
                    fOut = new FileOutputStream(outputFile);
                    img.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                } catch (Exception e) {

                }

                // Register the new file with the media store.

                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.Media.TITLE, "temp");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
                closeStream(fOut);
                tempCameraUri=Uri.fromFile(outputFile.getAbsoluteFile());
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }
    /**
     * Same steps as createImageFile4, but it writes tempeff100.jpg and sets effectsTempUri,
     * nulling it on a write failure. When the folder cannot be made it returns without touching
     * effectsTempUri.
     */
    private void createImageFile4eff(Bitmap img) {

        File folder=null;
        if(sdkVersion<=24) {
            folder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME + "temp");
            if (!folder.exists()) {
                folder.mkdirs();// this line create your folder
            }
        }
        else  {
            folder = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/" + "temp");
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return;
                }
            }

        }
        if(img!=null) {
            if (!(img == null || img.isRecycled())) {
                final File outputFile = new File(folder.getPath() + File.separator +"tempeff100.jpg");
                if (outputFile.exists()) {
                    boolean deleted = outputFile.delete();
                    if (deleted) {
                        try {
                            outputFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                FileOutputStream fOut=null;
                try {
                    fOut = new FileOutputStream(outputFile);
                    img.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                } catch (Exception e) {
                    closeStream(fOut);
                    effectsTempUri = null;
                    return;

                }

                // Register the new file with the media store.

                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.Media.TITLE, "temp");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
                effectsTempUri=Uri.fromFile(outputFile.getAbsoluteFile());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        }
    }
    /**
     * Adds a sticker from drawable resId unless five are already placed, a count shared through
     * Booleanclass.stickerCount. The view fills rootLayout, is sized from frameContainer's
     * measured size and becomes the sticker in edit mode. Deleting it removes the view and its
     * list entry and lowers the count.
     */
    private void addStickerView(int resId) {
        if(Booleanclass.stickerCount ==5)
        {
            Toast.makeText(this,"Please remove some stickers to add new ones!",Toast.LENGTH_SHORT).show();
            stickerText.setTextColor(Color.parseColor("#ffffff"));
        }
        else {
            final StickerView1 stickerView = new StickerView1(this.getApplicationContext());
            stickerBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
            // Uses frameContainer's measured width and height; these are already set because
            // stickers are only added after the layout has been drawn.
            stickerView.setBitmap(stickerBitmap, frameContainer.getWidth(), frameContainer.getHeight());

            stickerView.setOperationListener(new StickerView1.OperationListener() {
                @Override
                public void onDeleteClick() {
                    stickerText.setTextColor(Color.parseColor("#ffffff"));
                    rootLayout.removeView(stickerView);

                    stickerViews.remove(stickerView);
                    Booleanclass.stickerCount--;
                }
                @Override
                public void onEdit(StickerView1 stickerView) {
                    // currentSticker is set whenever a sticker is added, so it is non-null once
                    // any sticker exists to raise this event.
                    currentSticker.setInEdit(false);
                    currentSticker = stickerView;
                    currentSticker.setInEdit(true);
                    addTypeLayout.setVisibility(View.INVISIBLE);
                    addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                    addImageText.setTextColor(getResources().getColor(R.color.white));
                    flipTypeLayout.setVisibility(View.INVISIBLE);
                    flipButton.setColorFilter(getResources().getColor(R.color.white));
                    flipText.setTextColor(getResources().getColor(R.color.white));
                    effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                    effectText.setTextColor(Color.parseColor("#ffffff"));
                    effectsTypeLayout.setVisibility(View.INVISIBLE);
                }
                @Override
                public void onRotate(StickerView1 stickerView) {
                    // Rotating also raises the sticker above its siblings in rootLayout.
                    currentSticker.setInEdit(false);
                    currentSticker = stickerView;
                    currentSticker.setInEdit(true);
                    currentSticker.bringToFront();
                }
                @Override
                public void onTop(StickerView1 stickerView) {
                    // Moves the sticker to the end of stickerViews; a sticker already last is left
                    // alone. Only the list order changes here.
                    int position=stickerViews.indexOf(stickerView);
                    if(position== stickerViews.size()-1) {
                        return;
                    }
                         StickerView1 stickerTemp=(StickerView1)stickerViews.remove(position);
                    stickerViews .add(stickerViews.size(), stickerTemp);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // CENTER_IN_PARENT with −1, which RelativeLayout reads as true, keeps the sticker
            // centred in rootLayout.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            rootLayout.addView(stickerView, layoutParams);
            Booleanclass.stickerCount++;
            stickerViews.add(stickerView);
            setCurrentEdit(stickerView);
        }
    }
    /**
     * Deletes the temp files from the same folder the temp writers use, split at SDK 24 the same
     * way. The folder is removed only when it had entries; an empty folder stays, and exceptions
     * are swallowed.
     */
    public void Deletefolder() {

        File folder=null;
        if(Build.VERSION.SDK_INT<=24) {
            folder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME+ "temp");
        } else  {
            folder = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/" + "temp");
        }
        System.out.println("!!!!!!!!!! path delete"+folder);
        if (folder.isDirectory())
        {
            String[] children = folder.list();
            System.out.println("!!!!!!!!!! path chill "+children);
            try
            {
                if (children.length != 0) {
                    for (String child : children) {
                        File file = new File(folder, child);
                        file.delete();
                    }
                    folder.delete();
                    System.out.println("!!!!!!!!!! path after" + folder);
                }
            }
            catch (Exception e)
            {
            }

        }

    }
    /**
     * Centres the left photo in its view at the current scale and installs fresh gesture
     * detectors. For an 800 by 600 bitmap at scale 0.5 the focus is (400, 300) and the scaled size
     * is 400 by 300, so the translation is (200, 150). Making new detectors drops any gesture that
     * was in progress.
     */
    public void RotatePanZoomHairLeft( ) {
        mFocusXleft = mImageWidthleft / 2f;
        mFocusYleft = mImageHeightleft / 2f;
        leftImage.setOnTouchListener(mTouchListener);
        float scaleWidthleft = mImageWidthleft*mScaleFactorleft;
        float scaleHeightleft = mImageHeightleft*mScaleFactorleft;
        mMatrixleft.reset();
        mMatrixleft.postScale(mScaleFactorleft, mScaleFactorleft);
        mMatrixleft.postTranslate(mFocusXleft-scaleWidthleft/2f, mFocusYleft-scaleHeightleft/2f);
        leftImage.setImageMatrix(mMatrixleft);
        mScaleDetectorleft = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetectorleft = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetectorleft = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        mShoveDetectorleft = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
        // Activity-level detector that onTouchEvent feeds.
        scaleDetector = new ScaleGestureDetector(this, new ScaleLitener());
    }
    /**
     * Right-slot twin of RotatePanZoomHairLeft, using the right-slot fields and listeners.
     */
    public void RotatePanZoomHairRight( ) {
        mFocusX = mImageWidth / 2f;
        mFocusY = mImageHeight / 2f;
       rightImage.setOnTouchListener(mTouchListenerright);
        float scaleWidth = mImageWidth*mScaleFactor;
        float scaleHeight = mImageHeight*mScaleFactor;
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX-scaleWidth/2f, mFocusY-scaleHeight/2f);
        rightImage.setImageMatrix(mMatrix);
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListenerright());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListenerright());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListenerright());
        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListenerright());
        scaleDetectorRight = new ScaleGestureDetector(this, new ScaleLitenerright());
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's size. The drawing-cache copy is
     * replaced at once by the second createBitmap. Afterwards the view's background is set to
     * transparent, and the render is kept in screenshotBitmap.
     */
    public Bitmap TakeScreenShot(View v_)
    {
        v_.setDrawingCacheEnabled(true);
        screenshotBitmap = Bitmap.createBitmap(v_.getDrawingCache());
        screenshotBitmap=Bitmap.createBitmap(v_.getWidth(),v_.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas c_=new Canvas(screenshotBitmap);
        v_.draw(c_);
        v_.setDrawingCacheEnabled(false);
        v_.setBackgroundColor(0x00000000);
        return screenshotBitmap;
    }

    /**
     * Stores the render as a PNG in the shared Pictures area and sets savedImageUri. On Q and
     * later this goes through MediaStore into Pictures/Love Photo Frame. Before Q the file is
     * written under external storage in "Love Photo Frame/". The name ends in a random number from
     * 0 to 999, for example "Love Photo Frame_417.png"; before Q the number is counted up past
     * names already taken.
     */
    public void saveBitmap(Bitmap bitmap) {
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            int n = new Random().nextInt(1000);
            // The substring drops FOLDER_NAME's trailing slash, so the name is the folder name, an
            // underscore, n and ".png".
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FOLDER_NAME.substring(0, FOLDER_NAME.lastIndexOf("/")) + "_" + n + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + FOLDER_NAME.substring(0, FOLDER_NAME.lastIndexOf("/")));
             savedImageUri =resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                 FileOutputStream stream = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(savedImageUri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Objects.requireNonNull(stream);
                closeStream(stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the output stream cannot be opened, the new MediaStore row is deleted and
                // savedImageUri is nulled, so ShareImage is not opened.
                resolver.delete(savedImageUri, null, null);
                savedImageUri = null;
            }
            System.out.println("#### savedImageUri >Q "+savedImageUri);
        } else {
            File folder=null;
            folder = new File(Environment.getExternalStorageDirectory() + "/" +FOLDER_NAME);

            if (!folder.exists()) {
                folder.mkdirs();// this line create your folder
            }
           // Random start from 0 to 999, counted up past existing files: if 417 is taken, 418 is
           // tried next, and so on.
           int n = new Random().nextInt(1000);
            File outputFile = new File(folder, String.format("%s_%d.png", FOLDER_NAME.substring(0, FOLDER_NAME.lastIndexOf("/")), n));
            while (outputFile.exists()) {
                n++;
                outputFile = new File(folder, String.format("%s_%d.png", FOLDER_NAME.substring(0, FOLDER_NAME.lastIndexOf("/")), n));
            }
            FileOutputStream fileOutputStream=null;
            try {
                 fileOutputStream = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                closeStream(fileOutputStream);
                Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;

            }
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
            // Before Q the caller gets a file Uri; the MediaStore insert only registers the file
            // for other apps.
            savedImageUri=Uri.fromFile(outputFile.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            System.out.println("#### savedImageUri <Q "+savedImageUri);

        }
    }

    /**
     * Shows a progress dialog and runs the save on the main thread after 1500 ms. By then the
     * panel and sticker edit changes made by the save button have been drawn, so they appear in
     * the render.
     */
    public void saveImage(View v) {
            progressDialog=ProgressDialog.show(DualFrameLand.this,"Please Wait", "Image is saving");
            final Runnable r = new Runnable() {
                public void run() {
                    saveBitmap(TakeScreenShot(rootLayout));
                    System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaa"+savedImageUri);
                    // ShareImage is opened only if the image was saved and this app is still in the
                    // foreground. The dialog is dismissed and the save icon reset in either case.
                    if(savedImageUri != null && !isApplicationSentToBackground(DualFrameLand.this)) {
                        Intent intent = new Intent(DualFrameLand.this, ShareImage.class);
                        intent.putExtra("imageToShare", savedImageUri.toString());
                        intent.putExtra("gif", "qqsddgfda");
                        startActivity(intent);
                    }
                    progressDialog.dismiss();
                    saveButton.setColorFilter(Color.parseColor("#ffffff"));
                    saveText.setTextColor(Color.parseColor("#ffffff"));

                }
            };
            handler.postDelayed(r, 1500);
    }
    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            // getMyMemoryState fills in the importance of this app's own process.
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Back closes the sticker grid when it is open, otherwise it shows the exit confirmation. The
     * superclass is never called, so leaving goes through the Yes button.
     */
    @Override
    public void onBackPressed() {
if(stickerGridLayout.getVisibility()==View.VISIBLE)
{
    stickerGridLayout.setVisibility(View.INVISIBLE);
    stickerText.setTextColor(Color.parseColor("#ffffff"));
}
else
{
    exitLayout.setVisibility(View.VISIBLE);
}
    }
    /**
     * Multiplies the left slot's scale by each event's factor, then clamps it to
     * minScaleFactorleft through 10. A factor of 1.1 on scale 1.0 gives 1.1.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactorleft *= detector.getScaleFactor();
            mScaleFactorleft = Math.max(minScaleFactorleft, Math.min(mScaleFactorleft, 10.0f));
            return true;
        }
    }
    /**
     * Same running scale for the right slot.
     */
    private class ScaleListenerright extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(minScaleFactor, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }
    /**
     * Subtracts each rotation delta from the left slot's running angle; the touch listener applies
     * it around the scaled image's centre.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegreesleft -= detector.getRotationDegreesDelta();
            return true;
        }
    }
    /**
     * Same running angle for the right slot.
     */
    private class RotateListenerright extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }
    /**
     * Adds the drag delta to the left focus, then clamps it to 0 through leftRoot's width and
     * height. With a root 500 pixels wide, a focus of 480 plus a delta of 40 stops at 500, so the
     * image centre can reach the slot edge but not pass it.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusXleft += d.x;
            mFocusYleft += d.y;
            if (mFocusXleft <= 0f) {
                mFocusXleft = 0f;
            }
            if (mFocusYleft <= 0f) {
                mFocusYleft = 0f;
            }
            if (mFocusXleft > leftRoot.getWidth()) {
                mFocusXleft = leftRoot.getWidth();
            }
            if (mFocusYleft > leftRoot.getHeight()) {
                mFocusYleft = leftRoot.getHeight();
            }
            return true;
        }
    }
    /**
     * Same clamped drag for the right slot, bounded by rightRoot.
     */
    private class MoveListenerright extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            if (mFocusX <= 0f) {
                mFocusX = 0f;
            }
            if (mFocusY <= 0f) {
                mFocusY = 0f;
            }
            if (mFocusX > rightRoot.getWidth()) {
                mFocusX = rightRoot.getWidth();
            }
            if (mFocusY > rightRoot.getHeight()) {
                mFocusY = rightRoot.getHeight();
            }
            return true;
        }
    }
    /**
     * Works out a clamped alpha from the shove delta, but the final assignment sets it back to
     * 255, so the left slot stays fully opaque.
     */
    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlphaleft += detector.getShovePixelsDelta();
            if (mAlphaleft > 255) {
                mAlphaleft = 255;
            } else if (mAlphaleft < 0) {
                mAlphaleft = 0;
            }
            mAlphaleft = 255;
            return true;
        }
    }
    /**
     * Same for the right slot: alpha ends at 255 after every shove.
     */
    private class ShoveListenerright extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255) {
                mAlpha = 255;
            } else if (mAlpha < 0) {
                mAlpha = 0;
            }
            mAlpha = 255;
            return true;
        }
    }
    /**
     * Left-slot touch handler. Each event goes to all four detectors, then the matrix is rebuilt:
     * scale, rotate about the scaled half-size point, then translate that point onto the focus.
     * For 800 by 600 at scale 0.5 the point is (200, 150), and a focus of (250, 250) gives a
     * translation of (50, 100).
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View v, MotionEvent event) {

            mScaleDetectorleft.onTouchEvent(event);
            mRotateDetectorleft.onTouchEvent(event);
            mMoveDetectorleft.onTouchEvent(event);
            mShoveDetectorleft.onTouchEvent(event);
            float px = mImageWidthleft * mScaleFactorleft / 2f;
            float py = mImageHeightleft * mScaleFactorleft / 2f;
            mMatrixleft.reset();
            mMatrixleft.postScale(mScaleFactorleft, mScaleFactorleft);
            mMatrixleft.postRotate(mRotationDegreesleft, px, py);
            mMatrixleft.postTranslate(mFocusXleft - px, mFocusYleft - py);
            ImageView view = (ImageView) v;

            view.setImageMatrix(mMatrixleft);
            view.setAlpha(mAlphaleft);
            // Raises the touched slot above its siblings, so the last-touched photo draws on top
            // where the slots overlap.
            view.bringToFront();
            view.invalidate();
            // getAction keeps the pointer-index bits, so only first-finger down and last-finger up
            // match the cases below.
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    System.out.println("touch down");
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                    addTypeLayout.setVisibility(View.INVISIBLE);
                    addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                    addImageText.setTextColor(getResources().getColor(R.color.white));
                    flipTypeLayout.setVisibility(View.INVISIBLE);
                    flipButton.setColorFilter(getResources().getColor(R.color.white));
                    flipText.setTextColor(getResources().getColor(R.color.white));
                    effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                    effectText.setTextColor(Color.parseColor("#ffffff"));
                    effectsTypeLayout.setVisibility(View.INVISIBLE);
                    break;

                case MotionEvent.ACTION_UP:


                    System.out.println("touch UP");

                    break;
            }

            // Returning true keeps the rest of the gesture coming to this listener.
            return true;
        }

    };

    /**
     * Right-slot touch handler, the same steps as the left one with the right-slot fields.
     */
    public View.OnTouchListener mTouchListenerright = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View v, MotionEvent event) {
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            float px = mImageWidth * mScaleFactor / 2f;
            float py = mImageHeight * mScaleFactor / 2f;
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, px, py);
            mMatrix.postTranslate(mFocusX - px, mFocusY - py);
            ImageView view = (ImageView) v;
            view.setImageMatrix(mMatrix);
            view.setAlpha(mAlpha);
            view.bringToFront();
            view.invalidate();
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    System.out.println("touch down");
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                    addTypeLayout.setVisibility(View.INVISIBLE);
                    addImagesButton.setColorFilter(getResources().getColor(R.color.white));
                    addImageText.setTextColor(getResources().getColor(R.color.white));
                    flipTypeLayout.setVisibility(View.INVISIBLE);
                    flipButton.setColorFilter(getResources().getColor(R.color.white));
                    flipText.setTextColor(getResources().getColor(R.color.white));
                    effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                    effectText.setTextColor(Color.parseColor("#ffffff"));
                    effectsTypeLayout.setVisibility(View.INVISIBLE);
                    break;

                case MotionEvent.ACTION_UP:


                    System.out.println("touch UP");

                    break;
            }

            return true;
        }

    };
}
