/*
 * Reports a BLE connection attempt: device, GATT and status on success, or device and exception on
 * failure.
 */
package com.mimeren.speaker.assistant.util.ble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public interface BLEConnectCallBack {
    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onConnectFail(BleDevice bleDevice, BleException exception);
}
