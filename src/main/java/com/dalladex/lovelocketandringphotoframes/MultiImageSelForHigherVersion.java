/*
 * Lets the user pick several device images and hands the picks back through shared static state.
 * onCreate wires the views and the commit button, then save() lists every image path from
 * MediaStore, turns each into a content URI in imageUris and fills the grid from that list. A grid
 * tap copies the image into internal storage to measure it and, if it passes, appends its URI to
 * resultList, which the horizontal strip shows and its delete callback edits. Commit publishes
 * resultList as SlideApplication.bitmapList and, after count checks driven by
 * SlideApplication.cat_name and SlideApplication.size, returns RESULT_OK 800 ms later.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SelectedPhotoAdapter;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelForHigherVersion extends AppCompatActivity {
   /**
    * Screen size in pixels, read once in onCreate; the width sets the square cell size in
    * ImageAdapter.
    */
   int screenHeight;
   int screenWidth;
   GridView gridView;
    Button commitButton;
    SelectedPhotoAdapter selectedPhotoAdapter;
    RecyclerView recyclerView;


    TextView selectedPhotosText;
    DisplayMetrics displayMetrics;
    android.widget.Toast toast;
     /**
      * The grid takes its count and its items from imageUris.
      */
     ArrayList<String> absolutePaths = new ArrayList<>();    // all the image path from the sd card
      /**
       * Built from absolutePaths by DisplayToImageView; a path with no matching MediaStore row is
       * skipped, so a grid position indexes this list, not absolutePaths.
       */
      ArrayList<String>  imageUris = new ArrayList<>(); // array list of image uri's
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multi_image_sel_for_higher_version);

        this.gridView = (GridView) findViewById(R.id.gridView1);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_views);
        this.selectedPhotosText=(TextView)findViewById(R.id.text_selectPhotos);
        this.commitButton = (Button) findViewById(R.id.commit);
        this.recyclerView.setHasFixedSize(true);
        this.animation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        this.displayMetrics = getResources().getDisplayMetrics();
        screenWidth = this.displayMetrics.widthPixels;
        screenHeight = this.displayMetrics.heightPixels;
        // One reused toast, so repeated limit messages replace each other instead of queueing; the
        // commit handler cancels it.
        this.toast = android.widget.Toast.makeText(this, "", android.widget.Toast.LENGTH_SHORT);
        commitButton.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishes the same list object, not a copy, so the receiving screen reads the
                // selected content URI strings through SlideApplication.
                SlideApplication.bitmapList=resultList;
                if(toast!=null)
                    toast.cancel();
                if(SlideApplication.bitmapList.size()!=0){
                    // In frames mode the count must reach SlideApplication.size and also be at
                    // least two; for example, with size 3 and two picks the user is asked for 3
                    // images.
                    if(SlideApplication.cat_name.equalsIgnoreCase("frames")){
                        if (SlideApplication.bitmapList.size() >= SlideApplication.size){
                            if (SlideApplication.bitmapList.size() < 2){
                                Toast.makeText(MultiImageSelForHigherVersion.this.getApplicationContext(), "Please select minimum two images", Toast.LENGTH_SHORT).show();
                                return;

                            }else{

                                progressDialog = ProgressDialog.show(MultiImageSelForHigherVersion.this,"Please wait","images are processing");
                            }
                            // The result intent carries no extras; the delay keeps the progress
                            // dialog up for 800 ms before the activity closes with RESULT_OK.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent();

                                    setResult(Activity.RESULT_OK, intent);
                                    progressDialog.dismiss();
                                    finish();
                                }
                            }, 800);
                        }
                        else{
                            Toast.makeText(MultiImageSelForHigherVersion.this, "Please select " + SlideApplication.size + " images", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Other categories only need two or more images here; the tap handler
                        // still caps the count at SlideApplication.size.
                        if (SlideApplication.bitmapList.size() >= 2) {
                            progressDialog = ProgressDialog.show(MultiImageSelForHigherVersion.this, "Please wait", "images are processing");
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent();
                                    setResult(Activity.RESULT_OK, intent);
                                    progressDialog.dismiss();
                                    finish();

                                }
                            }, 800);
                        }
                    else{
                            Toast.makeText(getApplicationContext(), "Please select minimum two images", Toast.LENGTH_SHORT).show();

                        }
                    }

                }
                else{
                    Toast.makeText(MultiImageSelForHigherVersion.this, "Please select image", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Only frames mode shows a target count, starting at 0 of SlideApplication.size;
        // showSelectedPhotos keeps it current.
        if(SlideApplication.cat_name.equalsIgnoreCase("frames")){
            this.selectedPhotosText.setText("Selected Photos : 0" + "/" +SlideApplication.size);

        }

        // resultList is still empty at this point; returning here skips the strip adapter and the
        // grid setup done by save().
        if(resultList.size()>SlideApplication.size){
            return;
        }
        // The strip's delete callback removes the picked URI by value and then refreshes the
        // counter text.
        selectedPhotoAdapter = new SelectedPhotoAdapter(this, resultList, new SelectedPhotoAdapter.SelectListener() {
            @Override
            public void onFinished(String useravatarpath, int position) {
                deleteImage(useravatarpath, position);
                showSelectedPhotos();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(selectedPhotoAdapter);
        // save() must run after selectedPhotoAdapter exists, because its tap handler notifies that
        // adapter.
        save();

    }
    /**
     * File.length gives 0 for a missing file, so a failed copy in getFile reads as size 0 and the
     * tap handler refuses it.
     */
    long getFileSize(File f)
    {
        long  imageSize = f.length();

        return imageSize;
    }
    /**
     * Maps each absolute path to a content URI by querying MediaStore for the row whose DATA
     * column equals the path and appending that row's _ID to the external images URI. One query
     * runs per path, and a path with no row adds nothing.
     */
    private void DisplayToImageView (ArrayList<String> firstPath){

        for (int i=0 ; i<firstPath.size(); i++){
            String[] filePathColumn = { MediaStore.Images.Media._ID };
            String filePath = firstPath.get(i);
            String filePath1 = new File(filePath).getAbsolutePath();
            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn,
                    MediaStore.Images.Media.DATA + " = ?",
                    new String[] { filePath1 }, null);
            if(cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                long imageId = cursor.getLong(columnIndex);
                Uri uri =  ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                imageUris.add(uri.toString());
            }
            cursor.close();
        }
    }

    /**
     * Copies the content behind uri into the app's internal files directory under its display
     * name, replacing any file with the same name. Errors are only logged, so the returned File
     * may be empty or absent.
     */
    public static File getFile(Context context, Uri uri) {
     File file=new File(context.getFilesDir().getPath() + File.separatorChar + queryName(context, uri));
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            try {
              createFileFromStream(inputStream,file);
            } finally {
                if (inputStream != null)
                    inputStream.close();
            }
        } catch (Exception e) {
            Log.e("Save File", "" + e.getMessage());
            e.printStackTrace();
        }
      return file;
    }

    /**
     * Copies in 4096-byte chunks until read returns 0 or -1. The output stream is closed even if a
     * write fails, and any exception is logged rather than thrown.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try {
            OutputStream os = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = ins.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            } finally {
                os.close();
            }
        } catch (Exception e) {
            Log.e("Save File", "" + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Reads DISPLAY_NAME from the first row the resolver returns for the URI.
     */
    private static String queryName(Context context, Uri uri) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so if a URI was picked twice, one
     * copy stays.
     */
    public void deleteImage(String path, int position) {
        if (resultList.contains(path)) {
            resultList.remove(path);
            selectedPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the DATA path of every external image in whatever order the resolver returns, since no
     * sort order is given. It then builds imageUris and attaches the grid.
     */
    public void save() {

        String[] projection = { MediaStore.Images.Media.DATA };


        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        while (cursor.moveToNext()) {

            // absolute path in the sd card of an image
            String absolutePathOfImage = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            System.out.println("#### absolutePathOfImage all " + absolutePathOfImage);

            absolutePaths.add(absolutePathOfImage);
        }
        cursor.close();

        DisplayToImageView(absolutePaths);
        gridView.setAdapter(new ImageAdapter(this));
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long y) {
                // The cap is SlideApplication.size in every category; once the count equals it, a
                // tap only shows the toast.
                if (SlideApplication.size == MultiImageSelForHigherVersion.this.resultList.size()) {
                    toast.setText("Maximum images selected");
                    toast.show();
                    return;
                } else {
                    // The whole image is copied to internal storage just to learn its byte size;
                    // files of 10 bytes or less are refused.
                    File f = getFile(MultiImageSelForHigherVersion.this,Uri.parse(imageUris.get(i)));
                    long imgSize = getFileSize(f);
                    System.out.println("@@@@@@@@@@@@@@ imgSize"+imgSize);

                    if(imgSize >10){
                        resultList.add(imageUris.get(i));
                    }
                    else{
                        Toast.makeText(MultiImageSelForHigherVersion.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    }

                }
                // Runs on both the accept and the refuse path, scrolling the strip to the newest
                // pick.
                selectedPhotoAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(resultList.size() - 1);
                showSelectedPhotos();
            }
        });
    }

    public void showSelectedPhotos() {
        if(SlideApplication.cat_name.equalsIgnoreCase("frames")) {
            this.selectedPhotosText.setText("Selected Photos : " + resultList.size() + "/"+SlideApplication.size);

        }else{
            this.selectedPhotosText.setText("Selected Photos : " + resultList.size());

        }
    }

    /**
     * Serves imageUris to the grid; getItem and getItemId both return the position itself.
     */
    public class ImageAdapter extends android.widget.BaseAdapter {

        android.content.Context context; //context
        android.view.LayoutInflater inflater = null; // to set the layout for each row in the gridview

        // constructor to initiaise context
        public ImageAdapter(android.content.Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageUris.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, android.view.ViewGroup viewGroup) {


            // A recycled view is reused, but a new Holder is still built on each call and its
            // views are looked up again.
            if (view == null) {
                // get the layotu of each row in the list
                this.inflater = (android.view.LayoutInflater)
                        this.context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

                view = this.inflater.inflate(R.layout.gridview_list, null);
            }
            Holder holder = new Holder();

            // get the reference of views in the layout
            holder.layout = (android.widget.RelativeLayout) view.findViewById(R.id.r);
            holder.image = (ImageView) view.findViewById(R.id.imageView1);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // set the size of the imageview to a quarter of the screen width
            holder.image.getLayoutParams().width= screenWidth /4;
            holder.image.getLayoutParams().height = screenWidth /4;


            // Glide loads the content URI string asynchronously into the cell.
            Glide.with(MultiImageSelForHigherVersion.this).load(imageUris.get(i)).into(holder.image);

            return view;
        }

        public class Holder {
            android.widget.RelativeLayout layout;
            android.widget.ImageView image;

        }
    }
    /**
     * Selected content URI strings in tap order; no check stops the same image being added twice.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    boolean enabled = true;
    Animation animation;
    /**
     * Scales the bitmap to fit inside width by height while keeping its aspect ratio, using the
     * smaller of the two scale factors. For 2000x1000 into 500x500 the scales are 0.25 and 0.5, so
     * the result is 500x250. Matching sizes still pass through createScaledBitmap at the same
     * size, and any exception returns the input bitmap.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int width, int height) {
        Bitmap resizedBitmap = bitmap;

        try {
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            float newWidth = (float)width;
            float newHeight = (float)height;
            if(originalHeight != height || originalWidth != width) {
                float scaleWidth = (float)width / (float)originalWidth;
                float scaleHeight = (float)height / (float)originalHeight;
                float scale;
                if(scaleWidth < scaleHeight) {
                    scale = scaleWidth;
                }else{
                    scale = scaleHeight;
                }

                newHeight = (float)originalHeight * scale;
                newWidth = (float)originalWidth * scale;
            }

            resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)newHeight, true);
        } catch (Exception e) {
        }

        return resizedBitmap;
    }
}
