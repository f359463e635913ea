/*
 * Builds the myt control panel: a vertical list of entries from ControlPanelAdapter and a subtitle
 * naming the current device. After the layout exists, onCreate sends this install's stored or
 * newly created ID to the speaker as a JSON key/value message through the shared BLEManager. It
 * then starts a 10-second polling loop on the main looper. Both the loop and the back button route
 * to the myt DeviceTypeActivity, named by its class string, with CLEAR_TOP. onDestroy stops the
 * loop.
 */
package com.mimeren.speaker.assistant.pages.myt.control;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.myt.control.adapter.ControlPanelAdapter;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * myt 控制面板：列出控制页面，把用户ID发给音响，并每 10 秒检测一次经典蓝牙连接
 */
public class ControlPanelActivity extends Activity {
    public Context mContext;
    public BLEManager bleManager;
    public RecyclerView rv_control_panel;
    public TextView tv_sub_title;
    private Handler timeHandler;
    private ClockRunnable clockRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_myt_device_control_main_page);
        bleManager = BLEManager.getInstance(getApplicationContext());
        initLayout();
        sendUserID2BLEDevice();
        initTimerTask();
    }

    // 每 10 秒检测一次经典蓝牙，断开则返回设备类型页面
    private void initTimerTask() {
        clockRunnable = new ClockRunnable();
        // The loop alternates two steps: ClockRunnable sends message 1, and this callback
        // schedules the runnable again 10 s later before checking the classic link. The check
        // therefore repeats every 10 s until onDestroy clears the handler.
        timeHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    timeHandler.postDelayed(clockRunnable, 10000);
                    if (!bleManager.getClassicBlueToothConnectStatus()) {
                        startMainActivity();
                    }
                }
                return true;
            }
        });
        timeHandler.postDelayed(clockRunnable, 10000);
    }

    private void sendUserID2BLEDevice() {
        try {
            String uuid = DataSaveUtil.getAppUUID(mContext);
            // An empty stored ID means none has been saved yet; the new random UUID is saved so
            // later opens send the same value, as {"key":"sender_unicode_set","value":"<uuid>"} in
            // UTF-8.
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
        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        rv_control_panel = findViewById(R.id.rv_control_panel);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        rv_control_panel.setAdapter(new ControlPanelAdapter(this));
        rv_control_panel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_control_panel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets the smaller px8 top gap and every later row gets px32;
                // getDimension returns pixels as a float, which the cast truncates.
                outRect.top = (int) (parent.getChildAdapterPosition(view) == 0 ? getResources().getDimension(R.dimen.px8) : getResources().getDimension(R.dimen.px32));
            }
        });
        // Without a current device, the subtitle keeps its layout text.
        if (bleManager.current_device != null) {
            tv_sub_title.setText(getString(R.string.connected_devices, bleManager.current_device.getName()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes both the pending ClockRunnable and any queued message 1. This ends
        // the loop, so no connection check or page start happens after the page is gone.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        startMainActivity();
    }

    private void startMainActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.myt.device.DeviceTypeActivity"));
        startActivity(intent);
    }

    class ClockRunnable implements Runnable {
        @Override
        public void run() {
            timeHandler.obtainMessage(1).sendToTarget();
        }
    }
}
