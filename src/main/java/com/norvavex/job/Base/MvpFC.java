package com.norvavex.job.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment with a presenter (null where it makes no requests). Subclasses give the layout and
 * bind their views to it in onCreateView.
 */
public abstract class MvpFC<P extends BasePresenter> extends Fragment {
    protected P mvpPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        return initFragmentLayout(inflater);
    }

    protected abstract View initFragmentLayout(LayoutInflater inflater);

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
