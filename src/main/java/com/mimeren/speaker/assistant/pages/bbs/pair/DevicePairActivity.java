/*
 * Shows the Bluetooth device the app currently sees as connected and lets the user open the
 * control panel for it. getBluetoothDevice is the one refresh path: onResume, the refresh button,
 * scan events from EventBus and a delayed ACL-connected broadcast all call it. It either shows the
 * device row or falls back to the scan view and starts BLEScanner. An ACL-disconnected broadcast
 * for the shown device resets the view to scanning, and tapping the row asks BLEManager to connect
 * over GATT before launching the control panel by class name. bleManager is assigned in onCreate
 * and bleScanner in onResume, ahead of the first getBluetoothDevice call.
 */
package com.mimeren.speaker.assistant.pages.bbs.pair;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.util.ble.BLEClassicReceiverCallBack;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.ble.BluetoothReceiver;
import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceScanEvent;
import com.mimeren.speaker.assistant.util.dialog.DialogManager;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;
import com.mimeren.speaker.assistant.util.runtimepermissions.PermissionsManager;
import com.mimeren.speaker.assistant.util.runtimepermissions.PermissionsResultAction;
import com.permissionx.guolindev.PermissionX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePairActivity extends FragmentActivity {

    /**
     * Created on the main thread in onCreate, so runnables posted from the broadcast callback run
     * on the UI thread and may touch views.
     */
    public Handler mHandler;
    public Context mContext;
    public BluetoothReceiver bluetoothReceiver; // 蓝牙经典协议广播接收器
    public BLEManager bleManager; // 蓝牙管理对象

    public BLEScanner bleScanner; // 蓝牙扫描器

    /**
     * Device shown in the row and handed to connectBluetoothDevice; null when nothing is connected
     * or after a matching disconnect broadcast.
     */
    public BluetoothDevice current_device;

    public ConstraintLayout cl_device_item; // 搜索成功后显示的条目
    public ConstraintLayout cl_device_scan; // 搜索未成功 显示的扫描页

    public Button btn_refresh; // 刷新按钮

    public TextView tv_sub_title; // MAC地址文本
    public TextView tv_item_title; // 设备名称文本

    public ImageButton ib_back; // 返回按钮

    // 所需权限
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mContext = this;
        mHandler = new Handler();
        setContentView(R.layout.activity_bbs_device_pair_page);

        // Persists the app channel as "bbs" through DataSaveUtil each time this screen is created.
        DataSaveUtil.setAppChannel("bbs", this);
        // The singleton gets the application context rather than this activity; getBluetoothDevice
        // and connectBluetoothDevice both depend on it being set here.
        bleManager = BLEManager.getInstance(getApplicationContext());
        initLayout();

        initTipsDialog();
    }

    /**
     * 开始监听蓝牙连接事件
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registered once and unregistered in onDestroy.
        if (bluetoothReceiver == null) onBLEClassicReg();
    }

    /**
     * 注册蓝牙广播接收器
     */
    private void onBLEClassicReg(){
        // 动态注册
        bluetoothReceiver = new BluetoothReceiver();
        bluetoothReceiver.setCallBack(new BLEClassicReceiverCallBack() {
            @Override
            public void onCallBack(String action, BluetoothDevice bluetoothDevice) {
                // A disconnect is acted on when no device is shown or when its address matches the
                // shown device; disconnects of other devices are ignored.
                if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)){
                    if (current_device == null || current_device.getAddress().equals(bluetoothDevice.getAddress())) {
                        // View changes are posted through mHandler onto the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                current_device = null;
                                Toast.makeText(mContext, getString(R.string.not_connected_prompt), Toast.LENGTH_LONG).show();
                                cl_device_item.setVisibility(View.GONE);
                                cl_device_scan.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

                if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                    // Waits 2000 ms after the connect broadcast before re-reading the connected
                    // device through getBluetoothDevice.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("xxxl", "run: " );
                            getBluetoothDevice();
                        }
                    },2000);
                }
            }
        });
        // Only ACL connect and disconnect broadcasts reach the receiver, matching the two actions
        // the callback checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(bluetoothReceiver,filter);
    }

    /**
     * 申请所有权限
     */
    private void initPermission() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Toast.makeText(DevicePairActivity.this, "All permissions have been granted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDenied(final String permission) {
                Toast.makeText(DevicePairActivity.this, "Permission " + permission + " has been denied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched here because getBluetoothDevice, called next, starts a scan through it when no
        // device is found.
        bleScanner = BLEScanner.getInstance(getApplicationContext());
        Log.e("xxxl", "run:2 " );
        // Re-checks on each resume, including after returning from the settings page the
        // permission flow can open.
        getBluetoothDevice();
    }

    /**
     * 初始化布局和点击事件
     */
    private void initLayout() {
        cl_device_item = findViewById(R.id.cl_device_item);
        cl_device_scan = findViewById(R.id.cl_device_scan);
        btn_refresh = findViewById(R.id.btn_refresh);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_item_title = findViewById(R.id.tv_item_title);
        ib_back = findViewById(R.id.ib_back);

        // Starts in the scan state; getBluetoothDevice switches to the device row once a device is
        // found.
        cl_device_item.setVisibility(View.GONE);
        cl_device_scan.setVisibility(View.VISIBLE);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        cl_device_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is shown only after getBluetoothDevice found a device, so this click
                // normally has current_device set.
                connectBluetoothDevice();
            }
        });

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBluetoothDevice(); // 重新获取已连接的设备
            }
        });
    }

    /**
     * 首次打开显示提示弹窗
     */
    private void initTipsDialog() {
        // The positive button clears the first-open flag; the negative button keeps it and
        // finishes the activity, so the dialog returns on the next launch.
        if (DataSaveUtil.getFirstOpen(this)) {
            DialogManager.showTipsDialog(this, new DialogManager.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClick() {
                    DataSaveUtil.setFirstOpen(false, DevicePairActivity.this);
                }

                @Override
                public void onNegativeButtonClick() {
                    DataSaveUtil.setFirstOpen(true, DevicePairActivity.this);
                    finish();
                }
            });
        }
    }

    /**
     * 获取已连接的蓝牙设备
     */
    public void getBluetoothDevice() {
        // Every entry in permissions must be granted; otherwise the permission dialog is shown
        // instead of querying Bluetooth.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) { // 有全部权限则执行
            try {
                // Asks BLEManager for a paired and connected device; exceptions from the query or
                // the view updates are only printed.
                current_device = bleManager.getPairBLEAndConnectBLE();
                if (current_device == null) {
                    Toast.makeText(mContext, getString(R.string.not_connected_prompt), Toast.LENGTH_LONG).show();
                    cl_device_item.setVisibility(View.GONE);
                    cl_device_scan.setVisibility(View.VISIBLE);
                    // Falls back to scanning; a BLEDeviceScanEvent received later calls this
                    // method again.
                    bleScanner.scanDevice();
                } else {
                    tv_sub_title.setText(current_device.getAddress());
                    tv_item_title.setText(current_device.getName());
                    cl_device_item.setVisibility(View.VISIBLE);
                    cl_device_scan.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // 没有全部权限则执行
            DialogManager.showPermissionsDialog(this, new DialogManager.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClick() {
                    // PermissionX requests the whole list; permanently denied entries lead to a
                    // dialog that forwards to the app settings page.
                    PermissionX.init(DevicePairActivity.this)
                            .permissions(permissions)
                            .setDialogTintColor(getColor(R.color.link_str_color), getColor(R.color.link_str_color))
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, getString(R.string.permissions_tips2), getString(R.string.permissions_btn_verify), getString(R.string.permissions_btn_cancel));
                            })
                            .request((allGranted, grantedList, deniedList) -> {});
                }

                @Override
                public void onNegativeButtonClick() {

                }
            });
        }
    }

    /**
     * EventBus监听机制
     * 监听是否获取到了蓝牙设备的信息
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceScanEvent(final BLEDeviceScanEvent bleDeviceScanEvent) {
        // ThreadMode.POSTING delivers on the poster's thread, so the work is posted to the view's
        // UI thread before touching views.
        cl_device_item.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bleDeviceScanEvent.device != null) {
                        // getBluetoothDevice, called next, overwrites current_device when
                        // permissions are granted and the query succeeds.
                        current_device = bleDeviceScanEvent.device;
                    }
                    getBluetoothDevice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用API与蓝牙设备进行连接
     */
    public void connectBluetoothDevice() {
        boolean isConnect = bleManager.connectDeviceByBluetoothGatt(current_device);
        if (isConnect) {
            startControlPanelActivity();
        } else {
            Toast.makeText(mContext, getString(R.string.connection_failure_prompt), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开新的Activity
     */
    private void startControlPanelActivity() {
        Intent intent = new Intent();
        // The target is named by a string, so renaming or moving ControlPanelActivity breaks this
        // only at run time, when startActivity cannot resolve it.
        ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.control.ControlPanelActivity");
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * 读取蓝牙管理对象当前连接的设备
     */
    private void checkDeviceConnected () {
        BluetoothDevice bleDevice = bleManager.current_device;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate registered and dismisses dialogs held by DialogManager.
        EventBus.getDefault().unregister(this);
        DialogManager.dismissAll();
        // A failure here, such as the receiver not being registered, is only printed so
        // destruction continues.
        try {
            unregisterReceiver(bluetoothReceiver);
            bleScanner.stopScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Scanning stops whenever the screen leaves the foreground; onResume restarts it
            // through getBluetoothDevice if still needed.
            bleScanner.stopScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
