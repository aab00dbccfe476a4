// Stand-in for the WifiUtils library's WifiUtils (not served here): written from its callers
// PairDevicesFragment.kt and WiFiNetworkDialog.kt, which only use
//   WifiUtils.withContext(ctx).connectWith(ssid, password).setTimeout(ms)
//            .onConnectionResult { isSuccess -> ... }.start()
// The connection is made with the platform API: on API 29+ a WifiNetworkSpecifier request through
// ConnectivityManager.requestNetwork (the process is then bound to that network, so requests to the
// device's access point go over it); below 29 a WifiConfiguration added and enabled through
// WifiManager, then the connection info is polled until it shows the SSID. The listener is told
// once, on the main thread; no connection before the timeout counts as a failure.
package com.thanosfisherman.wifiutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Starts a Wi-Fi join and reports its outcome through a chained builder: withContext keeps the
 * application context, connectWith creates a Connection, and start() does all its work in
 * runnables posted to the main looper, so the finished flag, the network callback and the poller
 * are read and written on that one thread. A timeout runnable, the platform callbacks and the
 * poller all end in finish, which lets only the first call through and then clears every pending
 * runnable on the main handler, stopping both the timeout and further polling. On an empty SSID or
 * a platform exception, start() reports false.
 */
public final class WifiUtils {

    private static final String TAG = "WifiUtils";
    private static final long DEFAULT_TIMEOUT_MS = 30_000L;
    private static final long POLL_INTERVAL_MS = 500L;

    private final Context context;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public Connection connectWith(String ssid, String password) {
        return new Connection(context, ssid, password);
    }

    /** One connection attempt, configured by the chained calls and run by {@link #start()}. */
    public static final class Connection {
        private final Context context;
        private final String ssid;
        private final String password;
        private long timeoutMs = DEFAULT_TIMEOUT_MS;
        private ConnectionResultListener listener;

        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean finished;
        private ConnectivityManager.NetworkCallback networkCallback;
        private Runnable poller;

        Connection(Context context, String ssid, String password) {
            this.context = context;
            this.ssid = ssid;
            this.password = password == null ? "" : password;
        }

        public Connection setTimeout(long timeoutMillis) {
            this.timeoutMs = timeoutMillis > 0 ? timeoutMillis : DEFAULT_TIMEOUT_MS;
            return this;
        }

        public Connection onConnectionResult(ConnectionResultListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            main.post(() -> {
                if (ssid == null || ssid.isEmpty()) {
                    finish(false);
                    return;
                }
                main.postDelayed(() -> {
                    if (!finished) {
                        Log.w(TAG, "Timed out connecting to " + ssid);
                        if (networkCallback != null) {
                            unregister();
                        }
                        finish(false);
                    }
                }, timeoutMs);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestWithSpecifier();
                    } else {
                        connectLegacy();
                    }
                } catch (RuntimeException e) {
                    // SecurityException (missing permission), IllegalArgumentException (bad
                    // passphrase), or a platform service that is not there.
                    Log.e(TAG, "Cannot connect to " + ssid, e);
                    unregister();
                    finish(false);
                }
            });
        }

        private void finish(boolean success) {
            if (finished) {
                return;
            }
            finished = true;
            main.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onConnectionResult(success);
            }
        }

        // ---- API 29+ ---------------------------------------------------------------------------

        @SuppressLint("NewApi")
        private void requestWithSpecifier() {
            WifiNetworkSpecifier.Builder spec = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            if (!password.isEmpty()) {
                spec.setWpa2Passphrase(password);
            }
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(spec.build())
                    .build();
            final ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    main.post(() -> {
                        if (finished) {
                            return;
                        }
                        // The callback stays registered: unregistering would drop the network.
                        cm.bindProcessToNetwork(network);
                        finish(true);
                    });
                }

                @Override
                public void onUnavailable() {
                    main.post(() -> {
                        unregister();
                        finish(false);
                    });
                }
            };
            cm.requestNetwork(request, networkCallback);
        }

        private void unregister() {
            if (networkCallback == null) {
                return;
            }
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                cm.unregisterNetworkCallback(networkCallback);
            } catch (RuntimeException e) {
                Log.w(TAG, "unregisterNetworkCallback", e);
            }
            networkCallback = null;
        }

        // ---- below API 29 ----------------------------------------------------------------------

        @SuppressWarnings("deprecation")
        private void connectLegacy() {
            final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (!wifi.isWifiEnabled()) {
                wifi.setWifiEnabled(true);
            }
            final String quoted = "\"" + ssid + "\"";
            int netId = -1;
            try {
                List<WifiConfiguration> saved = wifi.getConfiguredNetworks();
                if (saved != null) {
                    for (WifiConfiguration existing : saved) {
                        if (quoted.equals(existing.SSID)) {
                            // Replace it so the password given now is the one used.
                            wifi.removeNetwork(existing.networkId);
                        }
                    }
                }
            } catch (SecurityException e) {
                Log.w(TAG, "Cannot read saved networks", e);
            }
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quoted;
            if (password.isEmpty()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            netId = wifi.addNetwork(config);
            if (netId == -1) {
                Log.w(TAG, "addNetwork refused " + ssid);
                finish(false);
                return;
            }
            wifi.disconnect();
            if (!wifi.enableNetwork(netId, true)) {
                Log.w(TAG, "enableNetwork refused " + ssid);
                finish(false);
                return;
            }
            wifi.reconnect();
            final ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            poller = new Runnable() {
                @Override
                public void run() {
                    if (finished) {
                        return;
                    }
                    WifiInfo info = wifi.getConnectionInfo();
                    NetworkInfo active = cm.getActiveNetworkInfo();
                    boolean onSsid = info != null && quoted.equals(info.getSSID())
                            && info.getSupplicantState() == SupplicantState.COMPLETED;
                    boolean up = active != null && active.isConnected()
                            && active.getType() == ConnectivityManager.TYPE_WIFI;
                    if (onSsid && up) {
                        finish(true);
                    } else {
                        main.postDelayed(this, POLL_INTERVAL_MS);
                    }
                }
            };
            main.postDelayed(poller, POLL_INTERVAL_MS);
        }
    }
}
