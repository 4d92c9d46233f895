/*
 * Presenter for MainView that only attaches the view in its constructor and defines no requests.
 */
package com.norvavex.job.Activity.Main.Presenter;

import com.norvavex.job.Activity.Main.MainView;
import com.norvavex.job.Base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView mvpView) {
        attachView(mvpView);
    }
}
