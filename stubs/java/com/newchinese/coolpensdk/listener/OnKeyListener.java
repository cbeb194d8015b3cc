// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

/** Pairing key between app and pen, on the main thread. */
public interface OnKeyListener {
    /** A pen paired for the first time gave this key; the app keeps it for later connections. */
    void onKeyGenerated(String key);

    /** A paired pen asks for the stored key: the app answers with BluetoothLe.setKey(key). */
    void onSetLocalKey();
}
