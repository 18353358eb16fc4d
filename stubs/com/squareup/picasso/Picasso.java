// Stand-in for com.squareup.picasso.Picasso: get().load(resource id | url) gives a RequestCreator; url
// images are fetched on a background thread and shown on the main thread.
package com.squareup.picasso;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    private static Picasso singleton;

    final ExecutorService fetcher = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "Picasso-fetch");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request for each view, so an older fetch finishing later does not overwrite it. */
    final Map<ImageView, RequestCreator> targets = new WeakHashMap<>();

    private Picasso() {
    }

    public static synchronized Picasso get() {
        if (singleton == null) {
            singleton = new Picasso();
        }
        return singleton;
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(this, null, resourceId);
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path, 0);
    }
}
