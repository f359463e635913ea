/*
 * Shows the device-type selection screen. On creation it records the app channel, obtains the BLE
 * scanner and manager, requests the manifest permissions, and wires the single device entry so
 * that a tap opens the pairing screen by class name. Each time the screen comes back to the
 * foreground, it clears its page flag and asks the BLE manager to disconnect. Coming back here
 * therefore starts the pairing flow from scratch.
 */
package com.mimeren.speaker.assistant.pages.mw.device;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;
import com.mimeren.speaker.assistant.util.runtimepermissions.PermissionsManager;
import com.mimeren.speaker.assistant.util.runtimepermissions.PermissionsResultAction;

/**
 * 设备类型选择页面
 */
public class DeviceTypeActivity extends Activity {

    public Handler mHandler;
    public Context mContext;

    public boolean btn_lock = false;
    public boolean page_lock = false;

    public ConstraintLayout cl_device_item;
    public BluetoothDevice current_device;

    public BLEManager bleManager;
    public BLEScanner bleScanner;
    public ScanCallback callback;

    /**
     * 初始化设置
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置 handler
        mContext = this;
        mHandler = new Handler();

        //设置页面为 设备类型选择页面
        setContentView(R.layout.activity_device_type_select_page);

        //自定义蓝牙管理类
        DataSaveUtil.setAppChannel("mw", this);
        // The application context is passed rather than this activity, so these helpers are not
        // tied to this screen's lifetime.
        bleScanner = BLEScanner.getInstance(getApplicationContext());
        bleManager = BLEManager.getInstance(getApplicationContext());

        //初始化权限设置
        initPermission();
        //初始化布局
        initLayout();
    }

    /**
     * 页面布局初始化
     */
    private void initLayout() {
        cl_device_item = findViewById(R.id.cl_device_item);
        cl_device_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDevicePairActivity();
            }
        });

        TextView tv_dev_name = findViewById(R.id.tv_dev_name);
        // Fills the dev_name2 format string with the dev_name string as its argument, so the label
        // follows whatever those two resources hold.
        tv_dev_name.setText(getString(R.string.dev_name2, getString(R.string.dev_name)));
    }

    /**
     * 启动设备配对页面
     */
    private void startDevicePairActivity(){
        Intent intent = new Intent();
        // The target is given as a full class-name string rather than a class reference, so moving
        // or renaming the pairing activity only fails at run time, with ActivityNotFoundException
        // from startActivity.
        intent.setComponent(new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.mw.pair.DevicePairActivity"));
        startActivity(intent);
    }

    /**
     * 初始化app权限设置
     */
    private void initPermission() {
        // Asks for the permissions declared in the manifest that are not yet granted. A grant
        // needs no action, while each denial callback shows the same short toast.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(
                this, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(
                                DeviceTypeActivity.this, getString(R.string.permission_tips),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                });
    }

    /**
     * 从其他Activity或者桌面再次回到该页面执行
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Clearing page_lock here lifts any flag set before leaving, whenever the screen becomes
        // visible again.
        page_lock = false;
        //页面返回设备类型选择时，先手动断开蓝牙连接，或者首次进入时执行断开连接
        try{
            // Exceptions from disconnect are swallowed, so a failure, or having nothing connected,
            // leaves the screen usable and reports nothing.
            bleManager.disconnect();
        }catch (Exception e){}
    }

    /**
     * 页面销毁时执行
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
