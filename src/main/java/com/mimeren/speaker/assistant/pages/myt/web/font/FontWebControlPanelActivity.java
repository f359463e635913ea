/*
 * Shows the font list HTML page from the app's assets in the inherited web view, and puts a fixed
 * heading in the inherited title view.
 */
package com.mimeren.speaker.assistant.pages.myt.web.font;

import android.os.Bundle;

import com.mimeren.speaker.assistant.pages.myt.web.base.WebBaseControlActivity;

public class FontWebControlPanelActivity extends WebBaseControlActivity {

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
        tv_title.setText("字体选择");
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/font_list/font_list.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
