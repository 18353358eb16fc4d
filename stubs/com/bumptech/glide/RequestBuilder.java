// Stand-in for com.bumptech.glide.RequestBuilder: into(view) decodes the source at once (sampled down
// towards the view's set size) and shows it; when nothing can be decoded the view is left unchanged.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;

public class RequestBuilder {
    private final Context context;
    private final Uri source;

    RequestBuilder(Context context, Uri source) {
        this.context = context;
        this.source = source;
    }

    public void into(ImageView view) {
        if (source == null) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, view.getLayoutParams());
        Bitmap bitmap = decode(options);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /** Largest power of two that keeps the picture at least as big as the view's fixed size. */
    private static int sampleSize(int width, int height, ViewGroup.LayoutParams lp) {
        if (lp == null || lp.width <= 0 || lp.height <= 0) {
            return 1;
        }
        int sample = 1;
        while (width / (sample * 2) >= lp.width && height / (sample * 2) >= lp.height) {
            sample *= 2;
        }
        return sample;
    }
}
