// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.utils;

/** Number conversions for the pen's answers. */
public class SystemTransformUtils {

    private static final SystemTransformUtils INSTANCE = new SystemTransformUtils();

    private SystemTransformUtils() {
    }

    public static SystemTransformUtils getInstance() {
        return INSTANCE;
    }

    /** Reads a hexadecimal number, e.g. "3C" gives 60. */
    public int hexToInt(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }
}
