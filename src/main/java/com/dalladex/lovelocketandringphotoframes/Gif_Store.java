/*
 * Shows a three-column grid of ten GIF frame cells and downloads a chosen frame from the server
 * into device storage, with a banner ad shown only after it has loaded. Each cell checks whether
 * loveframe_N.gif already exists locally to choose between its download and apply buttons. A
 * download click sets imageIndex, then runs DownloadServerImages, downloadImageWithUrl,
 * ImagesDownload and finally the GetImageClass task. The fields url, fileName, folder, outputFile,
 * filePath, percent and incomplete are shared by these steps, the UI thread and the background
 * task. ImagesDownload must set folder and url before the task starts, because onPreExecute builds
 * outputFile from folder and fileName.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Gif_Store extends AppCompatActivity {

    AdView bannerAd;
    RelativeLayout bannerLayout;
    RecyclerView gifList;
    RelativeLayout loadLayout;
    GifCustomAdapter adapter;

    /**
     * Grid decoration settings: three columns match the literal 3 given to the GridLayoutManager
     * and the screenWidth / 3 cell size.
     */
    int spanCount = 3;
    int spacing = 5;
    boolean includeEdge = true;
    Context context = this;

    /**
     * Up to level 19, frames are stored under the shared external storage root; later levels use
     * the app-specific external files directory. Every path builder in this class repeats this
     * split, so the existence checks and the download target agree.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    boolean downloading = false;
    File folder;
    String url;
    String fileName;
    GetImageClass imageTask;
    int imageIndex;
    private ProgressDialog progress;
    /**
     * Created in onPreExecute and written by doInBackground; filePath holds its path and is what
     * DeleteFile removes.
     */
    File outputFile = null;
    String filePath = null;
    int lastReadCount;
    /**
     * Last computed percentage, written by the background loop and read by the UI-thread runnable
     * that updates the dialog.
     */
    int percent = 0;
    int totalBytes;
    long downloadedBytes;
    TextView percentageText;
    /**
     * Becomes false only when a download reaches its expected length; failures set it back to
     * true, and onPostExecute uses it to decide whether to delete the file.
     */
    boolean incomplete = true;
    CheckInternet internetChecker = new CheckInternet();

    /**
     * Removes the file that filePath points to, and does nothing before any download has set
     * filePath. Called on failure, cancellation and loss of connection to drop a partial GIF.
     */
    public void DeleteFile() {
        if (filePath != null) {
            File fileForDeleting = new File(filePath);

            if (fileForDeleting.exists()) {
                fileForDeleting.delete();
            }
        }
    }

    /**
     * Builds the remote name gifframe_gifframe_N.gif and the local path loveframe_N.gif for the
     * current imageIndex. For example, imageIndex 4 downloads
     * .../gif%20frame/gifframe_gifframe_4.gif into LoveGifframe/loveframe_4.gif.
     */
    public void DownloadServerImages() {
        String file_location = Utils.serverUrl() + "/loveframes/gif/gif%20frame/";

        String primaryPath;
        if (sdkVersion <= 19) {

            primaryPath = Environment.getExternalStorageDirectory().getPath()
                    + "/LoveGif" + "frame" + "/" + "love" + "frame" + "_" + imageIndex + ".gif";
        } else {

            primaryPath = getExternalFilesDir(null).getAbsolutePath()
                    + "/LoveGif" + "frame" + "/" + "love" + "frame" + "_" + imageIndex + ".gif";
        }

        String remoteFileName = "gifframe_gifframe_" + imageIndex + ".gif";

        downloadImageWithUrl(primaryPath,
                file_location + remoteFileName, "loveframe_", imageIndex);
    }

    /**
     * Starts a download only when the local file is missing and a network is connected; if the
     * file already exists, the path is only logged. fileName is built from the prefix and position
     * so that it matches primaryPath: prefix loveframe_ and position 4 give loveframe_4.gif.
     */
    public void downloadImageWithUrl(String primaryPath, String downloadUrl,
                                     String fileNamePrefix, int listPos) {
        File f1 = new File(primaryPath);

        System.out.println("path f1 :- " + f1);
        if (!f1.exists()) {

            if (isConnectingToInternet()) {
                url = downloadUrl;
                fileName = fileNamePrefix + listPos + ".gif";
                ImagesDownload();
            } else {
                Toast.makeText(this, "Please connect to internet",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            System.out.println("pickimage:- " + primaryPath);
        }
    }

    /**
     * Creates the frame folder if needed, then runs the task. folder must be set here because
     * onPreExecute resolves outputFile against it.
     */
    public void ImagesDownload() {
        if (sdkVersion <= 19) {

            folder = new File(Environment.getExternalStorageDirectory()
                    .getPath() + "/LoveGif" + "frame");
        } else {
            folder = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/LoveGif" + "frame");
        }

        if (!folder.exists()) {
            folder.mkdirs();
        }
        imageTask = new GetImageClass(url);
        imageTask.execute();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. Returns false when the service or the
     * network list is missing, or when no network is connected.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif__store);

        bannerAd = findViewById(R.id.bannerAd);
        bannerLayout = findViewById(R.id.banner);

        // The banner stays hidden until onAdLoaded and is hidden again if loading fails, so a
        // failed ad leaves no empty strip.
        bannerLayout.setVisibility(View.GONE);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                System.out.println("on adfailedtoload"+error);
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
        gifList = (RecyclerView) findViewById(R.id.gifRecyclerView);
        loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
        percentageText = (TextView) findViewById(R.id.persentage);
        loadLayout.setVisibility(View.INVISIBLE);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        gifList.setLayoutManager(mLayoutManager);
        gifList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // Ten cells; position p shows frame number p + 1.
        adapter = new GifCustomAdapter(context, 10);
        gifList.setAdapter(adapter);

    }

    public class GifCustomAdapter extends RecyclerView.Adapter<GifCustomAdapter.MyViewHolderGif> {


        Context context;
        int itemCount;
        int screenWidth;
        int screenHeight;

        @Override
        public int getItemCount() {
            int size = itemCount;
            System.out.println("%%%%%%%%%%  size " + size);
            return size;
        }

        /**
         * Screen size is read once here, and each cell's image and buttons are sized to a third of
         * the screen width, so three square cells fill a row.
         */
        public GifCustomAdapter(Context context, int itemCount) {

            this.context = context;
            this.itemCount = itemCount;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }


        @Override
        public void onBindViewHolder(MyViewHolderGif holder, int position) {
            // Frame numbers start at 1, so position 0 shows drawable police_1 and refers to
            // loveframe_1.gif.
            int i = position + 1;
            int imageId = getBaseContext().getResources().getIdentifier("police_" + i, "drawable", getBaseContext().getPackageName());
            holder.suitImage.setImageResource(imageId);

            holder.suitImage.getLayoutParams().width = screenWidth / 3;
            holder.suitImage.getLayoutParams().height = screenWidth / 3;

            holder.downloadButton.getLayoutParams().width = screenWidth / 3;
            holder.downloadButton.getLayoutParams().height = screenWidth / 3;


            holder.applyButton.getLayoutParams().width = screenWidth / 3;
            holder.applyButton.getLayoutParams().height = screenWidth / 3;

            // Copied into a final local so that the click listener keeps this cell's frame number.
            final int number = i;
            System.out.println("!!!!!!!!!!!! >2 position " + i);
            String imagePath;
            String secondImagePath;
            if (sdkVersion <= 19) {
                imagePath = Environment.getExternalStorageDirectory().getPath()
                        + "/LoveGif" + "frame"
                        + "/" + "love" + "frame" + "_" + i + ".gif";

                secondImagePath = Environment.getExternalStorageDirectory().getPath()
                        + "/LoveGif" + "frame"
                        + "/" + "love" + "frame" + "_" + i + ".gif";
            } else {
                imagePath = getExternalFilesDir(null).getAbsolutePath()
                        + "/LoveGif" + "frame"
                        + "/" + "love" + "frame" + "_" + i + ".gif";

                secondImagePath = getExternalFilesDir(null).getAbsolutePath()
                        + "/LoveGif" + "frame"
                        + "/" + "love" + "frame" + "_" + i + ".gif";
            }

            System.out.println("%%%%%%%%%% imagePath " + imagePath);
            File f = new File(imagePath);
            File m = new File(secondImagePath);
            // Both paths are built the same way, so this test only asks whether the frame file
            // exists: a missing file shows download, and a present one shows apply.
            if (!f.exists() && !m.exists()) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.applyButton.setVisibility(View.INVISIBLE);

            } else {
                holder.downloadButton.setVisibility(View.INVISIBLE);
                holder.applyButton.setVisibility(View.VISIBLE);
            }
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imageIndex is the shared field that DownloadServerImages reads to build both
                    // the remote and local paths.
                    imageIndex = number;
                    DownloadServerImages();
                }
            });
            holder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public MyViewHolderGif onCreateViewHolder(ViewGroup viewGroup, int i) {

            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View listItem = inflater.inflate(R.layout.gifgridlist, viewGroup, false);
            MyViewHolderGif viewHolder = new MyViewHolderGif(listItem);
            return viewHolder;
        }

        public class MyViewHolderGif extends RecyclerView.ViewHolder {

            ImageView suitImage;
            ImageButton downloadButton;
            ImageButton applyButton;

            public MyViewHolderGif(View itemView) {
                super(itemView);

                suitImage = (ImageView) itemView.findViewById(R.id.suitImageView);
                downloadButton = (ImageButton) itemView.findViewById(R.id.downloadButton);
                applyButton = (ImageButton) itemView.findViewById(R.id.applyButton);

            }
        }

    }

    /**
     * Streams the URL given at construction into outputFile on a background thread and reports
     * progress in a dialog, then cleans up and refreshes the grid on the UI thread.
     */
    public class GetImageClass extends AsyncTask<String, Void, String> {

        private String image;

        private GetImageClass(String image) {
            this.image = image;
        }

        /**
         * Closes c when it is not null and absorbs any close error, so the finally block can
         * release both streams whether or not an exception occurred.
         */
        private void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        protected String doInBackground(String... f_url) {
            lastReadCount = 0;
            InputStream in = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(image);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting size of image
                totalBytes = conection.getContentLength();
                // getContentLength gives -1 when the server sends no length, so the percentage and
                // completeness checks below treat totalBytes <= 0 as unknown.
                System.out.println("Length of file is :" + totalBytes);

                // input stream to read file - with 8k buffer
                in = new BufferedInputStream(url.openStream(), 8192);
                Log.i("Local filename:", "" + fileName);


                System.out.println("filename" + fileName);
                // Output stream will write data
                output = new FileOutputStream(outputFile);

                // Copies in 1 KB chunks from the 8 KB buffered stream.
                byte data[] = new byte[1024];


                downloadedBytes = 0;
                //Read bytes (and store them) until there is nothing more to read(-1)
                while ((lastReadCount = in.read(data)) != -1) {

                    downloadedBytes = downloadedBytes + lastReadCount;
                    // publishing the progress....
                    if (totalBytes > 0) {
                        // Example: 512 of 2048 bytes gives 51200 / 2048 = 25. When the length is
                        // unknown, percent keeps its last value.
                        percent = (int) (downloadedBytes * 100) / totalBytes;
                    }

                    // Dialog updates must run on the UI thread. If the network is gone, this
                    // runnable cancels the task, deletes the partial file and closes the progress
                    // UI.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            if (internetChecker.isConnectingToInternet(context)) {
                                progress.setProgress(percent);
                            } else {
                                imageTask.cancel(true);
                                incomplete = true;
                                DeleteFile();
                                loadLayout.setVisibility(View.INVISIBLE);
                                progress
                                        .dismiss();
                                adapter.notifyDataSetChanged();
                            }

                        }
                    });

                    // writing data to file
                    output.write(data, 0, lastReadCount);
                    // filePath is refreshed after every chunk, so DeleteFile targets this file
                    // whichever path ends the download.
                    filePath = outputFile.getPath();
                    System.out.println("filepath:----" + filePath);


                    System.out.println("Length of file is 2 :" + totalBytes);
                }

                output.flush();
                output.close();
                in.close();
                // A download counts as complete when the length was unknown or every announced
                // byte arrived. A short download leaves incomplete true and its file is deleted.
                if (totalBytes <= 0 || downloadedBytes == totalBytes) {
                    filePath = outputFile.getPath();
                    incomplete = false;

                    System.out.println("DownloadOver" + filePath);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(context, "Download Over", Toast.LENGTH_SHORT).show();
                            // When Booleanclass.returnPickedGif is set, the flag is cleared and
                            // the activity finishes with result code 33, passing the saved path in
                            // the imagePath extra.
                            if (Booleanclass.returnPickedGif) {
                                Booleanclass.returnPickedGif = false;

                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("imagePath", filePath);
                                setResult(33, returnIntent);
                                finish();

                            }

                        }
                    });

                } else {
                    DeleteFile();
                }


            } catch (final Exception e) {
                // A failure in connecting, reading or writing deletes the partial file on the UI
                // thread and marks the download incomplete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeleteFile();
                        incomplete = true;
                        Toast.makeText(getBaseContext(), "Download failed, Please try again", Toast.LENGTH_SHORT).show();


                    }
                });

                e.printStackTrace();
                Log.e("Error: ", String.valueOf(e.getMessage()));
                System.out.println("###### failed" + filePath);

            } finally {
                // Streams are closed here as well, so they are released even when an exception
                // interrupted the copy.
                closeQuietly(in);
                closeQuietly(output);
            }
            Log.i("filepath:", " " + filePath);
            return null;
        }

        /**
         * Runs instead of onPostExecute after cancel(true): it clears the downloading flag,
         * removes the partial file and hides the progress UI.
         */
        @Override
        protected void onCancelled(String s) {
            downloading = false;
            DeleteFile();
            loadLayout.setVisibility(View.INVISIBLE);
            progress
                    .dismiss();
            super.onCancelled(s);
        }

        /**
         * Refreshes the grid so that a finished cell switches from download to apply, or switches
         * back after a partial file is deleted. The dialog is dismissed in every case.
         */
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            downloading = false;
            if (incomplete) {
                if (filePath != null) {
                    DeleteFile();
                    adapter.notifyDataSetChanged();
                }

            } else {
                adapter.notifyDataSetChanged();
            }
            loadLayout.setVisibility(View.INVISIBLE);
            progress
                    .dismiss();
        }

        /**
         * Runs on the UI thread before doInBackground. It creates the empty target file from
         * folder and fileName, records its path for DeleteFile, and shows a non-cancelable
         * progress dialog that runs from 0 to 100.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            percentageText.setText("%");
            downloading = true;
            outputFile = new File(folder, fileName);
            try {
                if (outputFile.createNewFile()) {
                    try {
                        outputFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            filePath = outputFile.getPath();

            Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show();
            progress = new ProgressDialog(Gif_Store.this);
            progress.setMessage("Gif image downloading");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setProgress(0);
            progress
                    .setProgressNumberFormat(null);
            progress.setCancelable(false);
            progress.setMax(100);
            progress.show();

        }
    }
}
