package com.norvavex.job;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Initialises utilcode, which SPUtils and ToastUtils need.
 */
public class JobApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
