/*
 * Shows the connection notice layout, with a back button that only finishes the page.
 */
package com.mimeren.speaker.assistant.pages.mw.notice;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.mimeren.speaker.assistant.R;

/**
 * 使用须知页面：告诉用户如何连接音响
 */
public class NoticeDescActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_desc);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title);
        // getString fills the notice_title format with the dev_name string, so the title follows
        // whatever device name the resources hold.
        tv_title.setText(getString(R.string.notice_title, getString(R.string.dev_name)));
    }
}
