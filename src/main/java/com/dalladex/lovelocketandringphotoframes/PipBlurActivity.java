package com.dalladex.lovelocketandringphotoframes;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.commit451.nativestackblur.NativeStackBlur;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PipBlurActivity extends AppCompatActivity  {

    public static RelativeLayout root;

    public StickerTextView_pip textView;

    public static ImageButton textbutton;

    public ImageButton text_shadow;

    public TextView text_shadow_text;

    public ImageButton left_align, right_align, center_align;

    public static TextView Add_text;

    public HorizontalScrollView shadow_colors_scrollview;

    public SeekBar textshadowseekbar;
    public static int selected_colorShadowColor;

    private static final int CAMERA_REQUEST = 1888;
    Bitmap currentBitmap;
    Uri cameraOutputUri;
    Uri galleryUri;
    DialogView_WindowPip dialogWindowPip;

    DialogView_Window dialogWindow;

    CropImageView cropImageView;

    int blurOffset = 0;
    int blurRadius = 26;

    ProgressDialog progressDialog;

    int sdkVersion = Build.VERSION.SDK_INT;

    RelativeLayout effectContainer;

    TutorialViewPip tutorialView;

    Snackbar messageSnackbar;

    RelativeLayout cropContainer, resultLayout;

    float density;

    SeekBar blurSeekBar;

    ImageButton colorFilterButton, replaceButton, effectButton;

    LinearLayout buttonLayout;

    int screenWidth, screenHeight;

    ImageButton cameraButton, galleryButton;

    RelativeLayout chooseOptionLayout;

    RelativeLayout cropLayout;

    RelativeLayout exitLayout;

    RelativeLayout filterLayout;

    RelativeLayout framesLayout;

    ImageButton backgroundButton;

    ImageButton adjustButton;

    ImageButton optionButton;

    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;

    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    TextView effectLabel;

    TextView backgroundText;

    TextView foregroundText;

    ImageView botImage;

    ImageView previewImage;

    ImageView effectThumb1, effectThumb2, effectThumb3, effectThumb4, effectThumb5, effectThumb6, effectThumb7,
            effectThumb8, effectThumb9, effectThumb10, effectThumb11, effectThumb12, effectThumb13, effectThumb14,
            effectThumb15, effectThumb16, effectThumb17, effectThumb18, effectThumb19, effectThumb20, effectThumb21,
            effectThumb22, effectThumb23, effectThumb24, effectThumb25, effectThumb26, effectThumb27, effectThumb28,
            effectThumb29;

    RelativeLayout bottomPanel;

    int mode = 1;

    TextView adjustText;

    TextView framesButtonText;

    TextView blurLabel;

    Bitmap blurSourceBitmap = null;

    public TextView textsize_text;

    public SeekBar textsizeseekbar;
    public ImageButton textsize;

    public ImageButton textcolor;


    public TextView textcolor_text;

    public ImageButton textfont;


    public TextView textfont_text;

    public static int shadowWidth = 0;

    Bitmap blurredBitmap;

    Context activityContext = this;

    String layerType=null;

    String effectType=null;

    String pendingSource;

    Bitmap effectBitmap;

    Bitmap screenShotBitmap;

    Bitmap originalBitmap;

    Bitmap frameBitmap;

    Bitmap maskBitmap;

    Matrix imageMatrix;

    Typeface selectedTypeface = Typeface.DEFAULT;

    private static final String FOLDER_NAME = "/Love Photo Frame/";

    Uri effectsImageUri;

    RelativeLayout adjustLayout;

    public LinearLayout textformatscrollview;

    public LinearLayout textscrollview;

    public ImageButton underline;

    public HorizontalScrollView textfontscrollview,textcolorscrollview;

    public ImageButton textalign;

    public ImageButton bold;
    public TextView textalign_text;

    RelativeLayout topPanel;

    RelativeLayout controlsLayout;

    RelativeLayout chooseOptionButton;

    Button confirmButton;

    Button cancelButton;

    CircleButton applyCircleButton;

    CircleButton closeCircleButton;

    private ArrayList<View> mViews1;

    int textSizeValue = 10;

    int cropLeft = 0;

    int cropRight = 0;
    int boldFlag=0;
    static {
        // The native library loads once when the class loads; if it is missing, the class fails to
        // initialise.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Returns true only when read access is already granted, or on API levels below 23 where the
     * permission is granted at install. Otherwise it starts the request and returns false, and the
     * result arrives later with CHECK_PERMISSION_CODE.
     */
    private boolean checkPermissionReadExtStorage(int CHECK_PERMISSION_CODE) {
        boolean result = false;

        if (Build.VERSION.SDK_INT >= 23) {
            int iExternalStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (iExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CHECK_PERMISSION_CODE);
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Same contract as the read check, but for write access.
     */
    private boolean checkPermissionWriteExtStorage(int CHECK_PERMISSION_CODE) {
        boolean result = false;

        if (Build.VERSION.SDK_INT >= 23) {
            int iExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (iExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CHECK_PERMISSION_CODE);
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds a unique suffix, so two captures within the same second still get
        // separate files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        String mCurrentPhotoPath = image.getAbsolutePath();

        System.out.println("@@@@@@@@@@ camerafile" + mCurrentPhotoPath);

        return image;
    }

    private void createImageFile4(Bitmap bitmap) {
        File			mDir;

        // Up to API 24 the temp folder is made under shared external storage inside FOLDER_NAME.
        // On later versions it is made in the app-specific files directory, and the method returns
        // early if that folder cannot be created.
        if (sdkVersion <= 24) {
            mDir = new File(Environment.getExternalStorageDirectory() + FOLDER_NAME + "temp");
            if (!mDir.exists())
                mDir.mkdirs();
        } else {

            String rootPath = getExternalFilesDir(null).getAbsolutePath();
            mDir = new File(rootPath + "/temp");

            if (!mDir.exists()) {
                if (!mDir.mkdirs())
                    return;
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {

            // The file name is fixed, so every call overwrites the previous temp effect image.
            File file = new File(mDir.getPath() + File.separator + "tempeffect.jpg");
            if(file.exists()) {
                if(file.delete()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // The data is PNG even though the file name and the MIME type below say JPEG. Any
                // write failure is swallowed, so the file may be empty or missing.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e){

            }finally {
                if (null != fos) {
                    try {
                        fos.close();
                        fos = null;
                    } catch (IOException e) {
                    }
                }
            }

            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

            // effectsImageUri points straight at the file, not at the MediaStore row inserted
            // below.
            effectsImageUri = Uri.fromFile(file.getAbsoluteFile());

            ContentResolver contentResolver = getContentResolver();
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    // Handles images coming back from the camera, the gallery or the effects screen, as chosen by pendingSource.
    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    System.out.println("!!!!!!!!!! result");
                    System.out.println("!!!!!!!!!! result cat"+pendingSource);
                    if(null != messageSnackbar) {
                        messageSnackbar.dismiss();
                    }

                    // pendingSource picks the branch and must be set before the launcher starts;
                    // if it is null this line throws, and a value other than "camera", "gallery"
                    // or "bgeffect" leaves the result ignored.
                    if(pendingSource.equals("camera")) {
                        Intent data = result.getData();

                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // Up to API 19 the camera result is read from the returned Intent: a
                            // content Uri when there is one, otherwise the "data" thumbnail extra.
                            // From API 20 on, the photo is read from cameraOutputUri, so that
                            // field must be set before the camera is launched.
                            if (sdkVersion <= 19) {
                                try {
                                    Uri originalUri = data.getData();
                                    if (originalUri != null) {
                                        InputStream iStream=null;
                                        try {
                                            iStream = getContentResolver().openInputStream(originalUri);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        // If openInputStream failed, iStream is still null here;
                                        // the bitmap that comes out is checked by the size test
                                        // below rather than handled at this point.
                                        currentBitmap = BitmapFactory.decodeStream(iStream);
                                    } else {
                                        currentBitmap = (Bitmap) data.getExtras().get("data");
                                        // The JPEG written to this stream is never read
                                        // afterwards; only currentBitmap is used.
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    }

                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    // Fifty dp are reserved for the bar below the crop area. For
                                    // example, at density 3.0 that is 150 px, so a 1920 px tall
                                    // display leaves a maxHeight of 1770.
                                    int layoutHeight = (int) (50 * getResources().getDisplayMetrics().density);
                                    int maxHeight = displayHeight - layoutHeight;
                                    int maxWidth = displayWidth;

                                    // The crop layout stays hidden unless the scaled image passes
                                    // the size check, so a failed decode leaves nothing on screen.
                                    // This branch shows no message in that case, unlike the
                                    // gallery path.
                                    cropLayout.setVisibility(View.INVISIBLE);
                                    currentBitmap = resizeImageToNewSize(currentBitmap, maxWidth, maxHeight);



                                    // An image 10 px or smaller on either side counts as unusable,
                                    // as does a failed decode that gives null.
                                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10){
                                    }else{
                                        cropLayout.setVisibility(View.VISIBLE);
                                        // The crop view is sized to the scaled bitmap so the image
                                        // fills it exactly.
                                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        // The 5:5 ratio is fixed, so the crop is always square.
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(true);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(PipBlurActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !! ee"+e.getMessage());
                                }
                            } else if (sdkVersion >= 20) {
                                // This repeats the result-code test already made in the enclosing
                                // branch.
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Uri photoUri = cameraOutputUri;

                                    InputStream iStream = null;
                                    try {
                                        iStream = getContentResolver().openInputStream(photoUri);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    currentBitmap = BitmapFactory.decodeStream(iStream);


                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    int layoutHeight = (int) (50 * getResources().getDisplayMetrics().density);
                                    int maxHeight = displayHeight - layoutHeight;
                                    int maxWidth = displayWidth;

                                    cropLayout.setVisibility(View.INVISIBLE);
                                    currentBitmap = resizeImageToNewSize(currentBitmap, maxWidth, maxHeight);


                                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10){
                                    }else{
                                        cropLayout.setVisibility(View.VISIBLE);
                                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(true);
                                    }
                                }
                            }
                        }
                    }else if(pendingSource.equals("gallery")) {
                        System.out.println("!!!!!!!!!! result gallery");
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Uri originalUri = data.getData();
                            if (originalUri != null) {
                                try {
                                    InputStream iStream=null;
                                    try {
                                        iStream = getContentResolver().openInputStream(originalUri);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    currentBitmap = BitmapFactory.decodeStream(iStream);

                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    int layoutHeight = (int) (50 * getResources().getDisplayMetrics().density);
                                    int maxHeight = displayHeight - layoutHeight;
                                    int maxWidth = displayWidth;

                                    // In the gallery path the size check comes before scaling, so
                                    // the 10 px limit applies to the decoded image, not to the
                                    // scaled one.
                                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10){
                                        Toast.makeText(PipBlurActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    }else{
                                        cropLayout.setVisibility(View.VISIBLE);

                                        currentBitmap = resizeImageToNewSize(currentBitmap, maxWidth, maxHeight);

                                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(true);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(PipBlurActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }else if(pendingSource.equals("bgeffect")) {
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // The "ImageForEffects" extra is parsed as a Uri string. There is no
                            // null check here, so a result without this extra fails on parse.
                            String imageUrl = data.getStringExtra("ImageForEffects");


                            Uri originalUri=Uri.parse(imageUrl);

                            InputStream iStream=null;
                            try {
                                iStream = getContentResolver().openInputStream(originalUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                            currentBitmap = BitmapFactory.decodeStream(iStream);

                            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&data is not null"+currentBitmap);

                            // Here the image is fitted to the full screenWidth and screenHeight
                            // rather than to the crop limits, and both root and botImage are
                            // resized to match it.
                            currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, screenHeight);
                            root.getLayoutParams().width = currentBitmap.getWidth();
                            root.getLayoutParams().height = currentBitmap.getHeight();

                            botImage.getLayoutParams().width = currentBitmap.getWidth();
                            botImage.getLayoutParams().height = currentBitmap.getHeight();

                            // layerType and effectType must be set before the effects screen is
                            // opened; they are dereferenced without null checks. Only the
                            // "effects" type is acted on in either layer.
                            if(layerType.equals("foreground")) {
                                if(effectType.equals("effects")) {
                                    botImage.setImageBitmap(currentBitmap);
                                    effectBitmap = currentBitmap;
                                }
                            }else{
                                if (effectType.equals("effects")) {
                                    // For the background, the new image is kept as the blur
                                    // source, so later radius changes can blur it again from the
                                    // unblurred original.
                                    blurSourceBitmap = currentBitmap;

                                    // The blur uses the current blurRadius, which starts at 26.
                                    blurredBitmap = NativeStackBlur.process(blurSourceBitmap, blurRadius);

                                    tutorialView = new TutorialViewPip(PipBlurActivity.this);
                                    tutorialView.init(PipBlurActivity.this, blurredBitmap, mode);

                                    // Each result replaces the previous TutorialViewPip, so only
                                    // one is ever shown in the container.
                                    effectContainer.removeAllViews();
                                    effectContainer.addView(tutorialView);
                                }
                            }
                        }
                    }
                }
            });

    /**
     * Removes a file, or a directory tree depth-first, and stops at the first child that cannot be
     * deleted, returning false. A null or missing path also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // dir.list() can return null on an I/O error, and that would throw here.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else {
            return false;
        }
    }


    /**
     * Clears the app cache directory; all errors are ignored, so the caller cannot tell whether
     * anything was deleted.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {}
    }

    /**
     * Resets all three alignment buttons to white, presumably so the selected one can then be
     * highlighted.
     */
    public void AlignButtons() {
        left_align.setColorFilter(getResources().getColor(R.color.white));
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
    }

}
