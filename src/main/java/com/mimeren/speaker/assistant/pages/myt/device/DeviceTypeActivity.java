/*
 * Shows a device-type screen; tapping its device row tries a Bluetooth GATT connection to the
 * device reported by the BLE manager and, on success, opens the pairing screen. onCreate records
 * the app channel, fetches the shared scanner and manager, requests the manifest's permissions and
 * wires up the row. onResume then refreshes current_device each time the screen returns to the
 * foreground. The tap handler reads current_device, so its result depends on what the latest
 * onResume found.
 */
package com.mimeren.speaker.assistant.pages.myt.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;
import com.mimeren.speaker.assistant.util.runtimepermissions.PermissionsManager;
import com.mimeren.speaker.assistant.util.runtimepermissions.PermissionsResultAction;

public class DeviceTypeActivity extends Activity {


    public  Context mContext ;
    public ConstraintLayout cl_device_item;
    public BLEScanner bleScanner ;
    public BLEManager bleManager ;

    /**
     * Set in onResume from the BLE manager. Null means no device was found, and a tap on the row
     * then only shows a prompt.
     */
    public BluetoothDevice current_device ;

    public ScanCallback callback ;

    public boolean btn_lock = false ;
    public Handler mHandler ;

    public boolean  page_lock = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this ;
        mHandler = new Handler();
        setContentView(R.layout.activity_myt_device_type_select_page);
        // Records "myt" as the app channel through the preference helper each time this screen is
        // created.
        DataSaveUtil.setAppChannel("myt", this);
        bleScanner = BLEScanner.getInstance(getApplicationContext());

        bleManager = BLEManager.getInstance(getApplicationContext());
        initPermission();
        initLayout();
    }

    private void initLayout() {

        cl_device_item = findViewById(R.id.cl_device_item);
        cl_device_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectBluetoothDevice();
            }
        });

    }


    public void connectBluetoothDevice(){

        // A null device means the last onResume lookup found none or threw. The user sees the
        // not-connected prompt and no connection is attempted.
        if (current_device == null) {
            Toast.makeText(mContext, getString(R.string.not_connected_prompt), Toast.LENGTH_LONG).show();
        } else {
            boolean connect_result = bleManager.connectDeviceByBluetoothGatt(current_device);
            if (connect_result) {
                // The pairing screen opens only after connectDeviceByBluetoothGatt reports
                // success; a false result shows the connection-failure prompt instead.
                startDevicePairActivity();

            } else {
                Toast.makeText(mContext, getString(R.string.connection_failure_prompt), Toast.LENGTH_LONG).show();
            }

        }

    }

    public void getBluetoothDevice(){

        // Any exception from the lookup is printed and swallowed, which leaves current_device at
        // its previous value.
        try{
            current_device = bleManager.getPairBLEAndConnectBLE();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    private void startDevicePairActivity(){

        Intent  intent = new Intent();
        // The pairing activity is named by its class-name string in this package, so renaming or
        // moving it must be mirrored here.
        ComponentName componentName = new ComponentName(getPackageName(),
                "com.mimeren.speaker.assistant.pages.myt.pair.DevicePairActivity");
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * 动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initPermission() {
        PermissionsManager mPermissionsManager = PermissionsManager.getInstance();
        // onGranted does nothing, so screen setup goes ahead whether or not permissions are
        // granted. A denial only shows a toast asking the user to turn the permissions on in
        // system settings.
        PermissionsResultAction mPermissionsResultAction = new PermissionsResultAction() {
            @Override
            public void onGranted() {


            }

            @Override
            public void onDenied(String permission) {
                Toast.makeText(DeviceTypeActivity.this, "检测到应用所需权限未开启，请前往系统设置，开启相应权限", Toast.LENGTH_SHORT).show();

            }
        };

        mPermissionsManager.requestAllManifestPermissionsIfNecessary(this, mPermissionsResultAction);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Looking the device up here, not only in onCreate, means a device connected while the
        // screen was in the background is picked up on return.
        getBluetoothDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
