// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (ads are not served here): type only.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
