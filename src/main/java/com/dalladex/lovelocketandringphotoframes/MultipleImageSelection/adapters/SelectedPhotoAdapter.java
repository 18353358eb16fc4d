/*
 * Adapter over a caller-owned list of URI strings. Each item view is built in code: a square photo
 * with a remove mark pinned to its top-right corner. The adapter never changes the list itself. A
 * tap on the mark only reports the path and position, so the listener has to remove the entry and
 * notify the adapter.
 */
package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.lovelocketandringphotoframes.R;

import java.util.ArrayList;

/**
 * The strip of picked photos. Each item shows one picked image (a URI string of the shared list)
 * with a remove mark at its top-right corner; tapping the mark hands the path and position to
 * the listener, which drops the pick.
 */
public class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.PhotoHolder> {

    public interface SelectListener {
        void onFinished(String path, int position);
    }

    private final Context context;
    /**
     * This holds the caller's list by reference, so getItemCount and binding see any change the
     * caller makes.
     */
    private final ArrayList<String> list;
    private final SelectListener listener;

    public SelectedPhotoAdapter(Context context, ArrayList<String> list, SelectListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView remove;

        PhotoHolder(View itemView, ImageView photo, ImageView remove) {
            super(itemView);
            this.photo = photo;
            this.remove = remove;
        }
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density. Example: at density 3 the item is 210 px square and
        // the mark 66 px, while the 4-unit padding stays in raw pixels.
        int size = (int) (70 * density);
        int markSize = (int) (22 * density);
        FrameLayout item = new FrameLayout(context);
        item.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        item.setPadding(4, 4, 4, 4);
        ImageView photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView remove = new ImageView(context);
        remove.setImageResource(R.drawable.cancel_sticker);
        // The mark is added after the photo, so it draws on top and receives taps on its area
        // first.
        item.addView(remove, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
        return new PhotoHolder(item, photo, remove);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, final int position) {
        // The path and position are captured when the item is bound, not read again when the mark
        // is tapped.
        final String path = list.get(position);
        holder.photo.setImageURI(Uri.parse(path));
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinished(path, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size directly.
        return list.size();
    }
}
