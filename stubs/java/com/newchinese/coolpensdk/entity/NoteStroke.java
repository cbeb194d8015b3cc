// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.entity;

/** One stroke: the points from a pen-down to the next pen-up, on one page. */
public class NoteStroke {
}
