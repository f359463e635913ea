/*
 * Hosts a local web control page in a WebView and relays its commands to a Bluetooth speaker. Page
 * script calls the Android bridge with a JSON array of events. Each event is replayed on the UI
 * thread 100 ms apart, then either answered locally or sent as UTF-8 bytes through the BLE
 * manager. Device replies arrive as EventBus events and are handed to the page's
 * myVueExposedMethod. A 10-second check sends the user to the pairing screen once the connection
 * is gone.
 */
package com.mimeren.speaker.assistant.pages.bbs.web.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceBackEvent;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBaseControlActivity extends Activity {
    private static final String TAG = "WebBaseControlActivity";
    /**
     * Assigned in onCreate and read later by callbacks for the toast and UUID storage.
     */
    public Context mContext;
    /**
     * Obtained from BLEManager.getInstance; used for connection status, the current device address
     * and sending bytes.
     */
    public BLEManager bleManager;
    /**
     * Public so subclasses can load their page into it after super.onCreate returns.
     */
    public WebView mWebView;
    protected TextView tv_title;
    /**
     * Built in onCreate, so it runs on the main thread's looper; cleared in onDestroy.
     */
    private Handler timeHandler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so events stop reaching a finished activity.
        EventBus.getDefault().register(this);
        bleManager = BLEManager.getInstance(getApplicationContext());
        // Must come before initLayout and findViewById, which look up views in this layout.
        setContentView(R.layout.activity_pub_device_control_web_container);
        initLayout();
        mWebView = findViewById(R.id.rv_control_panel);
        initWebView();
        webViewClientSetting();
        mContext = this;
        initTimerTask();



    }


    /**
     * Each tick of the runnable sends message 1. Its handler reschedules the runnable before
     * testing the connection, so the loop keeps going even when the check fails or throws.
     */
    private void initTimerTask() {
        try {
            clockRunnable = new ClockRunnable();
            timeHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        switch (msg.what) {
                            case 1:
                                timeHandler.postDelayed(clockRunnable, 10000L);
                                // 循环检测蓝牙是否断开
                                if (!bleManager.getClassicBlueToothConnectStatus()) {
                                    // The loop is not stopped here; only onDestroy removes it.
                                    startMainActivity();
                                }
                                break;
                        }
                    } catch (Exception e) {

                    }
                    return true;
                }
            });
            timeHandler.postDelayed(clockRunnable, 10000L);
        } catch (Exception e) {

        }
    }

    private ClockRunnable clockRunnable;

    /**
     * Only turns each tick into a message, so the connection check runs in the handler callback.
     */
    class ClockRunnable implements Runnable {
        @Override
        public void run() {
            Message message = timeHandler.obtainMessage();
            message.what = 1;
            message.sendToTarget();
        }
    }

    private void initLayout() {
        ImageButton ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * POSTING delivers on the poster's thread, so the script call is posted to the WebView's
     * thread, 100 ms later.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceBackEvent(BLEDeviceBackEvent bleDeviceBackEvent) {
        try {
            String json = bleDeviceBackEvent.param;
            Log.e(TAG, "returnDataToBluetoothDevice: " + json);
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String script = "myVueExposedMethod(" + toScriptArgument(json) + ")";
                    mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("WebViewJS", "Result from JavaScript: " + value);
                        }
                    });
                }
            }, 100);
        } catch (Exception e) {

        }
    }

    /**
     * Re-serializes valid JSON so it becomes a JS literal, so '{"key":"a"}' passes as an object.
     * Text that fails to parse is encoded as a quoted string instead.
     */
    private static String toScriptArgument(String json) {
        try {
            return JSON.toJSONString(JSON.parse(json));
        } catch (JSONException e) {
            return JSON.toJSONString(json);
        }
    }

    /**
     * Calls evaluateJavascript directly, so it must be called on the UI thread. Here it runs from
     * sendData2DeviceByBLE, which is posted to the WebView.
     */
    protected void returnDataToBluetoothDevice(String json) {
        String script = "myVueExposedMethod(" + toScriptArgument(json) + ")";
        mWebView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("WebViewJS", "Result from JavaScript: " + value);
            }
        });
    }

    /**
     * Page script calls this on a WebView background thread. Null does nothing. A three-event
     * array runs its events at 100, 200 and 300 ms, in order, on the UI thread, which spaces out
     * the device writes.
     */
    @JavascriptInterface
    public void sendDataToBluetoothDevice(String param) {
        if (param != null) {
            JSONArray jsonArrayEvents = JSON.parseArray(param);
            for (int i = 0; i < jsonArrayEvents.size(); i++) {
                final String event = jsonArrayEvents.get(i).toString();
                final JSONObject currentEventObj = (JSONObject) jsonArrayEvents.get(i);
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendData2DeviceByBLE(event);
                    }
                }, (i + 1) * 100L); // 每个任务间隔 100 毫秒
            }
        }
    }

    /**
     * If disconnected, the event is dropped and the user is sent to pairing. Two request types are
     * answered locally; all other events go to the device unchanged.
     */
    private void sendData2DeviceByBLE(String event) {
        if (bleManager.getClassicBlueToothConnectStatus()) {
            // A substring match, so any event whose text contains this word takes this branch.
            if (event.contains("device_mac_get")) {
                JSONObject jo = new JSONObject();
                jo.put("key", "device_mac_return");
                jo.put("value", bleManager.current_device.getAddress());
                returnDataToBluetoothDevice(jo.toJSONString());
            } else if (event.contains("sender_unicode_get")) {
                String uuid = DataSaveUtil.getAppUUID(mContext);
                // The first request creates a random UUID and stores it. Later requests return the
                // stored one, so the value stays the same across sessions.
                if (uuid.equals("")) {
                    uuid = String.valueOf(UUID.randomUUID());
                    DataSaveUtil.setAppUUID(uuid, mContext);
                }

                JSONObject jo = new JSONObject();
                jo.put("key", "sender_unicode_return");
                jo.put("value", uuid);
                returnDataToBluetoothDevice(jo.toJSONString());
            } else {
                Log.e(TAG, "sendData2DeviceByBLE: event = " + event);
                bleManager.sendData(event.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * Reached from the 10-second check and from a send while disconnected. A failed disconnect is
     * ignored so the user still sees the toast and the pairing screen.
     */
    private void startMainActivity() {
        try {
            bleManager.bluetoothGatt.disconnect();
        } catch (Exception e) {

        }
        Toast.makeText(mContext, "检测到当前蓝牙已断开，请重新连接设备", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.bbs.pair.DevicePairActivity");
        // CLEAR_TOP finishes activities above the pairing screen when it is already in the task,
        // this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(comp);
        startActivity(intent);
    }

    private void initWebView() {
        // 清理缓存
        mWebView.clearCache(true);
        // 启用javascript
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        // 启用双指缩放
        webSettings.setSupportZoom(true);
        // 置位视窗，缩放至屏幕大小
        webSettings.setUseWideViewPort(true);
        // 显示放大缩小控制
        webSettings.setDisplayZoomControls(true);
        // 设置默认字体大小
        webSettings.setDefaultFontSize(12);
        // 使用localStorage 则必须打开
        webSettings.setDomStorageEnabled(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes only the @JavascriptInterface method to page script, as the global object
        // Android.
        mWebView.addJavascriptInterface(this, "Android");

    }

    /**
     * 自定义webViewClient
     */
    private void webViewClientSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another site is not loaded here, where its script would reach the
                // speaker through the Android bridge.
                Uri page = Uri.parse(String.valueOf(view.getUrl()));
                Uri target = Uri.parse(url);
                if (!TextUtils.equals(page.getScheme(), target.getScheme()) || !TextUtils.equals(page.getAuthority(), target.getAuthority())) {
                    return true;
                }
                // Below Android O the same-origin link is loaded by hand. From O on, returning
                // false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // 页面加载失败的时候
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Routes page console output to logcat.
                Log.d("WebView", "message: " + message + ", line: " + lineNumber + ", source: " + sourceID);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            if (timeHandler != null) {
                // A null token removes every pending runnable and message, which ends the
                // 10-second loop.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler = null;
                clockRunnable = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first, and only closes the activity when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
