/*
 * Forwards classic Bluetooth link-level connect and disconnect broadcasts, with the device taken
 * from the intent extra, to the callback given through setCallBack; every other action is ignored.
 */
package com.mimeren.speaker.assistant.util.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BluetoothReceiver extends BroadcastReceiver {
    private BLEClassicReceiverCallBack callBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        // setCallBack must run before an ACL broadcast arrives, since both branches call the
        // callback without a null check.
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            callBack.onCallBack(action,device);
            Log.d("BluetoothReceiver","Connected to " + device.getName());
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.d("BluetoothReceiver","Disconnected from " + device.getName());
            callBack.onCallBack(action,device);
        }
    }

    public void setCallBack(BLEClassicReceiverCallBack callBack) {
        this.callBack = callBack;
    }
}
