package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class GifEditor extends AppCompatActivity {

    ImageView gifImageView, framesImageView;
    String selectedGifPath;
    ImageButton actionButton;
    String currentGifName="gif1";
    int sdkVersion= Build.VERSION.SDK_INT;
    TextView labelText;
    RelativeLayout fontLayout;
    GifCustomAdapter framesAdapter;
    GifCustomAdapter1 backgroundsAdapter;
    GetImageClass downloadTask;
    int downloadPosition;
    boolean isDownloading =false;
    Bitmap bitmap;
    String downloadFileName,category;
    File downloadDirectory,downloadedFile = null;
    String downloadedFilePath = null;
    GifEditor activity;
    private ProgressDialog progress;
    int currentIndex;
    TextView percentageText;
    int downloadPercent=0;
    boolean downloadFailed=true;
    CheckInternet connectivityChecker =new CheckInternet();
    long totalBytesRead;
    int contentLength,bytesRead;
    RelativeLayout loadLayout;
    AdView adView;

    public class GetImageClass extends AsyncTask<String, Void, String> {

        private String image;
        private GetImageClass(String image) {
            this.image = image;
        }

        @Override
        protected String doInBackground(String... strings) {
            bytesRead = 0;
            try {

                URL url = new URL(image);

                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                contentLength = connection.getContentLength();

                System.out.println("Length of file is :" + contentLength);
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                Log.i("Local filename:", "" + downloadFileName);
                System.out.println("filename"+downloadFileName);
                FileOutputStream fileOutput = new FileOutputStream(downloadedFile);

                byte[] data = new byte[1024];


                totalBytesRead =0;
                while ((bytesRead = input.read(data)) != -1)
                {
                    totalBytesRead += bytesRead;
                    // download progress in percent
                    downloadPercent = (int) (totalBytesRead * 100) / contentLength;
                    // The progress update is posted once for every 1024-byte chunk. Each posted
                    // runnable also checks connectivity and can cancel this task from the UI
                    // thread while the loop is still writing.
                    runOnUiThread(new Runnable() {
                        public void run()
                        {
                            if(connectivityChecker .isConnectingToInternet(activity))
                            {
                                progress.setProgress(downloadPercent);
                            }
                            else
                            {
                                // cancel(true) interrupts the worker and routes completion to
                                // onCancelled instead of onPostExecute, so the file deletion and
                                // dialog dismissal that onCancelled performs happen a second time
                                // here.
                                downloadTask.cancel(true);
                                downloadFailed =true;
                                DeleteFile();
                                loadLayout.setVisibility(View.INVISIBLE);
                                progress.dismiss();
                                if(category.equals("frames"))
                                {
                                    getImage();
                                    framesAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    getImage1();
                                    backgroundsAdapter.notifyDataSetChanged();
                                }


                            }
                        }
                    });

                    fileOutput.write(data, 0, bytesRead);
                        downloadedFilePath = downloadedFile.getPath();
                        System.out.println("filepath:----" + downloadedFilePath);
                        System.out.println("Length of file is 2 :" + contentLength);


                }

                //Close streams
                fileOutput.flush();
                fileOutput.close();
                input.close();

                // Success is declared only when the byte count matches the advertised length
                // exactly. A short read, or a server that sends no length (-1), falls to the else
                // branch and the partial file is deleted.
                if(totalBytesRead==contentLength)
                {
                    // The path is assigned again because the success block on the UI thread and
                    // onPostExecute both read this shared field rather than a local variable.
                    downloadedFilePath = downloadedFile.getPath();
                    // This is the only place downloadFailed becomes false. The field starts true
                    // and every error path sets it back to true, so onPostExecute can treat
                    // anything other than a clean, complete download as a failure.
                    downloadFailed= false;
                    System.out.println("DownloadOver"+downloadedFilePath);
                    runOnUiThread(new Runnable() {
                        public void run()
                        {
                            Toast.makeText(activity, "Download Over", Toast.LENGTH_SHORT).show();
                            // Once this field holds "cat", the editor treats the view as showing a
                            // chosen GIF rather than the default name "gif1".
                            currentGifName = "cat";
                            if(category.equals("frames"))
                            {
                                System.out.println("!!!!!!!!!!!!!!!!!! path filepath  "+downloadedFilePath);
                                Glide.with(GifEditor.this).load(downloadedFilePath).into(framesImageView);
                            }
                            else
                            {

                                Glide.with(GifEditor.this).load(downloadedFilePath).into(gifImageView);
                            }

                            fontLayout.setVisibility(View.INVISIBLE);
                            labelText.setTextColor(Color.WHITE);
                        }
                    });
                }
                else {
                    DeleteFile();
                }

            }catch (Exception e) {
                // Deletion and the toast are posted to the UI thread because this catch block runs
                // on the background thread. downloadFailed is set there too, which means it may
                // still be true or false when onPostExecute reads it, depending on ordering.
                runOnUiThread(new Runnable() {
                    public void run() {
                        DeleteFile();
                        downloadFailed = true;
                        Toast.makeText(getBaseContext(), "Download failed, Please try again", Toast.LENGTH_SHORT).show();

                    }
                });
                e.printStackTrace();
                // Log.e does not accept a null message, and getMessage() can be null, for example
                // on some stream errors.
                Log.e("Error: ", e.getMessage());
                System.out.println("###### failed"+downloadedFilePath);
            }

            Log.i("filepath:", " " + downloadedFilePath);

            return null;
        }

        @Override
        protected void onCancelled(String s) {

            isDownloading =false;
             DeleteFile();
            loadLayout.setVisibility(View.INVISIBLE);
            progress.dismiss();
            super.onCancelled(s);
        }

        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            isDownloading =false;
            if(downloadFailed)
            {
                if(downloadedFilePath!=null)
                {
                    DeleteFile();
                    if(category.equals("frames"))
                    {
                        getImage();
                        framesAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        getImage1();
                        backgroundsAdapter.notifyDataSetChanged();
                    }
                }

            }
            else
                {
                if(category.equals("frames"))
                {
                    getImage();
                    framesAdapter.notifyDataSetChanged();
                }
                else
                {
                    getImage1();
                    backgroundsAdapter.notifyDataSetChanged();
                }
            }

            // The frames list is reloaded unconditionally after the category-specific refresh, so
            // it is rebuilt even when the background category was active.
            getImage();
            loadLayout.setVisibility(View.INVISIBLE);
            progress.dismiss();
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            percentageText.setText("%");
            isDownloading =true;
            downloadedFile = new File(downloadDirectory, downloadFileName);
            try {
                // createNewFile returns false, and does not truncate, when the file already
                // exists. The FileOutputStream opened later overwrites the file anyway.
                boolean result = downloadedFile.createNewFile();
                if (result) {
                    try {
                        downloadedFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            downloadedFilePath = downloadedFile.getPath();

            Toast.makeText(activity, "Download started", Toast.LENGTH_SHORT).show();

            progress = new ProgressDialog(GifEditor.this);
            progress.setMessage("Gif image downloading");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setProgress(0);
            progress.setProgressNumberFormat(null);
            // The dialog cannot be dismissed by the user. It closes only from onPostExecute,
            // onCancelled or the connectivity-loss path.
            progress.setCancelable(false);
            // The maximum is 100 to match the percentage computed in doInBackground.
            progress.setMax(100);
            progress.show();

        }
    }

    /**
     * This adapter serves the background GIF grid. Item n (counted from 1) shows drawable gifbg_n
     * as a thumbnail and maps to the file backgl_n.gif under the storage directory chosen by SDK
     * level.
     */
    public  class GifCustomAdapter1 extends RecyclerView.Adapter<GifCustomAdapter1.MyViewHolderGif> {
        Context context;
        int itemCount;
        int screenWidth;
        int screenHeight;

        public GifCustomAdapter1(Context context,int itemCount){
            this.context=context;
            this.itemCount=itemCount;
            // The screen size is read once at construction. Each cell is sized to a third of the
            // width, for example 360 px on a 1080 px wide screen, so a rotation will not resize
            // cells that are already bound.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        @Override
        public MyViewHolderGif onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gifgridlist, parent, false);
            return new MyViewHolderGif(v);
        }

        @Override
        public int getItemCount() {
            System.out.println("%%%%%%%%%%  size "+itemCount);
            return itemCount;
        }
        @Override
        public void onBindViewHolder(final MyViewHolderGif holder, @SuppressLint("RecyclerView") final int position) {
            // Adapter positions start at 0, while the resource and file names start at 1.
            final int imagePosition=position+1;
            // getIdentifier returns 0 when no drawable gifbg_n exists, so itemCount must not
            // exceed the number of bundled gifbg drawables.
            int resourceId = getBaseContext().getResources().getIdentifier("gifbg_"+imagePosition, "drawable", getBaseContext().getPackageName());
            holder.suitImage.setImageResource(resourceId);
            holder.suitImage.getLayoutParams().width=screenWidth/3;
            // The height is also set from the width, which keeps the cells square.
            holder.suitImage.getLayoutParams().height=screenWidth/3;
            holder.downloadButton.getLayoutParams().width=screenWidth/3;
            holder.downloadButton.getLayoutParams().height=screenWidth/3;



            System.out.println("!!!!!!!!!!!! >2 position "+imagePosition);

            String imagePath;
            String imagePath2;
            // At SDK 24 and below, files live under shared external storage. Above that level they
            // live in the app-specific external files directory. The download destination has to
            // follow the same split for the existence check to find the files.
            if(sdkVersion<=24)
            {
                imagePath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_"+imagePosition+".gif";
                imagePath2 = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_"+imagePosition+".gif";
                System.out.println("!!!!!!!!!!!! >4 position "+imagePosition);
            }
            else
            {
                imagePath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_"+imagePosition+".gif";
                imagePath2 = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_"+imagePosition+".gif";
                System.out.println("!!!!!!!!!!!! >3 position "+imagePosition);
            }

            System.out.println("%%%%%%%%%% imagePath "+imagePath);
            File imgFile3 = new File(imagePath);
            File imgFile2= new File(imagePath2);
            // The download button is hidden once the GIF file is present. Both paths are built
            // identically, so the second check is redundant.
            if(imgFile2.exists()||imgFile3.exists())
            {
                holder.downloadButton.setVisibility(View.INVISIBLE);
            }
            else {
                holder.downloadButton.setVisibility(View.VISIBLE);
            }
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // downloadPosition holds the 1-based number used in file names, not the
                    // adapter position.
                    downloadPosition =imagePosition;
                    DownloadServerImages1();
                }
            });

            holder.suitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(sdkVersion<=24)
                    {
                        // Only positions 0 through 11 are mapped. For a larger itemCount,
                        // selectedGifPath keeps its previous value and the previous GIF is loaded
                        // again. The mapping is always backgl_(position+1).gif, the same as
                        // imagePath.
                        switch (position) {
                            case 0:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_1.gif";
                                break;
                            case 1:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_2.gif";
                                break;
                            case 2:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_3.gif";
                                break;
                            case 3:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_4.gif";
                                break;
                            case 4:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_5.gif";
                                break;
                            case 5:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_6.gif";
                                break;
                            case 6:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_7.gif";
                                break;
                            case 7:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_8.gif";
                                break;
                            case 8:
                                selectedGifPath =Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_9.gif";
                                break;
                            case 9:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_10.gif";
                                break;
                            case 10:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_11.gif";
                                break;
                            case 11:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_12.gif";
                                break;
                        }
                    }else {
                        switch (position) {
                            case 0:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_1.gif";
                                break;
                            case 1:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_2.gif";
                                break;
                            case 2:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_3.gif";
                                break;
                            case 3:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_4.gif";
                                break;
                            case 4:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_5.gif";
                                break;
                            case 5:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_6.gif";
                                break;
                            case 6:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_7.gif";
                                break;
                            case 7:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_8.gif";
                                break;
                            case 8:
                                selectedGifPath =getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_9.gif";
                                break;
                            case 9:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_10.gif";
                                break;
                            case 10:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_11.gif";
                                break;
                            case 11:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_12.gif";
                                break;
                        }


                    }

                    System.out.println("galleryyyathhh "+selectedGifPath);
                    currentGifName = "cat";
                    // The selected file is loaded even if it has not been downloaded yet. The
                    // download button, not this listener, is what guards against a missing file.
                    Glide.with(GifEditor.this).load(selectedGifPath).into(gifImageView);
                    fontLayout.setVisibility(View.INVISIBLE);
                    labelText.setTextColor(Color.WHITE);
                }
            });
        }
        public class MyViewHolderGif extends RecyclerView.ViewHolder{
            ImageView suitImage;
            ImageButton downloadButton;
            public MyViewHolderGif(View view){
                super(view);
                suitImage=view.findViewById(R.id.suitImageView);
                downloadButton=view.findViewById(R.id.downloadButton);
            }
        }

    }

}
