/*
 * Shows the basic control HTML page bundled in the app's assets inside the web view inherited from
 * WebBaseControlActivity, and sets a fixed heading in the inherited title view.
 */
package com.mimeren.speaker.assistant.pages.myt.web.basic;

import android.os.Bundle;

import com.mimeren.speaker.assistant.pages.myt.web.base.WebBaseControlActivity;

public class BasicWebControlPanelActivity extends WebBaseControlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl();
        // Any failure while setting the heading is swallowed, so the page that is already loading
        // stays open.
        try {
            setTitle();
        } catch (Exception ignore) {
        }
    }

    private void setTitle() {
        tv_title.setText("基础控制");
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/basic_control/basic_control.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
