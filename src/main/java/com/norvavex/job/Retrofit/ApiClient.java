/*
 * Builds one Retrofit instance on first use, with Gson conversion and RxJava Observable results,
 * and reads the base URL from resources through utilcode's app context.
 */
package com.norvavex.job.Retrofit;

import com.blankj.utilcode.util.Utils;
import com.norvavex.job.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client, for the server named by the base_url setting.
 */
public class ApiClient {
    private static Retrofit retrofit;

    /**
     * Synchronized, so that concurrent first calls build only one instance. Utils.init from
     * JobApplication must already have run, because the base URL is read through Utils.getApp().
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
