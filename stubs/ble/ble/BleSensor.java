// Stand-in for a BLE sensor (a device; on a phone RxAndroidBle reaches it through the Bluetooth
// stack): it answers the app's Wi-Fi provisioning handshake on its notify characteristic and keeps
// the credentials it is given. Only what the app's RxBleManager calls is implemented (connect,
// MTU, service discovery, notifications, writes); anything else throws
// UnsupportedOperationException. Its android.bluetooth.BluetoothDevice is Robolectric's, which
// bonds when asked.
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.Timeout;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import static org.robolectric.Shadows.shadowOf;

public final class BleSensor implements RxBleDevice {

    public static final UUID NOTIFY = UUID.fromString("30381E03-0CD4-4186-8519-A106DD378F28");
    public static final UUID WRITE = UUID.fromString("30381E02-0CD4-4186-8519-A106DD378F28");

    private final String name;
    private final String code;
    private final String type;
    private final BluetoothDevice device;
    private final BehaviorSubject<RxBleConnectionState> state =
            BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);
    private final PublishSubject<byte[]> notifications = PublishSubject.create();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final RxBleConnection connection;
    private volatile String ssid;
    private volatile String password;

    /** A sensor named [name] at [mac] that reports its device [code] and network [type]. */
    public BleSensor(String name, String mac, String code, String type) {
        this.name = name;
        this.code = code;
        this.type = type;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setCreatedBond(true); // accepts a bond when the phone asks for one
        connection = (RxBleConnection) Proxy.newProxyInstance(RxBleConnection.class.getClassLoader(),
                new Class<?>[]{RxBleConnection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestMtu":
                            return Single.just(args[0]);
                        case "discoverServices":
                            return Single.just(new RxBleDeviceServices(Collections.emptyList()));
                        case "setupNotification":
                            if (args.length == 1 && NOTIFY.equals(args[0])) {
                                return Observable.just(notifications.hide()).concatWith(Observable.never());
                            }
                            break;
                        case "writeCharacteristic":
                            if (WRITE.equals(args[0])) {
                                byte[] value = (byte[]) args[1];
                                return Single.fromCallable(() -> {
                                    onWrite(new String(value, StandardCharsets.UTF_8));
                                    return value;
                                });
                            }
                            break;
                        case "toString":
                            return "connection to " + name;
                        default:
                    }
                    throw new UnsupportedOperationException(method.toString());
                });
    }

    /** The handshake: code:REQ → code, code:OK → type, ssid:<s> → echo, pass:<p> → echo + conn. */
    private void onWrite(String value) {
        received.add(value);
        String key = value.substring(0, Math.max(value.indexOf(':'), 0));
        String arg = value.substring(value.indexOf(':') + 1);
        if (value.equals("code:REQ")) {
            notify("code:" + code);
        } else if (value.equals("code:OK")) {
            notify("type:" + type);
        } else if (key.equals("ssid")) {
            ssid = arg;
            notify("ssid:" + arg);
        } else if (key.equals("pass")) {
            password = arg;
            notify("pass:" + arg);
            notify(ssid != null && !ssid.isEmpty() && !arg.isEmpty() ? "conn:OK" : "conn:FAIL");
        }
    }

    private void notify(String text) {
        notifications.onNext(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * What the phone's Bluetooth stack does once the sensor accepted the bond the app asked for:
     * announces BOND_BONDED. False when the app never asked (createBond was not called).
     */
    public boolean finishBonding(Context context) {
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            return false;
        }
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING));
        return true;
    }

    /** The values written to the sensor, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The network the sensor was told to join, and its password (null until sent). */
    public String ssid() {
        return ssid;
    }

    public String password() {
        return password;
    }

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        return state.hide();
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return state.getValue();
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.<RxBleConnection>create(emitter -> {
            state.onNext(RxBleConnectionState.CONNECTED);
            emitter.onNext(connection);
        }).doFinally(() -> state.onNext(RxBleConnectionState.DISCONNECTED));
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
        return establishConnection(autoConnect);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMacAddress() {
        return device.getAddress();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return device;
    }
}
