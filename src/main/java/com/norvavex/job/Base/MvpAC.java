package com.norvavex.job.Base;

import android.os.Bundle;

/**
 * An activity with a presenter, created before the layout and detached when the activity ends.
 */
public abstract class MvpAC<P extends BasePresenter> extends BaseAC {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
