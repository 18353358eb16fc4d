package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GifEditor extends AppCompatActivity {
    TextView colorLabel, labelText;
    ImageButton actionButton;
    ImageView gifImageView;
    RelativeLayout colorLayout,fontLayout,dialogBoxLayout;
    Bitmap screenBitmap=null;
    int sdkVersion= Build.VERSION.SDK_INT;
    String  filePath;
    public File[] listFile;
    String downloadUrl,downloadFileName;
    public static int selected_colorShadowColor, shadowWidth;
    public StickerTextView_Gif textView;
    ArrayList<String> fileNames = new ArrayList();
    CircleButton selectedColorButton;
    HorizontalScrollView colorScrollView;
    ArrayList<String> frameIds= new ArrayList();

    int currentIndex;


    /**
     * The highlight on the previously tapped color is cleared before any check. Without text it
     * stays cleared and the color panel is closed.
     */
    public void applyShadowColor(View view) {
        // selectedColorButton must already be set when this runs, or the call throws
        // NullPointerException.
        selectedColorButton.setBackgroundResource(0);
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                break;
            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                break;
            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                break;
            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                break;
            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                break;
            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                break;
            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                break;
            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                break;
            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                break;
            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                break;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                break;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                break;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                break;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                break;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                break;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                break;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                break;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                break;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                break;
            case R.id.shadow_color20:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                break;
            // An unknown view id leaves both the shadow and selectedColorButton unchanged.
            default:
                return;
        }

        // The shadow is offset 2 pixels up and to the left. Its width comes from the static
        // shadowWidth, which is shared by every instance of this screen.
        textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
        // remember the tapped color button so its highlight can be cleared next time
        selectedColorButton = findViewById(view.getId());
    }

    /**
     * Rebuilds fileNames and frameIds from the frame folder. Both lists are cleared first, so each
     * call replaces the earlier result instead of adding to it.
     */
    public void getImage1() {

        fileNames.clear();
        frameIds.clear();

        File mediaStorageDir;
        if (sdkVersion<=24) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/");
        }
        else{
            mediaStorageDir = new File(this.getExternalFilesDir(null).getAbsolutePath() + "/Framel/");
        }
        System.out.println("fiiillleeee "+mediaStorageDir+"pasaattthh "+mediaStorageDir.getPath());
        if (mediaStorageDir.isDirectory()) {

            listFile = mediaStorageDir.listFiles();
            // Sorting by lastModified in ascending order puts the oldest file first, so entries
            // keep the order in which their files were written.
            Arrays.sort(listFile, new Comparator()
            {
                public int compare(Object o1, Object o2) {

                    if (((File)o1).lastModified() < ((File)o2).lastModified()) {
                        return -1;
                    } else if (((File)o1).lastModified() > ((File)o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }

            });

            for (int i = 0; i < listFile.length; i++) {

                filePath = listFile[i].getAbsolutePath();

                System.out.println("%%%%%%%%%% name " + filePath);
                // Paths that contain "sdcard0" add an entry to both lists. Other paths add only to
                // frameIds, so the two lists are not index-aligned once both kinds of path are
                // present.
                if (filePath.contains("sdcard0")) {

                    System.out.println("%%%%%%%%%% name containss " + filePath);
                    if (filePath.contains("framel_")) {

                        System.out.println("nmmmmmmmmmmmmmmmmm name   " + filePath);
                        System.out.println("nmmmmmmmmmmmmmmmmm" + filePath.substring(24));
                        // The fixed offsets 24 and 31 only work when the folder prefix has one
                        // exact length. A different storage root moves them onto other characters
                        // and can throw StringIndexOutOfBoundsException on a short path.
                        fileNames.add(filePath.substring(24));
                        String bi = filePath.substring(31, 33);
                        System.out.println("aaaaaaaaa fr    " + bi);
                        // Removing the dot keeps a one-digit id clean. For example, if characters
                        // 31 and 32 are "7.", the id becomes "7". If they are "12", it stays "12".
                        String rs = bi.replace(".", "");

                        System.out.println("aaaaaaaaa " + rs);

                        frameIds.add(rs);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                } else {

                    // Unlike getImage, this branch collects "backgl_" files, and it stores the
                    // full path rather than a trimmed id.
                    if (filePath.contains("backgl_")) {

                        frameIds.add(filePath);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                }
            }

        }


    }
    /**
     * This follows the same scan as getImage1, except that paths without "sdcard0" are matched on
     * "framel_" instead of "backgl_".
     */
    public void getImage() {

        fileNames.clear();
        frameIds.clear();
        File mediaStorageDir;
        // On API 24 and below the shared external storage folder is used. Above that the
        // app-specific external files folder is used, which needs no storage permission.
        if (sdkVersion<=24) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/");
        }
        else{
            mediaStorageDir = new File(this.getExternalFilesDir(null).getAbsolutePath() + "/Framel/");
        }
        System.out.println("fiiillleeee "+mediaStorageDir+"pasaattthh "+mediaStorageDir.getPath());
        if (mediaStorageDir.isDirectory()) {

            listFile = mediaStorageDir.listFiles();
            Arrays.sort(listFile, new Comparator()
            {
                public int compare(Object o1, Object o2) {

                    if (((File)o1).lastModified() < ((File)o2).lastModified()) {
                        return -1;
                    } else if (((File)o1).lastModified() > ((File)o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }

            });

            for (int i = 0; i < listFile.length; i++) {

                filePath = listFile[i].getAbsolutePath();

                System.out.println("%%%%%%%%%% name " + filePath);
                if (filePath.contains("sdcard0")) {

                    System.out.println("%%%%%%%%%% name containss " + filePath);
                    if (filePath.contains("framel_")) {

                        System.out.println("nmmmmmmmmmmmmmmmmm name   " + filePath);
                        System.out.println("nmmmmmmmmmmmmmmmmm" + filePath.substring(24));
                        fileNames.add(filePath.substring(24));
                        String bi = filePath.substring(31, 33);
                        System.out.println("aaaaaaaaa fr    " + bi);
                        String rs = bi.replace(".", "");

                        System.out.println("aaaaaaaaa " + rs);

                        frameIds.add(rs);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                } else {

                    // This branch stores the whole absolute path in frameIds and adds nothing to
                    // fileNames.
                    if (filePath.contains("framel_")) {

                        frameIds.add(filePath);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                }
            }

        }


    }


    /**
     * The download starts only when nothing exists at path. An existing file is reused, and there
     * is no check that its content is complete.
     */
    public void downloadImageWithUrl(String path, String url, String fileNamePrefix, int pos) {

        File file = new File(path);System.out.println("path f1 :- " + file);
        if (!file.exists()) {
            if (isConnectingToInternet()) {

                // ImagesDownload takes its input from these fields, so they have to be set before
                // it is called.
                downloadUrl= url;

                // For example, prefix "framel_" with pos 3 gives "framel_3.gif".
                downloadFileName=fileNamePrefix+pos+".gif";

                ImagesDownload();

            } else {
                Toast.makeText(GifEditor.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
            }
        }else {
            System.out.println("pickimage:- " + path);
        }
    }
    public void invisibleScrollView(){
        colorLayout.setVisibility(View.INVISIBLE);
        colorScrollView.setVisibility(View.INVISIBLE);
    }
    /**
     * The parent is painted white so that transparent areas come out white in the capture.
     */
    public Bitmap getScreenShot() {

        try {
            RelativeLayout parentLayout = findViewById(R.id.parent);
            parentLayout.setBackgroundColor(Color.WHITE);

            // This uses the measured size, so it only works after layout. Before the first measure
            // pass the size is zero and createBitmap throws.
            screenBitmap = Bitmap.createBitmap(parentLayout.getMeasuredWidth(), parentLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenBitmap);
            parentLayout.draw(canvas);
        } catch (OutOfMemoryError e) {
            Toast.makeText(GifEditor.this, "Gif creation failed try again", Toast.LENGTH_SHORT).show();

            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" +e.getMessage());
        }
        return screenBitmap;
    }


    /**
     * Returns true only when the top running task belongs to another package. Any exception, or an
     * empty task list, is treated as "not in background".
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }



    /**
     * Returns true as soon as any network reports CONNECTED. This says nothing about whether a
     * particular host can be reached.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
    /**
     * Each back press closes at most one panel, checking the color panel before the font panel.
     * When neither panel is open, the exit dialog is shown instead of closing the activity.
     */
    @Override
    public void onBackPressed() {

        if (colorLayout.getVisibility()==View.VISIBLE){
            colorLayout.setVisibility(View.INVISIBLE);
            // The panel's label goes back to white to show it is no longer the active tab.
            colorLabel.setTextColor(Color.parseColor("#ffffff"));

        }
        else if (fontLayout.getVisibility()==View.VISIBLE) {
            fontLayout.setVisibility(View.INVISIBLE);
            labelText.setTextColor(Color.parseColor("#ffffff"));
        }

        else{
            dialogBoxLayout.setVisibility(View.VISIBLE);
        }
    }
}
