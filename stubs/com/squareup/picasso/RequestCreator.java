// Stand-in for com.squareup.picasso.RequestCreator: into(view) shows the placeholder, then the image:
// a drawable resource at once, or an http(s)/file url fetched on a background thread and set on the
// main thread; fit() scales the picture to the view's size, centerInside() keeps its proportions.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestCreator {
    private final Picasso picasso;
    private final String path;
    private final int resourceId;
    private int placeholderResId;
    private boolean fit;
    private boolean centerInside;

    RequestCreator(Picasso picasso, String path, int resourceId) {
        this.picasso = picasso;
        this.path = path;
        this.resourceId = resourceId;
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public RequestCreator fit() {
        fit = true;
        return this;
    }

    public RequestCreator centerInside() {
        centerInside = true;
        return this;
    }

    public void into(final ImageView target) {
        synchronized (picasso.targets) {
            picasso.targets.put(target, this);
        }
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        if (resourceId != 0) {
            target.setImageResource(resourceId);
            return;
        }
        // A null or blank path just leaves the placeholder here; the real Picasso throws on a
        // blank path when load is called.
        if (path == null || path.trim().isEmpty()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // No memory or disk cache is kept, unlike the real Picasso, so every into call fetches and
        // decodes again.
        picasso.fetcher.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch();
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (picasso.targets) {
                            if (picasso.targets.get(target) != RequestCreator.this) {
                                return;
                            }
                            picasso.targets.remove(target);
                        }
                        target.setImageBitmap(fit ? fitTo(bitmap, target) : bitmap);
                    }
                });
            }
        });
    }

    private Bitmap fetch() {
        try {
            Uri uri = Uri.parse(path);
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            return BitmapFactory.decodeFile("file".equals(uri.getScheme()) ? uri.getPath() : path);
        } catch (Exception e) {
            return null;
        }
    }

    /** Scales the picture to the view's size; with centerInside, only as far as it fits whole. */
    private Bitmap fitTo(Bitmap bitmap, ImageView target) {
        int w = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
        int h = target.getHeight() - target.getPaddingTop() - target.getPaddingBottom();
        // A view not yet laid out gets the picture unscaled here, whereas the real fit() waits
        // until the view has been measured.
        if (w <= 0 || h <= 0) {
            return bitmap;
        }
        if (centerInside) {
            float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
