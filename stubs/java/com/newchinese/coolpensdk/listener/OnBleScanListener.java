// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

import android.bluetooth.BluetoothDevice;

/** Scan results, on the main thread. A pen may be reported more than once per scan. */
public interface OnBleScanListener {
    void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord);

    /** The scan ended: its time ran out or it was stopped. */
    void onScanCompleted();
}
