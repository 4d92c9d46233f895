/*
 * Shows activity_service_message under a fixed title; tapping the back area finishes the screen.
 */
package com.norvavex.job.Activity.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvavex.job.Base.BaseAC;
import com.norvavex.job.R;

/**
 * The user agreement that login and register link to.
 */
public class ServiceMessageActivity extends BaseAC {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_service_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up only after super.onCreate, because BaseAC's onCreate is where
        // initView sets the layout; before that, findViewById would return null.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
        findViewById(R.id.FL_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
