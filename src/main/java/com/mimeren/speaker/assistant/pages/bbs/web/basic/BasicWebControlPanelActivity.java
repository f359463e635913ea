/*
 * Shows the basic control web page in the shared Bluetooth WebView container and sets its title.
 */
package com.mimeren.speaker.assistant.pages.bbs.web.basic;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.bbs.web.base.WebBaseControlActivity;

public class BasicWebControlPanelActivity extends WebBaseControlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once mWebView and tv_title exist.
        loadUrl();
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
