// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

/** Connection state of the pen, on the main thread. */
public interface OnConnectListener {
    void onConnected();

    void onDisconnected();

    /** The connection failed; see BluetoothLe.FAILED_* for the codes. */
    void onFailed(int code);

    void isConnecting();
}
