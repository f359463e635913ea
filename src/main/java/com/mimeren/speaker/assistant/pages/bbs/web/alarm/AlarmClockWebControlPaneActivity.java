/*
 * Hosts the bundled alarm-clock HTML page in the shared WebView screen and sets the alarm page
 * title.
 */
package com.mimeren.speaker.assistant.pages.bbs.web.alarm;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.bbs.web.base.WebBaseControlActivity;

public class AlarmClockWebControlPaneActivity extends WebBaseControlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl();
        loadUI();
    }

    /**
     * 加载页面的UI风格
     */
    private void loadUI () {
        tv_title.setText(getString(R.string.alarm_page_title));
    }

    /**
     * 加载对应的URL
     */
    private void loadUrl () {
        mWebView.loadUrl("file:///android_asset/alarm_clock/alarm_clock.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
