// Stand-in for com.bumptech.glide.Glide: with(activity) gives a RequestManager whose load(...).into(view)
// decodes a local file or content Uri straight into the ImageView.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {
    private Glide() {
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
