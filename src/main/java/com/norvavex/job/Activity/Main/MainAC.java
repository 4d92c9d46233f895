/*
 * Holds three fragments in the fl_content container. All three are created in onCreate, and each
 * is added the first time its tab is shown; after that, showFragment only toggles visibility and
 * the tab's selected state. Tab clicks and RxBus UserEvents both go through showFragment, the one
 * place where the my tab's login check is made. The bus subscription lasts for the activity's life
 * and is dropped in onDestroy.
 */
package com.norvavex.job.Activity.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.norvavex.job.Activity.Index.Controller.IndexFC;
import com.norvavex.job.Activity.Index.Controller.UserEvent;
import com.norvavex.job.Activity.Login.Controller.LoginAC;
import com.norvavex.job.Activity.Main.Presenter.MainPresenter;
import com.norvavex.job.Activity.My.Controller.MyFC;
import com.norvavex.job.Activity.news.Controller.NewsFC;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;
import com.norvavex.job.Utils.RxBus.RxBus;
import com.norvavex.job.Utils.RxBus.model.EventCodes;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The main screen: the home, news and my tabs, one shown at a time (hide/show, so the fragments
 * get onHiddenChanged). The my tab needs a login: without one it opens LoginAC.
 */
public class MainAC extends MvpAC<MainPresenter> implements MainView, View.OnClickListener {
    /**
     * These values index both the fragments array and the tabs array, so the two arrays must stay
     * in the same order.
     */
    private static final int INDEX = 0, NEWS = 1, MY = 2;
    private Fragment[] fragments = new Fragment[3];
    private TextView[] tabs = new TextView[3];
    private Subscription subscription;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments[INDEX] = IndexFC.newInstance();
        fragments[NEWS] = NewsFC.newInstance();
        fragments[MY] = MyFC.newInstance();
        tabs[INDEX] = findViewById(R.id.tv_index);
        tabs[NEWS] = findViewById(R.id.tv_news);
        tabs[MY] = findViewById(R.id.tv_my);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The home tab is shown at start, and this first transaction is what adds IndexFC to the
        // container.
        showFragment(INDEX);
        // Delivered on the main thread after the poster is done: LoginAC posts before it saves the user.
        subscription = RxBus.getInstance().toObservable(UserEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserEvent>() {
                    @Override
                    public void call(UserEvent userEvent) {
                        if (userEvent.getCode() == EventCodes.MOVE_INDEX) {
                            showFragment(INDEX);
                        } else if (userEvent.getCode() == EventCodes.LOGIN_SUCCESS) {
                            // This switch passes the isLogin check in showFragment only if the
                            // user has already been saved by the time the event is handled.
                            showFragment(MY);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_index:
                showFragment(INDEX);
                break;
            case R.id.tv_news:
                showFragment(NEWS);
                break;
            case R.id.tv_my:
                showFragment(MY);
                break;
        }
    }

    private void showFragment(int index) {
        // Without a saved user the tab does not switch at all: LoginAC opens, and the current
        // fragment and tab highlight stay as they were.
        if (index == MY && !UserInfo.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginAC.class));
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                // Adding a fragment only once keeps one instance per tab; adding a fragment that
                // is already added would throw an IllegalStateException.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // Allowing state loss lets a switch triggered by an RxBus event commit even after the
        // activity's state is saved; the cost is that such a change is not restored later.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from calling showFragment on a destroyed activity.
        subscription.unsubscribe();
    }
}
