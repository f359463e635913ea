/*
 * Runs a Bluetooth LE scan and reports a scanned device only when it is also a bonded device
 * currently connected over classic Bluetooth. One instance, made through getInstance, holds the
 * adapter, the LE scanner and a single ScanCallback that scanDevice starts and stopScan stops. For
 * each result the callback checks the bonded set by calling the hidden isConnected method through
 * reflection and posts a BLEDeviceScanEvent with flag 0 on EventBus for a match.
 */
package com.mimeren.speaker.assistant.util.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceScanEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BLEScanner {
    public Context context;
    public BluetoothLeScanner scanner;
    public BluetoothAdapter bluetoothAdapter;
    public ScanCallback callback;
    public static String uuid_str = "0000FF00-0000-1000-8000-00805F9B34FB";
    public static volatile BLEScanner uniqueInstance;

    /**
     * The context of the first call is kept; contexts passed to later calls are ignored.
     */
    public static BLEScanner getInstance(Context context) {
        if (uniqueInstance == null) {
            synchronized (BLEScanner.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new BLEScanner(context);
                }
            }
        }
        return uniqueInstance;
    }

    public BLEScanner(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // Without BLE support, scanner and callback stay null, and stopScan then does nothing.
        // With Bluetooth off, scanner stays null until scanDevice.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                BLEDeviceScanEvent event = new BLEDeviceScanEvent();
                // onScanResult can fire many times for one device, so a matching device is posted
                // once per result; for other devices the flag 1 event is built but not posted.
                if (checkPairTargetDeviceConnectedOnClassicBT(result.getDevice())) {
                    event.device = result.getDevice();
                    event.flag = 0;
                    EventBus.getDefault().post(event);
                } else {
                    event.device = null;
                    event.flag = 1;
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // A failed scan start only reaches super here, so no event or log reports it.
                super.onScanFailed(errorCode);
            }

        };
    }

    public void scanDevice() {
        // The LE scanner is null while Bluetooth is off, so it is fetched again when missing.
        if (scanner == null) {
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        if (scanner != null) {
            scanner.startScan(callback);
        }
    }


    /**
     * Returns true when the device's address equals, case-sensitively, the address of a bonded
     * device that reflection reports as connected; false otherwise, including when the adapter is
     * missing.
     */
    public boolean checkPairTargetDeviceConnectedOnClassicBT(BluetoothDevice device) {

        boolean isConnected = false;
        try {
            BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
            if (ba != null) {
                Set<BluetoothDevice> devices = ba.getBondedDevices();
                for (BluetoothDevice bondedDevice : devices) {
                    // Reset per device so a true from an earlier device, or from before a
                    // reflection error, cannot carry over.
                    isConnected = false;
                    try {
                        Method m = bondedDevice.getClass().getMethod("isConnected");
                        isConnected = (boolean) m.invoke(bondedDevice);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }

                    if (isConnected) {
                        if (device.getAddress().equals(bondedDevice.getAddress())) {
                            return true;
                        }
                        Log.d("markTest", "device2=" + bondedDevice.getAddress());
                    }
                    Log.d("markTest", "device1=" + bondedDevice.getName());
                }
            }
        } catch (Exception e) {

        }
        // Reached with no match, or after any exception other than the reflection ones, such as
        // from a null device, which is swallowed above.
        return false;
    }


    /**
     * The null check covers devices without LE support, where callback and scanner stay null, and
     * a scanner never fetched because Bluetooth was off.
     */
    public void stopScan() {
        if (callback != null && scanner != null) {
            scanner.stopScan(callback);
        }
    }


}
