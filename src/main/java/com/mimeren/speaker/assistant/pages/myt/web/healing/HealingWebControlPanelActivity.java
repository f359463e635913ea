/*
 * Shows the white noise list HTML page from the app's assets in the web view inherited from
 * WebBaseControlActivity, and writes a fixed heading into the inherited title view.
 */
package com.mimeren.speaker.assistant.pages.myt.web.healing;

import android.os.Bundle;

import com.mimeren.speaker.assistant.pages.myt.web.base.WebBaseControlActivity;

public class HealingWebControlPanelActivity extends WebBaseControlActivity {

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
        tv_title.setText("白噪音");
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/white_noise_list/white_noise_list.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
