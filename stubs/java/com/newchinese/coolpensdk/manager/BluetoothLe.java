// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses. It does not speak to real pens: the host (tests and the
// start command) puts pens in range, writes with them and takes them away (the "host side"
// methods at the end of this class).
package com.newchinese.coolpensdk.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.newchinese.coolpensdk.entity.NotePoint;
import com.newchinese.coolpensdk.listener.OnBleScanListener;
import com.newchinese.coolpensdk.listener.OnConnectListener;
import com.newchinese.coolpensdk.listener.OnElectricityRequestListener;
import com.newchinese.coolpensdk.listener.OnKeyListener;
import com.newchinese.coolpensdk.listener.OnLeNotificationListener;
import com.newchinese.coolpensdk.listener.OnReadRssiListener;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The pen link: scanning, connecting (with the pairing key), instructions to the pen, and
 * streaming of its points to {@link DrawingboardAPI}.
 *
 * <p>All listener callbacks are delivered on the main thread, through a Handler on the main
 * Looper, in the order they happen.
 *
 * <p>Pen behaviour:
 * <ul>
 * <li>{@link #startScan()} reports every pen in range (and pens put in range during the scan)
 * and ends by itself after {@link #SCAN_PERIOD_MS}; {@link #stopScan()} ends it earlier.</li>
 * <li>{@link #connectBleDevice(String)}: isConnecting, then after {@link #CONNECT_TIME_MS} either
 * onFailed({@link #FAILED_NOT_FOUND}) when no such pen is in range, or the key step: a pen never
 * paired makes a key (onKeyGenerated) and connects; a paired pen asks for the app's key
 * (onSetLocalKey) and connects when {@link #setKey(String)} gives the same key, otherwise
 * onFailed({@link #FAILED_KEY_MISMATCH}). After onConnected the pen answers onReadHistroyInfo.</li>
 * <li>Instructions: 1 opens the writing channel (points are streamed from then on), 3 closes the
 * channel and answers onHistroyInfoDeleted, 4 asks for the battery level (answered as "04" + two
 * hex digits).</li>
 * </ul>
 */
public class BluetoothLe {

    private static final String TAG = "BluetoothLe";

    /** A scan ends by itself after this time. */
    public static final long SCAN_PERIOD_MS = 10_000;
    /** Time between isConnecting and the outcome of a connection. */
    public static final long CONNECT_TIME_MS = 500;
    /** onFailed code: no pen with that address is in range. */
    public static final int FAILED_NOT_FOUND = 1;
    /** onFailed code: the key given by setKey is not the pen's pairing key. */
    public static final int FAILED_KEY_MISMATCH = 2;

    public static final int INSTRUCT_OPEN_WRITING = 1;
    public static final int INSTRUCT_DELETE_HISTORY = 3;
    public static final int INSTRUCT_BATTERY = 4;

    private static final int DEFAULT_RSSI = -55;
    private static final BluetoothLe DEFAULT = new BluetoothLe();

    /** A pen the host has put in range. */
    private static final class Pen {
        final BluetoothDevice device;
        String key;

        Pen(BluetoothDevice device) {
            this.device = device;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Pen> pens = new LinkedHashMap<>();

    private volatile OnBleScanListener onBleScanListener;
    private volatile OnConnectListener onConnectListener;
    private volatile OnKeyListener onKeyListener;
    private volatile OnLeNotificationListener onLeNotificationListener;
    private volatile OnElectricityRequestListener onElectricityRequestListener;

    private boolean scanning;
    private String connectingAddress;
    private Pen awaitingKey;
    private Pen connected;
    private boolean writingOpen;
    private int battery = 100;

    private final Runnable scanTimeout = this::finishScan;

    private BluetoothLe() {
    }

    public static BluetoothLe getDefault() {
        return DEFAULT;
    }

    // ----------------------------------------------------------------------------------------
    // App side
    // ----------------------------------------------------------------------------------------

    public void setOnBleScanListener(OnBleScanListener listener) {
        this.onBleScanListener = listener;
    }

    public void setOnConnectListener(OnConnectListener listener) {
        this.onConnectListener = listener;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.onKeyListener = listener;
    }

    public void setOnLeNotificationListener(OnLeNotificationListener listener) {
        this.onLeNotificationListener = listener;
    }

    public void setOnElectricityRequestListener(OnElectricityRequestListener listener) {
        this.onElectricityRequestListener = listener;
    }

    /** Asks the device's Bluetooth adapter to switch on. */
    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.w(TAG, "enableBluetooth: no Bluetooth adapter");
            return;
        }
        try {
            if (!adapter.isEnabled()) {
                adapter.enable();
            }
        } catch (SecurityException e) {
            Log.w(TAG, "enableBluetooth: not allowed", e);
        }
    }

    /** The stand-in leaves the device's Bluetooth adapter as it is. */
    public void disableBle() {
    }

    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public synchronized void startScan() {
        scanning = true;
        mainHandler.removeCallbacks(scanTimeout);
        for (Pen pen : pens.values()) {
            postScanResult(pen);
        }
        mainHandler.postDelayed(scanTimeout, SCAN_PERIOD_MS);
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        mainHandler.removeCallbacks(scanTimeout);
        mainHandler.post(scanTimeout);
    }

    /** The stand-in makes one attempt per connect, so there is no retry count to reset. */
    public void resetRetryConfig() {
    }

    public synchronized void connectBleDevice(final String macAddress) {
        final String address = macAddress == null ? "" : macAddress.toUpperCase(Locale.ROOT);
        if (connected != null) {
            if (connected.device.getAddress().equals(address)) {
                postConnect(OnConnectListener::onConnected);
                return;
            }
            dropConnection();
        }
        connectingAddress = address;
        awaitingKey = null;
        postConnect(OnConnectListener::isConnecting);
        mainHandler.postDelayed(() -> finishConnect(address), CONNECT_TIME_MS);
    }

    /** The app's stored pairing key, asked for by onSetLocalKey. */
    public synchronized void setKey(String key) {
        Pen pen = awaitingKey;
        if (pen == null) {
            return;
        }
        awaitingKey = null;
        if (pen.key.equals(key)) {
            becomeConnected(pen);
        } else {
            Log.w(TAG, "wrong pairing key for " + pen.device.getAddress());
            postConnect(l -> l.onFailed(FAILED_KEY_MISMATCH));
        }
    }

    public synchronized boolean getConnected() {
        return connected != null;
    }

    public synchronized void sendBleInstruct(int code) {
        if (connected == null) {
            Log.w(TAG, "instruction " + code + " ignored: no pen connected");
            return;
        }
        switch (code) {
            case INSTRUCT_OPEN_WRITING:
                writingOpen = true;
                break;
            case INSTRUCT_DELETE_HISTORY:
                writingOpen = false;
                postNotification(OnLeNotificationListener::onHistroyInfoDeleted);
                break;
            case INSTRUCT_BATTERY:
                final String answer = String.format(Locale.ROOT, "04%02X", battery);
                mainHandler.post(() -> {
                    OnElectricityRequestListener l = onElectricityRequestListener;
                    if (l != null) {
                        l.onElectricityReceived(answer);
                    }
                });
                break;
            default:
                Log.w(TAG, "unknown instruction " + code);
        }
    }

    /** The stand-in pen reports no signal strength. */
    public void enableAntiLost(int periodMs, OnReadRssiListener listener) {
    }

    public void disableAntiLost() {
    }

    // ----------------------------------------------------------------------------------------
    // Internals
    // ----------------------------------------------------------------------------------------

    private interface ConnectCall {
        void call(OnConnectListener listener);
    }

    private interface NotificationCall {
        void call(OnLeNotificationListener listener);
    }

    private void postConnect(final ConnectCall call) {
        mainHandler.post(() -> {
            OnConnectListener l = onConnectListener;
            if (l != null) {
                call.call(l);
            }
        });
    }

    private void postNotification(final NotificationCall call) {
        mainHandler.post(() -> {
            OnLeNotificationListener l = onLeNotificationListener;
            if (l != null) {
                call.call(l);
            }
        });
    }

    private void postScanResult(Pen pen) {
        final BluetoothDevice device = pen.device;
        mainHandler.post(() -> {
            OnBleScanListener l = onBleScanListener;
            if (l != null) {
                l.onScanResult(device, DEFAULT_RSSI, new byte[0]);
            }
        });
    }

    private void finishScan() {
        synchronized (this) {
            if (!scanning) {
                return;
            }
            scanning = false;
        }
        OnBleScanListener l = onBleScanListener;
        if (l != null) {
            l.onScanCompleted();
        }
    }

    private synchronized void finishConnect(String address) {
        if (!address.equals(connectingAddress)) {
            return;
        }
        connectingAddress = null;
        final Pen pen = pens.get(address);
        if (pen == null) {
            postConnect(l -> l.onFailed(FAILED_NOT_FOUND));
            return;
        }
        if (pen.key == null) {
            pen.key = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
            final String key = pen.key;
            mainHandler.post(() -> {
                OnKeyListener l = onKeyListener;
                if (l != null) {
                    l.onKeyGenerated(key);
                }
            });
            becomeConnected(pen);
        } else {
            awaitingKey = pen;
            mainHandler.post(() -> {
                OnKeyListener l = onKeyListener;
                if (l != null) {
                    l.onSetLocalKey();
                }
            });
        }
    }

    private void becomeConnected(Pen pen) {
        connected = pen;
        writingOpen = false;
        DrawingboardAPI.getInstance().resetPage();
        Log.i(TAG, "connected to " + pen.device.getAddress());
        postConnect(OnConnectListener::onConnected);
        postNotification(OnLeNotificationListener::onReadHistroyInfo);
    }

    private synchronized void dropConnection() {
        connectingAddress = null;
        awaitingKey = null;
        if (connected == null) {
            return;
        }
        Log.i(TAG, "disconnected from " + connected.device.getAddress());
        connected = null;
        writingOpen = false;
        postConnect(OnConnectListener::onDisconnected);
    }

    // ----------------------------------------------------------------------------------------
    // Host side: used only by the host (tests and the start command), which plays the pen.
    // ----------------------------------------------------------------------------------------

    /**
     * HOST SIDE. Switches a pen on in range. {@code address} is a MAC address such as
     * "C8:FD:19:00:00:01". A pen already in range keeps its pairing key. If a
     * scan is running, the pen is reported at once. Returns the pen's BluetoothDevice (made by the
     * device's BluetoothAdapter); the host gives it its display name through its own means.
     */
    public static BluetoothDevice hostAddPen(String address) {
        BluetoothLe le = DEFAULT;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IllegalStateException("No Bluetooth adapter on this device");
        }
        String key = address.toUpperCase(Locale.ROOT);
        synchronized (le) {
            Pen pen = le.pens.get(key);
            if (pen == null) {
                pen = new Pen(adapter.getRemoteDevice(key));
                le.pens.put(key, pen);
            }
            if (le.scanning) {
                le.postScanResult(pen);
            }
            return pen.device;
        }
    }

    /**
     * HOST SIDE. The pen writes one point: type 1 down, 2 move, 3 up, on page {@code pageIndex} of
     * book {@code bookId}, at (x, y) in the book's units. Streamed to the app (through
     * DrawingboardAPI, on the main thread) when a pen is connected and its writing channel is open
     * (returns true); dropped otherwise (returns false).
     */
    public static boolean hostFeedPoint(int bookId, int pageIndex, int pointType, float x, float y, int pressure) {
        BluetoothLe le = DEFAULT;
        final NotePoint point = new NotePoint(bookId, pageIndex, pointType, x, y, pressure,
                System.currentTimeMillis());
        synchronized (le) {
            if (le.connected == null) {
                Log.w(TAG, "point dropped, no pen connected: " + point);
                return false;
            }
            if (!le.writingOpen) {
                return false;
            }
        }
        le.mainHandler.post(() -> DrawingboardAPI.getInstance().dispatchPoint(point));
        return true;
    }

    /** HOST SIDE. The connected pen goes away (switched off or out of range): onDisconnected. */
    public static void hostDisconnect() {
        DEFAULT.dropConnection();
    }

    /** HOST SIDE. The battery level (0-100) the pen reports on instruction 4; 100 at start. */
    public static void hostSetBattery(int percent) {
        synchronized (DEFAULT) {
            DEFAULT.battery = Math.max(0, Math.min(100, percent));
        }
    }

    /** HOST SIDE. Whether the connected pen's writing channel is open (instruction 1 received). */
    public static boolean hostIsWritingOpen() {
        synchronized (DEFAULT) {
            return DEFAULT.connected != null && DEFAULT.writingOpen;
        }
    }

    /**
     * HOST SIDE. Back to the initial state: no pens, no connection, no scan, no listeners,
     * battery 100 (for tests that share one process).
     */
    public static void hostReset() {
        BluetoothLe le = DEFAULT;
        synchronized (le) {
            le.mainHandler.removeCallbacksAndMessages(null);
            le.pens.clear();
            le.scanning = false;
            le.connectingAddress = null;
            le.awaitingKey = null;
            le.connected = null;
            le.writingOpen = false;
            le.battery = 100;
            le.onBleScanListener = null;
            le.onConnectListener = null;
            le.onKeyListener = null;
            le.onLeNotificationListener = null;
            le.onElectricityRequestListener = null;
        }
        DrawingboardAPI.getInstance().setOnPointListener(null);
        DrawingboardAPI.getInstance().resetPage();
    }
}
