/*
 * Hosts a local HTML control page in a WebView and relays JSON messages between that page and a
 * Bluetooth speaker. The page calls window.Android.sendDataToBluetoothDevice with a JSON array.
 * Each element is handled on the UI thread 100 ms apart: either the app answers it itself (MAC
 * address, app ID) or the element is written to the device as UTF-8 bytes. Replies from the device
 * arrive as EventBus events and are passed into the page's myVueExposedMethod. A 10-second timer
 * checks the classic Bluetooth connection and sends the user to the pairing screen when it is
 * lost. Subclasses call super.onCreate, then load their page and set tv_title.
 */
package com.mimeren.speaker.assistant.pages.pub.web.base;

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
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBaseControlActivity extends Activity {

    /**
     * Built in onCreate, so it runs on the main looper; onDestroy removes all its pending posts
     * and then nulls it.
     */
    private Handler timeHandler;                            //定时任务
    private ClockRunnable clockRunnable;

    /**
     * Found in initLayout; subclasses set its text only after super.onCreate returns.
     */
    protected TextView tv_title;
    public BLEManager bleManager;                           //BLE设备连接管理类
    public WebView mWebView;

    /**
     * Set to this in onCreate; used for the disconnect toast and for reading and saving the app
     * ID.
     */
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that call the bus would keep delivering
        // events to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        bleManager = BLEManager.getInstance(getApplicationContext());

        // The layout must be set before initLayout and the findViewById below, because they look
        // up views in it.
        setContentView(R.layout.activity_pub_device_control_web_container);
        initLayout();

        mWebView = findViewById(R.id.rv_control_panel);

        // 设置WebView属性，能够执行JavaScript脚本
        initWebView();
        // mWebView must already be assigned, since both setup methods dereference it; subclasses
        // load their URL only after this method returns, so the page always starts with these
        // settings.
        webViewClientSetting();

        mContext = this;

        //加入定时检测时间，判定蓝牙是否还在连接中
        initTimerTask();
    }

    /**
     * Starts a self-repeating check: ClockRunnable sends message 1, and the callback posts
     * ClockRunnable again 10 s later before it tests the connection. A check therefore runs about
     * every 10 s until onDestroy removes the callbacks.
     */
    private void initTimerTask() {
        try {
            clockRunnable = new ClockRunnable();
            timeHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    try {
                        if (message.what == 1) {
                            // Re-posting before the status test keeps the cycle alive even if the
                            // test throws; for example, checks run at about 10 s, 20 s and 30 s
                            // after onCreate.
                            timeHandler.postDelayed(clockRunnable, 10 * 1000);

                            if (!bleManager.getClassicBlueToothConnectStatus()) {
                                startMainActivity();
                            }
                        }
                    } catch (Exception e) {

                    }
                    return true;
                }
            });
            // The first check waits 10 s, so a connection lost right after the page opens is only
            // noticed then.
            timeHandler.postDelayed(clockRunnable, 10 * 1000);
        } catch (Exception e) {
        }
    }

    private void initLayout() {
        ImageButton ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);

        // The toolbar button shares onBackPressed, so it steps back through the WebView history
        // before it closes the activity.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * POSTING runs this on whichever thread posted the event, so the script is handed to
     * mWebView.postDelayed, which runs it on the UI thread where evaluateJavascript must be
     * called.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceBackEvent(BLEDeviceBackEvent event) {
        try {
            String json = event.param;
            // 构建要调用的JavaScript方法的脚本
            String script = "myVueExposedMethod(" + toScriptArgument(json) + ")";
            // 在WebView初始化完成后调用
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page's return value is only logged; nothing is sent back to the device.
                    mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // 处理JavaScript方法的返回值
                            Log.d("WebViewJS", "Result from JavaScript: " + value);
                        }
                    });
                }
            }, 100);
        } catch (Exception e) {

        }
    }

    /**
     * Parsing and re-serializing makes the argument a JSON literal, so the page receives an
     * object, not raw script text. Text that fails to parse is passed as a quoted string.
     */
    private static String toScriptArgument(String json) {
        try {
            return JSON.toJSONString(JSON.parse(json));
        } catch (JSONException e) {
            return JSON.toJSONString(json);
        }
    }

    /**
     * Pushes a JSON message into the page with no thread hop, so callers must already be on the UI
     * thread; the only caller here, sendData2DeviceByBLE, runs inside a mWebView.postDelayed task.
     */
    protected void returnDataToBluetoothDevice(String param) {
        // 构建要调用的JavaScript方法的脚本
        String script = "myVueExposedMethod(" + toScriptArgument(param) + ")";

        mWebView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 处理JavaScript方法的返回值
                Log.d("WebViewJS", "Result from JavaScript: " + value);
            }
        });
    }

    //发送数据到蓝牙设备
    @JavascriptInterface
    public void sendDataToBluetoothDevice(String json) {
        // Page script calls this as window.Android.sendDataToBluetoothDevice, on a WebView
        // background thread; a null argument does nothing.
        if (json != null) {
            // The argument must be a JSON array whose elements are objects, because each element
            // is cast to JSONObject below.
            JSONArray json_array = JSON.parseArray(json);

            for (int i = 0; i < json_array.size(); i++) {
                String ble_param = json_array.get(i).toString();
                JSONObject jsonObject = (JSONObject) json_array.get(i);

                //逐条延时发送指令，避免发送过快
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is true only when the element's value field is present and not
                        // an empty string; for example {"key":"vol","value":"5"} gives true and
                        // {"key":"vol"} gives false.
                        if (jsonObject.get("value") != null && !Objects.equals(jsonObject.get("value"), "")) {
                            sendData2DeviceByBLE(ble_param, true);
                        } else {
                            sendData2DeviceByBLE(ble_param, false);
                        }
                    }
                }, (i + 1) * 100);
            }
        }
    }

    /**
     * Checks the connection first; when the link is down, the user is sent to the pairing screen
     * and nothing is sent.
     */
    private void sendData2DeviceByBLE(String ble_command, boolean is_push) {
        if (bleManager.getClassicBlueToothConnectStatus()) {
            // This is a substring test over the whole serialized element, so the marker text
            // anywhere in it, in the key or the value, selects this branch.
            if (ble_command.contains("device_mac_get")) {
                JSONObject json = new JSONObject();
                json.put("key", "device_mac_return");
                json.put("value", bleManager.current_device.getAddress());
                // Answers the page directly with the connected device's address, with no Bluetooth
                // traffic.
                returnDataToBluetoothDevice(json.toJSONString());
            } else if (ble_command.contains("sender_unicode_get")) {
                String app_uuid = DataSaveUtil.getAppUUID(mContext);
                // The app ID is generated once, saved, and returned unchanged on later requests.
                if (app_uuid.equals("")) {
                    app_uuid = String.valueOf(UUID.randomUUID());
                    DataSaveUtil.setAppUUID(app_uuid, mContext);
                }
                JSONObject json = new JSONObject();
                json.put("key", "sender_unicode_return");
                json.put("value", app_uuid);
                returnDataToBluetoothDevice(json.toJSONString());
            } else {
                // Every other element goes to the device as the UTF-8 bytes of its own JSON text.
                bleManager.sendData(ble_command.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            //蓝牙已断开，跳转重新连接
            startMainActivity();
        }
    }

    //蓝牙断开后跳转到配对页面重新连接
    private void startMainActivity() {
        // Shared by the timer and by sendData2DeviceByBLE. An error while disconnecting the GATT
        // link is ignored, so the toast and the navigation still happen.
        try {
            bleManager.bluetoothGatt.disconnect();
        } catch (Exception e) {

        }
        Toast.makeText(mContext, "检测到当前蓝牙已断开，请重新连接设备", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        // The target is named by a class-name string, so this class needs no compile-time
        // reference to the pairing activity.
        ComponentName componentName = new ComponentName(this.getPackageName(),
                "com.mimeren.speaker.assistant.pages.pub.pair.DevicePairActivity");
        // If a pairing activity is already in the task, CLEAR_TOP finishes every activity above
        // it, including this one, so the user lands back on pairing.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * Runs before any page loads; clearCache together with LOAD_NO_CACHE makes each open read the
     * page files fresh.
     */
    private void initWebView() {
        mWebView.clearCache(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);//设置字体
        webSettings.setDomStorageEnabled(true);//本地存储
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // Android; only sendDataToBluetoothDevice carries that annotation here.
        mWebView.addJavascriptInterface(this, "Android");
    }


    private void webViewClientSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            // api26以下在当前WebView内加载链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another site is not loaded here, where its script would reach the
                // speaker through the Android bridge.
                Uri page = Uri.parse(String.valueOf(view.getUrl()));
                Uri target = Uri.parse(url);
                if (!TextUtils.equals(page.getScheme(), target.getScheme()) || !TextUtils.equals(page.getAuthority(), target.getAuthority())) {
                    return true;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // Returning false lets the WebView load the same-origin link itself.
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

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

        // Forwards page console output to Logcat under the tag WebView, so page script errors show
        // up there.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int line, String sourceID) {
                Log.d("WebView", "message: " + message + ", line: " + line + ", source: " + sourceID);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this); //反注册EventBus
            if (timeHandler != null) {
                // Passing null removes every pending ClockRunnable post and message 1, which ends
                // the 10-second cycle.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler = null;
                clockRunnable = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // 如果WebView可以回退，则回退上一个页面
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // 否则调用父类的方法，执行默认的返回操作（关闭Activity）
            super.onBackPressed();
        }
    }

    /**
     * Each run sends message 1 to timeHandler, whose callback posts this runnable again. This
     * relies on timeHandler still being set, which holds because onDestroy removes pending posts
     * before it nulls the handler.
     */
    class ClockRunnable implements Runnable {
        @Override
        public void run() {
            timeHandler.obtainMessage(1).sendToTarget();
        }
    }
}
