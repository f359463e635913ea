/*
 * After the inherited onCreate runs, loads the time_setting.html page bundled in the app's assets
 * into the inherited mWebView and sets the inherited tv_title to a string resource; onDestroy only
 * defers to the base class.
 */
package com.mimeren.speaker.assistant.pages.pub.web.time;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.pub.web.base.WebBaseControlActivity;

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
