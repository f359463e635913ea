/*
 * Shows whether a paired Bluetooth speaker is connected and lets the user open its control panel.
 * On creation the activity registers with EventBus, builds the layout and may show a first-run
 * tips dialog. onStart registers a receiver for ACL connect and disconnect broadcasts, and each
 * onResume looks up the connected device through BLEManager. When no device is found it shows the
 * scan panel and starts a BLEScanner scan; results arrive as BLEDeviceScanEvent and trigger
 * another lookup. The field current_device is shared by the receiver, the lookup and the
 * tap-to-connect handler, while cl_device_item and cl_device_scan are switched as a pair, one
 * visible and one gone.
 */
package com.mimeren.speaker.assistant.pages.pub.pair;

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
import com.permissionx.guolindev.PermissionX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePairActivity extends FragmentActivity {
    private static final String TAG = "DevicePairActivity";
    private static final int REQ_CODE_PERMISSION = 0x01;

    public Context mContext;
    public Handler mHandler;

    public ConstraintLayout cl_device_item;
    public TextView tv_sub_title;
    public TextView tv_item_title;
    public ImageButton ib_back;

    public ConstraintLayout cl_device_scan;

    /**
     * Written by the lookup, the scan event handler and the disconnect callback, and read by
     * connectBluetoothDevice when the device row is tapped.
     */
    public BluetoothDevice current_device; // 当前连接的蓝牙设备

    public BluetoothReceiver bluetoothReceiver; // 蓝牙广播接收者

    public Button btn_refresh;
    public BLEManager bleManager;

    public BLEScanner bleScanner;

    /**
     * Every entry must be granted before getBluetoothDevice queries BLEManager; the same array is
     * handed to PermissionX when asking for them.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus事件监听
        EventBus.getDefault().register(this);
        // 初始化变量
        mContext = DevicePairActivity.this;
        // The no-argument Handler binds to the looper of the creating thread, here the UI thread,
        // so posted receiver work and delayed lookups run there.
        mHandler = new Handler();
        // 设置布局样式
        setContentView(R.layout.activity_pub_device_pair_page);
        // 初始化蓝牙管理类
        DataSaveUtil.setAppChannel("pub", this);
        // The application context is passed, so this call does not hand the activity itself to the
        // singleton.
        bleManager = BLEManager.getInstance(getApplicationContext());
        // 初始化布局UI
        initLayout();
        // 初始化显示弹窗
        initTipsDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered once and unregistered in onDestroy.
        if (bluetoothReceiver == null) onBLEClassicReg();
    }

    /**
     * Creates the ACL receiver and registers it for connect and disconnect broadcasts; its UI
     * changes are posted through mHandler rather than done inline.
     */
    private void onBLEClassicReg() {
        bluetoothReceiver = new BluetoothReceiver();
        bluetoothReceiver.setCallBack(new BLEClassicReceiverCallBack() {
            @Override
            public void onCallBack(String action, BluetoothDevice bluetoothDevice) {
                if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                    /**当前设备断开连接，并且是同一个设备，要刷新一下状态，以免出错*/
                    if (current_device == null || (current_device.getAddress().equals(bluetoothDevice.getAddress()))) {

                        // Runs when no device is tracked or the addresses match; a disconnect from
                        // any other device leaves the UI untouched.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the field means the next disconnect of any device also
                                // matches, until a lookup stores a device again.
                                current_device = null;
                                Toast.makeText(mContext, getString(R.string.not_connected_prompt), Toast.LENGTH_LONG).show();
                                cl_device_item.setVisibility(View.GONE);
                                cl_device_scan.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
                if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                    // Waits 2000 ms after a connect broadcast before asking BLEManager for the
                    // connected device, then refreshes the panels through getBluetoothDevice.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("xxxl","run: ");
                            getBluetoothDevice();
                        }
                    },2000);

                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(bluetoothReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched before getBluetoothDevice because that method calls bleScanner.scanDevice when
        // no device is connected; onPause and onDestroy also call stopScan on it.
        bleScanner = BLEScanner.getInstance(getApplicationContext());
        Log.e("xxxl","run:2 ");
        // Each return to the foreground re-checks the connection, so changes made while paused are
        // picked up.
        getBluetoothDevice();
    }

    private void initLayout() {
        // 设备连接界面布局
        cl_device_item = findViewById(R.id.cl_device_item);
        // 设备扫描界面布局
        cl_device_scan = findViewById(R.id.cl_device_scan);
        // 刷新设备连接状态
        btn_refresh = findViewById(R.id.btn_refresh);
        // 设备地址与名称
        tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_item_title = findViewById(R.id.tv_item_title);
        // 返回按钮
        ib_back = findViewById(R.id.ib_back);
        // 默认初始化设备显示为未连接
        cl_device_item.setVisibility(View.GONE);
        cl_device_scan.setVisibility(View.VISIBLE);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Tapping the connected-device row tries a GATT connection to current_device and opens the
        // control panel on success.
        cl_device_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectBluetoothDevice();
            }
        });
        // 刷新按钮设置
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual refresh runs the same lookup as onResume, including the permission check
                // and a new scan when nothing is connected.
                getBluetoothDevice();
            }
        });
    }

    /**
     * 初始化提示弹窗
     */
    private void initTipsDialog(){
        // The tips dialog appears only while the first-open flag is set; accepting clears it,
        // while declining keeps it set and closes the page, so the dialog shows again on the next
        // open.
        if (DataSaveUtil.getFirstOpen(this)) {
            // 显示提示弹窗
            DialogManager.showTipsDialog(this, new DialogManager.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClick() {
                    DataSaveUtil.setFirstOpen(false, DevicePairActivity.this);
                }

                @Override
                public void onNegativeButtonClick() {
                    // 关闭页面
                    DataSaveUtil.setFirstOpen(true, DevicePairActivity.this);
                    finish();

                }
            });
        }
    }

    /**
     * 获取蓝牙连接设备
     */
    public void getBluetoothDevice() {
        Log.e(TAG, "getBluetoothDevice: "+PermissionsManager.getInstance().hasAllPermissions(this, permissions) );
        // Without every permission in the array, the lookup is skipped and a rationale dialog is
        // shown instead.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            try {
                // Asks BLEManager for a device that is both paired and connected; null switches to
                // the scan panel and starts scanning.
                current_device = bleManager.getPairBLEAndConnectBLE();
                if (current_device == null) {
                    Toast.makeText(mContext, getString(R.string.not_connected_prompt), Toast.LENGTH_LONG).show();
                    cl_device_item.setVisibility(View.GONE);
                    cl_device_scan.setVisibility(View.VISIBLE);
                    // Scan results come back through getBLEDeviceScanEvent, which calls this
                    // method again, so an empty lookup after an event starts another scan.
                    bleScanner.scanDevice();
                } else {
                    // 已匹配并且连接蓝牙
                    tv_sub_title.setText(current_device.getAddress()); // 获取显示MAC地址
                    tv_item_title.setText(current_device.getName()); // 获取显示设备名称
                    cl_device_item.setVisibility(View.VISIBLE);
                    cl_device_scan.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception from the lookup or the scan is printed and otherwise ignored,
                // leaving the panels as they were at that point.
                e.printStackTrace();
            }
        } else {
            DialogManager.showPermissionsDialog(this, new DialogManager.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClick() {
                    // 已经提示同意了验证需求，继续弹出权限设置
                    PermissionX.init(DevicePairActivity.this)
                            .permissions(permissions)
                            .onForwardToSettings((scope,deniedList) ->
                                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.permissions_tips2), getString(R.string.permissions_btn_verify), getString(R.string.permissions_btn_cancel))
                            )
                            .request((allGranted,grantedList,deniedList) -> {

                            });

                }

                @Override
                public void onNegativeButtonClick() {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_PERMISSION) {
            PermissionsManager.getInstance().hasAllPermissions(this, permissions);
        }
    }

    private void initPermission() {
    }


    /**
     * POSTING delivers on the poster's thread, so the work is re-posted to cl_device_item's UI
     * queue before any view is touched.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceScanEvent(BLEDeviceScanEvent bleDeviceScanEvent) {
        // 处理蓝牙
        cl_device_item.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if(bleDeviceScanEvent.device!=null){
                        // The scanned device is kept only when present, and getBluetoothDevice
                        // then replaces current_device with BLEManager's paired-and-connected
                        // lookup whenever permissions are granted.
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
     * 连接蓝牙设备
     */
    public void connectBluetoothDevice() {
        // The boolean result decides between opening the control panel and a failure toast.
        if (bleManager.connectDeviceByBluetoothGatt(current_device)) {
            startControlPanelActivity();
        } else {
            Toast.makeText(mContext, getString(R.string.connection_failure_prompt), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开设备控制界面
     */
    private void startControlPanelActivity() {
        Intent intent = new Intent();
        // The target is named by class string, so a wrong name fails only at runtime, when
        // startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName(getPackageName(),"com.mimeren.speaker.assistant.pages.pub.control.ControlPanelActivity"));
        startActivity(intent);
    }

    /**
     * 读取当前连接的设备
     */
    private void checkDeviceConnected() {
        BluetoothDevice device = bleManager.current_device;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消EventBus事件监听
        EventBus.getDefault().unregister(this);
        // Dismisses open dialogs so none outlives the activity window.
        DialogManager.dismissAll();
        // unregisterReceiver throws if the receiver was never registered; the exception is
        // printed, and because both calls share one try, stopScan is then not reached.
        try {
            // 取消蓝牙广播注册
            unregisterReceiver(bluetoothReceiver);
            // 停止扫描蓝牙信息
            bleScanner.stopScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops whenever the activity leaves the foreground; onResume restarts it through
        // getBluetoothDevice if no device is connected.
        try {
            // 停止扫描蓝牙信息
            bleScanner.stopScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
