/*
 * Shows the basic control page from the app's assets in the shared Bluetooth WebView container and
 * sets the screen title to match.
 */
package com.mimeren.speaker.assistant.pages.pub.web.basic;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.pub.web.base.WebBaseControlActivity;

public class BasicWebControlPanelActivity extends WebBaseControlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because it creates and configures mWebView and
        // tv_title, which the two calls below use.
        super.onCreate(savedInstanceState);

        //加载页面
        loadUrl();
        //设置标题
        loadUI();
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/basic_control/basic_control.html");
    }

    private void loadUI() {
        tv_title.setText(getString(R.string.base_control_page_title));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
