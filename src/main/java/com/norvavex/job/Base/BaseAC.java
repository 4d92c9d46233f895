package com.norvavex.job.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * initView sets the layout, then the views are bound, so subclasses use them right after
 * super.onCreate.
 */
public abstract class BaseAC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ButterKnife.bind(this);
    }

    protected abstract void initView();
}
