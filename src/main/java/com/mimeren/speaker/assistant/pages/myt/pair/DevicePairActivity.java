/*
 * Finds the speaker over Bluetooth, connects to it, shows its name and address in a row, and opens
 * the control panel when that row is tapped. On create it registers with the event bus and asks
 * the BLE manager for a paired, connected device. With a device it connects at once; without one
 * it starts a scan. Scan results arrive as BLEDeviceScanEvent, go through the same connect path on
 * the UI thread, and then stop the scan. onDestroy unregisters from the event bus and stops the
 * scan.
 */
package com.mimeren.speaker.assistant.pages.myt.pair;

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

public class DevicePairActivity extends Activity {

    public  Context  mContext ;
    public ConstraintLayout  cl_device_item;
    public  BluetoothDevice current_device;
    public BLEScanner bleScanner ;

    public TextView tv_sub_title;

    public TextView  tv_item_title;


    public ImageButton ib_back ;

    public BLEManager bleManager ;

    public Handler mHandler ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before initLayout because initLayout may start a scan, whose results
        // arrive as events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mContext = this ;
        mHandler = new Handler();
        setContentView(R.layout.activity_myt_device_pair_page);

        bleScanner = BLEScanner.getInstance(getApplicationContext());
        bleManager = BLEManager.getInstance(getApplicationContext());

        // Only a starting value; getBluetoothDevice, called from initLayout, replaces it straight
        // away.
        current_device = bleManager.current_device ;

        initLayout();
    }

    private void initLayout() {
        cl_device_item = findViewById(R.id.cl_device_item);
        tv_sub_title= findViewById(R.id.tv_sub_title);
        tv_item_title = findViewById(R.id.tv_item_title);
        ib_back = findViewById(R.id.ib_back);
        // The row stays hidden until a connect succeeds or a scan event reports a device, so it
        // can't be tapped before a device is known.
        cl_device_item.setVisibility(View.GONE);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called after the views are looked up, because the connect path writes the device name
        // and address into them.
        getBluetoothDevice();

        cl_device_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startControlPanelActivity();
            }
        });
    }


    public void getBluetoothDevice(){

        current_device = bleManager.getPairBLEAndConnectBLE();

        if(current_device == null){
            Toast.makeText(mContext, "歌词音响未连接蓝牙，请先连接手机蓝牙", Toast.LENGTH_LONG).show();
            try{
                // Exceptions from starting the scan are swallowed; the screen then waits with the
                // row hidden.
                bleScanner.scanDevice();
            }catch (Exception ex){

            }
        }else {
            //处理蓝牙连接
            connectBluetoothDevice();

        }
    }


    /**
     * POSTING runs this handler on whichever thread posts the event, so the view changes are
     * pushed to the UI thread with cl_device_item.post.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceScanEvent(BLEDeviceScanEvent  bleDeviceScanEvent){
        try{
            // Events without a device are ignored.
            if(bleDeviceScanEvent.device != null){
                cl_device_item.post(new Runnable() {
                    @Override
                    public void run() {
                        // The row is made visible before connecting, so on this path it stays
                        // shown even if the connect fails and the prompt appears.
                        cl_device_item.setVisibility(View.VISIBLE);
                        current_device = bleDeviceScanEvent.device ;
                        tv_sub_title.setText(current_device.getAddress());
                        tv_item_title.setText(current_device.getName());

                        connectBluetoothDevice();

                        // Stops the scan after a connect has been tried for the reported device.
                        bleScanner.stopScan();
                    }
                });
            }
        }catch (Exception ex){

        }
    }


    public void connectBluetoothDevice(){

        // Reached only with a non-null device: either from getBluetoothDevice's non-null branch or
        // from a scan event that carries a device.
        boolean  connect_result = bleManager.connectDeviceByBluetoothGatt(current_device);
        if(connect_result){
            tv_sub_title.setText(current_device.getAddress());
            tv_item_title.setText(current_device.getName());
            cl_device_item.setVisibility(View.VISIBLE);

        }else{
            // On failure the row's visibility is left as it was: still hidden when coming from
            // getBluetoothDevice, already shown when coming from a scan event.
            Toast.makeText(mContext, "歌词音响未连接蓝牙，请先连接手机蓝牙", Toast.LENGTH_LONG).show();
        }



    }


    private void startControlPanelActivity(){
        Intent  intent = new Intent();
        // Named by class-name string within this package, so renaming or moving
        // ControlPanelActivity must be mirrored here.
        ComponentName componentName = new ComponentName(getPackageName(),
                "com.mimeren.speaker.assistant.pages.myt.control.ControlPanelActivity");
        intent.setComponent(componentName);
        startActivity(intent);

    }


    private void checkDeviceConnected(){
        BluetoothDevice current_device = bleManager.current_device;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Exceptions from stopping the scan are ignored, so onDestroy completes whether or not a
        // scan was started.
        try{
            bleScanner.stopScan();
        }catch (Exception ex){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
