/*
 * Shows the font list web page in the shared Bluetooth WebView container and sets its title.
 */
package com.mimeren.speaker.assistant.pages.bbs.web.font;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.bbs.web.base.WebBaseControlActivity;

public class FontWebControlPanelActivity extends WebBaseControlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once mWebView and tv_title exist.
        loadUrl();
        loadUI();
    }

    private void loadUI() {
        tv_title.setText(getString(R.string.font_page_title));
    }

    private void loadUrl() {
        mWebView.loadUrl("file:///android_asset/font_list/font_list.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
