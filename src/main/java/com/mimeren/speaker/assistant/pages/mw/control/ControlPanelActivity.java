/*
 * Device control screen that lists five control entries through ControlPanelAdapter and shows the
 * currently connected device name as its subtitle. On creation it pushes the app's persistent UUID
 * to the device as a small JSON message over BLEManager. It then starts a 10-second check that
 * returns to DeviceTypeActivity whenever the classic Bluetooth connection reports as down.
 * Pressing back also returns there instead of finishing, and onDestroy stops the repeating check.
 */
package com.mimeren.speaker.assistant.pages.mw.control;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.mw.control.adapter.ControlPanelAdapter;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ControlPanelActivity extends Activity {
    public Context mContext;
    public Handler mHandler;

    public BLEScanner bleScanner;
    public BLEManager bleManager;

    /**
     * Runnable half of the 10-second loop: it only sends a message, and the timeHandler callback
     * does the check and reposts it; both are cleared in onDestroy.
     */
    private ClockRunnable clockRunnable;

    public ConstraintLayout cl_device_item;
    public ConstraintLayout cl_device_notice;
    public RecyclerView rv_control_panel;
    public TextView tv_sub_title;

    public ControlPanelAdapter controlPanelAdapter;

    /**
     * Copied from bleManager.current_device during initLayout; stays null when no device was set,
     * which makes connectBluetoothDevice do nothing.
     */
    public BluetoothDevice current_device;

    private Handler timeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler();

        setContentView(R.layout.activity_device_control_main_page);

        bleScanner = BLEScanner.getInstance(getApplicationContext());
        bleManager = BLEManager.getInstance(getApplicationContext());

        initLayout();

        // Any failure while sending is swallowed here so that initTimerTask below still runs.
        try {
            sendUserID2BLEDevice();
        } catch (Exception ignore) {

        }

        initTimerTask();
    }

    // Every 10 seconds, return to the device list if the classic Bluetooth connection is lost
    private void initTimerTask() {
        try {
            clockRunnable = new ClockRunnable();
            // Created in onCreate on the main thread, so this callback and every reposted
            // clockRunnable run on the main looper.
            timeHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        if (msg.what == 1) {
                            // Reposting before the status check keeps the loop going at 10, 20, 30
                            // seconds and so on, even after startMainActivity is called; only
                            // onDestroy ends it.
                            timeHandler.postDelayed(clockRunnable, 10000);
                            // A false connection status sends the user back to the device type
                            // screen; an exception from the status call is ignored and the next
                            // check still happens.
                            if (!bleManager.getClassicBlueToothConnectStatus()) {
                                startMainActivity();
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    // Returning true marks every message as handled, including any whose what is
                    // not 1.
                    return true;
                }
            });

            // The first check happens 10 seconds after creation, not immediately.
            timeHandler.postDelayed(clockRunnable, 10000);
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds {"key":"sender_unicode_set","value":<uuid>} and sends it as UTF-8 bytes through
     * BLEManager.
     */
    private void sendUserID2BLEDevice() {
        try {
            // If getAppUUID returns null, the equals call below throws and the catch skips the
            // whole send.
            String uuid = DataSaveUtil.getAppUUID(mContext);
            // When no UUID is stored yet, a random one is generated and saved, so later launches
            // send the same value.
            if (uuid.equals("")) {
                uuid = String.valueOf(UUID.randomUUID());
                DataSaveUtil.setAppUUID(uuid, mContext);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", "sender_unicode_set");
            jsonObject.put("value", uuid);
            bleManager.sendData(jsonObject.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignore) {
        }
    }

    private void initLayout() {
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rv_control_panel = findViewById(R.id.rv_control_panel);
        tv_sub_title = findViewById(R.id.tv_sub_title);

        controlPanelAdapter = new ControlPanelAdapter(this);
        rv_control_panel.setAdapter(controlPanelAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_control_panel.setLayoutManager(layoutManager);

        // Spacing rule: the item at adapter position 0 gets a px8 top gap and every later item
        // gets px32, so the first card sits closer to the header.
        rv_control_panel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = (int) (parent.getChildAdapterPosition(view) == 0 ? getResources().getDimension(R.dimen.px8) : getResources().getDimension(R.dimen.px32));
            }
        });

        // Without a current device the subtitle keeps whatever text the layout gives it.
        if (bleManager.current_device != null) {
            current_device = bleManager.current_device;
            tv_sub_title.setText(getString(R.string.connected_devices, bleManager.current_device.getName()));
        }

        cl_device_notice = findViewById(R.id.cl_device_notice);
        cl_device_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent startActivityIntent = new Intent();
                    // The target is named by string, so the compiler cannot check it; a missing or
                    // unregistered activity throws, and that is silently ignored here.
                    ComponentName componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.mw.notice.NoticeDescActivity");
                    startActivityIntent.setComponent(componentName);
                    startActivity(startActivityIntent);
                } catch (Exception ignore) {
                }
            }
        });

        TextView tv_notice_title = findViewById(R.id.tv_notice_title);
        tv_notice_title.setText(getString(R.string.notice_title, getString(R.string.dev_name)));
    }

    /**
     * On a successful GATT connect this opens DevicePairActivity; on failure it shows a long
     * toast, and with no current_device it does nothing.
     */
    public void connectBluetoothDevice() {
        if (current_device != null) {
            if (bleManager.connectDeviceByBluetoothGatt(current_device)) {
                JSONObject connectArgs = new JSONObject();
                connectArgs.put("flag", "0");
                startDevicePairActivity();
            } else {
                Toast.makeText(this, "异常", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void startDevicePairActivity() {
        Intent startActivityIntent = new Intent();
        ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.mw.pair.DevicePairActivity");
        startActivityIntent.setComponent(componentName);
        startActivity(startActivityIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timeHandler != null) {
                // Passing null removes both any pending clockRunnable and any queued what=1
                // message, which stops the 10-second loop.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler = null;
                clockRunnable = null;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Back never finishes this activity directly; it always routes through startMainActivity.
     */
    @Override
    public void onBackPressed() {
        startMainActivity();
    }

    private void startMainActivity() {
        Intent startActivityIntent = new Intent();
        ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.mw.device.DeviceTypeActivity");
        // With FLAG_ACTIVITY_CLEAR_TOP, if DeviceTypeActivity is already in the task, the
        // activities above it, including this one, are finished, which triggers onDestroy and
        // stops the timer.
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityIntent.setComponent(componentName);
        startActivity(startActivityIntent);
    }

    class ClockRunnable implements Runnable {
        @Override
        public void run() {
            timeHandler.obtainMessage(1).sendToTarget();
        }
    }
}
