package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import java.io.File;

/**
 * Activity that shows a grid of GIF frames, downloads missing ones on request, and plays the
 * chosen GIF in framesImageView. Gesture state (scale, rotation, focus, alpha) lives in fields
 * that the listeners below update.
 */
public class GifEditor extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity. MoveListener reads its size to
     * bound the focus point.
     */
    public static RelativeLayout parentlayout;
    ImageButton actionButton;
    AdView adView;
    GifEditor editorActivity;
    TextView labelText;
    ImageView framesImageView;
    Bitmap bitmap;
    Boolean enabled = true;
    int stickerResId;
    int currentIndex;

    String selectedGifPath, currentGifName = "gif1";
    Bitmap cachedBitmap = null;
    private float mScaleFactor = 1.f, mRotationDegrees = 0.f, mFocusX = 0.f, mFocusY = 0.f;
    private int mAlpha = 255;
    int sdkVersion = Build.VERSION.SDK_INT;
    GifCustomAdapter.MyViewHolderGif currentHolder;
    RelativeLayout fontLayout;

    /**
     * Grid adapter for stickers. Each cell shows the drawable named "sticker" plus its position,
     * so position 0 maps to "sticker0".
     */
    public class ImageAdapter_sticker extends BaseAdapter {

        Context context;
        LayoutInflater inflater = null;
        int screenWidth,screenHeight,count;

        /**
         * Screen size is read once, when the adapter is built. A later rotation does not resize
         * cells until a new adapter is made.
         */
        public ImageAdapter_sticker(Context c,int counttt) {

            context = c;
            count=counttt;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.gridimagelist_square, null);

            }

            // A fresh Holder is made on every call and never stored as a tag. Recycled views are
            // looked up again each time.
            Holder holder = new Holder();
            holder.imageView = (ImageView) vi.findViewById(R.id.imageView1);

            System.out.println("!!!!!!!!!!!! position "+position);

            // stickerResId is an activity field, so it holds the id of the last cell bound, not
            // the last one tapped. getIdentifier returns 0 when no drawable has that name.
            stickerResId = context.getResources().getIdentifier("sticker" + position, "drawable", context.getPackageName());
            holder.imageView.setImageResource(stickerResId);
            // Cells are square and a third of the screen width wide. On a 1080 px wide screen each
            // side is 360 px. Height is taken from the width on purpose.
            holder.imageView.getLayoutParams().width  = screenWidth/3;
            holder.imageView.getLayoutParams().height = screenWidth/3;

            return vi;
        }

        public class Holder {
            ImageView imageView;

        }
    }

    private class ShoveListener extends
            ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // The shove delta moves alpha, which is then clamped to the 0..255 range a colour
            // channel allows.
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

    public class ScaleLitener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        public boolean onScale(ScaleGestureDetector detector) {


            // This local shadows the mScaleFactor field. Only the factor of the current event is
            // clamped to 0.1..0.5, and setScale replaces any previous scale in matrix rather than
            // adding to it. matrix must be non-null before this listener fires.
            float mScaleFactor = detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 0.5f));
            matrix.setScale(mScaleFactor, mScaleFactor);

            return true;
        }
    }

    private class MoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The focus moves by the delta since the last move event, so the focus point is a
            // running sum of all drags.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            // Keep the focus point inside the parent layout
            if (mFocusX <= 0) {
                mFocusX = 0;

            }
            if (mFocusY <= 0) {
                mFocusY = 0;

            }
            // The upper bounds use the parent's current size. Before layout the width and height
            // are 0, which pins the focus to the origin.
            if (mFocusX > parentlayout.getWidth()) {
                mFocusX = parentlayout.getWidth();
            }
            if (mFocusY > parentlayout.getHeight()) {
                mFocusY = parentlayout.getHeight();
            }
            return true;
        }
    }

    Matrix matrix;

    private class RotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is subtracted, so the stored rotation turns the opposite way to the
            // detector's sign.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Transformation listeners
     */
    private class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale is cumulative: two pinch events of 1.2 from 1.0 give 1.0 × 1.2 × 1.2 =
            // 1.44.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    int downloadPosition;

    /**
     * RecyclerView adapter for the GIF frames. Item i uses drawable "gifframe_(i+1)" as its
     * preview and file "framel_(i+1).gif" as its content.
     */
    public class GifCustomAdapter extends RecyclerView.Adapter<GifCustomAdapter.MyViewHolderGif> {

        int itemCount;
        int screenWidth, screenHeight;
        Context context;

        /**
         * attachToRoot is false because the RecyclerView adds the view itself. The parent is still
         * passed so the layout params from XML apply.
         */
        public MyViewHolderGif onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gifgridlist, parent, false);
            return new MyViewHolderGif(view);
        }

        public class MyViewHolderGif extends RecyclerView.ViewHolder {


            ImageView previewImage;
            ImageButton downloadButton;

            public MyViewHolderGif(View view) {
                super(view);

                previewImage = (ImageView) view.findViewById(R.id.suitImageView);
                downloadButton = (ImageButton) view.findViewById(R.id.downloadButton);
            }
        }

        /**
         * Screen size is captured once here. Every preview and button is sized from screenWidth /
         * 3.
         */
        public GifCustomAdapter(Context context, int counttt) {
            this.context = context;
            itemCount = counttt;

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;

        }

        @Override
        public int getItemCount() {
            System.out.println("%%%%%%%%%%  size " + itemCount);

            return itemCount;
        }


        @Override
        public void onBindViewHolder(MyViewHolderGif holder, @SuppressLint("RecyclerView") final int position) {

            // currentHolder always points at the most recently bound holder, not necessarily a
            // visible or tapped one.
            currentHolder = holder;
            int resourceId;
            // Names are 1-based: position 0 loads "gifframe_1". A missing drawable gives id 0, and
            // that cell shows no image.
            resourceId = GifEditor.this.getBaseContext().getResources().getIdentifier("gifframe_" + (position + 1), "drawable", GifEditor.this.getBaseContext().getPackageName());
            currentHolder.previewImage.setImageResource(resourceId);
            currentHolder.previewImage.getLayoutParams().width = screenWidth / 3;
            currentHolder.previewImage.getLayoutParams().height = screenWidth / 3;

            // The download button gets the same square size as the preview so it covers the whole
            // cell.
            currentHolder.downloadButton.getLayoutParams().width = screenWidth / 3;
            currentHolder.downloadButton.getLayoutParams().height = screenWidth / 3;


            File folderFile;
            File directory;
            String nameIm, nameIm2;

            System.out.println("!!!!!!!!!!!! >2 position " + (position + 1));

            // t is the 1-based frame number. It is captured here so the click listener uses the
            // number of this binding.
            int t = position + 1;

            // On API 24 and below, frames live under the shared external storage root. Above that,
            // they live in the app-specific external files directory. Both branches build the same
            // name. For position 2 this is ".../framel_3.gif".
            if (sdkVersion <= 24) {
                nameIm = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                nameIm2 = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";

            } else {
                // getExternalFilesDir(null) can return null when external storage is unavailable,
                // which would throw here.
                nameIm = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                nameIm2 = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
            }


            System.out.println("%%%%%%%%%% imagePath " + nameIm);

            directory = new File(nameIm);
            folderFile = new File(nameIm2);


            // Hide the download button once the frame is already on the device
            if (directory.exists() || folderFile.exists()) {

                // INVISIBLE rather than GONE keeps the cell's layout the same size whether or not
                // the file exists.
                currentHolder.downloadButton.setVisibility(View.INVISIBLE);
            } else {

                currentHolder.downloadButton.setVisibility(View.VISIBLE);
            }


            currentHolder.downloadButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // downloadPosition must be set before DownloadServerImages runs, because that
                    // call reads the field to know which frame to fetch.
                    downloadPosition = t;
                    DownloadServerImages();


                }
            });


            currentHolder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The path is rebuilt at click time, so it follows the file location of the
                    // running SDK rather than a value cached at bind.
                    if (sdkVersion <= 24) {

                        // Only positions 0 to 11 are handled, each with the same path pattern. For
                        // any other position, selectedGifPath keeps its previous value, or null if
                        // nothing was picked before.
                        switch (position) {
                            case 0: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 1: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 2: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 3: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 4: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 5: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 6: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 7: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 8: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 9: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 10: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 11: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                        }


                    } else {


                        // Same 0 to 11 coverage as the branch above, but under the app-specific
                        // directory.
                        switch (position) {
                            case 0: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 1: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 2: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 3: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 4: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 5: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 6: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 7: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 8: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 9: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 10: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 11: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                        }


                    }

                    System.out.println("galleryyyathhh " + selectedGifPath);

                    currentGifName = "cat";

                    // Glide loads the GIF from the file path. If the file has not been downloaded
                    // yet, the load fails and the view shows nothing new.
                    Glide.with(GifEditor.this).load(selectedGifPath).into(framesImageView);

                    // The font panel is hidden and the label recoloured after each selection,
                    // whether or not the load succeeds.
                    fontLayout.setVisibility(View.INVISIBLE);
                    labelText.setTextColor(Color.WHITE);
                }
            });
        }
    }


}
