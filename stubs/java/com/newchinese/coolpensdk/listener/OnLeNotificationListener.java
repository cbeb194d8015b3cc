// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

/** The pen's offline storage, on the main thread, after a connection. */
public interface OnLeNotificationListener {
    /** The pen has been read and holds no stored writing. */
    void onReadHistroyInfo();

    /** The pen holds writing made while it was not streaming. */
    void onHistroyInfoDetected();

    /** The pen's stored writing was deleted (instruction 3). */
    void onHistroyInfoDeleted();
}
