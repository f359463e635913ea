/*
 * Shows the agreement layout; its back button only calls finish(), so the user returns to whatever
 * page lies beneath it in the back stack.
 */
package com.mimeren.speaker.assistant.pages.agreement;

import android.app.Activity;
import android.os.Bundle;

import com.mimeren.speaker.assistant.R;

/**
 * 用户协议页面，由提示弹窗的链接和 pub 控制面板打开
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
    }
}
