/*
 * Loads the image whose URI string arrives in the launching intent, scales it to fit the screen
 * minus a bottom margin, and shows it in a CropImageView with free-size, square and rotate
 * controls. On Done, the cropped bitmap is written to a temp file by createImageFile4, which sets
 * the shared cropImageUri field. The Done handler then reads that field to decide whether to
 * return the URI through setResult and finish. The app cache directory is cleared and garbage
 * collection is requested after each Done and again in onDestroy.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Crop extends AppCompatActivity
{
    CropImageView cropImageView;
    Button freeSizeButton, squareButton, rotateButton, doneButton;
    /**
     * Holds the screen-fitted copy of the decoded image, not the original decode; onDestroy
     * recycles it.
     */
    Bitmap imageBitmap;
    int screenWidth, screenHeight;
    int rotation = 0;
    float density;
    ProgressDialog progressDialog;
    /**
     * Set by createImageFile4 to the written file's URI, or to null when writing throws; the Done
     * handler checks it right after that call.
     */
    Uri cropImageUri;
    /**
     * Read once when the activity object is constructed; createImageFile4 uses it to choose the
     * storage directory.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Writes bmp to a fixed file name in a temp folder and records its file URI in cropImageUri.
     * On API 24 and lower the folder sits on shared external storage; newer versions use the app's
     * own external files directory.
     */
    private void createImageFile4(Bitmap bmp) {
        File mediaStorageDir;
        if (sdkVersion <= Build.VERSION_CODES.N) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                    + "/Love Photo Frame/temp");
            if (!mediaStorageDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                mediaStorageDir.mkdirs();
            }
        } else {
            mediaStorageDir = new File(this.getExternalFilesDir(null).getAbsolutePath() + "/temp");
            // If the folder can neither be found nor created, the method returns without touching
            // cropImageUri.
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                return;
            }
        }

        // A null or recycled bitmap cannot be compressed, so nothing is written and cropImageUri
        // is left as it was.
        if(bmp == null || bmp.isRecycled())
        {
            return;
        }


        File imageFile = new File(mediaStorageDir.getPath() + File.separator + "tempcrop.jpg");

        // An earlier crop at the same path is deleted first, so each Done reuses one file rather
        // than adding new ones.
        if (imageFile.exists()) {
            boolean delete = imageFile.delete();
            if (delete) {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    imageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (Exception e) {
            e.printStackTrace();
            cropImageUri = null;
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, "temp");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());
        // The URI is built from the file path before the MediaStore insert, so the returned result
        // does not depend on that insert.
        cropImageUri = Uri.fromFile(imageFile.getAbsoluteFile());
        // From Android 11 on, inserting a private-folder path throws, so the row is skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * Source image URI, parsed from the intent in onCreate and carried across recreation by the
     * instance-state methods.
     */
    Uri picUri;
    /**
     * Every exception from the recursive delete is swallowed, so callers get no signal of failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception ignore) {
        }
    }

    /**
     * Deletes depth-first, because a directory can only be removed once it is empty. It returns
     * false at the first child that fails, leaving the remaining entries in place. It also returns
     * false for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }

            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Saves the bitmap as temp_img.png in the app-private directory. It returns the directory's
     * path, not the file's, so a caller must append the file name itself.
     */
    private String saveTemp(Bitmap bitmapImage)
    {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // app-private directory
        File directory = cw.getDir("LovePhotoFrame", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * These calls only request finalization and collection; the runtime decides whether anything
     * is reclaimed.
     */
    public void freeMemory()
    {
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
            // getMyMemoryState fills the passed object with this process's current state,
            // including its importance.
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
        // Finishes without calling setResult, so the calling activity receives the default
        // canceled result.
        finish();
    }


    @Override
    protected void  onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);

        cropImageView = findViewById(R.id.CropImageView);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = this.getResources().getDisplayMetrics().density;


        // The extra must hold a URI string that the content resolver can open.
        picUri = Uri.parse(getIntent().getStringExtra("ImageForCrop"));
        System.out.println("@@@@@@@@@@@@@@@@@@ uri" + picUri);

        InputStream imageInputStream = null;

        try {
            imageInputStream = getContentResolver().openInputStream(picUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // If opening the stream failed, decodeStream gets null and returns null, and the
        // activity closes.
        imageBitmap = BitmapFactory.decodeStream(imageInputStream);
        if (imageInputStream != null) {
            try {
                imageInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A 50 dp bottom margin converted to pixels. For example, density 2.0 gives 100 px, so a
        // 1080x1920 screen yields fit bounds of 1080x1820.
        int margin = (int) (density * 50f);
        imageBitmap = resizeImageToNewSize(imageBitmap, screenWidth,screenHeight - margin);
        // Null here means decoding failed; resizeImageToNewSize has already called finish, so
        // setup stops.
        if (imageBitmap == null) {
            return;
        }

        // The view is sized to the exact scaled bitmap, so the crop overlay covers only the image.
        cropImageView.getLayoutParams().width = imageBitmap.getWidth();
        cropImageView.getLayoutParams().height =  imageBitmap.getHeight();
        System.out.println("###################" + imageBitmap.getWidth() + " ### " + imageBitmap.getHeight());
        cropImageView.setImageBitmap(imageBitmap);
        // 5:5 is a 1:1 ratio. It only takes effect while the fixed-ratio mode is on, which the
        // square button enables.
        cropImageView.setAspectRatio(5, 5);
        cropImageView.setFixedAspectRatio(false);

        freeSizeButton = findViewById(R.id.free_size);
        squareButton = findViewById(R.id.square);
        rotateButton = findViewById(R.id.rotate);
        doneButton = findViewById(R.id.done);

        // Free size starts highlighted to match the non-fixed ratio set just above.
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

        freeSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.white));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
            }
        });

        squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.white));
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                // newRotation is rotation plus 90. Since rotation stays 0 in this class, each
                // press asks the view to rotate by 90 degrees.
                int newRotation = rotation + 90;
                if (rotation == 360) {
                    rotation = 0;
                }
                cropImageView.rotateImage(newRotation);
                System.out.println("###################" + imageBitmap.getWidth() + " ### &&&&&&&&& " +  imageBitmap.getHeight());
                // Flashes the rotate button's highlight for 250 ms, then restores white.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.white));

                    }
                }, 250);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.white));
                squareButton.setTextColor(getResources().getColor(R.color.white));

                // The dialog is shown before the crop work, which is posted 500 ms later on the
                // main thread so the dialog can draw first.
                progressDialog = ProgressDialog.show(Crop.this, "Please Wait", "Image is Processing");

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Bitmap bitmap;
                        bitmap = cropImageView.getCroppedImage();
                        createImageFile4(bitmap);
                        // The result is only returned while this app is still in the foreground
                        // and the crop was saved. Otherwise the dialog is dismissed and the
                        // activity stays open so the user can press Done again.
                        if (!isApplicationSentToBackground(Crop.this) && cropImageUri != null) {
                            Intent resultIntent = new Intent(Crop.this, DualFrameLand.class);

                            resultIntent.putExtra("crop_image_Uri", cropImageUri.toString());

                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // setResult hands resultIntent back to the activity that started this
                            // one for a result. The class named in the intent is not launched by
                            // this call.
                            setResult(21, resultIntent);

                            cropImageView.setAspectRatio(5, 5);
                            cropImageView.setFixedAspectRatio(false);
                            finish();
                        } else {
                            cropImageView.setAspectRatio(5, 5);
                            cropImageView.setFixedAspectRatio(false);
                            doneButton.setTextColor(getResources().getColor(R.color.white));

                            progressDialog.dismiss();
                        }

                        // Reached after either branch, including after finish(), because finish
                        // only schedules the activity to close.
                        doneButton.setTextColor(getResources().getColor(R.color.white));
                        progressDialog.dismiss();
                        freeMemory();
                        // Clears the app's internal cache directory; the crop file in the temp
                        // folder is left in place for the caller.
                        deleteCache(Crop.this);
                        Runtime.getRuntime().runFinalization();
                        Runtime.getRuntime().gc();
                    }
                }, 500);

            }
        });

    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate, so this replaces the URI parsed from the intent with the saved one.
        Uri uri = savedInstanceState.getParcelable("picUri");
        picUri = uri;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("picUri", picUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the scaled bitmap's pixel memory; the null assignment keeps a later pass
        // from recycling it twice.
        if (imageBitmap!=null) {
            imageBitmap.recycle();
            imageBitmap = null;
        }

        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        // Cache cleanup runs before super.onDestroy, while the context is still fully usable.
        deleteCache(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Scales img up or down to fit inside width x height while keeping its aspect ratio. For
     * example, 4000x3000 into 1080x1820 gives factors 0.27 and about 0.607; the smaller, 0.27,
     * yields 1080x810.
     */
    public Bitmap resizeImageToNewSize(Bitmap img, int width, int height){

        // When img is null, finish() only schedules the activity to close, so null is returned
        // here.
        if(img==null)
        {
            super.finish();
            return null;
        }

        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();

        float scaleHeight = height;
        float scaleWidth = width;

        // When the image already matches both bounds exactly, the scale step is skipped and the
        // bounds themselves are used as the target size.
        if(imgHeight != height || imgWidth != width) {
            scaleWidth = scaleWidth/imgWidth;
            scaleHeight = scaleHeight/imgHeight;
            float scale = ((scaleWidth < scaleHeight ? scaleWidth : scaleHeight));
            scaleHeight = imgHeight*scale;
            scaleWidth = imgWidth*scale;
        }

        // The float sizes are truncated toward zero by the int casts, so 809.99 becomes 809.
        return Bitmap.createScaledBitmap(img, (int) scaleWidth, (int) scaleHeight, true);
    }
}
