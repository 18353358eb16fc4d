// Stand-in for com.google.android.gms.ads.AdRequest (ads are not served here): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load of this stand-in reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
