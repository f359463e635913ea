/*
 * Shows the font list page from the app's assets in the shared Bluetooth WebView container and
 * sets the screen title to match.
 */
package com.mimeren.speaker.assistant.pages.pub.web.font;

import android.os.Bundle;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.pub.web.base.WebBaseControlActivity;

public class FontWebControlPanelActivity extends WebBaseControlActivity {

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
