/*
 * Base screen that shows a web page as a control panel and bridges it to a Bluetooth device.
 * Commands the page sends through the JavaScript object named Android are split and forwarded one
 * by one to the device through BLEManager. Data arriving from the device as EventBus events is
 * passed to the page's myVueExposedMethod function. Several checks tie the screen to a live
 * connection: onResume, a 10-second timer, each command send and an ACL broadcast receiver. Each
 * of them calls startMainActivity when the link is gone. Subclasses call super.onCreate first,
 * which builds the layout and WebView, and then load their own page.
 */
package com.mimeren.speaker.assistant.pages.myt.web.base;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.mimeren.speaker.assistant.util.ble.BLEClassicReceiverCallBack;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BluetoothReceiver;
import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceBackEvent;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * webView作为控制面板的基类
 */
public class WebBaseControlActivity extends Activity {
    /**
     * Set near the end of onCreate. It is used for the disconnect toast and for reading and
     * storing the app UUID.
     */
    public  Context mContext;
    /**
     * Shared connection manager; its connection status decides whether this screen stays open.
     */
    public BLEManager bleManager;
    public WebView mWebView;
    /**
     * Title view, filled in by subclasses after super.onCreate.
     */
    protected TextView tv_title;

    /**
     * Created in onCreate on the main thread, so both the check loop and startMainActivity run
     * there.
     */
    private Handler timeHandler;
    private ClockRunnable clockRunnable;
    /**
     * Created in onStart only while null and unregistered in onDestroy.
     */
    protected BluetoothReceiver bluetoothReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so device events can reach getBLEDeviceBackEvent; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        bleManager = BLEManager.getInstance(this.getApplicationContext());
        setContentView(R.layout.activity_myt_device_control_web_container);
        // Must follow setContentView, because it looks up views in that layout.
        this.initLayout();
        mWebView =  findViewById(R.id.rv_control_panel);
        this.initWebView();
        this.webViewClientSetting();
        mContext=this;
        // The first timer check runs 10 seconds later, so mContext is already set when its toast
        // needs it.
        this.initTimerTask();
    }


    /**
     * 初始化定时器-定时检查蓝牙的连接状态
     */
    private void initTimerTask(){
        try {
            clockRunnable = new ClockRunnable();
            timeHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        // ClockRunnable sends message 1. This handler reposts the runnable 10
                        // seconds ahead and then checks the link, so a check runs every 10 seconds
                        // until onDestroy clears the handler. The repost comes before the check,
                        // so an exception swallowed below does not stop the loop.
                        if (msg.what == 1) {//每隔10秒检测一次蓝牙连接情况
                            timeHandler.postDelayed(clockRunnable, 10000);
                            if (!bleManager.getClassicBlueToothConnectStatus()) {//断开了返回到首页
                                startMainActivity();
                            }
                        }

                    } catch (Exception e) {
                    }
                    return true;
                }
            });
            // The first check fires 10 seconds after onCreate.
            timeHandler.postDelayed(clockRunnable, 10000);
        }catch (Exception e){

        }

    }

    /**
     * 初始化view
     */
    private void initLayout(){
        ImageButton ib_back=findViewById(R.id.ib_back);
        tv_title=findViewById(R.id.tv_title);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes the button step back in web history first.
                onBackPressed();
            }
        });
    }


    /**
     * 从蓝牙接受到的数据-准备返回数据给页面
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBLEDeviceBackEvent(BLEDeviceBackEvent event) {
        // POSTING delivers on the poster's thread, so the script is posted to the WebView, which
        // runs it on the UI thread after 100 ms. Example: param {"key":"vol"} gives
        // myVueExposedMethod({"key":"vol"}), and plain text hello gives
        // myVueExposedMethod("hello").
        try {
            final String json = toJsonLiteral(event.param);
            //js通过myVueExposedMethod方法接受这个参数json
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String s = "myVueExposedMethod(" + json + ")";
                    mWebView.evaluateJavascript(s, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("WebViewJS", "Result from JavaScript: " + value);
                        }
                    });
                }
            }, 100);
        } catch (Exception ignored) {
        }
    }


    /**
     * 将json文本解析后重新序列化为标准的json字面量
     * @param json
     * @return
     */
    private static String toJsonLiteral(String json) {
        try {
            // Parsing and reserializing yields JSON text. Input that fastjson rejects with
            // JSONException is serialized as a quoted JSON string instead, so the call built from
            // it stays valid script.
            return JSON.toJSONString(JSON.parse(json));
        } catch (JSONException e) {
            return JSON.toJSONString(json);
        }
    }


    /**
     * 将json数据返回给蓝牙设备H5页面
     * @param jsonStr
     */
    protected void returnDataToBluetoothDevice(String jsonStr){
        // jsonStr is inserted unquoted, so it must already be JSON text; the callers pass fastjson
        // output. Calls here come from runnables posted to the WebView, so they run on the UI
        // thread.
        String s = "myVueExposedMethod(" + jsonStr + ")";
        mWebView.evaluateJavascript(s, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("WebViewJS", "Result from JavaScript: " + value);
            }
        });
    }


    /**
     * 通过web发送过来的数据，组装后通过蓝牙发送
     */
    @JavascriptInterface
    public void sendDataToBluetoothDevice(String cmd) {
        if (cmd != null) {
            // The page must send a JSON array whose elements are objects, since each element is
            // cast to JSONObject. This method runs on a WebView background thread, hence the posts
            // below.
            JSONArray cmdJsonArray = JSON.parseArray(cmd);
            for (int i = 0; i < cmdJsonArray.size(); i++) {
                // Each element is forwarded as its own JSON text.
                final String json = cmdJsonArray.get(i).toString();
                final JSONObject obj = (JSONObject) cmdJsonArray.get(i);
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (obj.get("value") != null && !Objects.equals(obj.get("value"), "")) {
                            sendData2DeviceByBLE(json, true);
                        }else{
                            sendData2DeviceByBLE(json, false);
                        }
                    }

                }, (i + 1) * 100L);
            }
        }
    }


    /**
     * 将数据通过蓝牙发送给设备
     * @param cmd
     * @param hasValue
     */
    private void sendData2DeviceByBLE(String cmd , boolean hasValue){
        // The link is rechecked for every command; if it has dropped, the user is sent to the home
        // screen instead.
        if(bleManager.getClassicBlueToothConnectStatus()){
            // Matching is a substring search over the whole element text, so the key may appear in
            // any field. This request is answered locally with the connected device's address
            // under device_mac_return.
            if(cmd.contains("device_mac_get")){
                JSONObject returnJson=new JSONObject();
                returnJson.put("key","device_mac_return");
                returnJson.put("value", bleManager.current_device.getAddress());
                this.returnDataToBluetoothDevice(returnJson.toJSONString());
            } else if (cmd.contains("sender_unicode_get")) {
                //返回唯一标志给H5页面
                String unicode = DataSaveUtil.getAppUUID(mContext);
                // The identifier is generated once and then stored, so later requests return the
                // same UUID.
                if (unicode.equals("")) {
                    unicode = String.valueOf(UUID.randomUUID());
                    DataSaveUtil.setAppUUID(unicode,mContext);
                }
                JSONObject returnJson=new JSONObject();
                returnJson.put("key","sender_unicode_return");
                returnJson.put("value",unicode);
                this.returnDataToBluetoothDevice(returnJson.toJSONString());
            } else{//其他先通过蓝牙下发
                // Any other command goes to the device as the UTF-8 bytes of its JSON text.
                bleManager.sendData(cmd.getBytes(StandardCharsets.UTF_8));
            }

        }else{
            this.startMainActivity();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Catches a disconnect that happened while the screen was not visible.
        this.testBLEStatus();
    }



    /**
     * 在生命周期中再次检查蓝牙的连接状态
     */
    private void testBLEStatus(){
        try {
            if (!bleManager.getClassicBlueToothConnectStatus()) {
                this.startMainActivity();
            }
        }catch (Exception ex){
            ex.printStackTrace();

        }
    }


    /**
     * H5页面断开或者软件状态不对启动->app首页
     */
    private void startMainActivity() {
        try {
            // Exceptions are ignored, for example when there is no GATT connection.
            bleManager.bluetoothGatt.disconnect();
        } catch (Exception ignored) {

        }
        try {
            //设备连接不上 ，先提示 再切换到首页
            Toast.makeText(this.mContext, "检测到当前蓝牙已断开，请重新连接设备", Toast.LENGTH_LONG).show();
            ComponentName componentName = new ComponentName(getPackageName(), "com.mimeren.speaker.assistant.pages.mw.device.DeviceTypeActivity");
            Intent intent = new Intent();
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it, this one included, are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(componentName);
            startActivity(intent);

        } catch (Exception ignored) {

        }
    }


    /**
     * 配置webView的基本配置
     */
    private void initWebView() {
        // Together with LOAD_NO_CACHE below, this makes the page load from the network each time.
        mWebView.clearCache(true);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件
        webSetting.setGeolocationEnabled(true);
        webSetting.setSupportZoom(true);
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setDisplayZoomControls(true);//设置原生的缩放控件
        webSetting.setDefaultFontSize(12);//设置默认字体大小
        webSetting.setDomStorageEnabled(true);//开启localstorage

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes this activity's @JavascriptInterface methods to the page as window.Android, for
        // example Android.sendDataToBluetoothDevice(text).
        mWebView.addJavascriptInterface(this, "Android");

        mWebView.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * 配置 webView 的资源加载的监听-clients
     */
    private void webViewClientSetting(){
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
                // Below API 26 the link is loaded explicitly; from API 26 on, returning false lets
                // the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // 低版本在当前webView中加载跳转的链接
                    view.loadUrl(url);
                    return true;
                } else {
                    // 交给webView自行加载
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

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Logs page console output. A subclass that sets its own chrome client replaces
                // this.
                Log.d("WebView", "message: " + message + ", line: " + lineNumber + ", source: " + sourceID);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(bluetoothReceiver);//销毁蓝牙广播
            EventBus.getDefault().unregister(this);//销毁eventBus
            if (timeHandler != null) {//销毁定时器
                // Passing null removes every pending runnable and message on this handler, which
                // ends the check loop.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler = null;
                clockRunnable = null;
            }
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onBackPressed() {
        // Back walks the page history and leaves the screen only from the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 蓝牙操作相关-监听的连接广播动作：
     *  ACL_CONNECTED：已经连接
     *  ACL_DISCONNECTED：已经断开连接
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registered once and unregistered in onDestroy.
        if (bluetoothReceiver == null) this.onBLEClassicReg();
    }

    /**
     * 注册蓝牙的监听广播
     */
    private void onBLEClassicReg() {
        bluetoothReceiver = new BluetoothReceiver();
        bluetoothReceiver.setCallBack(new BLEClassicReceiverCallBack() {
            @Override
            public void onCallBack(String action, BluetoothDevice device) {
                // Only disconnects are acted on, although connects are received too. With no
                // current device, any disconnect leaves the screen. Otherwise only a disconnect
                // whose address matches the connected device does.
                if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {//被断开监听
                    if(null ==WebBaseControlActivity.this.bleManager.current_device){
                        WebBaseControlActivity.this.startMainActivity();
                    }
                    else if (WebBaseControlActivity.this.bleManager.current_device.getAddress().equals(device.getAddress())) {
                        //判断当前设备的mac地址与接受到断开广播的mac值相同判断当前设备已经断开
                        WebBaseControlActivity.this.startMainActivity();
                    }
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(bluetoothReceiver, filter);
    }


    /**
     * 定时检查蓝牙连接状态用的任务
     */
    class ClockRunnable implements Runnable {
        @Override
        public void run() {
            // Message 1 is the only code handleMessage acts on.
            timeHandler.obtainMessage(1).sendToTarget();
        }
    }


}
