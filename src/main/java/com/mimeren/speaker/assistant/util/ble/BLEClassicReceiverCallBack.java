/*
 * Receives a Bluetooth broadcast action and the device it names.
 */
package com.mimeren.speaker.assistant.util.ble;

import android.bluetooth.BluetoothDevice;

public interface BLEClassicReceiverCallBack {
    void onCallBack(String action, BluetoothDevice device);
}
