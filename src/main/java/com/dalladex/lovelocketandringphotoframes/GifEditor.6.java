package com.dalladex.lovelocketandringphotoframes;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GifEditor extends AppCompatActivity {
    Bitmap baseBitmap;
    Bitmap previewBitmap;


    Bitmap cachedBitmap = null;
    Bitmap decodedBitmap = null;


    int progressMax = 100;
    int progressValue = 0;


    ArrayList<Bitmap> frameList = new ArrayList<Bitmap>();
    int frameCount;
    private ProgressDialog progress;
    Uri fallbackUri;

    Handler uiHandler = new Handler();


    private Timer timer;


    Bitmap stickerBitmap = null;

    Uri savedImageUri;

    TextView saveText;


    ScaleGestureDetector scaleDetector;

    static ImageButton addTextButton;
    TextView iconText;
    public LinearLayout textscrollview ;
    public LinearLayout textformatscrollview ;
    public HorizontalScrollView textcolorscrollview ;
    public HorizontalScrollView shadow_colors_scrollview ;
    public HorizontalScrollView textfontscrollview ;
    public SeekBar textsizeseekbar ;
    public SeekBar textshadowseekbar ;
    ImageButton saveButton;


    /**
     * Recycles every bitmap this screen holds, then clears the cache directory. The super call
     * comes last, after this activity's own cleanup. Bitmaps in frameList are not recycled here.
     */
    @Override
    protected void onDestroy() {

        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }
        if (this.stickerBitmap != null) {
            this.stickerBitmap.recycle();
            this.stickerBitmap = null;
        }

        if (this.cachedBitmap != null) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }

        if (this.decodedBitmap != null) {
            this.decodedBitmap.recycle();
            this.decodedBitmap = null;
        }
        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }


        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        deleteCache(this);

        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        return true;
    }




    /**
     * Fits bm inside i by i2 and keeps its aspect ratio, so one result side may be shorter than
     * asked. Example: 1000x500 into 400x400 gives factors 0.4 and 0.8; the smaller, 0.4, gives
     * 400x200. If the size already matches, it still returns a new scaled copy.
     */
    public Bitmap resizeImageToNewSize(Bitmap bm, int i, int i2) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float f = (float) i;
        float f3 = (float) i2;
        if (height != i2 || width != i) {
            // keep the aspect ratio, scaling by the smaller factor
            float f2 = f / ((float) width);
            float f4 = f3 / ((float) height);
            // Chooses the smaller factor; when the two are equal f4 is used, which gives the same
            // result.
            if (!(f2 < f4)) {
                f2 = f4;
            }
            f3 = ((float) height) * f2;
            f = ((float) width) * f2;
        }
        // Casting truncates, so 199.9 becomes 199. A side that truncates to 0 makes
        // createScaledBitmap throw.
        return Bitmap.createScaledBitmap(bm, (int) f, (int) f3, true);
    }



    /**
     * Same behaviour as saveBitmap, including the same name pattern and the same folder.
     */
    public void saveBitmap1(final Bitmap bitmap) {
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// android 10


            final ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random random = new Random();
            StringBuilder sb = new StringBuilder();
            sb.append("Love Photo Frame_");
            sb.append(random.nextInt(1000));
            sb.append(".png");
            contentValues.put("_display_name", sb.toString());
            contentValues.put("mime_type", "image/png");

            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            this.savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                final OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(savedImageUri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Objects.requireNonNull(outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);

        } else {

            File file = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!file.exists()) {
                file.mkdirs();
            }
            int nextInt = new Random().nextInt(1000);
            File file2 = new File(file, String.format("%s_%d.png", "Love Photo Frame", nextInt));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file2));
            } catch (Exception unused) {
            } catch (Throwable th) {
                throw th;
            }
            ContentValues contentValues2 = new ContentValues(3);
            contentValues2.put("title", "LovePhotoFrame");
            contentValues2.put("mime_type", "image/*");
            contentValues2.put("_data", file2.getAbsolutePath());
            this.savedImageUri = Uri.fromFile(file2.getAbsoluteFile());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);

            System.out.println("#### savedImageUri <Q " + savedImageUri);

        }

    }



    /**
     * Writes bitmap as a PNG and leaves its location in savedImageUri. The file name carries a
     * random 0-999 suffix, so names can repeat. On Android 10 and later it goes through MediaStore
     * under Pictures/Love Photo Frame. Below that it writes straight to external storage and
     * registers the file path.
     */
    public void saveBitmap(final Bitmap bitmap) {
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// android 10


            final ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random random = new Random();
            StringBuilder sb = new StringBuilder();
            sb.append("Love Photo Frame_");
            sb.append(random.nextInt(1000));
            sb.append(".png");
            contentValues.put("_display_name", sb.toString());
            contentValues.put("mime_type", "image/png");

            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            // insert may return null; requireNonNull then throws NullPointerException, which the
            // FileNotFoundException catch does not handle.
            this.savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                final OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(savedImageUri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Objects.requireNonNull(outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);

        } else {

            File file = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!file.exists()) {
                file.mkdirs();
            }
            int nextInt = new Random().nextInt(1000);
            File file2 = new File(file, String.format("%s_%d.png", "Love Photo Frame", nextInt));
            try {
                // Any Exception from the write is swallowed, and savedImageUri is still set to the
                // file, whether or not it was written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file2));
            } catch (Exception unused) {
            } catch (Throwable th) {
                throw th;
            }
            ContentValues contentValues2 = new ContentValues(3);
            contentValues2.put("title", "LovePhotoFrame");
            contentValues2.put("mime_type", "image/*");
            contentValues2.put("_data", file2.getAbsolutePath());
            this.savedImageUri = Uri.fromFile(file2.getAbsoluteFile());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);

            System.out.println("#### savedImageUri <Q " + savedImageUri);

        }

    }



    public void saveGifImage(View view) {

        // Resets capture state so a second save starts from an empty list; the frameCount == 7
        // check depends on counting from zero.
        frameList.clear();
        frameCount = 0;

        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Gif image creating");
        this.progress.setProgressStyle(1);
        this.progress.setIndeterminate(false);
        this.progress.setProgress(0);
        // A null number format hides the "x/100" text and leaves only the percentage.
        this.progress.setProgressNumberFormat((String) null);
        this.progress.setCancelable(false);
        this.progress.setMax(100);
        this.progress.show();
        this.progressMax = 100;
        this.progressValue = 0;
        this.timer = new Timer();
        // capture a frame every two seconds; after the seventh, build the gif
        this.timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                GifEditor.this.runOnUiThread(new Runnable() {
                    public void run() {
                        GifEditor editor = GifEditor.this;
                        editor.frameCount++;
                        editor.frameList.add(GifEditor.this.getScreenShot());

                        System.out.println("bitmapaarayylist  " + frameList + "  cccount  " + frameCount + " sizee  " + frameList.size());


                        // On the seventh capture the timer stops and the first frame is dropped,
                        // leaving six frames for makeGif. That first frame is taken almost at
                        // once, before the screen has settled.
                        if (editor.frameCount == 7) {

                            editor.timer.cancel();
                            editor.frameList.remove(0);
                            editor.makeGif(editor.frameList);

                        }
                    }
                });
            }
        }, 1, 2000);



        // The progress bar is driven by time, not by gif work: 100 steps of 300 ms, about 30
        // seconds in all, which is longer than the 12 seconds of capture. Reaching 100 is what
        // ends the flow and opens the share screen.
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    GifEditor editor = GifEditor.this;
                    int i = editor.progressValue;
                    // The loop ends once progressValue reaches 100; the post for step 100 is
                    // already queued by then, so the completion branch runs exactly once.
                    if (i < 100) {
                        int i2 = i + 1;
                        editor.progressValue = i2;
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        editor.uiHandler.post(new Runnable() {
                            public void run() {

                                GifEditor.this.progress.setProgress(GifEditor.this.progressValue);
                                GifEditor editor = GifEditor.this;
                                // Only the final step does the cleanup, cancels the timer and
                                // navigates; the earlier steps only move the bar.
                                if (editor.progressValue == 100) {

                                    // On Android 10 and later the share target is the MediaStore
                                    // uri set by saveBitmap. Below that fallbackUri is used, and
                                    // it is never assigned here. If either is still null, toString
                                    // on the next lines throws.
                                    Uri  imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                            editor.savedImageUri :  editor.fallbackUri;

                                    // The timer has normally cancelled itself at frame seven but
                                    // is not nulled there, so this branch still runs. Nulling it
                                    // keeps a second cancel or purge from touching a finished
                                    // timer.
                                    if( editor.timer != null) {

                                        editor.timer.cancel();
                                        editor.timer.purge();
                                        System.out.print("tttimeeerrrrrr");

                                        editor.timer = null;
                                    }
                                    else {

                                        System.out.print("tttimeeerrrrrr nnnnnooo");
                                    }


                                    // Starting the share screen while the app is in the background
                                    // is skipped. The dialog is still dismissed and the save
                                    // button restored, so the user can try again.
                                    if (!editor.isApplicationSentToBackground(getApplicationContext())) {

                                        Intent intent = new Intent(GifEditor.this, ShareImage.class);
                                        intent.putExtra("imageToShare", imageUri.toString());
                                        // CLEAR_TOP with SINGLE_TOP reuses an open ShareImage
                                        // instead of stacking another copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("gif", "gif");
                                        startActivity(intent);

                                    }

                                    editor.progress.dismiss();
                                    // Restores the save button, which is expected to have been
                                    // disabled and highlighted when saving began, and turns it
                                    // back on.
                                    saveButton.setBackgroundColor(0);
                                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                                    saveText.setTextColor(Color.WHITE);
                                    saveButton.setClickable(true);

                                }
                            }
                        });
                    } else {
                        return;
                    }
                }
            }
        }).start();



    }








    /**
     * Hides all the text-editing panels and resets the add-text icon and its label to white. The
     * static addTextButton must already be assigned.
     */
    public void setInVisibilityTextViewRelated()
    {

        textscrollview.setVisibility(View.INVISIBLE);
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
        textsizeseekbar.setVisibility(View.INVISIBLE);
        textshadowseekbar.setVisibility(View.INVISIBLE);
        addTextButton.setColorFilter(getResources().getColor(R.color.white));
        iconText.setTextColor(getResources().getColor(R.color.white));
    }




    /* font data */

    public void setbuttonfont() {


        ((TextView) this.findViewById(R.id.font0)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
        ((TextView) this.findViewById(R.id.font1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
        ((TextView) this.findViewById(R.id.font2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
        ((TextView) this.findViewById(R.id.font3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
        ((TextView) this.findViewById(R.id.font4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
        ((TextView) this.findViewById(R.id.font5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) this.findViewById(R.id.font6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
        ((TextView) this.findViewById(R.id.font7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
        ((TextView) this.findViewById(R.id.font8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
        ((TextView) this.findViewById(R.id.font9)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));

        ((TextView) this.findViewById(R.id.font10)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
        ((TextView) this.findViewById(R.id.font11)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));

        ((TextView) this.findViewById(R.id.font12)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
        ((TextView) this.findViewById(R.id.font13)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
        ((TextView) this.findViewById(R.id.font14)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) this.findViewById(R.id.font15)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));
        ((TextView) this.findViewById(R.id.font16)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));
        ((TextView) this.findViewById(R.id.font17)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
        ((TextView) this.findViewById(R.id.font18)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));
        ((TextView) this.findViewById(R.id.font19)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));
        ((TextView) this.findViewById(R.id.font20)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));
        ((TextView) this.findViewById(R.id.font21)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));
        ((TextView) this.findViewById(R.id.font22)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));
        ((TextView) this.findViewById(R.id.font23)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));
        ((TextView) this.findViewById(R.id.font24)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
        ((TextView) this.findViewById(R.id.font25)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
        ((TextView) this.findViewById(R.id.font26)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
        ((TextView) this.findViewById(R.id.font27)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
        ((TextView) this.findViewById(R.id.font28)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
        ((TextView) this.findViewById(R.id.font29)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
        ((TextView) this.findViewById(R.id.font30)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
        ((TextView) this.findViewById(R.id.font31)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
        ((TextView) this.findViewById(R.id.font32)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
        ((TextView) this.findViewById(R.id.font33)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));
        ((TextView) this.findViewById(R.id.font34)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
        ((TextView) this.findViewById(R.id.font35)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
        ((TextView) this.findViewById(R.id.font36)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));



        // font data ends
    }

}
