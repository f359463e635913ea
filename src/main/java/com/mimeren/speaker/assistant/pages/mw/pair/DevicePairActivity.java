/*
 * Finds and connects the speaker over BLE, then lets the user open the control panel. On creation
 * it subscribes to EventBus and asks the manager for an already paired and connected device; if
 * there is none, it shows a warning and starts a scan whose results arrive as BLEDeviceScanEvent.
 * A device found either way is connected through GATT and shown in the device row, which stays
 * hidden until then; tapping the row opens the control panel. Destroying the screen unregisters it
 * from EventBus and stops the scan.
 */
package com.mimeren.speaker.assistant.pages.mw.pair;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceScanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备配对页面
 */
public class DevicePairActivity extends Activity {

    public Handler mHandler;
    public Context mContext;

    //设备配对页面所需元素
    public ImageButton ib_back;
    public TextView tv_item_title;
    public TextView tv_sub_title;
    public ConstraintLayout cl_device_item;
    public BluetoothDevice current_device;

    public BLEManager bleManager;
    public BLEScanner bleScanner;

    /**
     * 初始化设置
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to this activity after it is gone.
        EventBus.getDefault().register(this);

        //设置 handler
        mContext = this;
        mHandler = new Handler();

        //设置页面为 设备配对页面
        setContentView(R.layout.activity_device_pair_page);

        //自定义蓝牙管理类
        bleScanner = BLEScanner.getInstance(getApplicationContext());
        bleManager = BLEManager.getInstance(getApplicationContext());
        // This value is overwritten by getBluetoothDevice, which initLayout calls, so it is only a
        // starting value.
        current_device = bleManager.current_device;

        //页面初始化
        initLayout();
    }

    /**
     * @description: 获取BLEDeviceScanEvent通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceScanEvent(BLEDeviceScanEvent bleDeviceScanEvent) {
        // POSTING runs this handler on whatever thread posted the event, so all view work is
        // posted to cl_device_item's queue to run on the main thread; any exception is swallowed.
        try{
            // Events without a device are ignored. Each event that has one replaces
            // current_device, so a later scan result overrides an earlier one.
            if (bleDeviceScanEvent.device != null) {
                cl_device_item.post(new Runnable() {
                    @Override
                    public void run() {
                        cl_device_item.setVisibility(View.VISIBLE);
                        current_device = bleDeviceScanEvent.device;
                        tv_sub_title.setText(current_device.getAddress());
                        tv_item_title.setText(current_device.getName());

                        //连接指定设备
                        connectBluetoothDevice();
                        // The scan is stopped after the connect attempt returns, whether or not it
                        // succeeded.
                        bleScanner.stopScan();
                    }
                });
            }
        }catch (Exception e){}
    }

    /**
     * 页面布局初始化
     */
    private void initLayout() {
        cl_device_item = findViewById(R.id.cl_device_item);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_item_title = findViewById(R.id.tv_item_title);
        ib_back = findViewById(R.id.ib_back);

        // The row starts hidden and is shown only by a successful connect or a scan result, so it
        // can't be tapped before a device is known.
        cl_device_item.setVisibility(View.GONE);

        //返回页面
        ib_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        //获取蓝牙
        getBluetoothDevice();

        //点击配对蓝牙，跳入控制面板页面
        cl_device_item.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startControlPanelActivity();
                    }
                }
        );
    }

    /**
     * 获取已配对并连接的蓝牙设备
     */
    public void getBluetoothDevice(){

        // Null means no device is both paired and connected, which leads to a warning and a scan
        // instead of a connect.
        current_device = bleManager.getPairBLEAndConnectBLE();

        if(current_device == null){
            Toast.makeText(mContext, getString(R.string.ble_unconnect_tips, getString(R.string.dev_name)), Toast.LENGTH_LONG).show();
            try{
                // Scan failures are swallowed, so the toast above is the only feedback when
                // scanning can't start.
                bleScanner.scanDevice();
            }catch (Exception e){}
        }else{
            connectBluetoothDevice();
        }
    }

    /**
     * 连接蓝牙
     */
    public void connectBluetoothDevice(){
        // The row's text and visibility are updated only when connectDeviceByBluetoothGatt returns
        // true. On false, only a long toast appears and the row keeps its previous state.
        if(bleManager.connectDeviceByBluetoothGatt(current_device)){
            tv_sub_title.setText(current_device.getAddress());
            tv_item_title.setText(current_device.getName());
            cl_device_item.setVisibility(View.VISIBLE);
        }else{
            Toast.makeText(mContext, getString(R.string.ble_unconnect_tips, getString(R.string.dev_name)), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 启动控制面板页面
     */
    private void startControlPanelActivity(){
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.mw.control.ControlPanelActivity"));
        startActivity(intent);
    }

    private void checkDeviceConnected(){
        BluetoothDevice device = bleManager.current_device;
    }

    /**
     * 页面销毁时执行
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        //页面返回设备类型选择
        try{
            // Wrapped in try so that destroying the screen does not fail when stopScan throws, for
            // example when no scan is running.
            bleScanner.stopScan();
        }catch (Exception e){}
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
