// Stand-in for RxAndroidBle's RxBleClient (the phone's Bluetooth LE radio, which RxBleClient.create
// reaches through the Bluetooth stack): a scan finds the BleSensor stand-ins in range, and the
// bonded ones that are connected are listed as such. Only what the app's RxBleManager calls is
// implemented; anything else throws UnsupportedOperationException. Tests put it in
// SensorApplication.rxBleClient before the Bluetooth pairing screen opens.
package ble;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Observable;

public final class BleClient extends RxBleClient {

    private final List<BleSensor> inRange;

    public BleClient(BleSensor... inRange) {
        this.inRange = List.of(inRange);
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        Set<RxBleDevice> bonded = new LinkedHashSet<>();
        for (BleSensor s : inRange) {
            // Only the constructor's sensors are checked, unlike RxAndroidBle, which lists every
            // device bonded to the adapter.
            if (s.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                bonded.add(s);
            }
        }
        return bonded;
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        // Settings and filters are ignored and each sensor is emitted once with a fixed RSSI of
        // -60; RxAndroidBle applies the filters and reports each received advertisement.
        return Observable.fromIterable(inRange)
                .map(s -> new ScanResult(s, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                        null, IsConnectable.CONNECTABLE))
                .concatWith(Observable.never());
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<State> observeStateChanges() {
        throw new UnsupportedOperationException();
    }

    @Override
    public State getState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        throw new UnsupportedOperationException();
    }
}
