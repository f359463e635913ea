/*
 * A serializable holder for a scanned Bluetooth device, with an integer flag that defaults to 1.
 */
package com.mimeren.speaker.assistant.util.ble.event;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

public class BLEDeviceScanEvent implements Serializable {

    public int flag = 1;

    public BluetoothDevice device;

}
