// Stand-in for com.bumptech.glide.RequestManager: starts a load of a file path, a Uri string or a Uri.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A plain path is a file; a string with a scheme (content://, file://...) is a Uri. */
    public RequestBuilder load(String string) {
        if (string == null) {
            return new RequestBuilder(context, null);
        }
        return new RequestBuilder(context, string.contains("://") ? Uri.parse(string) : Uri.fromFile(new java.io.File(string)));
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context, uri);
    }
}
