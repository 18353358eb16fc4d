/*
 * Lets the user pick a love frame from a grid of drawables, take or choose a photo, crop it and
 * hand the result to a frame editor. onCreate reads the "category_frame" extra and picks single
 * mode (square, portrait or landscape frames) or double mode, where a tap opens DualFrameLand
 * directly. In single mode a tap stores selectedPosition and shows the camera/gallery panel; the
 * buttons check storage permissions and then start pickImageLauncher. Its callback decodes the
 * image, scales it to the screen and shows the crop panel, and the done button saves the crop to a
 * temp file and starts the editor chosen by frameMode. pickSource and selectedImageUri must be set
 * before a launch, because the callback reads them, and both are kept in the saved instance state.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * All UI state for the pick, crop and save sequence lives in plain fields. frameMode holds
 * "square", "port", "land" or "double", and both the grid adapter and the done handler branch on
 * it.
 */
public class SingleDoubleCategory extends AppCompatActivity {
    /**
     * Request code for the read-storage permission. onRequestPermissionsResult has no case for it,
     * so its result only reaches super.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Subfolder under the external storage root that holds the temp crop folder up to API 24;
     * createImageFile4 and Deletefolder build the same path from it.
     */
    private static final String FOLDER_NAME = "Love Photo Frame/";
    /**
     * Request code for the write-storage permission, the only code that onRequestPermissionsResult
     * handles.
     */
    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Decoded photo after scaling to the screen; it is shown in the crop view and recycled in
     * onDestroy.
     */
    Bitmap currentBitmap;
    Uri tempImageUri;
    Button squareFrameButton;
    Button portraitButton;
    Button landscapeButton;
    GridView gridView;
    LinearLayout singleCatLayout;
    RelativeLayout doubleCatLayout;
    ImageButton cameraButton;
    ImageButton galleryButton;
    ImageButton backgroundButton;
    RelativeLayout chooseLayout;
    RelativeLayout cropActivityLayout;
    CropImageView cropImageView;
    Button freeSizeButton;
    Button squareButton;
    Button rotateButton;
    Button doneButton;
    ProgressDialog progressDialog;
    RelativeLayout bannerLayout;
    AdView bannerAdView;
    /**
     * Value of the "category_frame" intent extra; only "single" and "double" are handled.
     */
    String categoryFrame;
    ImageAdapter_square imageAdapter;
    String frameMode;
    /**
     * Zero-based grid position of the last tapped frame; the adapter shows drawable number
     * position + 1 at that cell.
     */
    int selectedPosition;
    /**
     * "camera" or "gallery", set by the buttons before launching; the result callback treats every
     * value other than "camera" as a gallery result.
     */
    String pickSource;
    /**
     * FileProvider Uri the camera writes the full-size photo to on API 20 and later; the result is
     * read from here because that camera intent's result is not used for the image.
     */
    private Uri selectedImageUri = null;
    /**
     * Captured once when the activity object is built; it selects the camera path both at launch
     * and in the result callback.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    File photoFile = null;
    /**
     * Set to true only when the write-storage request is granted.
     */
    boolean storagePermissionGranted = false;
    int rotationDegrees = 0;
    /**
     * Drawable id resolved by the most recent getView call; each bound cell overwrites it.
     */
    int frameResId;
    /**
     * One launcher serves both camera and gallery, and the callback dispatches on pickSource. It
     * is registered during field initialisation because registerForActivityResult has to be called
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    System.out.println("!!!!!!!!!! result");

                    // Dispatch on the source recorded when the launch was made.
                    if (pickSource.equals("camera")) // Camera Result
                    {
                        Intent intent = result.getData();
                        // A cancelled or failed capture does nothing, and the choose panel stays
                        // as it was.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            System.out.println("!!!!!!!!!! result camera");
                            // Up to API 19 the camera is started by Camera() without EXTRA_OUTPUT,
                            // so the image comes back in the result intent, either as a data Uri
                            // or as a small bitmap.
                            if (sdkVersion <= 19) {
                                System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !!" + photoFile + "Intenet  ");
                                try
                                {

                                    Uri Uri = intent.getData();
                                    if (Uri != null) {


                                        InputStream inputStream = null;
                                        try {
                                            inputStream = getContentResolver().openInputStream(Uri);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        currentBitmap = BitmapFactory.decodeStream(inputStream);
                                    }
                                    else {
                                        // With no data Uri the capture app returns only a
                                        // thumbnail bitmap under the "data" extra.
                                        currentBitmap = (Bitmap) intent.getExtras().get("data");
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                                    }

                                    // The scaling target is the screen minus 50 dp; on a 1080×1920
                                    // screen at density 3, 150 px are removed, giving 1080×1770.
                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int screenWidth = displayMetrics.widthPixels;
                                    int screenHeight = displayMetrics.heightPixels;

                                    int pixels = (int) (50 * getResources().getDisplayMetrics().density);
                                    screenHeight = screenHeight - pixels;
                                    chooseLayout.setVisibility(View.INVISIBLE);

                                    // resize the image
                                    currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, screenHeight);

                                    // The crop panel opens only when the scaled bitmap is more
                                    // than 10 px on each side; otherwise the choose panel is
                                    // hidden and nothing else appears.
                                    if (currentBitmap != null && currentBitmap.getWidth() > 10 && currentBitmap.getHeight() > 10) {
                                        cropActivityLayout.setVisibility(View.VISIBLE);
                                        ViewGroup.LayoutParams params2 = cropImageView.getLayoutParams();
                                        params2.width = currentBitmap.getWidth();
                                        params2.height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        // The 5:5 ratio (a square) takes effect only when the
                                        // square button turns on the fixed ratio; cropping starts
                                        // in free mode, and the button colours are set to match.
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(false);
                                        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                                        squareButton.setTextColor(getResources().getColor(R.color.white));
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(SingleDoubleCategory.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !! ee" + e.getMessage());
                                }
                            } else if (sdkVersion >= 20) {
                                Uri Uri = selectedImageUri;


                                InputStream inputStream = null;
                                try {
                                    inputStream = getContentResolver().openInputStream(Uri);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }

                                currentBitmap = BitmapFactory.decodeStream(inputStream);
                                // The stream is closed once decoding is done; closeQuietly accepts
                                // null when opening failed.
                                closeQuietly(inputStream);
                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                int screenWidth = displayMetrics.widthPixels;
                                int screenHeight = displayMetrics.heightPixels;

                                int pixels = (int) (50 * getResources().getDisplayMetrics().density);
                                screenHeight = screenHeight - pixels;
                                chooseLayout.setVisibility(View.INVISIBLE);

                                // resize the image
                                currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, screenHeight);
                                if (currentBitmap != null && currentBitmap.getWidth() > 10 && currentBitmap.getHeight() > 10) {
                                    cropActivityLayout.setVisibility(View.VISIBLE);
                                    ViewGroup.LayoutParams params2 = cropImageView.getLayoutParams();
                                    params2.width = currentBitmap.getWidth();
                                    params2.height = currentBitmap.getHeight();

                                    System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                    cropImageView.setImageBitmap(currentBitmap);
                                    cropImageView.setAspectRatio(5, 5);
                                    cropImageView.setFixedAspectRatio(false);
                                    freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                                    squareButton.setTextColor(getResources().getColor(R.color.white));
                                }
                            }
                        }
                    } else {

                        System.out.println("!!!!!!!!!! result gallery");
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            // Get the selected image URI
                            Uri selectedImage = intent.getData();

                            if (selectedImage != null) {
                                try {
                                    InputStream inputStream = null;
                                    try {
                                        inputStream = getContentResolver().openInputStream(selectedImage);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    currentBitmap = BitmapFactory.decodeStream(inputStream);
                                    closeQuietly(inputStream);
                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int screenWidth = displayMetrics.widthPixels;
                                    int screenHeight = displayMetrics.heightPixels;

                                    int pixels = (int) (50 * getResources().getDisplayMetrics().density);
                                    screenHeight = screenHeight - pixels;
                                    chooseLayout.setVisibility(View.INVISIBLE);
                                    // resize the image
                                    currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, screenHeight);
                                    if (currentBitmap != null && currentBitmap.getWidth() > 10 && currentBitmap.getHeight() > 10) {
                                        cropActivityLayout.setVisibility(View.VISIBLE);
                                        ViewGroup.LayoutParams params2 = cropImageView.getLayoutParams();
                                        params2.width = currentBitmap.getWidth();
                                        params2.height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(false);
                                        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                                        squareButton.setTextColor(getResources().getColor(R.color.white));
                                    }
                                }
                                    catch (Exception e)
                                    {
                                        Toast.makeText(SingleDoubleCategory.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    }
                            }
                        }
                    }

                }
            });

    /**
     * Returns true when the read permission is already held or the device is below API 23.
     * Otherwise it starts a request and returns false, so the caller stops and the user has to tap
     * again after granting.
     */
    private boolean checkPermissionReadExtStorage(int requestCode) {
        boolean grant = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permissions, requestCode);
            } else
                grant = true;

        } else
            grant = true;

        return grant;
    }

    /**
     * Same pattern as the read check, for the write permission; the answer to the request arrives
     * in onRequestPermissionsResult under requestCode.
     */
    private boolean checkPermissionWriteExtStorage(int requestCode) {
        boolean grant = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, requestCode);
            } else
                grant = true;

        } else
            grant = true;

        return grant;
    }

    /**
     * Creates an empty, uniquely named .jpg in the app-specific Pictures folder for the camera to
     * fill. The name is "JPEG_", a yyyyMMdd_HHmmss timestamp, an underscore and a number that
     * createTempFile adds.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );


        String currentPhotoPath = image.getAbsolutePath();
        System.out.println("@@@@@@@@@@ camerafile" + currentPhotoPath);
        return (image);
    }

    /**
     * Saves the cropped bitmap as temp100.jpg and points tempImageUri at it; the editors receive
     * this Uri. The fixed name means each crop replaces the last one. Up to API 24 the folder is
     * on shared storage, and later it is in app-specific storage. If the folder cannot be created
     * there, it returns with tempImageUri null.
     */
    private void createImageFile4(Bitmap ranImage) {
        tempImageUri = null;
        File fileFolder = null;
        // Up to API 24 the folder is on shared storage and the result of mkdirs is not checked;
        // from API 25 a failed mkdirs ends the method early.
        if (sdkVersion <= Build.VERSION_CODES.N) {
            fileFolder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME + "temp");
            if (!fileFolder.exists())
                fileFolder.mkdirs();
        } else {
            fileFolder = new File(getExternalFilesDir(null).getAbsolutePath() + "/temp");
            if (!fileFolder.exists() && !fileFolder.mkdirs())
                return;
        }

        // A null or recycled bitmap writes nothing and leaves tempImageUri null.
        if (!(ranImage == null || ranImage.isRecycled())) {

            File fileReal = new File(fileFolder.getPath() + File.separator + "temp100" + ".jpg");

            // An earlier crop with the same name is deleted and recreated empty before writing.
            if (fileReal.exists()) {
                if (fileReal.delete()) {
                    try {
                        fileReal.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
            FileOutputStream output = null;
            boolean saved = false;

            try {

                output = new FileOutputStream(fileReal);
                // compress returns false when encoding or writing fails; for PNG the quality value
                // is ignored, since the format is lossless.
                saved = ranImage.compress(Bitmap.CompressFormat.PNG, 100, output);
            } catch (Exception e) {

            } finally {
                if (null != output) {
                    try {
                        output.close();
                        output = null;
                    } catch (IOException ignored) {
                        // A failed close also marks the save as failed, so the toast is shown and
                        // tempImageUri stays null.
                        saved = false;
                    }


                }
            }
            // On failure tempImageUri is still null here, so the done handler opens no editor.
            if (!saved) {
                Toast.makeText(SingleDoubleCategory.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Before Android 11 the file path is registered with MediaStore so the image is listed
            // in the device's media index; an existing row for the same path is updated instead.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, fileReal.getAbsolutePath());

            // A plain file Uri, not a content Uri; the editors receive it as a string.
            tempImageUri = Uri.fromFile(fileReal.getAbsoluteFile());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                int rows = getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
                        MediaStore.Images.Media.DATA + "=?", new String[]{fileReal.getAbsolutePath()});
                if (rows == 0)
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
            }


        }

    }

    /**
     * Null-safe close that swallows IOException; it is used after decoding picked images.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    //Delete the cache memmory
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();

            deleteDir(dir);
        } catch (Exception e) {
        }


    }

    /**
     * Deletes depth-first: children first, then the directory itself. The first child that cannot
     * be deleted ends the walk with false, and any remaining siblings stay. Null or nonexistent
     * paths return false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }

            return dir.delete();
        }

        else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Capture launch without an output file, used up to API 19, where the result callback reads
     * the image from the returned intent.
     */
    public void Camera(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pickImageLauncher.launch(intent);
    }

    /**
     * Clears the temp crop folder before each new pick, using the same API 24 split as
     * createImageFile4. Only direct children are deleted, then the folder itself.
     */
    public void Deletefolder() {

        File fileFolder;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            fileFolder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME + "temp");
            System.out.println("!!!!!!!!!! path delete" + fileFolder);
        } else {
            fileFolder = new File(getExternalFilesDir(null).getAbsolutePath() + "/temp");
            System.out.println("!!!!!!!!!! path delete" + fileFolder);
        }

        if (fileFolder.isDirectory()) {
            String[] children = fileFolder.list();
            System.out.println("!!!!!!!!!! path chill " + children);
            try {
                // An empty folder is left in place, since the deletion runs only when children
                // exist.
                if (children.length != 0) {
                    for (String child : children) {

                        new File(fileFolder, child).delete();
                    }
                    fileFolder.delete();
                    System.out.println("!!!!!!!!!! path after" + fileFolder);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only asks the runtime to run finalizers and collect garbage; none of these calls guarantees
     * that memory is freed.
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
            // Fills processInfo with the state of the calling process, including its importance.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back while the crop panel is visible only hides that panel; otherwise the activity
        // handles Back as usual.
        int visibilityCrop = cropActivityLayout.getVisibility();
        if (visibilityCrop == View.VISIBLE) {
            cropActivityLayout.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores pickSource so that a result delivered to a recreated activity takes the same
        // camera or gallery branch.
        if (savedInstanceState != null)
            pickSource = savedInstanceState.getString("pickSource");
        setContentView(R.layout.activity_single_double_category);

        AdRequest adRequest = new AdRequest.Builder().build();

        squareFrameButton = (Button) findViewById(R.id.square_frame);
        portraitButton = (Button) findViewById(R.id.portrait);
        landscapeButton = (Button) findViewById(R.id.landscape);
        gridView = (GridView) findViewById(R.id.gridview_square);
        singleCatLayout = (LinearLayout) findViewById(R.id.single_cat);
        doubleCatLayout = (RelativeLayout) findViewById(R.id.double_cat);
         //Banner Ad
        bannerAdView = (AdView) findViewById(R.id.bannerAd);
        bannerLayout = (RelativeLayout) findViewById(R.id.banner);
        // The banner stays hidden until onAdLoaded shows it, and a failed load hides it again.
        bannerLayout.setVisibility(View.GONE);

        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                System.out.println("on adfailedtoload" + adError);
                bannerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }

        });

        categoryFrame = getIntent().getStringExtra("category_frame");
        System.out.println("######################### cat name " + categoryFrame);
        // A category other than "single" or "double" matches no case, which leaves frameMode and
        // the adapter unset.
        switch (categoryFrame) {
            case "single":
                singleCatLayout.setVisibility(View.VISIBLE);
                doubleCatLayout.setVisibility(View.GONE);
                frameMode = "square";
                gridView.setNumColumns(2);
                gridView.setVerticalSpacing(6);
                gridView.setHorizontalSpacing(6);
                // Ten cells; in square mode getView maps positions 0 to 9 to the drawables square1
                // to square10.
                imageAdapter = new ImageAdapter_square(getApplicationContext(), 10);
                gridView.setAdapter(imageAdapter);

                break;
            // Double mode uses one column of dualframe drawables, and a tap opens DualFrameLand
            // instead of the photo picker.
            case "double":
                doubleCatLayout.setVisibility(View.VISIBLE);
                singleCatLayout.setVisibility(View.GONE);
                gridView.setNumColumns(1);
                gridView.setVerticalSpacing(6);
                frameMode = "double";
                imageAdapter = new ImageAdapter_square(getApplicationContext(), 10);
                gridView.setAdapter(imageAdapter);
                break;
        }


        cameraButton = (ImageButton) findViewById(R.id.camera);
        galleryButton = (ImageButton) findViewById(R.id.gallery);
        backgroundButton = (ImageButton) findViewById(R.id.background_button);
        chooseLayout = (RelativeLayout) findViewById(R.id.choose);
        // Hidden until a frame is tapped in single mode.
        chooseLayout.setVisibility(View.INVISIBLE);

        // Touching the background hides the choose panel; returning false leaves the touch
        // unconsumed, so the button still handles it.
        backgroundButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chooseLayout.setVisibility(View.INVISIBLE);
                return false;
            }
        });

        squareFrameButton.setTextColor(getResources().getColor(R.color.selected_color));
        portraitButton.setTextColor(getResources().getColor(R.color.white));
        landscapeButton.setTextColor(getResources().getColor(R.color.white));

        // Each mode button sets a fresh adapter so every cell is rebound under the new frameMode.
        // setAdapter also clears the grid's recycled views, so views inflated from another mode's
        // layout are not reused.
        squareFrameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                gridView.setNumColumns(2);
                gridView.setVerticalSpacing(6);
                gridView.setHorizontalSpacing(6);
                squareFrameButton.setTextColor(getResources().getColor(R.color.selected_color));
                portraitButton.setTextColor(getResources().getColor(R.color.white));
                landscapeButton.setTextColor(getResources().getColor(R.color.white));
                frameMode = "square";
                imageAdapter = new ImageAdapter_square(getApplicationContext(), 10);
                gridView.setAdapter(imageAdapter);

            }
        });

        portraitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Portrait uses two columns, with cells half the screen width by half the screen
                // height.
                gridView.setNumColumns(2);
                gridView.setVerticalSpacing(6);
                gridView.setHorizontalSpacing(6);

                portraitButton.setTextColor(getResources().getColor(R.color.selected_color));
                squareFrameButton.setTextColor(getResources().getColor(R.color.white));
                landscapeButton.setTextColor(getResources().getColor(R.color.white));
                frameMode = "port";
                imageAdapter = new ImageAdapter_square(getApplicationContext(), 10);
                gridView.setAdapter(imageAdapter);
            }
        });

        landscapeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Landscape uses one column, with cells the full width and half as tall.
                gridView.setNumColumns(1);
                gridView.setVerticalSpacing(6);
                landscapeButton.setTextColor(getResources().getColor(R.color.selected_color));
                portraitButton.setTextColor(getResources().getColor(R.color.white));
                squareFrameButton.setTextColor(getResources().getColor(R.color.white));
                frameMode = "land";
                imageAdapter = new ImageAdapter_square(getApplicationContext(), 10);
                gridView.setAdapter(imageAdapter);
            }
        });

        // In the three single modes a tap records the position and opens the choose panel, and the
        // mode is kept as it was. In double mode the position goes to DualFrameLand as
        // "doubleland".
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                if (frameMode.equals("square"))
                {
                    chooseLayout.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    frameMode = "square";
                    System.out.println("!!!!!!!!!!!! position squar " + position);
                } else if (frameMode.equals("port"))
                {
                    chooseLayout.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    frameMode = "port";
                    System.out.println("!!!!!!!!!!!! position squar " + position);
                } else if (frameMode.equals("land"))
                {
                    chooseLayout.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    frameMode = "land";
                    System.out.println("!!!!!!!!!!!! position land " + position);
                } else if (frameMode.equals("double"))
                {

                    System.out.println("!!!!!!!!!!!! position double " + position);
                    /*
                     *******************
                     * Double  CAT
                     * Dual frame
                     * ********************
                     */

                    Intent intent = new Intent(SingleDoubleCategory.this, DualFrameLand.class);
                    intent.putExtra("doubleland", position);
                    startActivity(intent);
                }
            }
        });

        // Clears the old temp crops and records the source before the permission checks. If either
        // permission has to be requested, nothing is launched and the user taps again once it is
        // granted. Up to API 19 the camera is launched without an output file; later versions use
        // openCamera.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Deletefolder();
                pickSource = "camera";

                try {
                    if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE)) {
                        if (checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                            if (sdkVersion <= 19) {
                                Camera(v);
                            } else {
                                openCamera(v);
                            }
                        } else {
                            return;
                        }
                    } else {

                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
        });

        // Same sequence as the camera button, except that the gallery picker opens on every API
        // level once both permissions are held.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Deletefolder();
                pickSource = "gallery";
                try {
                    if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE)) {
                        if (checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {

                            com.dalladex.lovelocketandringphotoframes.SingleDoubleCategory.this.openGallery(v);
                        }
                    } else {

                        return;
                    }
                } catch (Exception e) {
                    return;
                }


            }
        });

        // Crop activity

        freeSizeButton = (Button) findViewById(R.id.free_size);
        squareButton = (Button) findViewById(R.id.square);
        rotateButton = (Button) findViewById(R.id.rotate);
        doneButton = (Button) findViewById(R.id.done);
        // Hidden until a picked image reaches at least 11 px on each side after scaling.
        cropActivityLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        cropActivityLayout.setVisibility(View.INVISIBLE);

        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
        // Free size unlocks the crop box ratio, and the two ratio buttons swap colours to show the
        // active mode.
        freeSizeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.white));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
            }
        });

        squareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fixed mode uses the 5:5 ratio set when the image was loaded, so the crop box
                // stays square.
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.white));

            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                // the stored rotation is not advanced, so each press rotates by another 90 degrees
                int nextRotation = rotationDegrees + 90;
                if (rotationDegrees == 360)
                    rotationDegrees = 0;
                cropImageView.rotateImage(nextRotation);
                System.out.println("###################" + currentBitmap.getWidth() + " ### " + "&&&&&&&&& " + currentBitmap.getHeight());
                // A Handler built without a Looper uses the current thread's, which is the main
                // thread here; it restores the button colour after 250 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 250);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                doneButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.white));
                squareButton.setTextColor(getResources().getColor(R.color.white));
                // The dialog is shown first, and the crop and file write run in a Runnable posted
                // 500 ms later on the main thread, which lets the dialog draw before that work
                // occupies the thread.
                progressDialog = ProgressDialog.show(SingleDoubleCategory.this,
                        "Please Wait", "Image is Processing");

                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Crops from the bitmap already scaled to the screen, so the saved image
                        // is never larger than the scaled photo.
                        Bitmap cropBitmap = cropImageView.getCroppedImage();
                        createImageFile4(cropBitmap);
                        // When the app is no longer in the foreground as the Runnable runs, the
                        // crop is still written, but no editor is started.
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            if (tempImageUri != null && !isApplicationSentToBackground(getApplicationContext())) {


                                // Each editor reads the position under the mode's own key
                                // ("square", "port" or "land"). The Uri is passed as a string.
                                // tempImageUri is left null by createImageFile4 when nothing
                                // was written, and then no editor is opened.
                                switch (frameMode) {
                                    case "square":
                                        System.out.println("!!!!!!!!!!!! position squar Done " + selectedPosition);
                                        Intent intent = new Intent(SingleDoubleCategory.this, SingleFrameEditor.class);
                                        intent.putExtra("cat_name", "squar");
                                        intent.putExtra("square", selectedPosition);
                                        intent.putExtra("crop_image_Uri", tempImageUri.toString());
                                        // With FLAG_ACTIVITY_SINGLE_TOP, an editor already at the
                                        // top of the task receives the intent in onNewIntent
                                        // instead of a new instance being created.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                        break;
                                    case "port":
                                        System.out.println("!!!!!!!!!!!! position squar Done " + selectedPosition);
                                        Intent intent1 = new Intent(SingleDoubleCategory.this, SingleFrameEditor.class);
                                        intent1.putExtra("cat_name", "porttt");
                                        intent1.putExtra("port", selectedPosition);
                                        intent1.putExtra("crop_image_Uri", tempImageUri.toString());
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent1);
                                        break;
                                    case "land":

                                        System.out.println("!!!!!!!!!!!! position land " + selectedPosition);
                                        // Landscape frames go to a separate editor, which gets no
                                        // "cat_name" extra.
                                        Intent intent2 = new Intent(SingleDoubleCategory.this, SingleLandFrameEditor.class);
                                        intent2.putExtra("land", selectedPosition);
                                        intent2.putExtra("crop_image_Uri", tempImageUri.toString());
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent2);
                                        break;
                                }

                            }
                        }
                        // This cleanup runs whatever the outcome: the done button colour is reset,
                        // the crop panel is hidden and the dialog is dismissed.
                        doneButton.setTextColor(getResources().getColor(R.color.white));
                        cropActivityLayout.setVisibility(View.INVISIBLE);
                        progressDialog.dismiss();
                    }
                }, 500);


            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the current photo's pixels and clears the cache directory; the temp crop folder is
        // outside the cache and is cleared by Deletefolder on the next pick.
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }

        Runtime runtime = Runtime.getRuntime();
        runtime.runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        freeMemory();

        super.onDestroy();
    }

    // Permission DENIED or ALLOWED
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the write-storage request is handled. A denial, or an empty result from a cancelled
        // request, shows a snackbar that stays until dismissed, with an ENABLE action.
        switch (requestCode) {
            case CHECK_PERMISSION_REQUEST_WRITE_STORAGE:
                // permission granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Environment.getExternalStorageDirectory().canWrite();
                    storagePermissionGranted = true;
                } else {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intentss = new Intent();
                            intentss.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intentss.addCategory(Intent.CATEGORY_DEFAULT);
                            // A "package:" URI with this app's package name opens the system
                            // details page for this app.
                            intentss.setData(Uri.parse("package:" + getPackageName()));
                            intentss.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentss.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intentss.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intentss);
                        }
                    });
                    snackbar.setActionTextColor(Color.RED);
                    View snackbarView = snackbar.getView();
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    // Sets the snackbar message text to white, and the action text is red.
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                }
        }
    }

    // on restart
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera output Uri so that a capture result reaching a recreated activity on
        // API 20 or later can still open the photo.
        selectedImageUri = savedInstanceState.getParcelable("picUri");
    }

    // on resume
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved because the camera app may cover this activity long enough for it
        // to be destroyed.
        outState.putParcelable("picUri", selectedImageUri);
        outState.putString("pickSource", pickSource);
    }



    /**
     * Does nothing when no installed activity handles image capture. Otherwise it creates the
     * output file and wraps it in a FileProvider content Uri under this app's authority. The Uri
     * is stored in selectedImageUri before launch, because the result callback reads the photo
     * from that field. If the file cannot be created, the IOException is swallowed and nothing is
     * launched.
     */
    public void openCamera(View v) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                System.out.println("#### photoFile " + photoFile);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.dalladex.lovelocketandringphotoframes.fileprovider",
                        photoFile);

                selectedImageUri = photoURI;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);

                pickImageLauncher.launch(takePictureIntent);
            }
        }
    }

    public void openGallery(View v) {

        // Opens the system picker over external MediaStore images; the chosen Uri comes back in
        // the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(intent);
    }



    /**
     * Scales the bitmap to fit inside width×height with its aspect ratio kept, up or down, by the
     * smaller of the two ratios. For example, 4000×3000 into 1080×1770 gives ratios 0.27 and 0.59,
     * so it scales by 0.27 to 1080×810. A null bitmap finishes the activity and returns null, and
     * the callers' null checks then skip the crop panel.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            // If the bitmap is null there is really nothing we can do, just exit early.
            super.finish();
            return null;
        }

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        float widthPercent = width / (float) oldWidth;
        float heightPercent = height / (float) oldHeight;
        float waterMarkWidth = oldWidth * widthPercent;
        float waterMarkHeight = oldHeight * widthPercent;

        // When the size already matches, both ratios are 1 and the initial values keep it
        // unchanged.
        if (oldHeight != height || oldWidth != width) {
            if (widthPercent < heightPercent) {
                waterMarkWidth = oldWidth * widthPercent;
                waterMarkHeight = oldHeight * widthPercent;
            } else {
                waterMarkWidth = oldWidth * heightPercent;
                waterMarkHeight = oldHeight * heightPercent;
            }
        }


        // The float sizes are truncated to whole pixels, and filtering smooths the scaled result.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) waterMarkWidth, (int) waterMarkHeight, true);

        return scaledBitmap;

    }

    /**
     * Fixed-size grid adapter whose item and id are just the position. It reads the outer
     * frameMode on every getView, which is why the mode buttons install a new one. The screen size
     * is captured when it is built.
     */
    public class ImageAdapter_square extends BaseAdapter {
        LayoutInflater inflater = null;
        Context context;
        int itemCount, screenWidth, screenHeight;

        public ImageAdapter_square(Context context, int count) {
            this.context = context;
            this.itemCount = count;
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {

            View vv = arg1;
            System.out.println("!!!!!!!!!!!! position " + arg0);

            // Each mode inflates its own cell layout only when no view is passed in for reuse.
            if (frameMode.equals("square")) {
                if (vv == null) {
                    inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vv = inflater.inflate(
                            R.layout.gridimagelist_squaresin, null);
                }
                // The Holder is created fresh on every call and only carries the looked-up
                // ImageView; it is not stored on the view.
                final Holder holder = new Holder();
                holder.imageView = (ImageView) vv.findViewById(R.id.imageView1);

                // Position 0 resolves "square1", position 9 "square10"; getIdentifier returns 0
                // when no drawable has that name.
                frameResId = context.getResources().getIdentifier("square" + (arg0 + 1), "drawable", context.getPackageName());
                holder.imageView.setImageResource(frameResId);
                // Square cells are half the screen width on each side, 540×540 on a 1080 px wide
                // screen.
                holder.imageView.getLayoutParams().width = screenWidth / 2;
                holder.imageView.getLayoutParams().height = screenWidth / 2;

            }
            else if (frameMode.equals("port"))
            {
                if (vv == null) {
                    inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vv = inflater.inflate(
                            R.layout.gridimagelist_port, null);
                }
                final Holder holder = new Holder();
                holder.imageView = (ImageView) vv.findViewById(R.id.imageView1);

                frameResId = context.getResources().getIdentifier("love" + (arg0 + 1), "drawable", context.getPackageName());
                holder.imageView.setImageResource(frameResId);
                holder.imageView.getLayoutParams().width = screenWidth / 2;
                // Portrait cells are half width by half height, 540×960 on a 1080×1920 screen.
                holder.imageView.getLayoutParams().height = screenHeight / 2;
            }


            else if (frameMode.equals("land"))
            {
                if (vv == null) {
                    inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vv = inflater.inflate(
                            R.layout.gridimagelist_land, null);
                }
                final Holder holder = new Holder();
                holder.imageView = (ImageView) vv.findViewById(R.id.imageView1);
                // Names are built from the "lanndscape" prefix as written, with numbers 1 to 10.
                frameResId = context.getResources().getIdentifier("lanndscape" + (arg0 + 1), "drawable", context.getPackageName());
                holder.imageView.setImageResource(frameResId);
                // Full width and half as tall, 1080×540 on a 1080 px wide screen.
                holder.imageView.getLayoutParams().width = screenWidth / 1;
                holder.imageView.getLayoutParams().height = screenWidth / 2;
            }
            else if (frameMode.equals("double"))
            {
            if (vv == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vv = inflater.inflate(
                        R.layout.gridimagelist_land, null);
            }
            final Holder holder = new Holder();
            holder.imageView = (ImageView) vv.findViewById(R.id.imageView1);
            // Double mode reuses the landscape cell layout and size, with the "dualframe"
            // drawables.
            frameResId = context.getResources().getIdentifier("dualframe" + (arg0 + 1), "drawable", context.getPackageName());
            holder.imageView.setImageResource(frameResId);
            holder.imageView.getLayoutParams().width = screenWidth / 1;
            holder.imageView.getLayoutParams().height = screenWidth / 2;
        }

            return vv;

        }

        /**
         * Carries the cell's ImageView during one getView call.
         */
        public class Holder {
            ImageView imageView;
        }
    }
}
