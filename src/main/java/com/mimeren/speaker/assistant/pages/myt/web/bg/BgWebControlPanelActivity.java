/*
 * Shows the background list HTML page from the app's assets in the inherited web view, and puts a
 * fixed heading in the inherited title view.
 */
package com.mimeren.speaker.assistant.pages.myt.web.bg;

import android.os.Bundle;

import com.mimeren.speaker.assistant.pages.myt.web.base.WebBaseControlActivity;

public class BgWebControlPanelActivity extends WebBaseControlActivity {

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
        tv_title.setText("主题背景");
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/background_list/background_list.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
