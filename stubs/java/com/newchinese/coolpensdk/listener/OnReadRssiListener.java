// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

/** Periodic signal strength of the connected pen (anti-lost), on the main thread. */
public interface OnReadRssiListener {
    void onSuccess(int rssi);
}
