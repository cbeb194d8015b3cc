// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

/** Answer to instruction 4, on the main thread. */
public interface OnElectricityRequestListener {
    /** The pen's answer; its last two characters are the battery level in percent, in hex. */
    void onElectricityReceived(String power);
}
