/*
 * Shows the control panel for the connected device: a subtitle naming the device and seven tiles
 * that each open a separate web control activity. On creation it gets the shared BLE scanner and
 * manager, builds the layout, schedules a one-off send of the app's identifier to the device after
 * 500 ms, and starts a 10-second connection check. When classic Bluetooth is found disconnected,
 * and also when the user presses back, it opens the pairing activity. onDestroy clears both
 * handlers so no delayed work runs after the activity is gone.
 */
package com.mimeren.speaker.assistant.pages.bbs.control;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ControlPanelActivity extends Activity implements View.OnClickListener {

    public Context mContext;
    public ConstraintLayout cl_device_item;
    public TextView tv_sub_title;
    /**
     * Copied from the manager in initLayout and not refreshed afterwards; stays null if the
     * manager had no device then, and is the device the agreement tile connects to.
     */
    public BluetoothDevice current_device;
    public BLEScanner bleScanner;
    public BLEManager bleManager;
    /**
     * Runs the connection check loop; created in initTimerTask and set to null in onDestroy after
     * its queue is emptied.
     */
    private Handler timeHandler;
    private ClockRunnable clockRunnable;
    /**
     * Carries the delayed identifier send; its queue is also emptied in onDestroy.
     */
    public Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ControlPanelActivity.this;
        // Created on the main thread, so the delayed send below runs there too.
        mHandler = new Handler();
        setContentView(R.layout.activity_bbs_device_control_main_page);
        bleScanner = BLEScanner.getInstance(getApplicationContext());
        bleManager = BLEManager.getInstance(getApplicationContext());
        initLayout();
        // Posted after initLayout and run 500 ms later; if the activity is destroyed first,
        // onDestroy removes it before it fires.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sendUserID2BLEDevice();
                } catch (Exception e) {
                }
            }
        }, 500);
        initTimerTask();
    }


    /**
     * Starts a self-repeating check: ClockRunnable sends message 1, and the callback re-posts
     * ClockRunnable before checking the connection, so the cycle keeps going. Example: started at
     * t=0, checks run at 10 s, 20 s, 30 s and so on until onDestroy removes the pending work.
     */
    private void initTimerTask() {
        try {
            clockRunnable = new ClockRunnable();
            timeHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        if (msg.what == 1) {
                            // Re-posting before the status check keeps the loop alive even if the
                            // check throws.
                            timeHandler.postDelayed(clockRunnable, 10 * 1000);
                            if (!bleManager.getClassicBlueToothConnectStatus()) {
                                // This runs on every tick that finds no connection, not just the
                                // first; only onDestroy ends the loop.
                                startMainActivity();
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Returning true marks every message as handled, including ones other than 1.
                    return true;
                }
            });
            timeHandler.postDelayed(clockRunnable, 10 * 1000);
        } catch (Exception e) {
        }
    }


    /**
     * Sends each tick through the Handler callback as message 1 instead of doing the check itself.
     * It reads timeHandler, which onDestroy nulls only after removing every pending run of this
     * object.
     */
    class ClockRunnable implements Runnable {
        @Override
        public void run() {
            Message msg = timeHandler.obtainMessage(1);
            msg.sendToTarget();
        }
    }


    /**
     * Tells the device which app instance is sending. The identifier is read from preferences and,
     * if none is stored yet, a random UUID is created and saved, so later launches send the same
     * value. The payload is a JSON object such as
     * {"key":"sender_unicode_set","value":"<36-character UUID>"} encoded as UTF-8 bytes. Any
     * exception is caught and ignored.
     */
    private void sendUserID2BLEDevice() {
        try {
            String uuid = DataSaveUtil.getAppUUID(mContext);
            if (uuid.equals("")) {
                uuid = String.valueOf(UUID.randomUUID());
                DataSaveUtil.setAppUUID(uuid, mContext);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", "sender_unicode_set");
            jsonObject.put("value", uuid);
            byte[] req_data = jsonObject.toJSONString().getBytes(StandardCharsets.UTF_8);
            bleManager.sendData(req_data);
        } catch (Exception e) {
        }
    }


    /**
     * 初始化布局
     */
    private void initLayout() {
        ImageButton ib_back = findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();//返回
            }
        });
        tv_sub_title = findViewById(R.id.tv_sub_title);
        // The subtitle and current_device are set only if the manager already holds a device;
        // otherwise the layout's default text stays.
        if (bleManager.current_device != null) {
            current_device = bleManager.current_device;
            tv_sub_title.setText(getString(R.string.connected_devices, bleManager.current_device.getName()));
        }

        View basic_div = findViewById(R.id.basic_div);
        View theme_div = findViewById(R.id.theme_div);
        View font_div = findViewById(R.id.font_div);
        View clock_div = findViewById(R.id.clock_div);
        View album_div = findViewById(R.id.album_div);
        View time_div = findViewById(R.id.time_div);
        View alarm_clock_div = findViewById(R.id.alarm_clock_div);

        // All seven tiles share one handler, which picks the target activity by view id.
        basic_div.setOnClickListener(this::gotoWebActivity);
        theme_div.setOnClickListener(this::gotoWebActivity);
        font_div.setOnClickListener(this::gotoWebActivity);
        clock_div.setOnClickListener(this::gotoWebActivity);
        album_div.setOnClickListener(this::gotoWebActivity);
        time_div.setOnClickListener(this::gotoWebActivity);
        alarm_clock_div.setOnClickListener(this::gotoWebActivity);

        View agreement_title = findViewById(R.id.agreement_title);
        agreement_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connects over GATT to the device captured when the layout was built.
                bleManager.connectDeviceByBluetoothGatt(current_device);
            }
        });
    }


    /**
     * Maps the clicked tile's id to a fully qualified activity class name inside this app's
     * package and starts it; launch errors are caught and printed. A new tile needs both a
     * listener in initLayout and a branch here.
     */
    private void gotoWebActivity(View view) {
        try {
            Intent intent = new Intent();
            ComponentName c_name = null;
            if (view.getId() == R.id.basic_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.basic.BasicWebControlPanelActivity");
            } else if (view.getId() == R.id.theme_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.bg.BgWebControlPanelActivity");
            } else if (view.getId() == R.id.font_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.font.FontWebControlPanelActivity");
            } else if (view.getId() == R.id.clock_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.clock.ClockWebControlPanelActivity");
            } else if (view.getId() == R.id.album_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.album.AlbumWebControlPanelActivity");
            } else if (view.getId() == R.id.time_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.time.TimeSettingWebControlPaneActivity");
            } else if (view.getId() == R.id.alarm_clock_div) {
                c_name = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.web.alarm.AlarmClockWebControlPaneActivity");
            }
            intent.setComponent(c_name);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDevicePairActivity() {
        Intent intent = new Intent();
        ComponentName c_name = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.pair.DevicePairActivity");
        intent.setComponent(c_name);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timeHandler != null) {
                // Passing null removes every pending runnable and message, which ends the 10 s
                // loop.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler = null;
                clockRunnable = null;
            }
            if (mHandler != null) {
                // Also cancels the 500 ms identifier send if it has not run yet.
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply finish this activity; it opens the pairing activity, as a lost
        // connection does.
        startMainActivity();
    }

    /**
     * Opens DevicePairActivity. With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the
     * task, the activities above it, this one included, are finished, and their onDestroy stops
     * the timers.
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        ComponentName c_name = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.pair.DevicePairActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(c_name);
        startActivity(intent);
    }
}
