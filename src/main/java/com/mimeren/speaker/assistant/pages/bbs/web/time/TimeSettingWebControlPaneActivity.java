/*
 * Opens the bundled time-setting HTML page in the WebView inherited from the base activity, then
 * sets the inherited title view to the time page title; both steps run only after super.onCreate
 * returns.
 */
package com.mimeren.speaker.assistant.pages.bbs.web.time;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.bbs.web.base.WebBaseControlActivity;

public class TimeSettingWebControlPaneActivity extends WebBaseControlActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl();
        loadUI();
    }

    private void loadUI() {
        tv_title.setText(getString(R.string.time_page_title));
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/time_setting/time_setting.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
