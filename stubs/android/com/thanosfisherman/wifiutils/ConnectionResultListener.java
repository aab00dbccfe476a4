// Stand-in for the WifiUtils library's connection-result callback (not served here): written from
// PairDevicesFragment.kt and WiFiNetworkDialog.kt, which pass a Kotlin lambda `{ isSuccess -> ... }`
// to onConnectionResult(...), so this is a Java functional interface taking one boolean.
package com.thanosfisherman.wifiutils;

public interface ConnectionResultListener {

    /** Called once on the main thread: true when the phone joined the network, false otherwise. */
    void onConnectionResult(boolean isSuccess);
}
