/*
 * Main device control screen: it lists the control entries through ControlPanelAdapter and shows
 * the name of the device BLEManager holds as current. Half a second after onCreate it sends a user
 * ID to the device over BLE. From then on it checks the classic Bluetooth link every ten seconds
 * and opens DevicePairActivity when the link is down. The delayed send runs on mHandler and the
 * polling loop on timeHandler with ClockRunnable, and onDestroy clears both. The back button and
 * the system back press also go to DevicePairActivity instead of just closing this screen.
 */
package com.mimeren.speaker.assistant.pages.pub.control;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.pub.control.adapter.ControlPanelAdapter;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ControlPanelActivity extends FragmentActivity {
    public RecyclerView rv_control_panel;
    public TextView tv_sub_title;
    /**
     * Drives the ten-second polling loop; its callback reacts only to message 1, which
     * ClockRunnable sends.
     */
    private Handler timeHandler;
    private ClockRunnable clockRunnable;
    public ControlPanelAdapter controlPanelAdapter;
    public BLEManager bleManager;
    public BLEScanner bleScanner;
    public Context mContext;
    public BluetoothDevice current_device;
    public ConstraintLayout cl_device_item;
    public Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created in onCreate on the main thread, so the delayed user-ID send also runs there;
        // onDestroy removes it if the screen closes within 500 ms.
        mHandler = new Handler();
        setContentView(R.layout.activity_pub_device_control_main_page);
        // initLayout reads bleManager.current_device, so both managers must be fetched before it
        // runs.
        bleScanner = BLEScanner.getInstance(getApplicationContext());
        bleManager = BLEManager.getInstance(getApplicationContext());

        initLayout();
        //500ms后写入用户ID
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sendUserID2BLEDevice();
                } catch (Exception ignore) {
                }
            }
        }, 500);
        initTimerTask();
    }

    /**
     * 定时检测 经典蓝牙连接状态
     */
    private void initTimerTask() {
        try {
            clockRunnable = new ClockRunnable();
            timeHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    try {
                        if (msg.what == 1) {
                            // The next tick is queued before the check, so polling continues every
                            // ten seconds until onDestroy clears the handler; a disconnect seen on
                            // any tick calls startMainActivity.
                            timeHandler.postDelayed(clockRunnable, 10000);
                            if (!bleManager.getClassicBlueToothConnectStatus()) {
                                startMainActivity();
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    return true;
                }
            });
            // The first tick comes after ten seconds; ClockRunnable only posts message 1, and the
            // callback above does the actual check.
            timeHandler.postDelayed(clockRunnable, 10000);
        } catch (Exception ignore) {
        }
    }

    /**
     * 给蓝牙设备发送用户ID
     * 如果有存储则使用已存储的ID
     * 没有则随机用户ID 并存储
     */
    private void sendUserID2BLEDevice() {
        try {
            String uuid = DataSaveUtil.getAppUUID(mContext);
            if (uuid.equals("")) {
                uuid = UUID.randomUUID() + "";
                DataSaveUtil.setAppUUID(uuid, mContext);
            }
            // The device receives a JSON object whose key is sender_unicode_set and whose value is
            // the UUID string, serialized to UTF-8 bytes; any failure here is silently dropped.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", "sender_unicode_set");
            jsonObject.put("value", uuid);
            bleManager.sendData(jsonObject.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignore) {
        }
    }

    /**
     * 初始化Layout视图
     */
    private void initLayout() {
        ImageButton ib_back = findViewById(R.id.ib_back);
        // The back button goes through onBackPressed, which is overridden to open the pairing page
        // rather than finish.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rv_control_panel = findViewById(R.id.rv_control_panel);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        // The adapter gets this activity as its context and uses it both to inflate rows and to
        // start the pages behind them.
        controlPanelAdapter = new ControlPanelAdapter(ControlPanelActivity.this);
        rv_control_panel.setAdapter(controlPanelAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_control_panel.setLayoutManager(manager);
        rv_control_panel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns -1 for a view that has no position, and that
                // case falls to the px32 gap; only the first row gets the smaller px8 top gap.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    //顶部
                    outRect.top = (int) getResources().getDimension(R.dimen.px8);
                } else {
                    //其余
                    outRect.top = (int) getResources().getDimension(R.dimen.px32);
                }
            }
        });
        // Subtitle and current_device are set only when BLEManager already has a current device;
        // otherwise the layout's default subtitle stays and connectBluetoothDevice does nothing.
        if (bleManager.current_device != null) {
            current_device = bleManager.current_device;
            tv_sub_title.setText(getString(R.string.connected_devices, bleManager.current_device.getName()));
        }
        //跳转到协议页面
        View tv_agreement = findViewById(R.id.agreement_title);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The agreement page is started by class name with no flags, so it stacks on top
                // of this screen.
                ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.agreement.AgreementActivity");
                intent.setComponent(componentName);
                startActivity(intent);
            }
        });
    }

    /**
     * Connects to current_device through GATT; on success it opens the pairing page, and on
     * failure it shows a toast. With no current device it returns without doing anything.
     */
    public void connectBluetoothDevice() {
        if (current_device != null) {
            //进行BLE设备连接操作
            boolean flag = bleManager.connectDeviceByBluetoothGatt(current_device);
            if (flag) {
                JSONObject bleJsonObject = new JSONObject();
                bleJsonObject.put("flag", "0");
                startDevicePairActivity();
            } else {
                Toast.makeText(ControlPanelActivity.this, "异常", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 启动设备配对页面
     */
    private void startDevicePairActivity() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.pub.pair.DevicePairActivity");
        intent.setComponent(componentName);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timeHandler != null) {
                // Passing null removes every pending ClockRunnable and message 1, which stops the
                // polling loop; with nothing queued, no run call can reach the nulled handler.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler = null;
                clockRunnable = null;
            }
            if (mHandler != null) {
                // Cancels the 500 ms user-ID send if the screen closes before it fires.
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity directly; it always opens the pairing page.
        startMainActivity();
    }

    /**
     * 拉起配对页面
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.pub.pair.DevicePairActivity");
        // If DevicePairActivity is already in the task, the activities above it, including this
        // one, are finished instead of a new copy being stacked on top of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * 10S 检测一次 经典蓝牙的连接情况
     */
    class ClockRunnable implements Runnable {

        @Override
        public void run() {
            // Only queues message 1 on timeHandler; the connection check and the next scheduling
            // happen in the handler callback.
            timeHandler.obtainMessage(1).sendToTarget();
        }
    }

}
